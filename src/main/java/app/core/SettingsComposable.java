/*
 * Draws the account section of a settings screen as one Compose lambda body: a padded, scrollable
 * outer column holds an inner column showing avatar, name and status text for the current login
 * state, then a settings card and a spacer. Login, avatar, nickname and message values are read
 * from MutableState holders on every recomposition, so a change in any of them redraws the
 * matching branch. The class stores its constructor arguments in generic fields and casts them
 * back inside invoke, where the variant field picks the body to run. Only variant 0 has a body
 * here, and its argument order is padding, composer and change flags.
 */
package app.core;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.animation.AnimatedVisibilityScope;
import com.priviren.app.compose.ColorRoles;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.TestTagKt;

import com.priviren.app.R;
import com.priviren.app.data.db.ConnectorEntity;
import com.priviren.app.webapp.WebAppActivity;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;

/**
 * Several composable lambda bodies merged into one class; {@code variant} selects which body runs.
 */
public final class SettingsComposable implements TripleFunction {
    /**
     * Selects the body that invoke runs; the shown constructor always sets 0, and any other value
     * reaches the throwing default branch.
     */
    public final int variant;
    public final Object handler;
    public final Object service;
    public final Object subject;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final Object extraState;
    public final Object extra;
    public final Object source;
    public final Object owner;

