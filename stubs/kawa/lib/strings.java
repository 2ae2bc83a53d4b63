package kawa.lib;

import gnu.lists.FString;
import gnu.mapping.Procedure;

/** Stand-in for Kawa's kawa.lib.strings: string-append. */
public class strings {
  public static final Procedure string$Mnappend = new Procedure() {
    @Override
    public Object applyN(Object[] parts) {
      return stringAppend(parts);
    }
  };

  public static FString stringAppend(Object... parts) {
    StringBuilder joined = new StringBuilder();
    // Takes any object via toString; Kawa's string-append takes only strings.
    for (Object part : parts) {
      joined.append(part);
    }
    return new FString(joined.toString());
  }
}
