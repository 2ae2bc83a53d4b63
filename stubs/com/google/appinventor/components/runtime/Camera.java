/*
 * Keeps the thumbnail from the result's data extra, whereas the runtime's Camera has the camera
 * app write the full picture to a file it names.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Stand-in for the component runtime's Camera: takes a picture with the device's camera app. */
public class Camera implements Component, Form.ResultListener {
  private final Form form;

  public Camera(Component container) {
    form = container.$form();
  }

  public void TakePicture() {
    form.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), this);
  }

  /** Saves the returned picture to a file of the app and fires AfterPicture with its path. */
  @Override
  public void resultReturned(int resultCode, Intent data) {
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    try {
      File file = File.createTempFile("picture", ".png", form.getFilesDir());
      try (OutputStream out = new FileOutputStream(file)) {
        data.getParcelableExtra("data", Bitmap.class).compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      EventDispatcher.dispatchEvent(this, "AfterPicture", file.getPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public Form $form() {
    return form;
  }
}