    /**
     * Each argument goes to a field with a different name: login to primaryState, avatar to
     * secondaryState, nickname to extraState, message to source, the launcher to service, the
     * context to subject, the view model to extra, and the two content states to owner and
     * handler. invoke casts them back in that same pairing.
     */
    public SettingsComposable(MutableState loginState, MutableState avatarState, MutableState nicknameState, MutableState messageState, PickerLauncher contextState, Context context, AppViewModel viewModel, MutableState contentState, MutableState extraContentState) {
        this.variant = 0;
        this.primaryState = loginState;
        this.secondaryState = avatarState;
        this.extraState = nicknameState;
        this.source = messageState;
        this.service = contextState;
        this.subject = context;
        this.extra = viewModel;
        this.owner = contentState;
        this.handler = extraContentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MutableState primary = this.primaryState;
        Modifier.Companion emptyModifier = Modifier.Companion;
        Object empty = ThemeDefaults2.empty;
        Unit unit = Unit.INSTANCE;
        Object extraState = this.extraState;
        Object service = this.service;
        Object handler = this.handler;
        Object source = this.source;
        Object extra = this.extra;
        Object subject = this.subject;
        Object owner = this.owner;
        switch (this.variant) {
            case 0: {
                // The three untyped arguments are the scaffold padding, the active composer and an
                // int of change flags from the caller.
                PaddingValues padding = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterIsNotNull(padding, "padding");
                // If the caller's bits 2 and 4 are both clear, it asks the composer whether
                // padding changed (4) or not (2), then skips only when the masked result is 18.
                // With flags 16 and unchanged padding, 16|2 gives 18, so it skips while the
                // composer is skipping; with flags 0 the result is 2 and the body runs.
                if ((((intValue & 6) == 0 ? intValue | (composer.changed(padding) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The outer modifier fills the whole size, applies the scaffold padding and
                    // then attaches a scroll state that is remembered in this composition.
                    Modifier modifierScopedClickable = AppUtils.scrollModifierWithFling(androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding), AppUtils.rememberDefaultScrollState(composer));
                    MeasurePolicy column = LayoutFactory.rememberColumnMeasurePolicy(AlignmentValues.center, LayoutTokens.contentAlignment, composer, 0);
                    // The composite key hash is kept so the update setter below runs only when it
                    // differs from the remembered value or a new node is being inserted.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap l = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposeUtils.rememberModifierScoped(composer, modifierScopedClickable);
                    Function0 nodeCreator = ComposeNodeSetters.nodeCreator;
                    // A new layout node is created only while inserting; on recomposition the
                    // existing node is reused, and measure policy, locals and modifier are set on
                    // it in this order.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeCreator);
                    } else {
                        composer.useNode();
                    }
                    Function2 nodeSetter = ComposeNodeSetters.measureBlocksSetter;
                    Updater.set(composer, nodeSetter, column);
                    Function2 nodeSetter2 = ComposeNodeSetters.densitySetter;
                    Updater.set(composer, nodeSetter2, l);
                    Function2 nodeSetter3 = ComposeNodeSetters.updateNodeSetter;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                        CompositionHelpers.recordGroup(hashCode, composer, hashCode, nodeSetter3);
                    }
                    Function2 nodeSetter4 = ComposeNodeSetters.modifierSetter;
                    Updater.set(composer, nodeSetter4, materialize);
                    // The inner column is full width with 24 and 28 padding, centered
                    // horizontally, with 12 spacing between children.
                    Modifier fullWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
                    float horizontalPadding = 24;
                    Modifier o = UiCalls.padding(fullWidth, horizontalPadding, 28);
                    Alignment.Horizontal horizontalAlignment = LayoutTokens.horizontalAlignment;
                    MeasurePolicy column2 = LayoutFactory.rememberColumnMeasurePolicy(AlignmentValues.vertical(12), horizontalAlignment, composer, 54);
                    int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap l1 = composer.getCurrentCompositionLocalMap();
                    Modifier materialize1 = ComposeUtils.rememberModifierScoped(composer, o);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeCreator);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, nodeSetter, column2);
                    Updater.set(composer, nodeSetter2, l1);
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode1)) {
                        CompositionHelpers.recordGroup(hashCode1, composer, hashCode1, nodeSetter3);
                    }
                    Updater.set(composer, nodeSetter4, materialize1);
                    State loginState = this.primaryState;
                    LoginState state = (LoginState) loginState.getValue();
                    // The current login value selects one of four branches, each in its own
                    // replace group, so switching states swaps the whole group instead of patching
                    // it.
                    boolean loading = state instanceof LoadingState;
                    State avatarState = this.secondaryState;
                    State nicknameState = (MutableState) extraState;
                    if (loading) {
                        composer.startReplaceGroup(-1769667000);
                        // Loading shows a 96 placeholder, a status line in bodyLarge and a 20
                        // spinner.
                        ActionParser.cardPlaceholder(96, null, null, composer, 6, 6);
                        com.priviren.app.compose.UiText.Text("\u8bfb\u53d6\u8d26\u53f7…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(LocalColorScheme.typography)).getBodyLarge(), composer, 6, 0, 65534);
                        SettingsInputs.spinner(UiCalls.size(emptyModifier, 20), 0L, 2, 0L, 0, composer, 390, 26);
                        composer.endReplaceGroup();
                    } else if (state instanceof LoggedInState) {
                        composer.startReplaceGroup(-1769325287);
                        // The avatar source is chosen in this order: a non-null avatar state wins,
                        // then a non-blank avatarUrl from the account, otherwise the app icon; the
                        // enum's ordinal then drives the branch below.
                        int i = ((String) avatarState.getValue()) != null ? 1 : 0;
                        LoggedInState loggedIn = (LoggedInState) state;
                        String str = loggedIn.account.avatarUrl;
                        int size = (i != 0 ? AvatarSource.LOCAL : str != null && !StringUtils.isBlank(str) ? AvatarSource.WECHAT : AvatarSource.APP_ICON).ordinal();
                        AccountInfo accountInfo = loggedIn.account;
                        if (size != 0) {
                            // Ordinal 1 loads the account avatarUrl as a 96 image clipped to the
                            // default corner radius; ordinals 0 and 2 show the placeholder, and
                            // any other ordinal throws.
                            if (size == 1) {
                                composer.startReplaceGroup(-1769025331);
                                String avatarUrl = accountInfo.avatarUrl;
                                androidx.compose.ui.layout.ContentScale scale = ImageScaling.defaultScale;
                                AvatarImageKt.AvatarImage(avatarUrl, "PriviRen", ComposeUtils.clipTo(UiCalls.size(emptyModifier, 96), CornerRadii.DEFAULT), scale, composer, 1572912);
                                composer.endReplaceGroup();
                            } else {
                                if (size != 2) {
                                    throw CompositionHelpers.illegalStateError(-1858187290, composer, false);
                                }
                                composer.startReplaceGroup(-1858183505);
                                ActionParser.cardPlaceholder(96, null, null, composer, 6, 6);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(-1858183505);
                            ActionParser.cardPlaceholder(96, null, null, composer, 6, 6);
                            composer.endReplaceGroup();
                        }
                        // The shown name comes from nameOrDefault, given the nickname state first
                        // and the account display name second.
                        String displayName = AppUtilsKt2.nameOrDefault((String) nicknameState.getValue(), accountInfo.displayName);
                        CompositionLocal typographyKey = LocalColorScheme.typography;
                        com.priviren.app.compose.UiText.Text(displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyKey)).getBodyLarge(), composer, 0, 0, 65534);
                        TextStyle captionStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                        // The caption uses bodySmall in the scheme's onSurfaceVariant color with
                        // textAlign(3); the same styling is repeated in the logged-out branch.
                        com.priviren.app.compose.UiText.Text("已通过微信登录（账号仅用于身份识别，不代表任何授权或权益）", null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.colorScheme)), 0L, null, null, null, 0L, null, com.priviren.app.compose.UiBrushes.textAlign(3), 0L, 0, false, 0, 0, null, captionStyle, composer, 6, 0, 65018);
                        composer.endReplaceGroup();
                    } else if (state instanceof LoggingInState) {
                        composer.startReplaceGroup(-1768016343);
                        ActionParser.cardPlaceholder(96, null, null, composer, 6, 6);
                        com.priviren.app.compose.UiText.Text("登录中…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(LocalColorScheme.typography)).getBodyLarge(), composer, 6, 0, 65534);
                        SettingsInputs.spinner(UiCalls.size(emptyModifier, 22), 0L, 2, 0L, 0, composer, 390, 26);
                        composer.endReplaceGroup();
                    } else {
                        // Any value that is not LoggedOutState at this point throws, so a new
                        // login state class needs its own branch above.
                        if (!AppUtilsKt2.objectsEqual(state, LoggedOutState.INSTANCE)) {
                            throw CompositionHelpers.illegalStateError(-1858201358, composer, false);
                        }
                        composer.startReplaceGroup(-1767702561);
                        ActionParser.cardPlaceholder(96, null, null, composer, 6, 6);
                        CompositionLocal typographyKey = LocalColorScheme.typography;
                        com.priviren.app.compose.UiText.Text("本地模式", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyKey)).getBodyLarge(), composer, 6, 0, 65534);
                        TextStyle captionStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                        com.priviren.app.compose.UiText.Text("PriviRen 当前没有账号系统，头像只保存在本机。后续可在此扩展用户信息。", null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.colorScheme)), 0L, null, null, null, 0L, null, com.priviren.app.compose.UiBrushes.textAlign(3), 0L, 0, false, 0, 0, null, captionStyle, composer, 6, 0, 65018);
                        composer.endReplaceGroup();
                    }
                    // This group is opened and closed even when there is no message, so the group
                    // structure stays the same whichever way the check goes.
                    composer.startReplaceGroup(-1858121125);
                    State messageState = (MutableState) source;
                    if ((String) messageState.getValue() != null) {
                        // The value is read a second time and falls back to an empty string if it
                        // is null, so Text never receives null.
                        String str3 = (String) messageState.getValue();
                        String message = str3 == null ? "" : str3;
                        TextStyle captionStyle = ((Typography) composer.consume(LocalColorScheme.typography)).getBodySmall();
                        long messageColor = ColorRoles.error((ColorScheme) composer.consume(ColorLocal.colorScheme));
                        // The message is drawn in the error color with the account_message test
                        // tag, which lets UI tests find it.
                        com.priviren.app.compose.UiText.Text(message, TestTagKt.testTag(emptyModifier, "account_message"), messageColor, 0L, null, null, null, 0L, null, com.priviren.app.compose.UiBrushes.textAlign(3), 0L, 0, false, 0, 0, null, captionStyle, composer, 48, 0, 65016);
                    }
                    composer.endReplaceGroup();
                    // Closes the inner column, so the settings card below sits in the outer
                    // scrolling column instead of the padded inner one.
                    composer.endNode();
                    AppViewModel viewModel = (AppViewModel) extra;
                    PickerLauncher contextState = (PickerLauncher) service;
                    Context context = (Context) subject;
                    MutableState contentState = (MutableState) owner;
                    MutableState extraContentState = (MutableState) handler;
                    // The card content is a remembered composable lambda that receives the
                    // launcher, context, view model, all three account states and both content
                    // states, so it can read and change the same values shown above.
                    SettingsWidgets.SettingsCard(null, null, null, null, (kotlin.jvm.functions.Function3) ActionParser.rememberComposableLambda(-547253127, new SettingsContent(contextState, context, viewModel, loginState, avatarState, nicknameState, contentState, extraContentState, 0), composer), composer, 24576, 15);
                    // The spacer reuses the value 24 held in horizontalPadding as its height.
                    SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, horizontalPadding));
                    // Closes the outer column node that was started before the inner one.
                    composer.endNode();
                }
                return unit;
            }
            // Every variant other than 0 ends here and throws with the variant number in the
            // message.
            default:
                // Variants 1 to 7 and the default branch wait in SettingsComposableOther.java (kept out of the build).
                throw new IllegalStateException("SettingsComposable variant " + this.variant);
        }
    }
}
