/*
 * Renders settings-screen bodies as Compose lambdas. Each instance holds a kind and eight untyped
 * inputs, and invoke casts those inputs to the types that kind expects. Compose calls invoke with
 * a receiver scope, a Composer and packed change flags. Kind 0 draws an account section whose rows
 * depend on the current LoginState; it caches click handlers in the composer's remembered slots
 * and caches icon vectors in static fields the first time they are built. Kind 6, through
 * buildEmptyOrList, draws either a centered message box or a padded lazy column. Any other kind
 * throws, so the constructor used must match the branch that will run.
 */
package app.core;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import com.priviren.app.compose.UiCalls;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.AetherApp;
import com.priviren.app.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;

/**
 * Composable bodies for several settings screens; {@link #kind} selects which one {@link #invoke} renders.
 */
public final class SettingsContent implements Function3 {
    /**
     * Selects the branch in invoke: 0 runs the account section, 6 runs buildEmptyOrList, and any
     * other value reaches the default branch, which throws IllegalStateException with the kind in
     * the message.
     */
    public final int kind;
    /**
     * Kind 0 casts this to a PickerLauncher whose action() supplies the avatar pick handler. Kind
     * 6 casts it to the List of entries, and whether that list is empty picks the message box or
     * the lazy column.
     */
    public final Object items;
    /**
     * Kind 0 casts this to the Context given to ContextAction. Kind 6 casts it to the PanelSummary
     * passed to ListContent, which also serves as a remember key.
     */
    public final Object host;
    /**
     * Kind 0 reads this as a State holding a LoginState and, for the login handler, casts it to
     * MutableState. Kind 6 reads it as a State holding a List, whose emptiness chooses between the
     * two empty-panel messages.
     */
    public final Object state;
    /**
     * Kind 0 casts this to AuthController and then to AppViewModel for WechatLoginAction. Kind 6
     * passes it to ListContent as a State.
     */
    public final Object extra;
    /**
     * Kind 0 reads this as a State holding a String path, where non-null means a local avatar
     * exists. Kind 6 passes it to ListContent as a State.
     */
    public final Object versionState;
    /**
     * Kind 0 hands this State to the delete-account OpenDialog (variant 3). Kind 6 passes it to
     * ListContent.
     */
    public final Object callback;
    /**
     * Kind 0 reads this as a State holding the locally stored nickname String. Kind 6 passes it to
     * ListContent.
     */
    public final Object secondary;
    /**
     * Kind 0 hands this State to the nickname OpenDialog (variant 2). Kind 6 passes it to
     * ListContent.
     */
    public final Object detail;

