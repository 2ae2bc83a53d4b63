package kawa.standard;

import gnu.expr.ModuleInfo;

/** Stand-in for Kawa's kawa.standard.require: finds a module's one instance, making it the first time. */
public class require {
  public static Object find(String className) throws ReflectiveOperationException {
    synchronized (ModuleInfo.instances) {
      Object module = ModuleInfo.instances.get(className);
      if (module == null) {
        module = Class.forName(className).getDeclaredConstructor().newInstance();
        ModuleInfo.register(module);
      }
      return module;
    }
  }
}
