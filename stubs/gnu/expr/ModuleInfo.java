package gnu.expr;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Kawa's gnu.expr.ModuleInfo: the one instance of each module, by class name. */
public class ModuleInfo {
  public static final Map<String, Object> instances = new HashMap<>();

  public static synchronized void register(Object module) {
    instances.put(module.getClass().getName(), module);
  }
}
