/*
 * A single Function1 whose kind, fixed at construction, picks one of many small conversions. These
 * include query-string encoding of map entries, id and name extraction, pair construction,
 * navigation option setup, regex-match rewriting to HTML or redacted JSON, JSON builder settings
 * and byte-to-hex formatting. Each call runs exactly one case. Any Throwable, including the
 * checked exception URLEncoder.encode declares, is rethrown unchanged and undeclared.
 */
package app.chat;
import kotlin.text.MatchResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.core.MountEntry;
import kotlin.Unit;
import android.net.Uri;

import com.priviren.app.MainActivity;
import com.priviren.app.data.db.ChatSessionEntity;
import com.priviren.app.security.license.LicenseFeature;
import com.priviren.app.security.license.LicenseJson;
import com.priviren.app.workflow.NodeResult$Companion;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonObject;

public final class MapperFunction implements Function1 {
    public final int kind;

    public MapperFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Object invoke;
            switch (this.kind) {
                case 0:
                    return JsonObject.c((Map.Entry) obj);
                // This produces key=value with the value encoded by Uri.encode, which writes a
                // space as %20, so ("q", "a b") gives "q=a%20b".
                case 1:
                    Map.Entry entry = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    Object key = entry.getKey();
                    invoke = Uri.encode((String) entry.getValue());
                    return key + "=" + invoke;
                case 2:
                    invoke = ((File) obj).getName();
                    Intrinsics.checkNotNullExpressionValue(invoke, "getName(...)");
                    return invoke;
                // The first two list elements become the two Presenter ints; a list shorter than
                // two throws IndexOutOfBoundsException.
                case 3:
                    List list = (List) obj;
                    return new Presenter(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
                // Cases 4 and 5 only null-check the Integer and return a constant:
                // BackupTarget.empty for 4 and -1 for 5.
                case 4:
                    ((Integer) obj).getClass();
                    IndexDefaultsCompanion companion = IndexDefaults.Companion;
                    return BackupTarget.empty;
                case 5:
                    ((Integer) obj).getClass();
                    IndexDefaultsCompanion companion2 = IndexDefaults.Companion;
                    return Integer.valueOf(-1);
                case 6:
                    List list2 = (List) obj;
                    return new ThemeSettings(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
                // Cases 7 to 9, 12 and 20 do nothing with the value beyond casting or
                // null-checking it, and return Unit.
                case 7:
                    EventPayload payload = (EventPayload) obj;
                    return Unit.INSTANCE;
                case 8:
                    List list3 = (List) obj;
                    return Unit.INSTANCE;
                case 9:
                    SignalPayload signal = (SignalPayload) obj;
                    return Unit.INSTANCE;
                case 10:
                    return LicenseJson.encodeFeature((LicenseFeature) obj);
                // URLEncoder writes a space as '+', so ("q", "a b") gives "q=a+b", unlike case 1.
                case 11:
                    Map.Entry entry2 = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry2, "<destruct>");
                    invoke = entry2.getKey();
                    Intrinsics.checkNotNullExpressionValue(invoke, "component1(...)");
                    String str = (String) invoke;
                    invoke = entry2.getValue();
                    Intrinsics.checkNotNullExpressionValue(invoke, "component2(...)");
                    return TextFormat.concat(str, "=", URLEncoder.encode((String) invoke, "UTF-8"));
                case 12:
                    ((Long) obj).getClass();
                    return Unit.INSTANCE;
                // The navigation pops back to the "sessions" route with id -1, and inclusive comes
                // from a fresh PopUpOptions, keeping its default.
                case 13:
                    NavigationOptions safeOptions = (NavigationOptions) obj;
                    int stable = MainActivity.stable;
                    Intrinsics.checkNotNullParameter(safeOptions, "$this$safeNavigate");
                    if (StringUtils.isBlank("sessions")) {
                        throw new IllegalArgumentException("Cannot pop up to an empty route");
                    }
                    safeOptions.popUpToRoute = "sessions";
                    safeOptions.popUpToId = -1;
                    PopUpOptions popUp = new PopUpOptions();
                    int stable2 = MainActivity.stable;
                    safeOptions.inclusive = popUp.inclusive;
                    return Unit.INSTANCE;
                // Same pop target as case 13, but the route is popped inclusively and the
                // navigation is single-top with restoreState on.
                case 14:
                    NavigationOptions inclusiveOptions = (NavigationOptions) obj;
                    int stable3 = MainActivity.stable;
                    Intrinsics.checkNotNullParameter(inclusiveOptions, "$this$navigate");
                    if (StringUtils.isBlank("sessions")) {
                        throw new IllegalArgumentException("Cannot pop up to an empty route");
                    }
                    inclusiveOptions.popUpToRoute = "sessions";
                    inclusiveOptions.popUpToId = -1;
                    PopUpOptions inclusivePopUp = new PopUpOptions();
                    int stable4 = MainActivity.stable;
                    inclusivePopUp.inclusive = true;
                    inclusiveOptions.inclusive = inclusivePopUp.inclusive;
                    inclusiveOptions.launchSingleTop = true;
                    inclusiveOptions.restoreState = true;
                    return Unit.INSTANCE;
                // Single-top like case 14, but inclusive keeps the PopUpOptions default and
                // restoreState is not touched.
                case 15:
                    NavigationOptions singleTopOptions = (NavigationOptions) obj;
                    int stable5 = MainActivity.stable;
                    Intrinsics.checkNotNullParameter(singleTopOptions, "$this$navigate");
                    if (StringUtils.isBlank("sessions")) {
                        throw new IllegalArgumentException("Cannot pop up to an empty route");
                    }
                    singleTopOptions.popUpToRoute = "sessions";
                    singleTopOptions.popUpToId = -1;
                    PopUpOptions singleTopPopUp = new PopUpOptions();
                    int stable6 = MainActivity.stable;
                    singleTopOptions.inclusive = singleTopPopUp.inclusive;
                    singleTopOptions.launchSingleTop = true;
                    return Unit.INSTANCE;
                // Group 1 becomes alt and group 2 becomes src, both escaped; groups "cat" and
                // "a.png" give <img alt="cat" src="a.png"/>.
                case 16:
                    MatchResult imageMatch = (MatchResult) obj;
                    Intrinsics.checkNotNullParameter(imageMatch, "m");
                    Object alt = imageMatch.getGroupValues().get(1);
                    Object src = imageMatch.getGroupValues().get(2);
                    return "<img alt=\"" + escapeAttribute(String.valueOf(alt)) + "\" src=\"" + escapeAttribute(String.valueOf(src)) + "\"/>";
                // Group 2 is the href and group 1 the label; only the href goes through
                // escapeAttribute.
                case 17:
                    MatchResult linkMatch = (MatchResult) obj;
                    Intrinsics.checkNotNullParameter(linkMatch, "m");
                    Object href = linkMatch.getGroupValues().get(2);
                    Object label = linkMatch.getGroupValues().get(1);
                    return "<a href=\"" + escapeAttribute(String.valueOf(href)) + "\">" + label + "</a>";
                case 18:
                    ParsedChunk event = (ParsedChunk) obj;
                    Intrinsics.checkNotNullParameter(event, "<destruct>");
                    String name = (String) event.first;
                    String encoded = (String) event.second;
                    encoded = URLEncoder.encode(encoded, "UTF-8");
                    Intrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
                    return TextFormat.concat(name, "=", TextUtils.replace(encoded, "+", "%20"));
                // After URLEncoder turns spaces into '+', each '+' is swapped for %20. A literal
                // '+' in the input was already encoded as %2B, so only spaces change: "a b+c"
                // becomes "a%20b%2Bc".
                case 19:
                    // Cases 19, 21, 22 and 24 null-check the item and return its id or path.
                    IdentifiedEntry users = (IdentifiedEntry) obj;
                    Intrinsics.checkNotNullParameter(users, "it");
                    return users.id;
                case 20:
                    Intrinsics.checkNotNullParameter((String) obj, "it");
                    return Unit.INSTANCE;
                case 21:
                    IdentifiedItem wake = (IdentifiedItem) obj;
                    Intrinsics.checkNotNullParameter(wake, "it");
                    return wake.id;
                case 22:
                    MountEntry mount = (MountEntry) obj;
                    Intrinsics.checkNotNullParameter(mount, "it");
                    return mount.path;
                // Cases 23 and 26 apply the same JSON settings: unknown keys are skipped when
                // reading, and default values are written when encoding.
                case 23:
                    JsonBuilder builder = (JsonBuilder) obj;
                    Intrinsics.checkNotNullParameter(builder, "$this$Json");
                    builder.setIgnoreUnknownKeys(true);
                    builder.setEncodeDefaults(true);
                    return Unit.INSTANCE;
                case 24:
                    ChatSessionEntity entity = (ChatSessionEntity) obj;
                    Intrinsics.checkNotNullParameter(entity, "it");
                    return entity.getId();
                case 25:
                    BoundsPair bounds = (BoundsPair) obj;
                    return "[" + bounds.first + ", " + bounds.second + ')';
                case 26:
                    JsonBuilder nodeBuilder = (JsonBuilder) obj;
                    NodeResult$Companion nodeResultCompanion = NodeResult$Companion.instance;
                    Intrinsics.checkNotNullParameter(nodeBuilder, "$this$Json");
                    nodeBuilder.setIgnoreUnknownKeys(true);
                    nodeBuilder.setEncodeDefaults(true);
                    return Unit.INSTANCE;
                case 27:
                    ((Byte) obj).byteValue();
                    // Formatter treats a negative byte as unsigned, so (byte) -1 gives "ff" and 10
                    // gives "0a", always two lowercase digits.
                    return String.format("%02x", Byte.valueOf(((Byte) obj).byteValue()));
                case 28:
                    MatchResult secretMatch = (MatchResult) obj;
                    Intrinsics.checkNotNullParameter(secretMatch, "m");
                    // The whole match is replaced by the quoted group-1 name with a "***" value,
                    // so group "token" gives "token":"***".
                    return "\"" + secretMatch.getGroupValues().get(1) + "\":\"***\"";
                // Any kind outside 0 to 28, including negatives, handles a map entry the same way
                // as case 1.
                default:
                    Map.Entry entry3 = (Map.Entry) obj;
                    Object key3 = entry3.getKey();
                    invoke = Uri.encode((String) entry3.getValue());
                    return key3 + "=" + invoke;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Encodes text for use inside a double-quoted HTML attribute value.
    private static String escapeAttribute(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&#39;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
