package gnu.mapping;

/** Stand-in for Kawa's gnu.mapping.UnboundLocationException: a name read while it has no value. */
public class UnboundLocationException extends RuntimeException {
  private String where = "";

  public UnboundLocationException(Object location) {
    super("unbound location " + location);
  }

  public void setLine(String filename, int line, int column) {
    where = filename + ":" + line + ":" + column + ": ";
  }

  @Override
  public String getMessage() {
    return where + super.getMessage();
  }
}
