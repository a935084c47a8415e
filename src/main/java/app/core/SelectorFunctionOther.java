// Kinds 2, 6, 9, 10, 12, 14 and 16 of SelectorFunction (app/core/SelectorFunction.java, an R8-merged Function1 class
// behind a kind switch). No file constructs them (SettingsLambda builds kind 3, InstanceUtils kind 5, LambdaDispatch2
// kind 19), and they wait for names in no file: Formatter2.concat and TextHelpers.join4/checkedString (kinds 2, 14),
// ModelEntry2 (6), IntervalValue and BuilderHelpers (9), NodeResult$Companion (10), MatchGroups (12) and
// FeatureFlags.setEnabled (16). They belong to SelectorFunction and move back there, unchanged, once these exist.
package app.core;
import android.net.Uri;
import com.priviren.app.data.db.ChatSessionEntity;
import com.priviren.app.workflow.NodeResult$Companion;
import java.net.InetAddress;
import java.net.Proxy;
import java.util.Arrays;
import java.util.Map;
import kotlinx.serialization.json.JsonBuilder;
import kotlin.Unit;
import kotlin.text.MatchResult;

/**
 * Function1 whose branch is picked by kind; each kind maps one argument to one result, and kinds
 * that only act return Unit.
 */
public final class SelectorFunctionOther implements UnaryFunction {
    /**
     * Fixed at construction; invoke switches on it, and any kind outside 2, 6, 9, 10, 12, 14 and
     * 16 reaches the default and throws.
     */
    public final int kind;

    public SelectorFunctionOther(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 2: {
                MemorySnapshot it3 = (MemorySnapshot) p1;
                AppUtilsKt2.checkParameterNotNull(it3, "it");
                String kind = it3.kind;
                AppUtilsKt2.checkParameterNotNull(kind, "kind");
                String text = it3.text;
                AppUtilsKt2.checkParameterNotNull(text, "text");
                // String switch: each case label is the hashCode of the string its body then
                // compares with equals, so a hash collision still falls through to the unchanged
                // text.
                switch (kind.hashCode()) {
                    case -1377934078:
                        if (kind.equals("bullet")) {
                            // A bullet becomes "- " before the text after StringUtil.trimText.
                            text = Formatter2.concat("- ", StringUtil.trimText(text).toString());
                        }
                        break;
                    case 112680:
                        // Raw text, like any kind not matched here, is returned as stored.
                        kind.equals("raw");
                        break;
                    case 1970241253:
                        if (kind.equals("section")) {
                            String heading = it3.heading;
                            // A null heading counts as "", so heading null and text "a" give "## "
                            // + "" + "\n" + "a".
                            text = TextHelpers.join4("## ", StringUtil.trimText(heading == null ? "" : heading).toString(), "\n", StringUtil.trimText(text).toString());
                        }
                        break;
                }
                return text;
            }
            case 6: {
                ModelEntry2 it6 = (ModelEntry2) p1;
                AppUtilsKt2.checkParameterNotNull(it6, "it");
                return it6.id;
            }
            case 9: {
                IntervalValue interval = (IntervalValue) p1;
                // The StringBuilder already holds "[", the start and ", ";
                // BuilderHelpers.appendAndClose gets it with the end and ')'.
                return BuilderHelpers.appendAndClose(new StringBuilder("[").append(interval.start).append(", "), interval.end, ')');
            }
            case 10: {
                JsonBuilder $this$Json2 = (JsonBuilder) p1;
                NodeResult$Companion companion = NodeResult$Companion.instance;
                AppUtilsKt2.checkParameterNotNull($this$Json2, "$this$Json");
                // Decoding skips JSON keys with no matching property, and encoding writes
                // properties even when they hold their default values.
                $this$Json2.setIgnoreUnknownKeys(true);
                $this$Json2.setEncodeDefaults(true);
                return unit;
            }
            case 12: {
                MatchResult m = (MatchResult) p1;
                AppUtilsKt2.checkParameterNotNull(m, "m");
                // Group 1 is the key; for group 1 "token" the result is "token":"***", with each
                // part in double quotes, so the original value is dropped.
                return "\"" + ((MatchGroups) m.getGroups()).get(1) + "\":\"***\"";
            }
            case 14: {
                String it12 = (String) p1;
                return TextHelpers.checkedString(it12, "it", it12);
            }
            case 16: {
                // The argument is cast to Boolean, so any other type throws ClassCastException
                // before the flag changes.
                FeatureFlags.setEnabled((Boolean) p1);
                return unit;
            }
            default:
                throw new IllegalStateException("SelectorFunction kind " + this.kind);
        }
    }
}
