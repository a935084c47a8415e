package app.core;

public interface DataSource4 {
  /**
   * openStream and getSize take the same request type, but getInfo takes no request.
   */
  Rect2 openStream(Alignment2 req);

  long getSize(Alignment2 req);

  DataInfo getInfo();
}
