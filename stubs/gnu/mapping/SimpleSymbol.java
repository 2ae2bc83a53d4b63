package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Kawa's gnu.mapping.SimpleSymbol: a symbol that readResolve interns by name. */
public class SimpleSymbol extends Symbol {
  private static final Map<String, SimpleSymbol> interned = new HashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  /** The one symbol of this name, so that symbols of equal names are the same object. */
  public Object readResolve() {
    synchronized (interned) {
      return interned.computeIfAbsent(getName(), name -> this);
    }
  }
}
