/*
 * Builds one shared LazyHolder from a ValueFactory created with 8 when the class is first
 * initialized.
 */
package app.chat;

public abstract class ClientHolder {
  public static final LazyHolder client;

  static {
    ValueFactory factory = new ValueFactory(8);
    client = new LazyHolder(factory);
  }
}
