package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.core.graphics.drawable.IconCompat;

import com.priviren.app.R;
import com.priviren.app.accessibility.AetherAccessibilityService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

public abstract class AetherUiKt {
   public static ImageVector pauseIcon;
   public static ImageVector pdfIcon;
   public static ImageVector refreshIcon;
   public static ImageVector iconD;
   public static ImageVector iconE;
   public static ImageVector iconF;
   public static ImageVector iconG;
   public static ImageVector translateIcon;
   public static ImageVector iconI;

   /**
    * A NaN value fails the comparison and comes back as NaN.
    */
   public static float coerceAtLeast(float value, float minimum) {
      return value < minimum ? minimum : value;
   }

   public static int coerceAtLeast(int value, int minimum) {
      return value < minimum ? minimum : value;
   }

   public static long coerceAtLeast(long value, long minimum) {
      return value < minimum ? minimum : value;
   }

   public static float coerceAtMost(float value, float maximum) {
      return value > maximum ? maximum : value;
   }

   public static long coerceAtMost(long value, long maximum) {
      return value > maximum ? maximum : value;
   }

   /**
    * Throws whenever minimum exceeds maximum, even if value lies between them. A NaN value fails
    * both comparisons and comes back as NaN.
    */
   public static double coerceIn(double value, double minimum, double maximum) {
      if (minimum > maximum) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
               + " is less than minimum " + minimum + ".");
      }
      if (value < minimum) {
         return minimum;
      }
      if (value > maximum) {
         return maximum;
      }
      return value;
   }

   public static float coerceIn(float value, float minimum, float maximum) {
      if (minimum > maximum) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
               + " is less than minimum " + minimum + ".");
      }
      if (value < minimum) {
         return minimum;
      }
      if (value > maximum) {
         return maximum;
      }
      return value;
   }

   public static int coerceIn(int value, int minimum, int maximum) {
      if (minimum > maximum) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
               + " is less than minimum " + minimum + ".");
      }
      if (value < minimum) {
         return minimum;
      }
      if (value > maximum) {
         return maximum;
      }
      return value;
   }

   public static long coerceIn(long value, long minimum, long maximum) {
      if (minimum > maximum) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
               + " is less than minimum " + minimum + ".");
      }
      if (value < minimum) {
         return minimum;
      }
      if (value > maximum) {
         return maximum;
      }
      return value;
   }

   /**
    * Clamping returns the bound object itself.
    */
   public static Comparable coerceIn(Comparable value, Comparable minimum, Comparable maximum) {
      if (minimum.compareTo(maximum) > 0) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
               + " is less than minimum " + minimum + ".");
      }
      if (value.compareTo(minimum) < 0) {
         return minimum;
      }
      if (value.compareTo(maximum) > 0) {
         return maximum;
      }
      return value;
   }

   /**
    * The step is always -1.
    */
   public static IntProgression downTo(int from, int to) {
      return new IntProgression(from, to, -1);
   }

   public static final boolean isIntEqual(int first, int second) {
      return first == second;
   }

   /**
    * Returns the index of the first '\n' at or after index, or the text length if there is none.
    * Example: in "ab\ncd", index 0 gives 2 and index 3 gives 5.
    */
   public static final int indexOfLineEnd(CharSequence text, int index) {
      int length = text.length();
      for (; index < length; index++) {
         if (text.charAt(index) == '\n') {
            return index;
         }
      }
      return text.length();
   }

   /**
    * Returns the index just after the nearest '\n' before index, or 0. Example: in "ab\ncd", index
    * 4 gives 3 and index 2 gives 0. index must not exceed the length, or charAt throws.
    */
   public static final int indexOfLineStart(CharSequence text, int index) {
      for (; index > 0; index--) {
         if (text.charAt(index - 1) == '\n') {
            return index;
         }
      }
      return 0;
   }

   /**
    * On API 30 and up this is isExternalStorageManager, and any throwable from it reads as not
    * granted. Below 30 the WRITE_EXTERNAL_STORAGE grant is used instead (0 is PERMISSION_GRANTED).
    */
   public static final boolean hasAllFilesAccess(Context context) {
      boolean granted;
      if (Build.VERSION.SDK_INT >= 30) {
         Object result;
         try {
            result = Environment.isExternalStorageManager();
         } catch (Throwable e) {
            result = ResultKt.createFailure(e);
         }
         Boolean fallback = Boolean.FALSE;
         granted = (Boolean) (result instanceof Failure ? fallback : result);
      } else {
         granted = context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
      }
      return granted;
   }

   /**
    * True when a span of spanType has a boundary before the end of the text. Starting from -1 lets
    * a boundary at index 0 count, and nextSpanTransition returns the limit when it finds none.
    * Empty text therefore always gives false.
    */
   public static final boolean hasSpan(Spanned spanned, Class spanType) {
      return spanned.nextSpanTransition(-1, spanned.length(), spanType) != spanned.length();
   }

   /**
    * Looks for "package/fully.qualified.ServiceClass" in the secure setting, a colon-separated
    * list. Each entry gets a case-insensitive prefix test. A missing setting or an empty list
    * gives false.
    */
   public static final boolean isAccessibilityServiceEnabled(Context context) {
      boolean enabled = true;
      String serviceName = SharedHelpers.concat(context.getPackageName(), "/", AetherAccessibilityService.class.getName());
      String services = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
      if (services == null) {
         return false;
      }
      List entries = StringUtil.split(services, new char[]{':'}, 0, 6);
      if (!entries.isEmpty()) {
         Iterator iterator = entries.iterator();
         do {
            if (!iterator.hasNext()) {
               return false;
            }
         } while (!KotlinStrings.startsWith((String) iterator.next(), serviceName, true));
         return enabled;
      }
      return false;
   }

   /**
    * These five Boolean readers all unbox state.getValue(), so a state holding null throws.
    */
   public static final boolean readFlag(MutableState state) {
      return (Boolean) state.getValue();
   }

   public static final boolean isExpanded(MutableState state) {
      return (Boolean) state.getValue();
   }

   public static final boolean isFlagOn(MutableState state) {
      return (Boolean) state.getValue();
   }

   /**
    * Opens this app's details page, falling back to the general settings screen. Failures on both
    * paths are swallowed, so this never throws.
    */
   public static final void openAppSettings(Context context) {
      try {
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
         intent.setData(Uri.fromParts("package", context.getPackageName(), null));
         // 268435456 is FLAG_ACTIVITY_NEW_TASK, required when starting an activity from a context
         // that is not an Activity.
         intent.addFlags(268435456);
         context.startActivity(intent);
      } catch (Throwable e) {
         try {
            Intent intent = new Intent("android.settings.SETTINGS");
            intent.addFlags(268435456);
            context.startActivity(intent);
         } catch (Throwable ignored) {
         }
      }
   }

   public static final boolean isSelected(MutableState state) {
      return (Boolean) state.getValue();
   }

   /**
    * Missing key or non-array value gives an empty list. Each element goes through optString with
    * "" as fallback, then empty strings are dropped. Example: ["a", ""] gives ["a"].
    */
   public static final List parseStringList(String key, JSONObject object) {
      JSONArray array = object.optJSONArray(key);
      List result;
      if (array != null) {
         IntProgression indices = rangeUntil(0, array.length());
         ArrayList values = new ArrayList<>(CollectionSizes.sizeOf(indices, 10));
         Iterator iterator = indices.iterator();
         while (((IntProgressionIterator) iterator).hasNext()) {
            values.add(array.optString(((IntIterator) iterator).nextInt(), ""));
         }
         ArrayList nonEmpty = new ArrayList<>();
         result = nonEmpty;
         for (Object item : values) {
            String text = (String) item;
            Intrinsics.checkNotNull(text);
            if (text.length() > 0) {
               nonEmpty.add(item);
            }
         }
      } else {
         result = EmptyList.INSTANCE;
      }
      return result;
   }

   public static final boolean isVisible(MutableState state) {
      return (Boolean) state.getValue();
   }

   public static IntProgression reversed(IntRange range) {
      // Uses b as the new start and a_4 as the new end, with the step negated.
      int step = -range.getStep();
      return new IntProgression(range.getLast(), range.getFirst(), step);
   }

   public static IntProgression getLoopRange(IntRange range, int step) {
      // step must be positive or this throws. The sign comes from range.c: when c is 0 or below,
      // the step is negated, e.g. step 2 becomes -2.
      int positive = step > 0 ? 1 : 0;
      Integer boxedStep = step;
      if (positive == 0) {
         throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
      }
      int signedStep = range.getStep() <= 0 ? -step : step;
      return new IntProgression(range.getFirst(), range.getLast(), signedStep);
   }

   /**
    * Maps known tool ids to label resources, with 0 meaning no resource. A null toolId throws,
    * because a switch on a String calls hashCode.
    */
   public static final int toolLabelRes(String toolId) {
      switch (toolId) {
         case "clipboard":
            return R.string.perm_tool_clipboard;
         case "photos":
            return R.string.perm_tool_photos;
         case "a11y_cli":
            return R.string.perm_tool_a11y_cli;
         case "contacts":
            return R.string.perm_tool_contacts;
         case "calendar":
            return R.string.perm_tool_calendar;
         case "shizuku_cli":
            return R.string.perm_tool_shizuku_cli;
         case "location":
            return R.string.perm_tool_location;
         default:
            break;
      }
      return 0;
   }

   public static IntRange rangeUntil(int start, int end) {
      // Guards end - 1 against overflow: at Integer.MIN_VALUE it would wrap to MAX_VALUE. Example:
      // rangeUntil(0, 3) builds (0, 2, 1).
      if (end <= Integer.MIN_VALUE) {
         return IntRange.Companion.getEMPTY();
      }
      return new IntRange(start, end - 1);
   }


   /**
    * Waits up to timeoutMs for the process and returns (exit code, captured output), or null when
    * interrupted or timed out. Output is read on a separate thread during the wait, because a
    * process can stall once its output pipe fills and nobody reads it.
    */
   public static Pair runRootCommand(Process process, long timeoutMs) {
      StringBuilder output = new StringBuilder();
      Thread drainThread = new Thread(new ProcessStreamReader(process, output), "RootShell-drain");
      // Daemon, so a drain thread blocked on a stream that never closes cannot keep the JVM alive.
      drainThread.setDaemon(true);
      drainThread.start();
      boolean finished;
      try {
         finished = process.waitFor(timeoutMs, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {
         // Restores the interrupt flag for callers before cleaning up. The process is destroyed
         // and null is returned rather than a partial result.
         Thread.currentThread().interrupt();
         try {
            process.destroy();
         } catch (Throwable destroyError) {
            ResultKt.createFailure(destroyError);
         }
         try {
            // Bounded join: after destroy the streams should close, but the wait is capped at one
            // second either way.
            drainThread.join(1000L);
         } catch (Throwable joinError) {
            ResultKt.createFailure(joinError);
         }
         return null;
      }
      // Timed out: the process is destroyed and null returned. Callers cannot tell a timeout from
      // an interruption by the result.
      if (!finished) {
         try {
            process.destroy();
         } catch (Throwable destroyError) {
            ResultKt.createFailure(destroyError);
         }
         try {
            drainThread.join(1000L);
         } catch (Throwable joinError) {
            ResultKt.createFailure(joinError);
         }
         return null;
      }
      try {
         // Gives the drain thread up to two seconds to finish copying. If it is still running,
         // text holds only what was read so far.
         drainThread.join(2000L);
      } catch (Throwable joinError) {
         ResultKt.createFailure(joinError);
      }
      Object exitResult;
      try {
         exitResult = process.exitValue();
      } catch (Throwable e) {
         exitResult = ResultKt.createFailure(e);
      }
      Integer fallback = -1;
      // An exitValue call that throws is reported as exit code -1, so -1 is ambiguous with a real
      // exit status of -1.
      int exitCode = ((Number) (exitResult instanceof Failure ? fallback : exitResult)).intValue();
      String text;
      // Copies the buffer while holding its monitor, so it does not read while another holder of
      // that monitor is mid-append.
      synchronized (output) {
         text = output.toString();
      }
      Integer boxedExitCode = exitCode;
      return new Pair(boxedExitCode, text);
   }
}
