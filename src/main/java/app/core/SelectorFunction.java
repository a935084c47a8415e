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
 * kind selects one small mapping, either a field selector or a formatter, applied to p1.
 */
public final class SelectorFunction implements UnaryFunction {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                MemorySnapshot it = (MemorySnapshot) p1;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                return it.tag;
            }
            case 1: {
                MemorySnapshot it2 = (MemorySnapshot) p1;
                AppUtilsKt2.checkParameterNotNull(it2, "it");
                return it2.id;
            }
            case 2: {
                MemorySnapshot it3 = (MemorySnapshot) p1;
                AppUtilsKt2.checkParameterNotNull(it3, "it");
                String kind = it3.kind;
                AppUtilsKt2.checkParameterNotNull(kind, "kind");
                String text = it3.text;
                AppUtilsKt2.checkParameterNotNull(text, "text");
                // The hash switch is confirmed by equals. "raw" and any unknown kind return the
                // text unchanged and untrimmed.
                switch (kind.hashCode()) {
                    case -1377934078:
                        if (kind.equals("bullet")) {
                            // For example, "  buy milk " becomes "- buy milk".
                            text = Formatter2.concat("- ", StringUtil.trimText(text).toString());
                        }
                        break;
                    case 112680:
                        kind.equals("raw");
                        break;
                    case 1970241253:
                        if (kind.equals("section")) {
                            String heading = it3.heading;
                            // A null heading becomes empty. For example, heading "Plan" with text
                            // " step " becomes "## Plan\nstep".
                            text = TextHelpers.join4("## ", StringUtil.trimText(heading == null ? "" : heading).toString(), "\n", StringUtil.trimText(text).toString());
                        }
                        break;
                }
                return text;
            }
            case 3: {
                // This case only checks that the string is non-null and returns Unit.
                AppUtilsKt2.checkParameterNotNull((String) p1, "it");
                return unit;
            }
            case 4: {
                ParsedMessage it4 = (ParsedMessage) p1;
                AppUtilsKt2.checkParameterNotNull(it4, "it");
                return it4.content;
            }
            case 5: {
                ProviderInstance it5 = (ProviderInstance) p1;
                AppUtilsKt2.checkParameterNotNull(it5, "it");
                return it5.label;
            }
            case 6: {
                ModelEntry2 it6 = (ModelEntry2) p1;
                AppUtilsKt2.checkParameterNotNull(it6, "it");
                return it6.id;
            }
            case 7: {
                JsonBuilder $this$Json = (JsonBuilder) p1;
                AppUtilsKt2.checkParameterNotNull($this$Json, "$this$Json");
                // Unknown JSON keys are skipped on decode, and default values are still written on
                // encode.
                $this$Json.setIgnoreUnknownKeys(true);
                $this$Json.setEncodeDefaults(true);
                return unit;
            }
            case 8: {
                ChatSessionEntity it7 = (ChatSessionEntity) p1;
                AppUtilsKt2.checkParameterNotNull(it7, "it");
                return it7.getId();
            }
            case 9: {
                IntervalValue interval = (IntervalValue) p1;
                // This is a half-open form: start 3 and end 7 give "[3, 7)".
                return BuilderHelpers.appendAndClose(new StringBuilder("[").append(interval.start).append(", "), interval.end, ')');
            }
            case 10: {
                JsonBuilder $this$Json2 = (JsonBuilder) p1;
                NodeResult$Companion companion = NodeResult$Companion.instance;
                AppUtilsKt2.checkParameterNotNull($this$Json2, "$this$Json");
                $this$Json2.setIgnoreUnknownKeys(true);
                $this$Json2.setEncodeDefaults(true);
                return unit;
            }
            case 11: {
                Object[] args = new Object[1];
                Byte it8 = (Byte) p1;
                args[0] = it8;
                it8.byteValue();
                // This always yields two lowercase hex digits. A negative byte prints as its
                // unsigned value, so -1 gives "ff" and 10 gives "0a".
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            case 12: {
                MatchResult m = (MatchResult) p1;
                AppUtilsKt2.checkParameterNotNull(m, "m");
                // The quoted first group is kept and the value is replaced. For example, group
                // "token" yields "token":"***" in quotes.
                return "\"" + ((MatchGroups) m.getGroups()).get(1) + "\":\"***\"";
            }
            case 13: {
                Map.Entry it9 = (Map.Entry) p1;
                Object key = it9.getKey();
                // Only the value is URL-encoded; the key is used as is. For example, q with "a b"
                // gives "q=a%20b".
                String encoded = Uri.encode((String) it9.getValue());
                return key + "=" + encoded;
            }
            case 14: {
                String it12 = (String) p1;
                return TextHelpers.checkedString(it12, "it", it12);
            }
            case 15: {
                String s = (String) p1;
                AppUtilsKt2.checkParameterNotNull(s, "it");
                return s.length() > 0;
            }
            case 16: {
                FeatureFlags.setEnabled((Boolean) p1);
                return unit;
            }
            case 17: {
                InetAddress it13 = (InetAddress) p1;
                AppUtilsKt2.checkParameterNotNull(it13, "it");
                String hostAddress = it13.getHostAddress();
                // "?" stands in when getHostAddress returns null.
                return hostAddress == null ? "?" : hostAddress;
            }
            case 18: {
                Proxy it14 = (Proxy) p1;
                AppUtilsKt2.checkParameterNotNull(it14, "it");
                String string = it14.toString();
                AppUtilsKt2.requireNonNullNamed(string, "toString(...)");
                return string;
            }
            case 19: {
                ModelEntry3 it15 = (ModelEntry3) p1;
                AppUtilsKt2.checkParameterNotNull(it15, "it");
                return it15.title;
            }
            case 20: {
                ModelConfig it16 = (ModelConfig) p1;
                AppUtilsKt2.checkParameterNotNull(it16, "m");
                return it16.id;
            }
            // Kinds 21 through 27 all return the item's text.
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27: {
                TextItem it17 = (TextItem) p1;
                AppUtilsKt2.checkParameterNotNull(it17, "it");
                return it17.text;
            }
            // The default case formats a byte exactly as kind 11 does.
            default: {
                Object[] args2 = new Object[1];
                Byte it18 = (Byte) p1;
                args2[0] = it18;
                it18.byteValue();
                return String.format("%02x", Arrays.copyOf(args2, 1));
            }
        }
    }
}
