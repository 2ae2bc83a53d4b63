/*
 * Only Click fires here; the runtime's Button also fires LongClick, TouchDown, TouchUp, GotFocus
 * and LostFocus.
 */
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in for the component runtime's Button: an Android button whose click fires Click. */
public class Button implements Component {
  /** The background colour that means none: the button keeps its default look. */
  private static final int COLOR_NONE = 0x00FFFFFF;
  protected final Form form;
  private final android.widget.Button view;
  private final Drawable defaultBackground;

  public Button(Component container) {
    form = container.$form();
    view = new android.widget.Button(form);
    defaultBackground = view.getBackground();
    view.setOnClickListener(v -> click());
    Form.addTo(container, view);
  }

  protected void click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }

  public void BackgroundColor(int argb) {
    if (argb == COLOR_NONE) {
      view.setBackground(defaultBackground);
    } else {
      view.setBackgroundColor(argb);
    }
  }

  public void FontBold(boolean bold) {
    view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  public void FontSize(float size) {
    view.setTextSize(size);
  }

  public void Text(String text) {
    view.setText(text);
  }

  public void Width(int width) {
    view.getLayoutParams().width = Form.layoutSize(width);
    view.requestLayout();
  }

  @Override
  public Form $form() {
    return form;
  }

  @Override
  public View getView() {
    return view;
  }
}
