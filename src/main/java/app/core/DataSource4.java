/*
 * Maps LayoutCoordinates to a Rect and a long size, and exposes DataInfo.
 */
package app.core;


import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

public interface DataSource4 {
  Rect openStream(LayoutCoordinates req);

  long getSize(LayoutCoordinates req);

  DataInfo getInfo();
}
