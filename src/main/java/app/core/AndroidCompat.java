/*
 * Static wrappers that call Android platform APIs directly: an async Handler factory,
 * DisplayCutout safe insets and bounding rects, Icon accessors, and clearing a notification
 * action's semantic action. The class is abstract and has only static methods, so it is used
 * without an instance.
 */
package app.core;

import android.app.Notification;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;

import java.util.List;

public abstract class AndroidCompat {
  /**
   * Messages posted through the returned handler are asynchronous, so looper synchronization
   * barriers do not hold them back.
   */
  public static Handler createAsyncHandler(Looper looper) {
    return Handler.createAsync(looper);
  }

  public static List getBoundingRects(DisplayCutout cutout) {
    return cutout.getBoundingRects();
  }

  /**
   * The Icon accessors take Object and cast it, so any non-Icon argument throws
   * ClassCastException.
   */
  public static int getIconResId(Object _this) {
    return ((Icon) _this).getResId();
  }

  public static String getIconResPackage(Object _this) {
    return ((Icon) _this).getResPackage();
  }

  public static int getIconType(Object _this) {
    return ((Icon) _this).getType();
  }

  public static Uri getIconUri(Object _this) {
    return ((Icon) _this).getUri();
  }

  public static int getSafeInsetBottom(DisplayCutout cutout) {
    return cutout.getSafeInsetBottom();
  }

  public static int getSafeInsetLeft(DisplayCutout cutout) {
    return cutout.getSafeInsetLeft();
  }

  public static int getSafeInsetRight(DisplayCutout cutout) {
    return cutout.getSafeInsetRight();
  }

  public static int getSafeInsetTop(DisplayCutout cutout) {
    return cutout.getSafeInsetTop();
  }

  /**
   * Zero is SEMANTIC_ACTION_NONE, so this clears any semantic action set earlier on the builder.
   */
  public static void resetSemanticAction(Notification.Action.Builder builder) {
    builder.setSemanticAction(0);
  }
}
