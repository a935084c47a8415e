/*
 * Single-argument function whose behaviour is chosen by kind, mostly returning one field of a
 * typed argument after a null check. Projections cover snapshot tags and ids, message content,
 * provider labels, session and model ids, and text items. Other kinds configure a JSON builder,
 * format a byte as two hex digits, turn a map entry into a key=value pair, test a string for being
 * non-empty, or render a network address or a proxy as text. Kinds without a case of their own,
 * such as 2, 6, 9, 10, 12, 14 and 16, fall to the byte-formatting default.
 */
package app.core;

import android.net.Uri;

import com.priviren.app.data.db.ChatSessionEntity;

import java.net.InetAddress;
import java.net.Proxy;
import java.util.Arrays;
import java.util.Map;

import kotlinx.serialization.json.JsonBuilder;
import kotlin.Unit;
import kotlin.text.MatchResult;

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
            case 3: {
                // Kind 3 only asserts that the string is non-null and returns Unit.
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
            case 7: {
                JsonBuilder $this$Json = (JsonBuilder) p1;
                AppUtilsKt2.checkParameterNotNull($this$Json, "$this$Json");
                // Decoding ignores unknown JSON keys, and encoding writes properties even when
                // they hold default values.
                $this$Json.setIgnoreUnknownKeys(true);
                $this$Json.setEncodeDefaults(true);
                return unit;
            }
            case 8: {
                ChatSessionEntity it7 = (ChatSessionEntity) p1;
                AppUtilsKt2.checkParameterNotNull(it7, "it");
                return it7.getId();
            }
            case 11: {
                Object[] args = new Object[1];
                Byte it8 = (Byte) p1;
                args[0] = it8;
                it8.byteValue();
                // "%02x" yields two lowercase hex digits: a byte of 10 becomes "0a", and a byte of
                // -1 becomes "ff", since the formatter widens negative bytes by 256.
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            case 13: {
                Map.Entry it9 = (Map.Entry) p1;
                Object key = it9.getKey();
                // Only the value is URI-encoded and the key is joined as it is, so the entry (q,
                // "a b") gives "q=a%20b".
                String encoded = Uri.encode((String) it9.getValue());
                return key + "=" + encoded;
            }
            case 15: {
                String s = (String) p1;
                AppUtilsKt2.checkParameterNotNull(s, "it");
                return s.length() > 0;
            }
            case 17: {
                InetAddress it13 = (InetAddress) p1;
                AppUtilsKt2.checkParameterNotNull(it13, "it");
                String hostAddress = it13.getHostAddress();
                // A null host address is shown as "?".
                return hostAddress == null ? "?" : hostAddress;
            }
            case 18: {
                Proxy it14 = (Proxy) p1;
                AppUtilsKt2.checkParameterNotNull(it14, "it");
                String string = it14.toString();
                // Proxy.NO_PROXY, for example, renders as "DIRECT".
                AppUtilsKt2.requireNonNullNamed(string, "toString(...)");
                return string;
            }
            case 19: {
                ModelEntry3 it15 = (ModelEntry3) p1;
                AppUtilsKt2.checkParameterNotNull(it15, "it");
                return it15.id;
            }
            case 20: {
                ModelConfig it16 = (ModelConfig) p1;
                AppUtilsKt2.checkParameterNotNull(it16, "m");
                return it16.id;
            }
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            // The seven kinds 21 through 27 share the same text projection.
            case 27: {
                TextItem it17 = (TextItem) p1;
                AppUtilsKt2.checkParameterNotNull(it17, "it");
                return it17.text;
            }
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
