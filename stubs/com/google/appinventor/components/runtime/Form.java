/*
 * Gives each result-seeking component its list index as a request code and sends onActivityResult
 * back to it.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the component runtime's Form: a screen of the app. It shows its components one
 * under another and has the compiled screen create them in $define.
 */
public abstract class Form extends Activity implements Component, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout layout;
  private final List<ResultListener> resultListeners = new ArrayList<>();

  /** A component that starts an activity for its result. */
  public interface ResultListener {
    void resultReturned(int resultCode, Intent data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    // The screen's own Initialize event never fires here; the runtime's Form dispatches it after
    // the screen is created.
    $define();
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  /** The form being created or shown. */
  public static Form getActiveForm() {
    return activeForm;
  }

  public abstract void $define();

  /**
   * Always true here; the runtime's Form refuses a toast that comes too soon after the previous
   * one.
   */
  public boolean toastAllowed() {
    return true;
  }

  /** Runs the component's Initialize() when it has one. */
  public void callInitialize(Object component) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
        method.invoke(component);
      }
    }
  }

  /** 1 left, 2 right, 3 centre. */
  public void AlignHorizontal(int alignment) {
    layout.setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
  }

  /** Shows the asset of this name in the action bar. */
  public void Icon(String assetName) throws IOException {
    try (InputStream in = getAssets().open(assetName)) {
      getActionBar().setIcon(new BitmapDrawable(getResources(), in));
      getActionBar().setDisplayShowHomeEnabled(true);
    }
  }

  /** The version is the manifest's; nothing changes at run time. */
  public void VersionCode(int versionCode) {
  }

  public void VersionName(String versionName) {
  }

  /** Starts the activity; its result goes to listener. */
  public void startActivityForResult(Intent intent, ResultListener listener) {
    if (!resultListeners.contains(listener)) {
      resultListeners.add(listener);
    }
    startActivityForResult(intent, resultListeners.indexOf(listener));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    resultListeners.get(requestCode).resultReturned(resultCode, data);
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public View getView() {
    return layout;
  }

  /** A size property: -1 automatic, -2 fill parent, else pixels. */
  static int layoutSize(int size) {
    return size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size;
  }

  /** Puts a component's view in its container, sized to its content. */
  static void addTo(Component container, View view) {
    ((ViewGroup) container.getView()).addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }
}
