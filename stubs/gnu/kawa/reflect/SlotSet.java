package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/** Stand-in for Kawa's gnu.kawa.reflect.SlotSet: (set-field! object name value) on a public field. */
public class SlotSet {
  public static final Procedure set$Mnfield$Ex = new Procedure() {
    @Override
    public Object apply3(Object object, Object name, Object value) throws Throwable {
      // The value is not converted and no setter is tried, unlike Kawa's set-field!.
      object.getClass().getField(name.toString()).set(object, value);
      return null;
    }
  };
}
