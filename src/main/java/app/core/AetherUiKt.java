/*
 * Gathers helpers for the app's settings and permissions screens: clamping and integer-range
 * utilities, line-boundary scans over text, Android checks for all-files access and for this app's
 * accessibility service, a settings launcher, and a JSON string-list reader. runRootCommand waits
 * for a started process with a timeout while a background thread collects its output.
 * permissionsSheet filters the visible tools, groups them by category and hands them to the
 * settings scaffold together with remembered dialog flags, collected flows and a refresh effect.
 * permissionToolRow draws one tool with a dropdown for its policy, and permissionLevelColor and
 * permissionLevelLabel map a level to a theme colour and a string.
 */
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

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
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
    * Returns the larger of the two; a NaN value fails the comparison and comes back unchanged, so
    * NaN is never replaced by the minimum.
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

   /**
    * Mirror of coerceAtLeast: coerceAtMost(7.5f, 5f) gives 5f, coerceAtMost(3f, 5f) gives 3f, and
    * a NaN value passes through.
    */
   public static float coerceAtMost(float value, float maximum) {
      return value > maximum ? maximum : value;
   }

   public static long coerceAtMost(long value, long maximum) {
      return value > maximum ? maximum : value;
   }

   /**
    * The range is checked before clamping, so coerceIn(5.0, 10.0, 0.0) throws rather than
    * returning a bound; coerceIn(12.0, 0.0, 10.0) returns 10.0, and a NaN value fails both
    * comparisons and is returned as NaN.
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

   /**
    * Equal bounds are allowed and pin the result, so coerceIn(-3, 0, 9) gives 0 and coerceIn(42,
    * 7, 7) gives 7.
    */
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
    * Ordering comes only from compareTo, so all three arguments must be non-null and mutually
    * comparable; the same instance passed as minimum or maximum is returned, not a copy.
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
    * Step -1 counts down inclusively: downTo(5, 2) yields 5, 4, 3, 2, and downTo(2, 5) is empty.
    */
   public static IntProgression downTo(int from, int to) {
      return new IntProgression(from, to, -1);
   }

   public static final boolean isIntEqual(int first, int second) {
      return first == second;
   }

   /**
    * Returns the index of the first newline at or after index, or the text length if none; for
    * "ab\ncd" index 0 gives 2 and index 3 gives 5, and an index past the end also gives the
    * length.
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
    * Walks back until the previous character is a newline, so the result is the first index of the
    * line holding index; for "ab\ncd" index 4 gives 3 and index 2 gives 0. Index must not exceed
    * the text length, or charAt throws.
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
    * On API 30 and later the answer is the all-files-access grant; earlier releases fall back to
    * the runtime write-storage permission check.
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
         // Any throwable from the platform query is kept as a Failure and mapped to false, so the
         // check never throws on newer releases.
         granted = (Boolean) (result instanceof Failure ? fallback : result);
      } else {
         granted = context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
      }
      return granted;
   }

   /**
    * nextSpanTransition starts from -1 so a span beginning at offset 0 still counts; it returns
    * the length only when no span of that type starts or ends before the end, which makes empty
    * text always report false.
    */
   public static final boolean hasSpan(Spanned spanned, Class spanType) {
      return spanned.nextSpanTransition(-1, spanned.length(), spanType) != spanned.length();
   }

   /**
    * The secure setting holds enabled services separated by colons; the app's entry is matched as
    * package name, slash, then the service's class name.
    */
   public static final boolean isAccessibilityServiceEnabled(Context context) {
      boolean enabled = true;
      String serviceName = SharedHelpers.concat(context.getPackageName(), "/", AetherAccessibilityService.class.getName());
      String services = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
      // The setting is null when nothing has ever been enabled, which means the service is off.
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
    * Unboxes a Boolean state value; a null value fails on unboxing and a non-Boolean fails the
    * cast, and the getters below behave the same way.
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
    * Tries the app's own details page first; if that launch throws, the general settings screen is
    * tried, and a second failure is swallowed so the caller never sees an exception.
    */
   public static final void openAppSettings(Context context) {
      try {
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
         intent.setData(Uri.fromParts("package", context.getPackageName(), null));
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
    * A missing key or a non-array value gives the shared empty list; otherwise each element is
    * read with an empty-string fallback and empty strings are dropped, so ["a", "", "b"] becomes
    * ["a", "b"].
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
            // Filtering here keeps input order and also removes the empty fallbacks produced for
            // elements that cannot be read as text.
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

   /**
    * Swaps first and last and negates the step, so 0..3 becomes 3 downTo 0; this assumes last is
    * already a member of the range, which holds for a plain IntRange.
    */
   public static IntProgression reversed(IntRange range) {
      int step = -range.getStep();
      return new IntProgression(range.getLast(), range.getFirst(), step);
   }

   /**
    * Keeps the range's bounds but replaces its step, taking the direction from the range's own
    * step sign; for 0..10 with step 3 the values are 0, 3, 6, 9.
    */
   public static IntProgression getLoopRange(IntRange range, int step) {
      int positive = step > 0 ? 1 : 0;
      Integer boxedStep = step;
      if (positive == 0) {
         // Zero and negative steps are rejected before any progression is built.
         throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
      }
      int signedStep = range.getStep() <= 0 ? -step : step;
      return new IntProgression(range.getFirst(), range.getLast(), signedStep);
   }

   /**
    * Unknown ids return 0, which permissionToolRow treats as "no resource" and falls back to the
    * tool's own label; a null id throws from the string switch.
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

   /**
    * End is exclusive: rangeUntil(0, 3) is 0..2 and rangeUntil(0, 0) is 0..-1, which is empty; an
    * end at Integer.MIN_VALUE returns the empty range because end - 1 would wrap to the maximum
    * int.
    */
   public static IntRange rangeUntil(int start, int end) {
      if (end <= Integer.MIN_VALUE) {
         return IntRange.Companion.getEMPTY();
      }
      return new IntRange(start, end - 1);
   }


   /**
    * Returns a pair of exit code and collected output, or null when the wait is interrupted or the
    * timeout expires.
    */
   public static Pair runRootCommand(Process process, long timeoutMs) {
      StringBuilder output = new StringBuilder();
      // The reader thread starts before waiting so output is drained while the process runs, which
      // keeps a full pipe from stalling it; as a daemon it cannot keep the process alive on its
      // own.
      Thread drainThread = new Thread(new ProcessStreamReader(process, output), "RootShell-drain");
      drainThread.setDaemon(true);
      drainThread.start();
      boolean finished;
      try {
         finished = process.waitFor(timeoutMs, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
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
      // A timeout destroys the process the same way; errors from destroy or join are captured and
      // ignored so cleanup always reaches the return.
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
         // After a normal exit the reader gets up to two seconds to copy the remaining output
         // before the text is read.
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
      // If exitValue throws, the exit code becomes -1, so callers must not read -1 as a real
      // status.
      int exitCode = ((Number) (exitResult instanceof Failure ? fallback : exitResult)).intValue();
      String text;
      // The builder is read under its own lock, so the snapshot is ordered with any writer that
      // locks the same builder.
      synchronized (output) {
         text = output.toString();
      }
      Integer boxedExitCode = exitCode;
      return new Pair(boxedExitCode, text);
   }

   /**
    * Builds the permissions screen from the shared tool list; the caller supplies the back action
    * and a navigation action that is forwarded to the screen content.
    */
   public static final void permissionsSheet(Thunk onBack, Thunk onNavigate, Composer composer, int changed) {
      composer.startRestartGroup(1269792781);
      int dirty;
      // Each parameter gets change bits from the caller's mask or from a fresh comparison; when
      // neither argument changed and the composer allows skipping, the whole body is skipped.
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onNavigate) ? 32 : 16;
      }
      if ((dirty & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // This object is the marker compared with rememberedValue to spot a slot that has not
         // been filled yet on first composition.
         Object empty = ThemeDefaults2.defaultSpacing;
         Iterable tools = SessionPolicy.tools;
         ArrayList visibleTools = new ArrayList<>();
         for (Object tool : tools) {
            if (((PermissionToolRow) tool).visible) {
               visibleTools.add(tool);
            }
         }
         // A LinkedHashMap keeps categories in the order they are first seen: tools A(X), B(Y),
         // C(X) group as X:[A, C] followed by Y:[B].
         LinkedHashMap byCategory = new LinkedHashMap<>();
         for (Object tool : visibleTools) {
            ToolCategory category = ((PermissionToolRow) tool).category;
            Object group = byCategory.get(category);
            if (group == null) {
               group = new ArrayList<>();
               byCategory.put(category, group);
            }
            ((List) group).add(tool);
         }
         Iterable entries = (Iterable) byCategory.entrySet();
         ArrayList sections = new ArrayList<>();
         for (Object entry : entries) {
            // The integrations category is left out of the sections passed to the screen content.
            if (((Map.Entry) entry).getKey() != ToolCategory.INTEGRATIONS) {
               sections.add(entry);
            }
         }
         // The info and warning dialog flags are remembered once and start closed; they persist
         // across recompositions until the group leaves composition.
         composer.startReplaceGroup(-285714521);
         Object infoValue = composer.rememberedValue();
         if (infoValue == empty) {
            infoValue = ResultKt.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(infoValue);
         }
         MutableState infoOpen = (MutableState) infoValue;
         Object warningValue = BackupUtils.writeAndRead(-285709753, composer, false);
         if (warningValue == empty) {
            warningValue = ResultKt.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(warningValue);
         }
         MutableState warningOpen = (MutableState) warningValue;
         composer.endReplaceGroup();
         // Both flows are collected as state here so the screen content recomposes when either
         // emits.
         MutableState integrationsState = ResultKt.collectAsState(AetherConfig.enabledFlow, composer);
         MutableState agentState = ResultKt.collectAsState(SafetyGate.state, composer);
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         composer.startReplaceGroup(-285701185);
         Object accessibilityValue = composer.rememberedValue();
         if (accessibilityValue == empty) {
            // Accessibility and all-files access are sampled only when the slot is first filled;
            // the same state objects are handed to the refresh effect and the screen content.
            accessibilityValue = ResultKt.stateOf(isAccessibilityServiceEnabled(context));
            composer.updateRememberedValue(accessibilityValue);
         }
         MutableState accessibilityEnabled = (MutableState) accessibilityValue;
         Object filesValue = BackupUtils.writeAndRead(-285691972, composer, false);
         if (filesValue == empty) {
            filesValue = ResultKt.stateOf(hasAllFilesAccess(context));
            composer.updateRememberedValue(filesValue);
         }
         MutableState filesAccess = (MutableState) filesValue;
         Object refreshingValue = BackupUtils.writeAndRead(-285682393, composer, false);
         if (refreshingValue == empty) {
            refreshingValue = ResultKt.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(refreshingValue);
         }
         MutableState refreshing = (MutableState) refreshingValue;
         Object firstPromptValue = BackupUtils.writeAndRead(-285680473, composer, false);
         if (firstPromptValue == empty) {
            firstPromptValue = ResultKt.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(firstPromptValue);
         }
         MutableState firstPromptOpen = (MutableState) firstPromptValue;
         Object secondPromptValue = BackupUtils.writeAndRead(-285678457, composer, false);
         if (secondPromptValue == empty) {
            secondPromptValue = ResultKt.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(secondPromptValue);
         }
         MutableState secondPromptOpen = (MutableState) secondPromptValue;
         composer.endReplaceGroup();
         Object scopeValue = composer.rememberedValue();
         // The coroutine scope is stored in a slot so launches from the screen share one scope
         // across recompositions.
         if (scopeValue == empty) {
            scopeValue = CoroutineLauncher.rememberScope(composer);
            composer.updateRememberedValue(scopeValue);
         }
         CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
         Unit unit = Unit.INSTANCE;
         composer.startReplaceGroup(-285674664);
         boolean contextChanged = composer.changedInstance(context);
         Object effectValue = composer.rememberedValue();
         // The refresh effect is rebuilt whenever the context instance changes, so it never holds
         // an earlier context.
         if (contextChanged || effectValue == empty) {
            effectValue = new PermissionRefreshEffect(context, accessibilityEnabled, refreshing, filesAccess, null);
            composer.updateRememberedValue(effectValue);
         }
         Function2 refreshEffect = (Function2) effectValue;
         composer.endReplaceGroup();
         CoroutineLauncher.launchedEffect(composer, refreshEffect, unit);
         MutableState settingsState = ShizukuBackend.snapshot;
         // The scaffold's title comes from a string resource and its content lambda captures the
         // sections plus every state above, so changes to them flow into the rendered rows.
         SettingsWidgets.settingsScaffold(AppUiHelpers.getStringRes(R.string.perm_title, composer), null, onBack, CardColors.rememberLambda(1717936086, new StateLambda(infoOpen, 20), composer), null, false, null,
               false, 0.0F,
               CardColors.rememberLambda(-730206612, new PermissionsScreenContent(sections, context, onNavigate, agentState, warningOpen, integrationsState, accessibilityEnabled,
                     refreshing, coroutineScope, settingsState, firstPromptOpen, secondPromptOpen, filesAccess), composer),
               composer, 0, 0, 498);
         composer.startReplaceGroup(-285332120);
         // While the info flag is true an alert is shown; its dismiss action is created once and
         // reused on later recompositions.
         if ((Boolean) infoOpen.getValue()) {
            composer.startReplaceGroup(-285330687);
            Object dismissValue = composer.rememberedValue();
            MutableState infoState;
            if (dismissValue == empty) {
               dismissValue = new StateResetAction2(infoState = infoOpen, 16);
               composer.updateRememberedValue(dismissValue);
            } else {
               infoState = infoOpen;
            }
            Thunk dismissInfo = (Thunk) dismissValue;
            composer.endReplaceGroup();
            AbstractWebElement.alertDialog(dismissInfo, CardColors.rememberLambda(-595277024, new StateLambda(infoState, 22), composer), null,
                  CardColors.rememberLambda(-1918455970, new StateLambda(infoState, 23), composer),
                  null, PermissionLambdas.infoTitle, PermissionLambdas.infoText, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 0, 16276);
         }
         composer.endReplaceGroup();
         // The warning dialog follows the same pattern, driven by its own flag.
         if ((Boolean) warningOpen.getValue()) {
            composer.startReplaceGroup(-285290174);
            Object dismissValue = composer.rememberedValue();
            MutableState warningState;
            if (dismissValue == empty) {
               dismissValue = new StateResetAction2(warningState = warningOpen, 17);
               composer.updateRememberedValue(dismissValue);
            } else {
               warningState = warningOpen;
            }
            Thunk dismissWarning = (Thunk) dismissValue;
            composer.endReplaceGroup();
            AbstractWebElement.alertDialog(dismissWarning, CardColors.rememberLambda(822557335, new StateLambda(warningState, 24), composer), null,
                  CardColors.rememberLambda(557909845, new StateLambda(warningState, 19), composer), null,
                  PermissionLambdas.warningTitle, PermissionLambdas.warningText, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 0, 16276);
         }
      }
      // A null scope means nothing read in this group can trigger a restart; otherwise the lambda
      // keeps the original arguments and mask for later recomposition.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new NavLambda(onBack, onNavigate, changed, 2));
      }
   }

   /**
    * Draws one tool as a settings item inside a box, with a dropdown menu for choosing the tool's
    * policy level.
    */
   public static final void permissionToolRow(PermissionToolRow tool, boolean enabled, Composer composer, int changed) {
      composer.startRestartGroup(-1518641397);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(tool) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         // enabled is a primitive, so it is compared by value rather than by instance.
         dirty |= composer.changed(enabled) ? 32 : 16;
      }
      if ((dirty & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceGroup(734902605);
         Object policyValue = composer.rememberedValue();
         Object empty = ThemeDefaults2.defaultSpacing;
         if (policyValue == empty) {
            SessionPolicy policy = SessionPolicy.INSTANCE;
            // The policy state is seeded from the session policy for the tool id on first
            // composition and kept in the slot after that.
            policyValue = ResultKt.stateOf(SessionPolicy.policyFor(tool.id));
            composer.updateRememberedValue(policyValue);
         }
         MutableState policyState = (MutableState) policyValue;
         Object menuValue = BackupUtils.writeAndRead(734905698, composer, false);
         if (menuValue == empty) {
            menuValue = ResultKt.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(menuValue);
         }
         MutableState menuOpen = (MutableState) menuValue;
         composer.endReplaceGroup();
         androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
         // The box layout node is emitted by hand: a new node is created while inserting, and on
         // recomposition the existing node is reused.
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.topStart, false);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposeUtils.rememberModifierScoped(composer, modifier);
         Function0 factory = ComposeNodeSetters.constructor;
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
         Updater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
         Function2 hashSetter = ComposeNodeSetters.setCompositeKeyHash;
         // The composite key hash is written only on insertion or when the stored hash differs,
         // which avoids redundant node updates.
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ComposerUtils.applyCompositeKeyHash(keyHash, composer, keyHash, hashSetter);
         }
         Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
         composer.startReplaceGroup(999374509);
         int labelRes = toolLabelRes(tool.id);
         String label;
         // A zero resource id means toolLabelRes had no entry, so the tool's own label is shown;
         // each branch closes the group exactly once.
         if (labelRes == 0) {
            composer.endReplaceGroup();
            label = tool.label;
         } else {
            label = AppUiHelpers.getStringRes(labelRes, composer);
            composer.endReplaceGroup();
         }
         composer.startReplaceGroup(436530130);
         Object openValue = composer.rememberedValue();
         if (openValue == empty) {
            openValue = new StateResetAction2(menuOpen, 18);
            composer.updateRememberedValue(openValue);
         }
         Thunk openMenu = (Thunk) openValue;
         composer.endReplaceGroup();
         // The trailing slot reads the remembered policy state, so a change made from the menu is
         // reflected on the row.
         ComposableLambdaImpl trailing = CardColors.rememberLambda(-846407550, new StateLambda(policyState, 25), composer);
         SettingsWidgets.settingsItem(label, tool.id, null, null, 0L, openMenu, true, enabled, 0L, trailing, null, 0.0F, composer,
               dirty << 18 & 0x1c00000 | 0x301b0000, 0, 3356);
         boolean expanded = (Boolean) menuOpen.getValue();
         composer.startReplaceGroup(436561523);
         Object dismissValue = composer.rememberedValue();
         MutableState menuState;
         if (dismissValue == empty) {
            dismissValue = new StateResetAction2(menuState = menuOpen, 19);
            composer.updateRememberedValue(dismissValue);
         } else {
            menuState = menuOpen;
         }
         Thunk dismissMenu = (Thunk) dismissValue;
         composer.endReplaceGroup();
         // The menu's content gets the tool, the policy state and the menu state, so it can update
         // the policy and close the menu.
         ConnectorUi.dropdownMenu(expanded, dismissMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null, 0.0F, true,
               CardColors.rememberLambda(-2118133366, new ScreenBlocks(tool, policyState, menuState, 13), composer), composer, 48, 3456, 4092);
         // Closes the node opened above; every path through the else branch must reach this call.
         composer.endNode();
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ToolRowRestarter(tool, enabled, changed, 6));
      }
   }

   /**
    * Level 0 maps to the theme's primary colour, 1 to tertiary and 2 to error, each read from the
    * current colour scheme inside its own group.
    */
   public static final long permissionLevelColor(PermissionLevel level, Composer composer) {
      long color;
      composer.startReplaceGroup(31815496);
      switch (level.ordinal()) {
         case 0:
            composer.startReplaceGroup(576414865);
            color = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.current));
            composer.endReplaceGroup();
            break;
         case 1:
            composer.startReplaceGroup(576417778);
            color = ColorRoles.tertiary((ColorScheme) composer.consume(ColorLocal.current));
            composer.endReplaceGroup();
            break;
         case 2:
            composer.startReplaceGroup(576420815);
            color = ColorRoles.error((ColorScheme) composer.consume(ColorLocal.current));
            composer.endReplaceGroup();
            break;
         default:
            // Any other ordinal is an unhandled case and throws instead of returning a colour.
            throw ComposerUtils.noWhenBranchMatched(576412075, composer, false);
      }

      composer.endReplaceGroup();
      return color;
   }

   /**
    * The ordinals map to bypass, ask-once and not-allowed strings in the same order as the colours
    * above.
    */
   public static final String permissionLevelLabel(PermissionLevel level, Composer composer) {
      composer.startReplaceGroup(-40248026);
      int resId;
      switch (level.ordinal()) {
         case 0:
            resId = R.string.perm_level_bypass;
            break;
         case 1:
            resId = R.string.perm_level_ask_once;
            break;
         case 2:
            resId = R.string.perm_level_not_allowed;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      String label = AppUiHelpers.getStringRes(resId, composer);
      composer.endReplaceGroup();
      return label;
   }

   /** One tool backed by a system service on the permissions page: PermissionsScreen.kt's BackendSection. */
   public static final void BackendSection(ImageVector icon, long iconColor, int titleRes, int footerRes, String toolId, int descriptionRes, boolean ready, int statusRes, int buttonRes, Thunk onButton, Thunk onStatus, Composer composer, int changed, int changed1, int defaults) {
      // The incoming change masks and defaults are not passed on; zero is sent for both masks.
      PermissionsScreenKt.BackendSection(icon, iconColor, titleRes, footerRes, toolId, descriptionRes, ready, statusRes, buttonRes, onButton, onStatus, composer, 0, 0);
   }
}
