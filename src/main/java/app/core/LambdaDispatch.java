/*
 * Packs many small, unrelated one-argument functions into one class, and the variant fixed at
 * construction selects which branch invoke runs on its argument. The branches format bytes as hex
 * and turn map entries and pairs into query-string or JSON-like text. Others build lazy list and
 * grid scroll state from two numbers, configure navigation to pop back to the sessions route,
 * rewrite regex matches into HTML tags and pull ids out of entities. Encoding failures from
 * URLEncoder are rethrown unchecked, so invoke needs no throws clause.
 */
package app.core;
import kotlin.text.MatchResult;

import android.net.Uri;

import com.priviren.app.MainActivity;
import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.security.license.LicenseFeature;
import com.priviren.app.security.license.LicenseJson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.Pair;
import kotlinx.serialization.json.internal.StringOpsKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

public final class LambdaDispatch implements UnaryFunction {
    /**
     * Fixed at construction; any value without a matching case, including negative ones, falls to
     * the default branch.
     */
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.variant) {
                case 0:
                    // Two lowercase hex digits per byte; negative bytes print unsigned, so (byte)
                    // -1 gives "ff" and 10 gives "0a".
                    return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
                case 1:
                    return Unit.INSTANCE;
                case 2:
                    Intrinsics.checkNotNullParameter(obj, "$this$DisposableEffect");
                    return new StateResetTask(6);
                case 3:
                    // The JsonElement descriptor's builder: one element per JsonElement kind, taken
                    // from the library's own sealed descriptor.
                    ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                    SerialDescriptor elementDescriptor = JsonElementSerializer.INSTANCE.getDescriptor();
                    for (int i = 0; i < elementDescriptor.getElementsCount(); i++) {
                        descriptorBuilder.element(elementDescriptor.getElementName(i), elementDescriptor.getElementDescriptor(i), EmptyList.INSTANCE, false);
                    }
                    return Unit.INSTANCE;
                case 4:
                    Map.Entry jsonEntry = (Map.Entry) obj;
                    StringBuilder jsonText = new StringBuilder();
                    // The key is written as a quoted, escaped JSON string and the value by its
                    // toString, so key a with value 1 gives "a":1.
                    StringOpsKt.printQuoted(jsonText, (String) jsonEntry.getKey());
                    jsonText.append(':');
                    jsonText.append(jsonEntry.getValue());
                    return jsonText.toString();
                case 5:
                    Map.Entry entry2 = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry2, "it");
                    // Only the value is percent-encoded, with Uri.encode, so a space becomes %20
                    // while the key is copied as is.
                    return entry2.getKey() + "=" + Uri.encode((String) entry2.getValue());
                case 6:
                    String name = ((File) obj).getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    return name;
                case 7:
                    // Expects a list of at least two numbers: the first is the first visible item
                    // index, the second its scroll offset.
                    return new LazyListState(((Number) ((List) obj).get(0)).intValue(), ((Number) ((List) obj).get(1)).intValue());
                case 8:
                    ((Integer) obj).getClass();
                    return EmptyList.INSTANCE;
                case 9:
                    ((Integer) obj).getClass();
                    return -1;
                case 10:
                    // Same two-number layout as case 7, for a grid.
                    return new LazyGridState(((Number) ((List) obj).get(0)).intValue(), ((Number) ((List) obj).get(1)).intValue());
                case 11:
                    return Unit.INSTANCE;
                case 12:
                    return Unit.INSTANCE;
                case 13:
                    return Unit.INSTANCE;
                case 14:
                    return LicenseJson.encodeFeature((LicenseFeature) obj);
                case 15:
                    // Identical to case 0.
                    return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
                case 16:
                    Map.Entry entry3 = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry3, "<destruct>");
                    Object key = entry3.getKey();
                    Intrinsics.checkNotNullExpressionValue(key, "component1(...)");
                    String str2 = (String) key;
                    Object value = entry3.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "component2(...)");
                    // URLEncoder turns a space into "+", so value "a b" gives key=a+b; case 22
                    // rewrites it to %20 instead.
                    return Strings.concat(str2, "=", URLEncoder.encode((String) value, "UTF-8"));
                case 17:
                    ((Long) obj).getClass();
                    return Unit.INSTANCE;
                case 18:
                    NavOptionsBuilder requestBuilder = (NavOptionsBuilder) obj;
                    int mainFlag = MainActivity.stable;
                    Intrinsics.checkNotNullParameter(requestBuilder, "$this$navigate");
                    if (TextChecks.isBlank("sessions")) {
                        throw new IllegalArgumentException("Cannot pop up to an empty route");
                    }
                    // Options are staged on a separate PopUpToBuilder and copied into the
                    // navigation builder's own one inside the popUpTo callback.
                    PopUpToBuilder toggleState = new PopUpToBuilder();
                    int mainFlag2 = MainActivity.stable;
                    toggleState.setInclusive(false);
                    toggleState.setSaveState(true);
                    // inclusive ends false and saveState ends true, and both launchSingleTop and
                    // restoreState are set.
                    requestBuilder.popUpTo("sessions", popUpToBuilder -> {
                        popUpToBuilder.setInclusive(toggleState.getInclusive());
                        popUpToBuilder.setSaveState(toggleState.getSaveState());
                        return Unit.INSTANCE;
                    });
                    requestBuilder.setLaunchSingleTop(true);
                    requestBuilder.setRestoreState(true);
                    return Unit.INSTANCE;
                // Same as case 18, but saveState keeps PopUpToBuilder's default and restoreState is left
                // untouched.
                case 19:
                    NavOptionsBuilder requestBuilder2 = (NavOptionsBuilder) obj;
                    int mainFlag3 = MainActivity.stable;
                    Intrinsics.checkNotNullParameter(requestBuilder2, "$this$navigate");
                    if (TextChecks.isBlank("sessions")) {
                        throw new IllegalArgumentException("Cannot pop up to an empty route");
                    }
                    PopUpToBuilder toggleState2 = new PopUpToBuilder();
                    int mainFlag4 = MainActivity.stable;
                    toggleState2.setInclusive(false);
                    requestBuilder2.popUpTo("sessions", popUpToBuilder -> {
                        popUpToBuilder.setInclusive(toggleState2.getInclusive());
                        popUpToBuilder.setSaveState(toggleState2.getSaveState());
                        return Unit.INSTANCE;
                    });
                    requestBuilder2.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                case 20:
                    MatchResult regexMatchResult = (MatchResult) obj;
                    Intrinsics.checkNotNullParameter(regexMatchResult, "m");
                    // Group 1 becomes the alt text and group 2 the source, so the regex needs at
                    // least two capture groups or get throws.
                    return "<img alt=\"" + ((List) regexMatchResult.getGroupValues()).get(1) + "\" src=\"" + ((List) regexMatchResult.getGroupValues()).get(2) + "\"/>";
                case 21:
                    MatchResult regexMatchResult2 = (MatchResult) obj;
                    Intrinsics.checkNotNullParameter(regexMatchResult2, "m");
                    // Here group 2 is the link target and group 1 the visible text.
                    return "<a href=\"" + ((List) regexMatchResult2.getGroupValues()).get(2) + "\">" + ((List) regexMatchResult2.getGroupValues()).get(1) + "</a>";
                case 22:
                    Pair authCallbackResult = (Pair) obj;
                    Intrinsics.checkNotNullParameter(authCallbackResult, "<destruct>");
                    String str = (String) authCallbackResult.getFirst();
                    String encoded = URLEncoder.encode((String) authCallbackResult.getSecond(), "UTF-8");
                    Intrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
                    // A literal plus is already encoded as %2B, so this replacement only changes
                    // spaces: "a b+c" becomes "a%20b%2Bc".
                    return Strings.concat(str, "=", TextEdits.replace(encoded, "+", "%20"));
                case 23:
                    // Cases 23 to 26 are identical: each returns the entity's id.
                    TeamBotEntity teamBotEntity = (TeamBotEntity) obj;
                    Intrinsics.checkNotNullParameter(teamBotEntity, "it");
                    return teamBotEntity.getId();
                case 24:
                    TeamBotEntity teamBotEntity2 = (TeamBotEntity) obj;
                    Intrinsics.checkNotNullParameter(teamBotEntity2, "it");
                    return teamBotEntity2.getId();
                case 25:
                    TeamBotEntity teamBotEntity3 = (TeamBotEntity) obj;
                    Intrinsics.checkNotNullParameter(teamBotEntity3, "it");
                    return teamBotEntity3.getId();
                case 26:
                    TeamBotEntity teamBotEntity4 = (TeamBotEntity) obj;
                    Intrinsics.checkNotNullParameter(teamBotEntity4, "it");
                    return teamBotEntity4.getId();
                case 27:
                    // The list is passed to ListOps.convert and its result is returned as is.
                    return ListOps.convert((List) obj);
                case 28:
                    ValueHolder valueHolder = (ValueHolder) obj;
                    Intrinsics.checkNotNullParameter(valueHolder, "it");
                    return valueHolder.getValue();
                default:
                    Map.Entry entry4 = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry4, "it");
                    // Key and value joined by one space, each by its string form.
                    return entry4.getKey() + " " + entry4.getValue();
            }
        } catch (UnsupportedEncodingException e) {
            // Only the two URLEncoder branches can raise this; the original exception propagates
            // without a wrapper.
            throw LambdaDispatch.<RuntimeException>throwUnchecked(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable passes through; the
        // RuntimeException return type lets the caller write throw.
        throw (T) thrown;
    }

    public LambdaDispatch(int i) {
        this.variant = i;
    }
}
