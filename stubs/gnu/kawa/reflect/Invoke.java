package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Stand-in for Kawa's gnu.kawa.reflect.Invoke: Scheme's calls of Java constructors and methods.
 * invoke() is the one place that makes such a call; the other stand-ins use it.
 */
public class Invoke {
  /** (make class-name arg ...): a new instance of the named class. */
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      // The class is taken by name only; Kawa's make also accepts a class object.
      return invoke(Class.forName(args[0].toString()), null, null, Arrays.copyOfRange(args, 1, args.length));
    }
  };

  /** (invoke-static class method-name arg ...). */
  public static final Procedure invokeStatic = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      // A class object is required; Kawa's invoke-static also accepts a class name.
      return invoke((Class<?>) args[0], null, args[1].toString(), Arrays.copyOfRange(args, 2, args.length));
    }
  };

  /**
   * Calls the public method of type named name (its constructor when name is null) that takes
   * args, on target (null for a static method), converting a Number to an int, float or double
   * parameter and a CharSequence to a String one.
   */
  public static Object invoke(Class<?> type, Object target, String name, Object... args) throws Throwable {
    Executable[] candidates = name == null ? type.getConstructors() : type.getMethods();
    // Takes the first fitting candidate in getMethods order, unlike Kawa, which picks the most
    // specific method.
    for (Executable candidate : candidates) {
      Object[] converted = name == null || candidate.getName().equals(name) ? convert(candidate.getParameterTypes(), args) : null;
      if (converted != null) {
        try {
          return candidate instanceof Method ? ((Method) candidate).invoke(target, converted) : ((Constructor<?>) candidate).newInstance(converted);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(type.getName() + "." + name + " for " + Arrays.toString(args));
  }

  /** args converted to types, or null when they don't fit. */
  private static Object[] convert(Class<?>[] types, Object[] args) {
    if (types.length != args.length) {
      return null;
    }
    Object[] converted = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      Class<?> type = types[i];
      // A Number is converted only to int, float or double; Kawa also converts to long.
      if (arg instanceof Number && type == int.class) {
        converted[i] = ((Number) arg).intValue();
      } else if (arg instanceof Number && type == float.class) {
        converted[i] = ((Number) arg).floatValue();
      } else if (arg instanceof Number && type == double.class) {
        converted[i] = ((Number) arg).doubleValue();
      } else if (arg instanceof CharSequence && type == String.class) {
        converted[i] = arg.toString();
      } else if (type == boolean.class ? arg instanceof Boolean : !type.isPrimitive() && (arg == null || type.isInstance(arg))) {
        converted[i] = arg;
      } else {
        return null;
      }
    }
    return converted;
  }
}
