// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppUtilsKt {
    private AppUtilsKt() {}
    public static boolean objectsEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean intsEqual(int a, int b) { return a == b; }
    public static void checkParameterNotNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void checkNotNullParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void requireNonNullNamed(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullValue(Object value) { Intrinsics.checkNotNull(value); }
    public static <T> T requireNotNull(T value, String message) { Intrinsics.checkNotNull(value, message); return value; }
    public static Object first(List list) { return CollectionsKt.first(list); }
    public static Object toFailure(Throwable exception) { return ResultKt.createFailure(exception); }
    public static void throwIfFailure(Object result) { ResultKt.throwOnFailure(result); }
    // Top-level scope match of AppUtils.kt (a rule scope against a model id): AllModels takes every model id.
    public static boolean matchesModelId(StringPredicate scope, String modelId) { return scope instanceof AllModels || scope.isValid(modelId); }
    // A name inside the team workspace as its full path (the lambda groups build team paths as "/var/aether/team/" + name).
    public static String buildTeamPath(String name) { return "/var/aether/team/" + name; }
    public static long packFloats(float val1, float val2) { return androidx.compose.ui.util.InlineClassHelperKt.packFloats(val1, val2); }
    public static SoulFile parseFrontMatter(String text) { return SoulFrontMatter.parse(text); }
    public static String escapeQuotes(String value) { return SoulFrontMatter.escapeQuotes(value); }

    /** The Filled.Share icon that AppUtils builds (its companion's getShareIcon). */
    public static androidx.compose.ui.graphics.vector.ImageVector getShareIcon() { return AppUtils.Companion.getShareIcon(); }
    public static long intToPackedFloat(int value) { return androidx.compose.ui.unit.TextUnitKt.getSp(value); }
    /** The Filled.Stop icon that AppUtils builds (its companion's getStopIcon; ComposeContentLambda6 kind 7, the backup button). */
    public static androidx.compose.ui.graphics.vector.ImageVector getStopIcon() { return AppUtils.Companion.getStopIcon(); }
    /** The getter of a Boolean state delegate (StateActionRunner kind 22). */
    public static boolean getBooleanValue(MutableState state) { return StateUtils.isTrue(state); }
    /** The chats/team tabs of the team list (TeamScreenContent2 kind 1), TeamScreen.kt's TeamTabs. */
    public static void TeamTabs(boolean isTeam, Thunk onChats, Thunk onTeam, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) { TeamScreenKt.TeamTabs(isTeam, onChats, onTeam, modifier, composer, changed); }
    /** A remembered composable lambda of the block under key (as ActionParser.composableLambda): the membership page's sections. */
    public static androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) { return ActionParser.composableLambda(key, block, composer); }
    /** A size in bytes as the team artifact screen shows it (TeamArtifactParts.kt). */
    public static String formatByteSize(long bytes) { return TeamArtifactPartsKt.formatByteSize(bytes); }
    /** A team artifact version's state badges under its card's counts (TeamArtifactParts.kt). */
    public static void ArtifactBadges(com.priviren.app.data.db.TeamArtifactVersionEntity version, androidx.compose.runtime.Composer composer, int changed) { TeamArtifactPartsKt.ArtifactBadges(version, composer, changed); }
}
