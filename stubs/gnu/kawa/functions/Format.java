package gnu.kawa.functions;

/** Stand-in for Kawa's gnu.kawa.functions.Format: (format #f string arg ...) with ~A directives. */
public class Format {
  /** args[0] is the format; each ~A in it takes the next argument's text. */
  public static String formatToString(int destination, Object... args) {
    // Directives other than ~A stay as plain text here, unlike Kawa's format.
    String[] pieces = args[0].toString().split("~A", -1);
    StringBuilder out = new StringBuilder(pieces[0]);
    for (int i = 1; i < pieces.length; i++) {
      out.append(args[i]).append(pieces[i]);
    }
    return out.toString();
  }
}
