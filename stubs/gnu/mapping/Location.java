package gnu.mapping;

/** Stand-in for Kawa's gnu.mapping.Location: a place that may hold a value. */
public abstract class Location {
  public abstract Object get();
}
