package gnu.mapping;

/**
 * Stand-in for Kawa's gnu.mapping.ThreadLocation: a symbol's dynamic binding. Only the
 * live-development companion binds these; in the app nothing does, so get() finds them unbound.
 */
public class ThreadLocation extends Location {
  private final Symbol name;

  private ThreadLocation(Symbol name) {
    this.name = name;
  }

  public static ThreadLocation getInstance(Symbol name, Object property) {
    return new ThreadLocation(name);
  }

  @Override
  public Object get() {
    throw new UnboundLocationException(name);
  }
}
