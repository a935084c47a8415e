/*
 * Maps one argument to one result through a branch picked by the kind fixed at construction, so
 * one class can serve as many small unary lambdas. The branches cover string cleanup, hex and
 * prefix formatting, field getters on several record types, kotlinx JSON builder settings and URL
 * query pairs. Several kinds throw IllegalStateException instead of returning.
 */
package app.core;

import android.net.Uri;

import com.priviren.app.data.db.WorkflowDefinitionEntity;

import java.util.Arrays;
import java.util.Map;

import kotlinx.serialization.json.JsonBuilder;
import kotlin.Unit;

/** 函数式接口适配器 — UnaryFunction */
public final class FunctionAdapter implements UnaryFunction {
    /**
     * Fixed in the constructor, so each adapter always applies the same branch of invoke.
     */
    public final int kind;
    public FunctionAdapter(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object p1) {
        // Each branch casts p1 to the type it expects, so an argument of another type throws
        // ClassCastException before any work.
        switch (kind) {
            // Kinds 0 to 10 (a copy of Compose's VectorConverters: Size, Offset, IntOffset, IntSize, Rect and
            // AnimationVector1D packing) and 14, 15 (a name/value pair class that no file holds), which no file
            // constructs, stand in FunctionAdapterOther.java.
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 14: case 15:
                throw new IllegalStateException("FunctionAdapter kind " + kind + " stands in FunctionAdapterOther");
            case 11: {
                String s = (String) p1;
                AppUtilsKt2.checkParameterNotNull(s, "it");
                return StringUtils2.stripDelimiter(StringUtils.trim(s).toString(), "```", false);
            }
            case 12:
                return FormatUtils.withPrefix((Integer) p1, "mut-line-");
            case 13: {
                Object[] args = { p1 };
                // Wraps p1 as a one-element varargs array; %02x prints at least two lowercase hex
                // digits, so 10 gives "0a" and 255 gives "ff", and a non-integral p1 makes the
                // format throw.
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            case 16: {
                AssistantBlock it = (AssistantBlock) p1;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                return it.content;
            }
            case 17: {
                String id = (String) p1;
                AppUtilsKt2.checkParameterNotNull(id, "it");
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
                // For from "a" and to "b" this yields "a→b".
                return it.from + "→" + it.to;
            }
            case 20: {
                Object builder = p1;
                AppUtilsKt2.checkParameterNotNull(builder, "$this$Json");
                ((JsonBuilder) builder).setIgnoreUnknownKeys(true);
                ((JsonBuilder) builder).setEncodeDefaults(true);
                // With these settings, decoding skips JSON keys that have no matching property and
                // encoding writes properties that still hold their defaults; Unit is returned
                // because the builder block has no result.
                return Unit.INSTANCE;
            }
            case 21: {
                Object obj = p1;
                AppUtilsKt2.checkParameterNotNull(obj, "node");
                // A missing key gives null, while a value that is not a String throws
                // ClassCastException.
                return (String) ((ActionParams) obj).getParams().get("command");
            }
            case 22: {
                Object obj = p1;
                AppUtilsKt2.checkParameterNotNull(obj, "node");
                return (String) ((ActionParams) obj).getParams().get("url");
            }
            case 23: {
                ActionParams it = (ActionParams) p1;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                return it.getName();
            }
            case 24: {
                WorkflowDefinitionEntity it = (WorkflowDefinitionEntity) p1;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                return it.getId();
            }
            case 25: {
                ModelConfig it = (ModelConfig) p1;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                return it.getName();
            }
            case 26: {
                Map.Entry entry = (Map.Entry) p1;
                Object key = entry.getKey();
                // Only the value is percent-encoded and the key is used as given, so key q with
                // value "a b" gives "q=a%20b".
                String encoded = Uri.encode((String) entry.getValue());
                return key + "=" + encoded;
            }
            // Repeats kind 26, so negative kinds and kinds above 26 also produce an encoded
            // key=value pair.
            default: {
                Map.Entry entry = (Map.Entry) p1;
                Object key = entry.getKey();
                String encoded = Uri.encode((String) entry.getValue());
                return key + "=" + encoded;
            }
        }
    }
}
