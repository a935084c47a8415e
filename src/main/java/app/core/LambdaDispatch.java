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
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.Pair;

/**
 * Single function type whose behaviour depends on variant. Any variant above 28 formats a map
 * entry as "key value".
 */
public final class LambdaDispatch implements UnaryFunction {
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.variant) {
                case 0:
                    // Formats one byte as two lowercase hex digits, treating it as unsigned: 10
                    // gives "0a" and -1 gives "ff".
                    return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
                case 1:
                    return Unit.INSTANCE;
                case 2:
                    Intrinsics.checkNotNullParameter((CoroutineContext) obj, "$this$DisposableEffect");
                    return new StateResetTask(6);
                case 3:
                    return JsonElementSerializer.a((ClassSerialDescriptorBuilder) obj);
                case 4:
                    return JsonObject.a((Map.Entry) obj);
                case 5:
                    Map.Entry entry2 = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry2, "it");
                    // Only the value is percent-encoded; the key is inserted as is.
                    return entry2.getKey() + "=" + Uri.encode((String) entry2.getValue());
                case 6:
                    String name = ((File) obj).getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    return name;
                case 7:
                    // The list must hold at least two numbers. Index 0 and index 1 become the
                    // position's two ints.
                    return new ListPosition(((Number) ((List) obj).get(0)).intValue(), ((Number) ((List) obj).get(1)).intValue());
                case 8:
                    ((Integer) obj).getClass();
                    ListMeasureResult emptyResult = ListStateDefaults.EMPTY_RESULT;
                    return EmptyList.INSTANCE;
                case 9:
                    ((Integer) obj).getClass();
                    ListMeasureResult emptyResult2 = ListStateDefaults.EMPTY_RESULT;
                    // Returns -1 for any non-null input.
                    return -1;
                case 10:
                    return new GridPosition(((Number) ((List) obj).get(0)).intValue(), ((Number) ((List) obj).get(1)).intValue());
                case 11:
                    return Unit.INSTANCE;
                case 12:
                    return Unit.INSTANCE;
                case 13:
                    return Unit.INSTANCE;
                case 14:
                    return LicenseJson.encodeFeature((LicenseFeature) obj);
                case 15:
                    return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
                case 16:
                    Map.Entry entry3 = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry3, "<destruct>");
                    Object key = entry3.getKey();
                    Intrinsics.checkNotNullExpressionValue(key, "component1(...)");
                    String str2 = (String) key;
                    Object value = entry3.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "component2(...)");
                    // Encoded in form style, so a space becomes '+'. Case 22 differs here.
                    return Strings.concat(str2, "=", URLEncoder.encode((String) value, "UTF-8"));
                case 17:
                    ((Long) obj).getClass();
                    return Unit.INSTANCE;
                case 18:
                    RequestBuilder requestBuilder = (RequestBuilder) obj;
                    int mainFlag = MainActivity.stable;
                    Intrinsics.checkNotNullParameter(requestBuilder, "$this$navigate");
                    // The literal is never blank, so this guard never throws.
                    if (TextChecks.isBlank("sessions")) {
                        throw new IllegalArgumentException("Cannot pop up to an empty route");
                    }
                    requestBuilder.label = "sessions";
                    requestBuilder.retryCount = -1;
                    requestBuilder.verbose = false;
                    ToggleState toggleState = new ToggleState();
                    int mainFlag2 = MainActivity.stable;
                    toggleState.isChecked = false;
                    toggleState.isSelected = true;
                    // verbose ends false and strict ends true, and both streaming and cached are
                    // set.
                    requestBuilder.verbose = toggleState.isChecked;
                    requestBuilder.strict = toggleState.isSelected;
                    requestBuilder.streaming = true;
                    requestBuilder.cached = true;
                    return Unit.INSTANCE;
                // Same as case 18, but isSelected keeps ToggleState's default and cached is left
                // untouched.
                case 19:
                    RequestBuilder requestBuilder2 = (RequestBuilder) obj;
                    int mainFlag3 = MainActivity.stable;
                    Intrinsics.checkNotNullParameter(requestBuilder2, "$this$navigate");
                    if (TextChecks.isBlank("sessions")) {
                        throw new IllegalArgumentException("Cannot pop up to an empty route");
                    }
                    requestBuilder2.label = "sessions";
                    requestBuilder2.retryCount = -1;
                    requestBuilder2.verbose = false;
                    ToggleState toggleState2 = new ToggleState();
                    int mainFlag4 = MainActivity.stable;
                    toggleState2.isChecked = false;
                    requestBuilder2.verbose = toggleState2.isChecked;
                    requestBuilder2.strict = toggleState2.isSelected;
                    requestBuilder2.streaming = true;
                    return Unit.INSTANCE;
                case 20:
                    MatchResult regexMatchResult = (MatchResult) obj;
                    Intrinsics.checkNotNullParameter(regexMatchResult, "m");
                    // Group 1 becomes alt and group 2 becomes src. Groups ("cat", "a.png") give
                    // <img alt="cat" src="a.png"/>.
                    return "<img alt=\"" + ((MatchGroups) regexMatchResult.getGroupValues()).get(1) + "\" src=\"" + ((MatchGroups) regexMatchResult.getGroupValues()).get(2) + "\"/>";
                case 21:
                    MatchResult regexMatchResult2 = (MatchResult) obj;
                    Intrinsics.checkNotNullParameter(regexMatchResult2, "m");
                    // Here the order is reversed: group 2 is the href and group 1 is the link
                    // text.
                    return "<a href=\"" + ((MatchGroups) regexMatchResult2.getGroupValues()).get(2) + "\">" + ((MatchGroups) regexMatchResult2.getGroupValues()).get(1) + "</a>";
                case 22:
                    Pair authCallbackResult = (Pair) obj;
                    Intrinsics.checkNotNullParameter(authCallbackResult, "<destruct>");
                    String str = (String) authCallbackResult.key;
                    String encoded = URLEncoder.encode((String) authCallbackResult.value, "UTF-8");
                    Intrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
                    // URLEncoder already turns a literal '+' into %2B, so only spaces are affected
                    // by this replacement: "a b" becomes "a%20b".
                    return Strings.concat(str, "=", TextEdits.replace(encoded, "+", "%20"));
                case 23:
                    // Cases 23 to 26 behave identically and return the bot id.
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
                    return ListOps.convert((List) obj);
                case 28:
                    ValueHolder valueHolder = (ValueHolder) obj;
                    Intrinsics.checkNotNullParameter(valueHolder, "it");
                    return valueHolder.value;
                default:
                    Map.Entry entry4 = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry4, "it");
                    return entry4.getKey() + " " + entry4.getValue();
            }
        } catch (UnsupportedEncodingException e) {
            // Only cases 16 and 22 can raise this. It is rethrown as is instead of being wrapped.
            throw LambdaDispatch.<RuntimeException>throwUnchecked(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts it, and the
        // erased cast does nothing at run time.
        throw (T) thrown;
    }

    public LambdaDispatch(int i) {
        this.variant = i;
    }
}