    /**
     * Copies every field into a local and then casts each one per branch. Both implemented
     * branches return Unit.INSTANCE, whether they drew or skipped.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
        // Compared with each rememberedValue() result. A match means the slot holds nothing yet,
        // so the handler is built and stored.
        Object empty = Markers.EMPTY;
        Unit done = Unit.INSTANCE;
        Object callback = this.callback;
        Object detail = this.detail;
        Object secondary = this.secondary;
        Object items = this.items;
        Object state = this.state;
        Object extra = this.extra;
        Object versionState = this.versionState;
        Object host = this.host;
        switch (this.kind) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    Checks.checkParam(scope, "$this$SettingsSection");
                    // Skips only when bit 16 is set, bit 1 is clear and the composer reports
                    // skipping. For example, flags 16 gives 16 & 17 = 16, so the group is skipped,
                    // while flags 17 gives 17 and the section is redrawn.
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipCurrentGroup();
                    } else {
                        // These casts follow the kind-0 meaning of each field. A field holding
                        // another non-null type fails here with ClassCastException before anything
                        // is drawn.
                        State loginState = (State) state;
                        LoginState login = (LoginState) loginState.getValue();
                        // Three layouts follow: LoggedIn, exactly LoginLoading.INSTANCE, and
                        // everything else, which includes LoggingIn. Each layout sits in its own
                        // replace group, so switching between them does not reuse one another's
                        // slots.
                        boolean loggedIn = login instanceof LoggedIn;
                        AuthController auth = (AuthController) extra;
                        State avatarPath = (State) versionState;
                        Context context = (Context) host;
                        PickerLauncher launcher = (PickerLauncher) items;
                        // Stays null unless the LoggedIn session has an account; that account's
                        // nickname may itself be null.
                        String nickname = null;
                        if (loggedIn) {
                            composer.startReplaceGroup(-1766620072);
                            // True when the avatar-path State holds a non-null String. The same
                            // test is repeated in the logged-out branch.
                            boolean hasLocalAvatar = (String) avatarPath.getValue() != null;
                            // The state is read again instead of reusing login. session is null
                            // when the value is not LoggedIn, and avatar is null when either
                            // session or its account is null.
                            LoginState current = (LoginState) loginState.getValue();
                            LoggedIn session;
                            if (current instanceof LoggedIn) {
                                session = (LoggedIn) current;
                            } else {
                                session = null;
                            }
                            Account account;
                            String avatar;
                            if (session != null && (account = session.account) != null) {
                                avatar = account.avatar;
                            } else {
                                avatar = null;
                            }
                            // Caches the Function0 returned by launcher.action() and rebuilds it
                            // only when the launcher instance changes, so avatarRow receives the
                            // same handler across recompositions.
                            composer.startReplaceGroup(-1858097676);
                            boolean launcherChanged = composer.changedInstance(launcher);
                            Object rememberedLaunch = composer.rememberedValue();
                            if (launcherChanged || rememberedLaunch == empty) {
                                rememberedLaunch = launcher.action();
                                composer.updateRememberedValue(rememberedLaunch);
                            }
                            Function0 onPick = (Function0) rememberedLaunch;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-1858093421);
                            // ContextAction variant 0 is rebuilt only when the Context instance
                            // changes. The logged-out branch builds variant 1 in its own group.
                            boolean contextChanged = composer.changedInstance(context);
                            Object rememberedContextAction = composer.rememberedValue();
                            if (contextChanged || rememberedContextAction == empty) {
                                rememberedContextAction = new ContextAction(context, 0);
                                composer.updateRememberedValue(rememberedContextAction);
                            }
                            Function0 onContextAction = (Function0) rememberedContextAction;
                            composer.endReplaceGroup();
                            // Passes the local-avatar flag together with the account's avatar
                            // value, which can be null, and the two cached handlers.
                            ProfileViews.avatarRow(hasLocalAvatar, avatar, onPick, onContextAction, composer, 0);
                            // The local nickname comes from the secondary State. It is combined
                            // with the account nickname through Checks.join, and a fixed suffix is
                            // then appended by Helpers.concat. If the account has no nickname,
                            // join receives null as its second argument.
                            String localNickname = (String) ((State) secondary).getValue();
                            LoginState latest = (LoginState) loginState.getValue();
                            LoggedIn latestSession;
                            if (latest instanceof LoggedIn) {
                                latestSession = (LoggedIn) latest;
                            } else {
                                latestSession = null;
                            }
                            if (latestSession != null) {
                                Account latestAccount = latestSession.account;
                                if (latestAccount != null) {
                                    nickname = latestAccount.nickname;
                                }
                            }
                            String nicknameLine = Helpers.concat(Checks.join(localNickname, nickname),
                                    " \u00b7 \u4ec5\u672c\u673a\u663e\u793a\uff0c\u70b9\u51fb\u4fee\u6539");
                            // Builds the icon vector only while the static CachedIcons.badge is
                            // null, filling every path black, and then stores it. Later
                            // compositions, in any instance, skip all path construction.
                            ImageVector badgeIcon = CachedIcons.badge;
                            if (badgeIcon == null) {
                                ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.Badge", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = PathDefaults.FILL_TYPE;
                                long black = ColorUtil.BLACK;
                                SolidColor fill = UiCalls.solidColor(black);
                                ArrayList nodes = new ArrayList<>(32);
                                nodes.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(14.0F, 12.0F));
                                nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(4.0F));
                                nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(1.5F));
                                nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(-4.0F));
                                androidx.compose.ui.graphics.vector.PathNode.Close close = androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE;
                                nodes.add(close);
                                UiCalls.addPath(builder, nodes, 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                                SolidColor fill2 = UiCalls.solidColor(black);
                                ArrayList nodes2 = new ArrayList<>(32);
                                nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(14.0F, 15.0F));
                                nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(4.0F));
                                nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(1.5F));
                                nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(-4.0F));
                                nodes2.add(close);
                                UiCalls.addPath(builder, nodes2, 0, "", fill2, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                                SolidColor fill3 = UiCalls.solidColor(black);
                                PathSketch path = new PathSketch(2);
                                path.moveTo(20.0F, 7.0F);
                                path.horizontalBy(-5.0F);
                                path.verticalTo(4.0F);
                                path.curveBy(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                path.horizontalBy(-2.0F);
                                path.curveTo(9.9F, 2.0F, 9.0F, 2.9F, 9.0F, 4.0F);
                                path.verticalBy(3.0F);
                                path.horizontalTo(4.0F);
                                path.curveTo(2.9F, 7.0F, 2.0F, 7.9F, 2.0F, 9.0F);
                                path.verticalBy(11.0F);
                                path.curveBy(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.horizontalBy(16.0F);
                                path.curveBy(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.verticalTo(9.0F);
                                path.curveTo(22.0F, 7.9F, 21.1F, 7.0F, 20.0F, 7.0F);
                                path.close();
                                path.moveTo(11.0F, 7.0F);
                                path.verticalTo(4.0F);
                                path.horizontalBy(2.0F);
                                path.verticalBy(3.0F);
                                path.verticalBy(2.0F);
                                path.horizontalBy(-2.0F);
                                path.verticalTo(7.0F);
                                path.close();
                                path.moveTo(20.0F, 20.0F);
                                path.horizontalTo(4.0F);
                                path.verticalTo(9.0F);
                                path.horizontalBy(5.0F);
                                path.curveBy(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.horizontalBy(2.0F);
                                path.curveBy(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.horizontalBy(5.0F);
                                path.verticalTo(20.0F);
                                path.close();
                                UiCalls.addPath(builder, path.nodes, 0, "", fill3, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                                SolidColor fill4 = UiCalls.solidColor(black);
                                ArrayList nodes4 = new ArrayList<>(32);
                                nodes4.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(9.0F, 13.5F));
                                nodes4.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-1.5F, 0.0F));
                                // The two relative arcs of radius 1.5 go 3 units right and then 3
                                // units back, closing a full circle. Starting from MoveTo(9, 13.5)
                                // and the line to 7.5, they trace a circle centered on (9, 13.5).
                                nodes4.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                                nodes4.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                                UiCalls.addPath(builder, nodes4, 0, "", fill4, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                                SolidColor fill5 = UiCalls.solidColor(black);
                                PathSketch path2 = PathHelpers.startAt(11.08F, 16.18F);
                                path2.curveTo(10.44F, 15.9F, 9.74F, 15.75F, 9.0F, 15.75F);
                                path2.smoothCurveBy(-1.44F, 0.15F, -2.08F, 0.43F);
                                path2.curveTo(6.36F, 16.42F, 6.0F, 16.96F, 6.0F, 17.57F);
                                path2.verticalTo(18.0F);
                                path2.horizontalBy(6.0F);
                                path2.verticalBy(-0.43F);
                                path2.curveTo(12.0F, 16.96F, 11.64F, 16.42F, 11.08F, 16.18F);
                                path2.close();
                                UiCalls.addPath(builder, path2.nodes, 0, "", fill5, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                                // Storing the built vector in the static field makes later
                                // compositions skip this block.
                                badgeIcon = builder.build();
                                CachedIcons.badge = badgeIcon;
                            }
                            // Remembered with no change key, so the opener is created on the first
                            // composition of this slot only. It keeps the detail State reference
                            // captured at that time.
                            composer.startReplaceGroup(-1858070100);
                            Object rememberedNicknameDialog = composer.rememberedValue();
                            if (rememberedNicknameDialog == empty) {
                                State dialogState = (State) detail;
                                rememberedNicknameDialog = new OpenDialog(dialogState, 2);
                                composer.updateRememberedValue(rememberedNicknameDialog);
                            }
                            Function0 onEditNickname = (Function0) rememberedNicknameDialog;
                            composer.endReplaceGroup();
                            // Row with the fixed title, the combined nickname line and the badge
                            // icon. Tapping it runs the remembered nickname-dialog opener.
                            Widgets.listItem("\u6635\u79f0", nicknameLine, null, badgeIcon, 0L, onEditNickname, false, true, 0L, null, null, 0.0F, composer, 12779526,
                                    0, 3924);
                            // Same lazy pattern as the badge: the logout vector is built once and
                            // kept in the static AccountIcons.logout.
                            ImageVector logoutIcon = AccountIcons.logout;
                            if (logoutIcon == null) {
                                ImageVector.Builder builder = UiCalls.imageVectorBuilder("AutoMirrored.Outlined.Logout", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                        true, 96);
                                int fillType = PathDefaults.FILL_TYPE;
                                long black = ColorUtil.BLACK;
                                SolidColor fill = UiCalls.solidColor(black);
                                PathSketch path = Helpers.pathFrom(17.0F, 8.0F, -1.41F, 1.41F);
                                path.lineTo(17.17F, 11.0F);
                                path.horizontalTo(9.0F);
                                path.verticalBy(2.0F);
                                path.horizontalBy(8.17F);
                                path.lineBy(-1.58F, 1.58F);
                                path.lineTo(17.0F, 16.0F);
                                PathHelpers.finishSegment(path, 4.0F, -4.0F, 17.0F, 8.0F);
                                path.moveTo(5.0F, 5.0F);
                                path.horizontalBy(7.0F);
                                path.verticalTo(3.0F);
                                path.horizontalTo(5.0F);
                                path.curveTo(3.9F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F);
                                path.verticalBy(14.0F);
                                path.curveBy(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.horizontalBy(7.0F);
                                path.verticalBy(-2.0F);
                                path.horizontalTo(5.0F);
                                path.verticalTo(5.0F);
                                path.close();
                                UiCalls.addPath(builder, path.nodes, 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                                logoutIcon = builder.build();
                                AccountIcons.logout = logoutIcon;
                            }
                            // WechatLoginAction variant 2 receives null in place of a login State
                            // and is rebuilt only when the auth instance changes.
                            composer.startReplaceGroup(-1858060860);
                            boolean authChanged = composer.changedInstance(auth);
                            Object rememberedLogout = composer.rememberedValue();
                            if (authChanged || rememberedLogout == empty) {
                                rememberedLogout = new WechatLoginAction((AppViewModel) auth, null, 2);
                                composer.updateRememberedValue(rememberedLogout);
                            }
                            Function0 onLogout = (Function0) rememberedLogout;
                            composer.endReplaceGroup();
                            // Row with the fixed title, no subtitle and the logout icon; tapping
                            // it runs the remembered logout action.
                            Widgets.listItem("\u9000\u51fa\u767b\u5f55", null, null, logoutIcon, 0L, onLogout, false, true, 0L, null, null,
                                    0.0F, composer, 12582918, 0, 3926);
                            // The delete-forever vector is also built once and kept in the static
                            // AccountIcons.deleteForever.
                            ImageVector deleteIcon = AccountIcons.deleteForever;
                            if (deleteIcon == null) {
                                ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.DeleteForever", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = PathDefaults.FILL_TYPE;
                                long black = ColorUtil.BLACK;
                                SolidColor fill = UiCalls.solidColor(black);
                                PathSketch path = ComposeHelpers.pathFrom(14.12F, 10.47F, 12.0F, 12.59F);
                                path.lineBy(-2.13F, -2.12F);
                                path.lineBy(-1.41F, 1.41F);
                                path.lineTo(10.59F, 14.0F);
                                path.lineBy(-2.12F, 2.12F);
                                path.lineBy(1.41F, 1.41F);
                                path.lineTo(12.0F, 15.41F);
                                path.lineBy(2.12F, 2.12F);
                                path.lineBy(1.41F, -1.41F);
                                path.lineTo(13.41F, 14.0F);
                                path.lineBy(2.12F, -2.12F);
                                path.close();
                                path.moveTo(15.5F, 4.0F);
                                path.lineBy(-1.0F, -1.0F);
                                path.horizontalBy(-5.0F);
                                path.lineBy(-1.0F, 1.0F);
                                path.horizontalTo(5.0F);
                                path.verticalBy(2.0F);
                                path.horizontalBy(14.0F);
                                path.verticalTo(4.0F);
                                path.close();
                                path.moveTo(6.0F, 19.0F);
                                path.curveBy(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.horizontalBy(8.0F);
                                path.curveBy(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.verticalTo(7.0F);
                                path.horizontalTo(6.0F);
                                path.verticalBy(12.0F);
                                path.close();
                                PathSegments.segment(path, 8.0F, 9.0F, 8.0F, 10.0F);
                                path.horizontalTo(8.0F);
                                path.verticalTo(9.0F);
                                path.close();
                                UiCalls.addPath(builder, path.nodes, 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                                deleteIcon = builder.build();
                                AccountIcons.deleteForever = deleteIcon;
                            }
                            // Reads the error color from the ColorScheme supplied by the
                            // composition local ColorLocal.KEY. Only the delete row passes a color
                            // here; the other rows pass 0L.
                            long errorColor = ColorRoles.error((ColorScheme) composer.consume(ColorLocal.KEY));
                            // Remembered once with no key, like the nickname opener. OpenDialog
                            // variant 3 keeps the callback State captured on first composition.
                            composer.startReplaceGroup(-1858047763);
                            Object rememberedDeleteDialog = composer.rememberedValue();
                            if (rememberedDeleteDialog == empty) {
                                State dialogState = (State) callback;
                                rememberedDeleteDialog = new OpenDialog(dialogState, 3);
                                composer.updateRememberedValue(rememberedDeleteDialog);
                            }
                            Function0 onDeleteAccount = (Function0) rememberedDeleteDialog;
                            composer.endReplaceGroup();
                            // Row with the fixed title and fixed subtitle, tinted by errorColor.
                            // Tapping it opens the delete dialog through the remembered handler.
                            Widgets.listItem("\u6ce8\u9500\u8d26\u53f7",
                                    "\u5220\u9664\u8d26\u53f7\u5e76\u540a\u9500\u6240\u6709\u4f1a\u8bdd\uff08\u4e0d\u53ef\u6062\u590d\uff09",
                                    null, deleteIcon, 0L, onDeleteAccount, false, false, errorColor, null, null, 0.0F, composer, 12779574, 0, 3668);
                            composer.endReplaceGroup();
                        } else if (Checks.same(login, LoginLoading.INSTANCE)) {
                            composer.startReplaceGroup(-1764726778);
                            Widgets.listItem("\u5fae\u4fe1\u767b\u5f55", "\u8bfb\u53d6\u8d26\u53f7\u72b6\u6001\u2026", null,
                                    LoginIcons.chat(), 0L, null, false, false, 0L, null, null, 0.0F, composer, 14352438, 0, 3860);
                            composer.endReplaceGroup();
                        } else {
                            // Covers every other LoginState, both logged out and LoggingIn. It
                            // shows the avatar row without a remote avatar, followed by one login
                            // row.
                            composer.startReplaceGroup(-1764286733);
                            boolean hasLocalAvatar = (String) avatarPath.getValue() != null;
                            composer.startReplaceGroup(-1858023084);
                            boolean launcherChanged = composer.changedInstance(launcher);
                            Object rememberedLaunch = composer.rememberedValue();
                            if (launcherChanged || rememberedLaunch == empty) {
                                rememberedLaunch = launcher.action();
                                composer.updateRememberedValue(rememberedLaunch);
                            }
                            Function0 onPick = (Function0) rememberedLaunch;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-1858018829);
                            boolean contextChanged = composer.changedInstance(context);
                            Object rememberedContextAction = composer.rememberedValue();
                            if (contextChanged || rememberedContextAction == empty) {
                                // Variant 1 here, against variant 0 in the LoggedIn branch. Each
                                // is cached in its own replace group and keyed on the Context
                                // instance.
                                rememberedContextAction = new ContextAction(context, 1);
                                composer.updateRememberedValue(rememberedContextAction);
                            }
                            Function0 onContextAction = (Function0) rememberedContextAction;
                            composer.endReplaceGroup();
                            // The remote avatar is always null in this branch, and the flags
                            // argument is 48 instead of 0.
                            ProfileViews.avatarRow(hasLocalAvatar, null, onPick, onContextAction, composer, 48);
                            // Picks one of two fixed subtitles depending on whether the current
                            // value is LoggingIn.
                            String loginLine = (LoginState) loginState.getValue() instanceof LoggingIn ? "\u767b\u5f55\u4e2d\u2026"
                                    : "\u4f7f\u7528\u5fae\u4fe1\u8d26\u53f7\u767b\u5f55\uff08\u4ec5\u8eab\u4efd\u8bc6\u522b\uff09";
                            ImageVector chatIcon = LoginIcons.chat();
                            composer.startReplaceGroup(-1858007435);
                            // The non-short-circuit | makes both changed checks run on every
                            // composition, so the composer consults the same slots each time. The
                            // handler is rebuilt when the login State or the auth instance
                            // changes.
                            boolean changed = composer.changed(loginState) | composer.changedInstance(auth);
                            Object rememberedLogin = composer.rememberedValue();
                            if (changed || rememberedLogin == empty) {
                                // Variant 0 receives the auth object as AppViewModel and the login
                                // State cast to MutableState, so the cast fails if the State is
                                // not mutable.
                                rememberedLogin = new WechatLoginAction((AppViewModel) auth, (androidx.compose.runtime.MutableState) loginState, 0);
                                composer.updateRememberedValue(rememberedLogin);
                            }
                            Function0 onLogin = (Function0) rememberedLogin;
                            composer.endReplaceGroup();
                            // The seventh argument is false while LoggingIn and true otherwise.
                            // The slot argument is LoginSlots.PROGRESS only while LoggingIn and
                            // null otherwise. Each check reads the State again at that point.
                            Widgets.listItem("\u5fae\u4fe1\u767b\u5f55", loginLine, null, chatIcon, 0L, onLogin,
                                    !((LoginState) loginState.getValue() instanceof LoggingIn), false, 0L,
                                    (LoginState) loginState.getValue() instanceof LoggingIn ? LoginSlots.PROGRESS : null, null, 0.0F, composer, 12582918, 0, 3348);
                            composer.endReplaceGroup();
                        }
                    }
                    // Returned both after drawing and after a skip.
                    return done;
                }
            case 6:
                // The padding receiver and the change flags are handled in buildEmptyOrList.
                return buildEmptyOrList(receiver, composerArg, flagsArg);
            default:
                // Kinds 1 to 5, 7 to 9 and the default branch wait in SettingsContentOther.java (kept out of the build).
                throw new IllegalStateException("SettingsContent kind " + this.kind);
        }
    }

    /**
     * General constructor. Its parameter order is items, host, extra, state, versionState,
     * secondary, detail, callback, kind, which differs from both the field order and the kind-6
     * constructor, so callers must pass arguments by this order.
     */
    public SettingsContent(Object items, Object host, Object extra, Object state, Object versionState, Object secondary, Object detail, Object callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.host = host;
        this.extra = extra;
        this.state = state;
        this.versionState = versionState;
        this.secondary = secondary;
        this.detail = detail;
        this.callback = callback;
    }


