/*
 * Nothing is reported beyond the Android log.
 */
package com.google.appinventor.components.runtime;

import android.util.Log;

/** Stand-in for the component runtime's ReplApplication: where the real one reports errors to a crash-report service, this one logs them. */
public class ReplApplication {
  public static void reportError(Throwable error) {
    Log.e("ReplApplication", "Runtime error", error);
  }
}
