package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

/** Stand-in for Kawa's gnu.kawa.functions.GetNamedPart: (object:name), the object's method of that name. */
public class GetNamedPart {
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object apply2(Object object, Object name) {
      return new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
          // Only methods are found here; Kawa's named parts also reach fields.
          return Invoke.invoke(object.getClass(), object, name.toString(), args);
        }
      };
    }
  };
}