    /**
     * Kind 6: shows a centered message when items is empty, otherwise a padded lazy list. state
     * holds the list that decides which message is shown, and host is the summary of the steps.
     */
    private final Object buildEmptyOrList(Object receiver, Object composerArg, Object flagsArg) {
        // For kind 6 the receiver is the PaddingValues given to the body. It is applied to both
        // the message box and the list.
        PaddingValues padding = (PaddingValues) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        Checks.checkParam(padding, "padding");
        // When bits 2 and 4 are both clear, the flags gain 4 if the padding changed and 2
        // otherwise. Skipping happens only if the result masked with 19 equals 18. For example,
        // flags 16 with unchanged padding gives 18 and skips, while changed padding gives 20 & 19
        // = 16 and redraws.
        if ((((flags & 6) == 0 ? flags | (composer.changed(padding) ? 4 : 2) : flags) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipCurrentGroup();
        } else {
            // Only items decides between the message box and the list. The List in state decides
            // which message appears.
            List items = (List) this.items;
            if (items.isEmpty()) {
                composer.startReplaceGroup(-1518264885);
                // The box fills the available size and then applies the scaffold padding, so the
                // centered text stays clear of the padded edges.
                Modifier boxModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                MeasurePolicy boxPolicy = BoxLayouts.policy(Alignments.CENTER, false);
                // The composite key hash, the current locals and the materialized modifier are
                // captured before the node starts, so they describe this position in the
                // composition.
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = UiKit.materialize(composer, boxModifier);
                UiNode.FACTORY.getClass();
                Function0 create = NodeOps.CREATE;
                // Creates a new layout node when the composer is inserting, and otherwise reuses
                // the node already in place. Either way it is bracketed by startNode and endNode.
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(create);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeOps.SET_POLICY, boxPolicy);
                NodeUpdater.set(composer, NodeOps.SET_LOCALS, locals);
                Function2 setKeyHash = NodeOps.SET_KEY_HASH;
                // Writes the key hash only when inserting or when the remembered value differs
                // from the new hash, which avoids redundant node updates on recomposition.
                if (composer.getInserting() || !Checks.same(composer.rememberedValue(), keyHash)) {
                    Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                NodeUpdater.set(composer, NodeOps.SET_MODIFIER, materialized);
                // If the state List is also empty, the panel-empty string is shown; otherwise the
                // no-matches string is shown. Each string is drawn in the onSurfaceVariant color
                // from the current ColorScheme.
                Texts.text(((List) ((State) this.state).getValue()).isEmpty()
                        ? ComposeHelpers.groupString(composer, -240814940, R.string.gui_panel_empty, composer, false)
                        : ComposeHelpers.groupString(composer, -240721537, R.string.gui_panel_no_matches, composer, false), null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.KEY)),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                // Closes the box node opened above, before the replace group ends, so node and
                // group nesting stay balanced.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1517661160);
                Modifier listModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                // Content padding is 16 on every side, and items are spaced 8 apart.
                float edge = 16;
                PaddingBox contentPadding = new PaddingBox(edge, edge, edge, edge);
                Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(8);
                composer.startReplaceGroup(1752165595);
                // The content lambda is keyed on the PanelSummary instance and the items instance.
                // The | keeps both checks running every time, and a new list or summary rebuilds
                // ListContent.
                boolean controllerChanged = composer.changedInstance((PanelSummary) this.host);
                boolean changed = composer.changedInstance(items) | controllerChanged;
                Object rememberedContent = composer.rememberedValue();
                // Rebuilt on a key change or on first composition. ListContent captures the
                // summary, the entries and all five States.
                if (changed || rememberedContent == Markers.EMPTY) {
                    State versionState = (State) this.versionState;
                    State secondary = (State) this.secondary;
                    State detail = (State) this.detail;
                    PanelSummary controller = (PanelSummary) this.host;
                    List entries = (List) this.items;
                    State callback = (State) this.callback;
                    State extra = (State) this.extra;
                    rememberedContent = new ListContent(controller, entries, versionState, secondary, detail, callback, extra);
                    composer.updateRememberedValue(rememberedContent);
                }
                Function1 content = (Function1) rememberedContent;
                composer.endReplaceGroup();
                // Draws the padded lazy column with the remembered content lambda, so item content
                // is not recreated unless its keys change.
                LazyLists.column(listModifier, null, contentPadding, false, spacing, null, null, false, null, content, composer, 24960, 490);
                composer.endReplaceGroup();
            }
        }
        // Returned whether the body drew or skipped.
        return Unit.INSTANCE;
    }

    /**
     * Kind-6 constructor, which fixes kind at 6. Its parameters end with extra, after callback,
     * unlike the general constructor, so the two orders must not be mixed.
     */
    public SettingsContent(List items, PanelSummary host, State state, State versionState, State secondary, State detail, State callback, State extra) {
        this.kind = 6;
        this.items = items;
        this.host = host;
        this.state = state;
        this.versionState = versionState;
        this.secondary = secondary;
        this.detail = detail;
        this.callback = callback;
        this.extra = extra;
    }
}
