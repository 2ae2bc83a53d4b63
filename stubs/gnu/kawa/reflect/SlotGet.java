package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/** Stand-in for Kawa's gnu.kawa.reflect.SlotGet: (field object name), a public field's value. */
public class SlotGet {
  public static final Procedure field = new Procedure() {
    @Override
    public Object apply2(Object object, Object name) throws Throwable {
      // No getter method is tried here, unlike Kawa's field.
      return object.getClass().getField(name.toString()).get(object);
    }
  };
}
