/*
 * Requires only $form; a component without a view gets null from getView.
 */
package com.google.appinventor.components.runtime;

import android.view.View;

/** Stand-in for the component runtime's Component: a part of a form. */
public interface Component {
  /** The form the component is on; a form is its own. */
  Form $form();

  /** The view that shows the component; a container's is the layout its components go in. */
  default View getView() {
    return null;
  }
}
