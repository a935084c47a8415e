package app.core;


import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;

import androidx.compose.ui.unit.IntOffset;

import androidx.compose.ui.unit.IntSize;

import android.net.Uri;

import com.priviren.app.data.db.WorkflowDefinitionEntity;

import java.util.Arrays;
import java.util.Map;

import kotlinx.serialization.json.JsonBuilder;
import kotlin.Unit;
import kotlin.Pair;

/** 函数式接口适配器 — UnaryFunction */
public final class FunctionAdapter implements UnaryFunction {
    /**
     * The kind is fixed at construction and selects one conversion below; each case casts p1 to
     * its own type, so a wrong argument type throws ClassCastException.
     */
    public final int kind;
    public FunctionAdapter(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object p1) {
        // Kinds 26 and above all fall through to the same key=value encoding.
        switch (kind) {
            case 0: {
                // The high 32 bits hold the raw float bits of x and the low 32 bits hold y.
                long pkg = ((SizeValue) p1).packedValue;
                return new Point2F(Float.intBitsToFloat((int) (pkg >> 32)), Float.intBitsToFloat((int) (pkg & 0xFFFFFFFFL)));
            }
            case 1: {
                float x = ((Point2F) p1).x;
                float y = ((Point2F) p1).y;
                // Raw bits keep NaN payloads, so unpacking with case 0 restores x and y bit for
                // bit.
                int xBits = Float.floatToRawIntBits(x);
                int yBits = Float.floatToRawIntBits(y);
                // The mask stops sign extension: a negative y (sign bit set) would otherwise fill
                // the high word with ones and overwrite x.
                long packed = (((long) xBits) << 32) | (yBits & 0xFFFFFFFFL);
                return new SizeValue(packed);
            }
            case 2: {
                long pkg = ((Offset) p1).getPackedValue();
                return new Point2F(Float.intBitsToFloat((int) (pkg >> 32)), Float.intBitsToFloat((int) (pkg & 0xFFFFFFFFL)));
            }
            case 3: {
                float x = ((Point2F) p1).x;
                float y = ((Point2F) p1).y;
                int xBits = Float.floatToRawIntBits(x);
                int yBits = Float.floatToRawIntBits(y);
                long packed = (((long) xBits) << 32) | (yBits & 0xFFFFFFFFL);
                return new PackedOffset(packed);
            }
            case 4: {
                long pkg = ((IntOffset) p1).packedValue;
                // The words are signed ints: 0x00000003FFFFFFFF unpacks to (3.0, -1.0).
                return new Point2F((float) ((int) (pkg >> 32)), (float) ((int) (pkg & 0xFFFFFFFFL)));
            }
            case 5: {
                float x = ((Point2F) p1).x;
                float y = ((Point2F) p1).y;
                // Math.round rounds halves up (2.5 to 3, -2.5 to -2), maps NaN to 0 and clamps
                // out-of-range values to the int limits.
                int xInt = Math.round(x);
                int yInt = Math.round(y);
                long packed = (((long) xInt) << 32) | (yInt & 0xFFFFFFFFL);
                return new IntPair2(packed);
            }
            case 6: {
                long pkg = ((IntSize) p1).packedValue;
                return new Point2F((float) ((int) (pkg >> 32)), (float) ((int) (pkg & 0xFFFFFFFFL)));
            }
            case 7: {
                float x = ((Point2F) p1).x;
                float y = ((Point2F) p1).y;
                int xInt = Math.round(x);
                // A size cannot be negative, so -3.6 rounds to -4 and is clamped to 0.
                if (xInt < 0) xInt = 0;
                int yInt = Math.round(y);
                if (yInt < 0) yInt = 0;
                long packed = (((long) xInt) << 32) | (yInt & 0xFFFFFFFFL);
                return new IntSize(packed);
            }
            case 8: {
                float left = ((Rect) p1).getLeft();
                float bottom = ((Rect) p1).getBottom();
                float top = ((Rect) p1).getTop();
                float right = ((Rect) p1).getRight();
                // Bounds takes left, top, right, bottom in that order; the fields are only read in
                // a different order.
                return new Bounds(left, top, right, bottom);
            }
            case 9: {
                float left = ((Rect) p1).left;
                float top = ((Rect) p1).top;
                float right = ((Rect) p1).right;
                float bottom = ((Rect) p1).bottom;
                return new Rect(left, top, right, bottom);
            }
            case 10:
                return ((FloatVector1D) p1).value;
            case 11: {
                String s = (String) p1;
                AppUtilsKt2.checkParameterNotNull(s, "it");
                // The string is trimmed first, so surrounding whitespace is gone before the ```
                // delimiter is handled.
                return StringUtils2.stripDelimiter(StringUtils.trim(s).toString(), "```", false);
            }
            case 12:
                return FormatUtils.withPrefix((Integer) p1, "mut-line-");
            case 13: {
                Object[] args = { p1 };
                // The one-element array is passed as the single format argument; the output is
                // zero-padded lowercase hex with at least two digits, e.g. 10 gives "0a" and 255
                // gives "ff".
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            case 14: {
                Pair it = (Pair) p1;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                return it.name + ": " + it.value;
            }
            case 15: {
                Pair it = (Pair) p1;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                return it.name + " (" + it.value + ")";
            }
            case 16: {
                AssistantBlock it = (AssistantBlock) p1;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                return it.content;
            }
            case 17: {
                String id = (String) p1;
                AppUtilsKt2.checkParameterNotNull(id, "it");
                // The id is only null-checked; every non-null id gives "?".
                return "?";
            }
            case 18: {
                String id = (String) p1;
                AppUtilsKt2.checkParameterNotNull(id, "it");
                return "?";
            }
            case 19: {
                FromToPair it = (FromToPair) p1;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                return it.from + "→" + it.to;
            }
            case 20: {
                Object builder = p1;
                // Ignoring unknown keys lets input with extra fields decode instead of failing,
                // and encoding defaults writes fields even when they hold default values.
                AppUtilsKt2.checkParameterNotNull(builder, "$this$Json");
                ((JsonBuilder) builder).setIgnoreUnknownKeys(true);
                ((JsonBuilder) builder).setEncodeDefaults(true);
                return Unit.INSTANCE;
            }
            case 21: {
                Object obj = p1;
                AppUtilsKt2.checkParameterNotNull(obj, "node");
                // Returns null when the "command" key is absent; a non-String value throws
                // ClassCastException.
                return (String) ((ActionParams) obj).params.get("command");
            }
            case 22: {
                Object obj = p1;
                AppUtilsKt2.checkParameterNotNull(obj, "node");
                return (String) ((ActionParams) obj).params.get("url");
            }
            case 23: {
                ActionParams it = (ActionParams) p1;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                return it.name;
            }
            case 24: {
                WorkflowDefinitionEntity it = (WorkflowDefinitionEntity) p1;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                return it.getId();
            }
            case 25: {
                ModelConfig it = (ModelConfig) p1;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                return it.name;
            }
            case 26: {
                Map.Entry entry = (Map.Entry) p1;
                Object key = entry.getKey();
                // Only the value is percent-encoded; the key is appended as it is.
                String encoded = Uri.encode((String) entry.getValue());
                return key + "=" + encoded;
            }
            default: {
                Map.Entry entry = (Map.Entry) p1;
                Object key = entry.getKey();
                String encoded = Uri.encode((String) entry.getValue());
                return key + "=" + encoded;
            }
        }
    }
}
