/*
 * Opens the gallery on click without firing BeforePicking, which the runtime's picker fires first.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/** Stand-in for the component runtime's ImagePicker: a button that asks the gallery for an image. */
public class ImagePicker extends Button implements Form.ResultListener {
  private String selection = "";

  public ImagePicker(Component container) {
    super(container);
  }

  @Override
  protected void click() {
    form.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), this);
  }

  @Override
  public void resultReturned(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      selection = data.getData().toString();
      EventDispatcher.dispatchEvent(this, "AfterPicking");
    }
  }

  /** The picked image's Uri. */
  public String Selection() {
    return selection;
  }
}
