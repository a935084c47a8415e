/*
 * Composable content for a Shizuku settings screen, with two variants chosen by constructor
 * parameter order. Variant 1 renders the whole page: a status row, then one actions or
 * capabilities row picked from the ordinal of the ProcessSnapshot state, then a spacer. Variant 0
 * is the body of the actions row for ordinal 2, listing grant, open and refresh-binder items plus
 * warnings and a diagnostics line. Both variants read the shared ProcessSnapshot MutableState, so
 * setting a new snapshot recomposes what they show.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiText;

import androidx.compose.foundation.layout.ColumnScope;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import com.priviren.app.R;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ShizukuSettingsContent implements TripleFunction {
    public final int variant;
    public final MutableState stateHolder;
    public final Context context;
    public final CoroutineScope bridge;

    /**
     * Passing the scope first selects variant 0, the action list; the constructor that takes the
     * state first selects variant 1.
     */
    public ShizukuSettingsContent(CoroutineScope bridge, Context context, MutableState stateHolder) {
        this.variant = 0;
        this.bridge = bridge;
        this.context = context;
        this.stateHolder = stateHolder;
    }

    public ShizukuSettingsContent(MutableState stateHolder, Context context, CoroutineScope bridge) {
        this.variant = 1;
        this.stateHolder = stateHolder;
        this.context = context;
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three fields are copied into locals twice, and both sets hold the same references.
        MutableState mutableState2 = this.stateHolder;
        Context context = this.context;
        CoroutineScope coroutineScope = this.bridge;
        Modifier.Companion modifier2 = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        MutableState stateHolder = this.stateHolder;
        Context context2 = this.context;
        CoroutineScope bridge = this.bridge;
        switch (this.variant) {
            case 0:
                ColumnScope $this$SettingsSection = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument is the changed mask that decides the skip check below.
                int intValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull($this$SettingsSection, "$this$SettingsSection");
                // When the changed mask shows no new inputs and the composer is skipping, the
                // earlier output is kept and the whole group is skipped.
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The strings are resolved through the composer on each composition.
                    String stringRes = AppUiHelpers.getStringRes(R.string.shizuku_grant_btn, composer);
                    String stringRes2 = AppUiHelpers.getStringRes(R.string.shizuku_grant_subtitle, composer);
                    // Each handler is remembered inside its own replaceable group and rebuilt only
                    // when an input it captures changes or nothing is stored yet, so
                    // recompositions reuse the same lambda. The group keys must stay fixed, and
                    // every start must be matched by an end.
                    composer.startReplaceableGroup(110912760);
                    boolean changed = composer.changed(coroutineScope) | composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    Object emptySentinel = ComposerSentinels.EMPTY;
                    if (changed || rememberedValue == emptySentinel) {
                        // The grant handler captures both the scope and the context, which is why
                        // both are checked for changes.
                        rememberedValue = new LambdaDispatcher4(coroutineScope, 16, context);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceableGroup();
                    SettingsWidgets.SettingsItem(stringRes, stringRes2, null, null, 0L, (Thunk) rememberedValue, false, false, 0L, null, null, 0.0f, composer, 0, 0, 4060);
                    composer.startReplaceableGroup(110932626);
                    List empty = EmptyListHolder.INSTANCE;
                    // The open-app item is shown only when isSui is false.
                    if (!((ProcessSnapshot) mutableState2.getValue()).isSui) {
                        String stringRes3 = AppUiHelpers.getStringRes(R.string.shizuku_open_btn, composer);
                        String stringRes4 = AppUiHelpers.getStringRes(R.string.shizuku_open_btn_subtitle, composer);
                        composer.startReplaceableGroup(110940273);
                        boolean changed2 = composer.changed(context);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == emptySentinel) {
                            // Only the context is captured here, so only the context is compared.
                            rememberedValue2 = new ContextAction(context, 24);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        composer.endReplaceableGroup();
                        SettingsWidgets.SettingsItem(stringRes3, stringRes4, null, null, 0L, (Thunk) rememberedValue2, false, false, 0L, null, null, 0.0f, composer, 0, 0, 4060);
                    }
                    composer.endReplaceableGroup();
                    String stringRes5 = AppUiHelpers.getStringRes(R.string.shizuku_refresh_binder_btn, composer);
                    String stringRes6 = AppUiHelpers.getStringRes(R.string.shizuku_refresh_binder_subtitle, composer);
                    composer.startReplaceableGroup(110959618);
                    boolean changed3 = composer.changed(coroutineScope);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == emptySentinel) {
                        // The refresh handler captures only the coroutine scope.
                        rememberedValue3 = new Thunk2(coroutineScope, 1);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    composer.endReplaceableGroup();
                    SettingsWidgets.SettingsItem(stringRes5, stringRes6, null, null, 0L, (Thunk) rememberedValue3, false, false, 0L, null, null, 0.0f, composer, 12582912, 0, 3932);
                    composer.startReplaceableGroup(110970381);
                    if (((ProcessSnapshot) mutableState2.getValue()).binderDescriptor != null) {
                        List list = ShizukuConstants.SUPPORTED_BINDERS;
                        String str = ((ProcessSnapshot) mutableState2.getValue()).binderDescriptor;
                        // A descriptor other than moe.shizuku.server.IShizukuService shows the
                        // incompatible-binder warning in the error color; a null descriptor shows
                        // nothing here.
                        if (str != null && !str.equals("moe.shizuku.server.IShizukuService")) {
                            String stringRes7 = AppUiHelpers.getStringRes(R.string.shizuku_incompatible_binder, composer);
                            // Warnings use bodyMedium text and the error color from the
                            // composition locals, with padding arguments 20 and 8.
                            TextStyle textStyle = ((Typography) composer.consume(LocalColorScheme.INSTANCE)).getBodyMedium();
                            long j = ColorRoles.error((ColorScheme) composer.consume(ColorLocal.INSTANCE));
                            UiText.Text(stringRes7, UiCalls.padding(modifier2, 20, 8), j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
                        }
                    }
                    // The Sui warning needs both a Sui snapshot and a permission error that
                    // contains incorrect interface in any letter case.
                    if (((ProcessSnapshot) Strings.readStateValue(composer, false, 110987492, mutableState2)).isSui) {
                        String str2 = ((ProcessSnapshot) mutableState2.getValue()).permissionError;
                        if (str2 != null && StringUtils.contains(str2, "incorrect interface", true)) {
                            String stringRes8 = AppUiHelpers.getStringRes(R.string.shizuku_sui_incompatible, composer);
                            TextStyle textStyle2 = ((Typography) composer.consume(LocalColorScheme.INSTANCE)).getBodyMedium();
                            long j2 = ColorRoles.error((ColorScheme) composer.consume(ColorLocal.INSTANCE));
                            UiText.Text(stringRes8, UiCalls.padding(modifier2, 20, 8), j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 48, 0, 65528);
                        }
                    }
                    composer.endReplaceableGroup();
                    // A diagnostics line appears when either the descriptor or the error is known.
                    // With no descriptor and error X, it reads binder: unavailable followed by a
                    // line error: X; with only a descriptor, the error line is left out.
                    if (((ProcessSnapshot) mutableState2.getValue()).binderDescriptor != null || ((ProcessSnapshot) mutableState2.getValue()).permissionError != null) {
                        StringBuilder sb = new StringBuilder("binder: ");
                        String str3 = ((ProcessSnapshot) mutableState2.getValue()).binderDescriptor;
                        if (str3 == null) {
                            str3 = "unavailable";
                        }
                        sb.append(str3);
                        String str4 = ((ProcessSnapshot) mutableState2.getValue()).permissionError;
                        if (str4 != null) {
                            sb.append("\nerror: ");
                            sb.append(str4);
                        }
                        String sb2 = sb.toString();
                        TextStyle textStyle3 = ((Typography) composer.consume(LocalColorScheme.INSTANCE)).getBodyMedium();
                        // Diagnostics use the onSurfaceVariant color instead of the error color,
                        // which keeps them apart from the warnings above.
                        long j3 = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.INSTANCE));
                        UiText.Text(sb2, UiCalls.padding(modifier2, 20, 8), j3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 48, 0, 65528);
                    }
                }
                return unit;
            default:
                ColumnScope $this$SettingsScaffold = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull($this$SettingsScaffold, "$this$SettingsScaffold");
                if ((intValue2 & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The status row is always drawn first, and its body lambda gets a fixed key
                    // and reads the same state.
                    SettingsWidgets.InfoRow(AppUiHelpers.getStringRes(R.string.shizuku_status_header, composer2), AppUiHelpers.getStringRes(R.string.shizuku_status_footer, composer2), null, null, ComposableLambdas.composableLambda(-1398495005, new SettingsComposables(stateHolder, 3), composer2), composer2, 24576, 12);
                    // Ordinals 0 to 3 each pick one row, titled by the install, start, grant or
                    // capabilities strings. Any other ordinal throws from invalidStateError, so a
                    // new state constant needs its own branch here.
                    int ordinal = ((ProcessSnapshot) stateHolder.getValue()).state.ordinal();
                    if (ordinal == 0) {
                        composer2.startReplaceableGroup(848037002);
                        // The context-only body lambdas for ordinals 0 and 1 differ only in their
                        // second argument, 1 or 2.
                        SettingsWidgets.InfoRow(AppUiHelpers.getStringRes(R.string.shizuku_actions_header, composer2), AppUiHelpers.getStringRes(R.string.shizuku_install_footer, composer2), null, null, ComposableLambdas.composableLambda(-1021521957, new SettingsComposables2(context2, 1), composer2), composer2, 24576, 12);
                        composer2.endReplaceableGroup();
                    } else if (ordinal == 1) {
                        composer2.startReplaceableGroup(848084075);
                        SettingsWidgets.InfoRow(AppUiHelpers.getStringRes(R.string.shizuku_actions_header, composer2), AppUiHelpers.getStringRes(R.string.shizuku_start_footer, composer2), null, null, ComposableLambdas.composableLambda(-1121883260, new SettingsComposables2(context2, 2), composer2), composer2, 24576, 12);
                        composer2.endReplaceableGroup();
                    } else if (ordinal == 2) {
                        composer2.startReplaceableGroup(848114105);
                        // The grant footer switches to its Sui text when isSui is set, and the row
                        // body is a variant 0 instance built from the same scope, context and
                        // state.
                        SettingsWidgets.InfoRow(AppUiHelpers.getStringRes(R.string.shizuku_actions_header, composer2), AppUiHelpers.getStringRes(((ProcessSnapshot) stateHolder.getValue()).isSui ? R.string.shizuku_grant_footer_sui : R.string.shizuku_grant_footer, composer2), null, null, ComposableLambdas.composableLambda(-818995869, new ShizukuSettingsContent(bridge, context2, stateHolder), composer2), composer2, 24576, 12);
                        composer2.endReplaceableGroup();
                    } else if (ordinal == 3) {
                        composer2.startReplaceableGroup(848281320);
                        // Ordinal 3 passes both the context and the state to its body.
                        SettingsWidgets.InfoRow(AppUiHelpers.getStringRes(R.string.shizuku_capabilities_header, composer2), AppUiHelpers.getStringRes(R.string.shizuku_capabilities_footer, composer2), null, null, ComposableLambdas.composableLambda(-516108478, new SettingsSectionContent2(context2, stateHolder, 4), composer2), composer2, 24576, 12);
                        composer2.endReplaceableGroup();
                    } else {
                        throw CompositionHelpers.invalidStateError(848031346, composer2, false);
                    }
                    // A spacer 16 units tall follows whichever row was shown.
                    SettingsWidgets.ColumnBox(composer2, UiCalls.height(modifier2, 16));
                }
                return unit;
        }
    }
}
