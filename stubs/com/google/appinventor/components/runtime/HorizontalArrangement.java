/*
 * Lacks the runtime arrangement's alignment, size and colour properties.
 */
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for the component runtime's HorizontalArrangement: a row that its components go in. */
public class HorizontalArrangement implements Component {
  private final Form form;
  private final LinearLayout layout;

  public HorizontalArrangement(Component container) {
    form = container.$form();
    layout = new LinearLayout(form);
    Form.addTo(container, layout);
  }

  @Override
  public Form $form() {
    return form;
  }

  @Override
  public View getView() {
    return layout;
  }
}
