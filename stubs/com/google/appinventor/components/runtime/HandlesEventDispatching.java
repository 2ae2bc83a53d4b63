package com.google.appinventor.components.runtime;

/** Stand-in for the component runtime's HandlesEventDispatching: what EventDispatcher hands events to. */
public interface HandlesEventDispatching {
  /** Runs the handler of componentName's event when component is the one bound to that name; true when it ran. */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
