/*
 * Never fires Timer, although the runtime's Clock starts with its timer enabled.
 */
package com.google.appinventor.components.runtime;

/** Stand-in for the component runtime's Clock: created on its form; this app uses none of its timer. */
public class Clock implements Component {
  private final Form form;

  public Clock(Component container) {
    form = container.$form();
  }

  @Override
  public Form $form() {
    return form;
  }
}
