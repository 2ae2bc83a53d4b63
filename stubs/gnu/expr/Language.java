package gnu.expr;

/** Stand-in for Kawa's gnu.expr.Language: a language that can be made the default. */
public class Language {
  private static Language defaults;

  public static void setDefaults(Language language) {
    // Only stores the language in a field that nothing here reads, unlike Kawa, where setDefaults
    // also makes it the current language.
    defaults = language;
  }
}
