/*
 * Single-argument function whose kind, fixed at construction, picks one of many small conversions:
 * JSON fragments and display strings, file filters, Json builder settings, hex formatting of a
 * byte, and view creation and cleanup. invoke casts the argument to the type its kind expects, so
 * another type throws ClassCastException. Most branches reject a null argument through
 * Checks.checkNotNullParameter. Kinds 15, 23, 24 and 25 always throw IllegalStateException.
 * escapeJson is used only by kind 0.
 */
package app.core;
import androidx.compose.runtime.DisposableEffectScope;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.util.Arrays;

import kotlinx.serialization.json.JsonBuilder;
import kotlin.Unit;
import kotlin.Pair;

public final class LambdaDispatcher6 implements UnaryFunction {
    public final int kind;

    public LambdaDispatcher6(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // z is never set to true, so kinds 4 and 6 return false whenever they do not return true.
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                FileChange fileChange = (FileChange) obj;
                Checks.checkNotNullParameter(fileChange, "it");
                String str = fileChange.change.value;
                // Example: path a"b with change value x gives {"path":"a\"b","change":"x"}.
                return Strings.appendAll(new StringBuilder("{\"path\":\""), escapeJson(fileChange.path), "\",\"change\":\"", str, "\"}");
            case 1:
                Pair authCallbackResult = (Pair) obj;
                Checks.checkNotNullParameter(authCallbackResult, "it");
                // Appends the pair's first component to a fixed path prefix.
                return "/var/aether/team/" + authCallbackResult.getFirst();
            case 2:
                // Identity; this is the instance AsyncPainter uses as its default transform.
                return (ResourceProvider) obj;
            case 3:
                Object[] objArr = new Object[1];
                Byte b = (Byte) obj;
                objArr[0] = b;
                b.byteValue();
                // Formats the byte as two lowercase hex digits; Formatter treats a negative Byte
                // as unsigned, so 10 gives "0a" and -1 gives "ff". The default branch does the
                // same.
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            case 4:
                File file = (File) obj;
                Checks.checkNotNullParameter(file, "it");
                // Accepts regular files except one named manifest.json; directories and missing
                // files are rejected.
                if (file.isFile() && !Checks.areEqual(file.getName(), "manifest.json")) {
                    return true;
                }
                return Boolean.valueOf(z);
            case 5:
                File file2 = (File) obj;
                Checks.checkNotNullParameter(file2, "it");
                // Kinds 5, 10, 11 and 14 all keep only regular files.
                return Boolean.valueOf(file2.isFile());
            case 6:
                File file3 = (File) obj;
                Checks.checkNotNullParameter(file3, "it");
                if (file3.isFile() && !Checks.areEqual(file3.getName(), "manifest.json")) {
                    return true;
                }
                return Boolean.valueOf(z);
            case 7:
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                Checks.checkNotNullParameter(jsonBuilder, "$this$Json");
                // Lenient reading: unknown keys are ignored, nulls are not written explicitly, and
                // invalid input values are coerced.
                jsonBuilder.setIgnoreUnknownKeys(true);
                jsonBuilder.setExplicitNulls(false);
                jsonBuilder.setCoerceInputValues(true);
                return unit;
            case 8:
                JsonBuilder jsonBuilder2 = (JsonBuilder) obj;
                Checks.checkNotNullParameter(jsonBuilder2, "$this$Json");
                jsonBuilder2.setIgnoreUnknownKeys(true);
                // Also writes properties that hold their default values.
                jsonBuilder2.setEncodeDefaults(true);
                return unit;
            case 9:
                String str3 = (String) obj;
                Checks.checkNotNullParameter(str3, "it");
                return StringUtils.truncateTo(8, str3);
            case 10:
                File file4 = (File) obj;
                Checks.checkNotNullParameter(file4, "it");
                return Boolean.valueOf(file4.isFile());
            case 11:
                File file5 = (File) obj;
                Checks.checkNotNullParameter(file5, "it");
                return Boolean.valueOf(file5.isFile());
            case 12:
                Category category = (Category) obj;
                Checks.checkNotNullParameter(category, "it");
                return category.name();
            case 13:
                DeliveryResult deliveryResult = (DeliveryResult) obj;
                String str4 = deliveryResult.destination;
                String str5 = deliveryResult.reason;
                // Example: destination d with a null reason gives "d: failed".
                return Strings.joinPair(str4, ": ", str5 == null ? "failed" : str5);
            case 14:
                File file6 = (File) obj;
                Checks.checkNotNullParameter(file6, "it");
                return Boolean.valueOf(file6.isFile());
            case 15:
               throw new IllegalStateException("LambdaDispatcher6 kind " + this.kind + " stands in LambdaDispatcher6Other");
            case 16:
                Long l = (Long) obj;
                // The unboxing makes a null argument throw; otherwise the same Long is returned,
                // as in kind 18.
                l.longValue();
                return l;
            case 17:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                Checks.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                // The DisposableEffect scope is only null-checked; the effect receives the
                // returned StateResetTask(1).
                return new StateResetTask(1);
            case 18:
                Long l2 = (Long) obj;
                l2.longValue();
                return l2;
            case 19:
                ((ContentDrawScope) obj).drawContent();
                return unit;
            case 20:
                String str6 = (String) obj;
                Checks.checkNotNullParameter(str6, "it");
                return "#".concat(str6);
            case 21:
                Pair authCallbackResult2 = (Pair) obj;
                Checks.checkNotNullParameter(authCallbackResult2, "<destruct>");
                String str7 = (String) authCallbackResult2.getFirst();
                String str8 = (String) authCallbackResult2.getSecond();
                CapabilityList capabilityList = CapabilityList.INSTANCE;
                Checks.checkNotNullParameter(str8, "origin");
                // When origin starts with "auto:task:", truncateTo(8) cuts the task id that
                // follows that prefix, and the result is appended to a fixed label. An origin of
                // exactly "auto:create" gets its own fixed label, and every other origin gets a
                // third. The result joins "#", the first component, a space and that label.
                String seq = !StringUtil.startsWithPrefix(str8, "auto:task:", false) ? str8.equals("auto:create") ? "系统代填 · 按成员职责" : "系统代填" : "系统代填 · 来自任务 #".concat(StringUtils.truncateTo(8, StringUtils.removePrefix(str8, "auto:task:")));
                return FormatUtils.joinStrings("#", str7, " ", seq);
            case 22:
                Keyed2 keyed2 = (Keyed2) obj;
                Checks.checkNotNullParameter(keyed2, "it");
                return keyed2.getKey();
            case 23:
               throw new IllegalStateException("LambdaDispatcher6 kind " + this.kind + " stands in LambdaDispatcher6Other");
            case 24:
               throw new IllegalStateException("LambdaDispatcher6 kind " + this.kind + " stands in LambdaDispatcher6Other");
            case 25:
               throw new IllegalStateException("LambdaDispatcher6 kind " + this.kind + " stands in LambdaDispatcher6Other");
            case 26:
                Tab tab = (Tab) obj;
                Checks.checkNotNullParameter(tab, "it");
                return tab.id;
            case 27:
                Context context = (Context) obj;
                Checks.checkNotNullParameter(context, "context");
                // Creates an empty FrameLayout for the given context; kind 28 later removes its
                // child views.
                return new FrameLayout(context);
            case 28:
                FrameLayout frameLayout = (FrameLayout) obj;
                Checks.checkNotNullParameter(frameLayout, "container");
                frameLayout.removeAllViews();
                return unit;
            default:
                Object[] objArr2 = new Object[1];
                Byte b2 = (Byte) obj;
                objArr2[0] = b2;
                b2.byteValue();
                return String.format("%02x", Arrays.copyOf(objArr2, 1));
        }
    }

    private static String escapeJson(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
