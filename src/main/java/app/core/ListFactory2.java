// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import java.util.ArrayList;

import java.util.List;
import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;
public final class ListFactory2 {
    private ListFactory2() {}
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
    public static List copyOf(Iterable items) { return CollectionsKt.toList(items); }
    public static ArrayList createMutable() { return new ArrayList(); }
    public static ArrayList createMutableList() { return new ArrayList(); }
    public static ArrayList mutableTaskList() { return new ArrayList(); }
    public static List of(Object element) { return CollectionsKt.listOf(element); }
    public static List singletonList(Object element) { return CollectionsKt.listOf(element); }
    /** Icons.Filled.Check: the badge of the selected app icon (SettingsSectionContent2 kind 0). */
    public static androidx.compose.ui.graphics.vector.ImageVector getIcon() { return androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE); }
    public static void setState(MutableState state, boolean value) { state.setValue(Boolean.valueOf(value)); }
    public static java.util.List freezeList(java.util.List builder) { return kotlin.collections.CollectionsKt.build(builder); }
    public static java.util.List newBuilder() { return kotlin.collections.CollectionsKt.createListBuilder(); }
    public static java.util.List build(java.util.List builder) { return kotlin.collections.CollectionsKt.build(builder); }
    /** Icons.Filled.CheckCircle, the selected mark of a row (AgentGroupsContent). */
    public static androidx.compose.ui.graphics.vector.ImageVector getCheckedIcon() { return androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(androidx.compose.material.icons.Icons.Filled.INSTANCE); }
    /** The outlined wallet icon, built on first use by the team project's action bar (ScreenContent kind 8). */
    public static androidx.compose.ui.graphics.vector.ImageVector walletIcon;
    /** Icons.Filled.Add, the add icon (ComposeContentLambda6 kind 1, the authenticated provider row); AppUtilsKt2 holds it. */
    public static androidx.compose.ui.graphics.vector.ImageVector getAddIcon() { return AppUtilsKt2.getAddIcon(); }
    /** An MCP server's row of the connectors screen's managed list (ComposeContent variant 0). */
    public static void mcpServerRow(McpServer server, String status, boolean showDivider, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onToggle, androidx.compose.runtime.Composer composer, int changed) { ConnectorsScreenKt.McpServerRow(server, status, showDivider, onClick, onToggle, composer, changed); }
    /** A stored connector's row of the same list. */
    public static void connectorRow(com.priviren.app.data.db.ConnectorEntity connector, String status, boolean showDivider, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) { ConnectorsScreenKt.ConnectorRow(connector, status, showDivider, onClick, composer, changed); }

    /** The developer page's status line after a failed connect: "Connection failed", then the registry's message. */
    public static String describe(RegistrationFailure failure, androidx.compose.runtime.Composer composer) {
        String title = AppUiHelpers.getStringRes(com.priviren.app.R.string.connectors_catalog_connection_failed, composer);
        return failure.getMessage().isEmpty() ? title : title + ": " + failure.getMessage();
    }

    /**
     * One group of the developer page's catalog (ConnectorsScreenLambda case 0): the entries' rows
     * (DeveloperScreenKt.CatalogEntryRow). onServer (MultiLambda kind 12, a no-op on an MCP server) and
     * onSignIn (the sign-in that onConnect, AuthStateCollector case 0, already runs while signed out) are
     * handed on by the body and used by no row.
     */
    public static void providerGroup(java.util.List entries, String pendingId, java.util.List connectors, ListEmptyKey rowKey, UnaryFunction onConnect, UnaryFunction onOpen, UnaryFunction onServer, Boolean signedIn, Thunk onSignIn, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        for (Object entry : entries) {
            composer.startMovableGroup(-1114900000, rowKey.invoke(entry));
            DeveloperScreenKt.CatalogEntryRow((ConnectorCatalogEntry) entry, pendingId, connectors, onConnect, onOpen, signedIn, composer, 0);
            composer.endMovableGroup();
        }
    }
}
