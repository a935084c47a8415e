/*
 * Renders five unrelated Compose bodies through one TripleFunction, chosen by kind: a lazy-list
 * section header, a connector catalog card, a composed pointer-input modifier, a settings list of
 * catalog packs with install status, and an edit bottom sheet. Each constructor fixes kind and
 * fills the six Object slots with the types its branch casts them to, so each slot means something
 * different per kind. invoke() copies the slots into locals, switches on kind and casts receiver
 * and composer. Every branch returns Unit except kind 2, which returns a new Modifier.
 */
package app.core;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.input.pointer.PointerEvent;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import com.priviren.app.R;

import java.util.ArrayList;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;

public final class ComposeBlock2 implements TripleFunction {
    // Selects which of the composable bodies in invoke() runs.
    public final int kind;
    /**
     * These slots are untyped. Each constructor documents what they hold for its kind. invoke()
     * casts them without checks, so a mismatched type only fails, with ClassCastException, when
     * that branch runs.
     */
    public final Object subject;
    public final Object label;
    public final Object style;
    public final boolean enabled;
    public final Object onClick;
    public final Object onAction;

    /**
     * Kind 0 is a lazy-list item that draws a section header. style must be a Callback, onAction a
     * MutableState<Any?> and onClick a UnaryFunction, or the casts in invoke() throw.
     */
    public ComposeBlock2(Section subject, boolean enabled, String label, Callback style, MutableState onAction, UnaryFunction onClick) {
        this.kind = 0;
        this.subject = subject;
        this.enabled = enabled;
        this.label = label;
        this.style = style;
        this.onAction = onAction;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        // Every remember block below compares rememberedValue() against this object. A match means
        // the slot holds nothing yet, so the block builds and stores a fresh value.
        AppServices3 composerImpl = ThemeDefaults2.defaultSpacing;
        Object subject = this.subject;
        boolean enabled = this.enabled;
        Object onClick = this.onClick;
        Object onAction = this.onAction;
        Object style = this.style;
        Object label = this.label;
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
                    // Skips the body only when the flags mark the call as unchanged and the
                    // composer allows skipping. With flags 16, 16 & 0x11 = 16, so the body can be
                    // skipped; with flags 17 the result is 17, so it always recomposes.
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Callback callback = (Callback) style;
                        composer.startReplaceGroup(1416151818);
                        MutableState mutableState2 = (MutableState) onAction;
                        // Uses | rather than || so that each changed() call runs. Each call also
                        // records its argument in the composer's slot table, so short-circuiting
                        // would misalign later comparisons.
                        boolean stateChanged = composer.changed(mutableState2) | composer.changed(enabled);
                        Section skillSection = (Section) subject;
                        boolean invalid = stateChanged | composer.changedInstance(skillSection);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == composerImpl) {
                            // Rebuilds the toggle when the open-state, the enabled flag or the
                            // section instance changes, so the stored closure never holds an old
                            // section.
                            remembered = new SectionToggle(enabled, skillSection, mutableState2, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        Thunk thunk = (Thunk) remembered;
                        composer.endReplaceGroup();
                        String title = (String) label;
                        long second = callback.second;
                        // Takes the header colors from the Callback's first and second values. The
                        // remembered toggle becomes the header action, and onClick is passed
                        // through unchanged.
                        ComposeUtils.ProviderGroupHeader(skillSection, this.enabled, title, callback.first, second, thunk, (UnaryFunction) onClick, composer, 0);
                    }
                    return unit;
                }
            case 1:
                {
                    // Kind 1 draws one connector catalog card inside an OutlinedCard column. It
                    // shows an icon, the name, a description, a metadata line, an optional
                    // verification date and an action that depends on status.
                    ColumnScope columnScope = (ColumnScope) receiver;
                    Composer composer2 = (Composer) composerArg;
                    int flags2 = ((Number) flagsArg).intValue();
                    AppUtilsKt2.checkParameterNotNull(columnScope, "$this$OutlinedCard");
                    if ((flags2 & 0x11) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        Modifier.Companion emptyModifier = Modifier.Companion;
                        // Sizes the card to full width with 12 of padding. The column measure
                        // policy below spaces the children by 6.
                        Modifier paddedModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier,
                                1.0F), 12);
                        MeasurePolicy columnMeasurePolicy = LayoutFactory.columnPolicy(AlignmentValues.spacedBy(6), LayoutTokens.start, composer2, 6);
                        int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap composerNodeL = composer2.getCurrentCompositionLocalMap();
                        Modifier modifier2RememberModifierScoped = ComposeUtils.rememberModifierScoped(composer2, paddedModifier);
                        ComposeHelpers.defaults.getClass();
                        Function0 composeNodeSetters = ComposeNodeSetters.factory;
                        // Opens a layout node. On first composition createNode builds it;
                        // afterwards useNode reuses the existing one. The node stays open until
                        // the matching endNode, and everything emitted in between becomes its
                        // child.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(composeNodeSetters);
                        } else {
                            composer2.useNode();
                        }
                        RowState.update(composer2, ComposeNodeSetters.setMeasurePolicy, columnMeasurePolicy);
                        RowState.update(composer2, ComposeNodeSetters.setLocals, composerNodeL);
                        Function2 nodeSetter = ComposeNodeSetters.setKeyHash;
                        // Writes the composite key hash only when the node is new or the stored
                        // hash differs, which avoids a node update on every recomposition.
                        if (composer2.getInserting() || !AppUtilsKt2.objectsEqual(composer2.rememberedValue(), keyHash)) {
                            ComposerUtils.applyKeyHash(keyHash, composer2, keyHash, nodeSetter);
                        }
                        RowState.update(composer2, ComposeNodeSetters.setModifier, modifier2RememberModifierScoped);
                        ConnectorCatalogEntry connectorCatalogEntry = (ConnectorCatalogEntry) subject;
                        SkillUiUtils.BrandIconBox(connectorCatalogEntry.icon, 0.0F, 0.0F, 0L, composer2, 0, 14);
                        TextStyle textStyle = AppHelpers2.getLocalTypography(composer2).title;
                        com.priviren.app.compose.UiText.Text(connectorCatalogEntry.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer2, 0,
                                3120, 55294);
                        String stringRes = AppUiHelpers.getStringRes(connectorCatalogEntry.descriptionRes, composer2);
                        TextStyle textStyle3 = AppHelpers2.getLocalTypography(composer2).body;
                        com.priviren.app.compose.UiText.Text(stringRes, null, AppHelpers2.getLocalColors(composer2).muted, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, textStyle3,
                                composer2, 0, 3120, 55290);
                        ConnectorRowState rowState = (ConnectorRowState) label;
                        ConnectorVerification verification = connectorCatalogEntry.verification;
                        // Prefers the live connection's tool count. Without a connection it falls
                        // back to the verification count, where -1 (also used when there is no
                        // verification) means no count. Example: no connection and
                        // verification.toolCount 7 shows 7; no connection and no verification
                        // gives null.
                        int toolCount;
                        if (verification != null) {
                            toolCount = verification.toolCount;
                        } else {
                            toolCount = -1;
                        }
                        ConnectionInfo connection = rowState.connection;
                        Integer shownToolCount;
                        if (connection != null) {
                            shownToolCount = connection.toolCount;
                        } else {
                            shownToolCount = toolCount;
                            if (toolCount == -1) {
                                shownToolCount = null;
                            }
                        }
                        String formattedString;
                        // With a count, the tools string is formatted with it. With only a
                        // verification and no count, the unknown-count string is used. With
                        // neither, no text is added, but the branch still opens and closes an
                        // empty replace group.
                        if (shownToolCount != null) {
                            composer2.startReplaceGroup(-1493565992);
                            formattedString = AppUiHelpers.getFormattedString(R.string.connectors_catalog_tools, new Object[]{shownToolCount}, composer2);
                            composer2.endReplaceGroup();
                        } else if (verification != null) {
                            formattedString = BackupUtils.writeChain(composer2, -1493559622, R.string.connectors_catalog_tool_count_unknown, composer2, false);
                        } else {
                            composer2.startReplaceGroup(944376481);
                            composer2.endReplaceGroup();
                            formattedString = null;
                        }
                        AuthType auth = connectorCatalogEntry.auth;
                        AppUtilsKt2.checkParameterNotNull(auth, "auth");
                        // Maps auth ordinals 0, 1 and 2 to the none, token and OAuth labels. Any
                        // other ordinal throws.
                        int authOrdinal = auth.ordinal();
                        int authRes;
                        if (authOrdinal != 0) {
                            if (authOrdinal != 1) {
                                if (authOrdinal != 2) {
                                    throw new IllegalStateError(0);
                                }
                                authRes = R.string.connectors_catalog_auth_oauth;
                            } else {
                                authRes = R.string.connectors_catalog_auth_token;
                            }
                        } else {
                            authRes = R.string.connectors_catalog_auth_none;
                        }
                        String stringRes2 = AppUiHelpers.getStringRes(authRes, composer2);
                        // While unconnected, the authNoteRes string replaces the auth label when
                        // it is present. Once connected, the auth label is dropped and only the
                        // tool text remains.
                        composer2.startReplaceGroup(-1493549120);
                        if (connection == null) {
                            Number number = connectorCatalogEntry.authNoteRes;
                            String stringRes3;
                            if (number == null) {
                                stringRes3 = null;
                            } else {
                                stringRes3 = AppUiHelpers.getStringRes(number.intValue(), composer2);
                            }
                            if (stringRes3 != null) {
                                stringRes2 = stringRes3;
                            }
                        } else {
                            stringRes2 = null;
                        }
                        composer2.endReplaceGroup();
                        // Drops null parts before joining with " · ". A tools string plus an auth
                        // label gives both, separated by the dot; a single part stands alone; if
                        // both are null the text is empty.
                        String string = CollectionUtils.joinToString(ArrayUtils.listOfNotNull(new String[]{formattedString, stringRes2}), " \u00b7 ", null, null, null, 62);
                        TextStyle textStyle4 = AppHelpers2.getLocalTypography(composer2).caption;
                        long metaColor;
                        // Entries with AuthType.NONE are drawn muted; token and OAuth entries use
                        // the accent color.
                        if (auth == AuthType.NONE) {
                            composer2.startReplaceGroup(945035604);
                            metaColor = AppHelpers2.getLocalColors(composer2).muted;
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(945122621);
                            metaColor = AppHelpers2.getLocalColors(composer2).accent;
                            composer2.endReplaceGroup();
                        }
                        com.priviren.app.compose.UiText.Text(string, null, metaColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle4, composer2, 0,
                                0, 65530);
                        // Only a current (non-stale) verification is shown.
                        if (verification == null || verification.stale) {
                            verification = null;
                        }
                        composer2.startReplaceGroup(-1493524208);
                        if (verification != null) {
                            // Draws the verification date in the muted color at 0.7 alpha, and
                            // only for a verification that survived the stale check above.
                            String formattedString2 = AppUiHelpers.getFormattedString(R.string.connectors_catalog_verified_on, new Object[]{verification.verifiedOn}, composer2);
                            TextStyle textStyle5 = AppHelpers2.getLocalTypography(composer2).caption;
                            com.priviren.app.compose.UiText.Text(formattedString2, null, Color2.withAlpha(AppHelpers2.getLocalColors(composer2).muted, 0.7F), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                    0, 0, null, textStyle5, composer2, 0, 0, 65530);
                        }
                        composer2.endReplaceGroup();
                        SettingsWidgets.ColumnBox(composer2, UiCalls.height(emptyModifier, 2));
                        // The status ordinal picks the action. 0 shows a primary button wired to
                        // onClick, with a label that depends on enabled. 1 shows a primary button
                        // wired to style, with fixed content. 2 and 3 show a provider menu bound
                        // to onAction, with status-specific or fixed content. Any other ordinal
                        // throws.
                        int statusOrdinal = rowState.status.ordinal();
                        if (statusOrdinal != 0) {
                            if (statusOrdinal != 1) {
                                Thunk menuAction = (Thunk) onAction;
                                if (statusOrdinal != 2) {
                                    if (statusOrdinal != 3) {
                                        throw ComposerUtils.invalidBranch(-1493505513, composer2, false);
                                    }
                                    composer2.startReplaceGroup(-1493492531);
                                    ComposeUtils.showProviderMenu(menuAction, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F), false, null, null, null,
                                            null, null, null, ConnectorSlots.secondaryContent, composer2, 805306416, 508);
                                    composer2.endReplaceGroup();
                                } else {
                                    composer2.startReplaceGroup(-1493482659);
                                    ComposeUtils.showProviderMenu(menuAction, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F), false, null, null, null,
                                            null, null, null, ActionParser.rememberLambda(-2000380464, new StatusContent(6, rowState), composer2), composer2, 805306416,
                                            508);
                                    composer2.endReplaceGroup();
                                }
                            } else {
                                composer2.startReplaceGroup(946053334);
                                Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                                ComposableContent primaryContent = ConnectorSlots.primaryContent;
                                ComposeUtils.primaryButton((Thunk) style, fillWidth, !enabled, null, null, null, null, null, null, primaryContent, composer2, 805306416, 504);
                                composer2.endReplaceGroup();
                            }
                        } else {
                            composer2.startReplaceGroup(947331619);
                            Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                            ComposableContent buttonLabel = ActionParser.rememberLambda(491081107, new ButtonLabelContent(enabled, 1), composer2);
                            ComposeUtils.primaryButton((Thunk) onClick, fillWidth, !enabled, null, null, null, null, null, null, buttonLabel, composer2, 805306416, 504);
                            composer2.endReplaceGroup();
                        }
                        // Closes the card's column node. Every replace group opened inside the
                        // branches above must be closed before this point.
                        composer2.endNode();
                    }
                    return unit;
                }
            case 2:
                {
                    // Kind 2 is the body of a composed modifier. It builds gesture handling around
                    // a remembered coroutine scope and two remembered states, then returns the
                    // receiver extended with a suspending pointer-input element.
                    Modifier modifier2 = (Modifier) receiver;
                    Composer composer3 = (Composer) composerArg;
                    ((Number) flagsArg).intValue();
                    AppUtilsKt2.checkParameterNotNull(modifier2, "$this$composed");
                    // This outer group is closed by the endReplaceGroup just before the return, so
                    // the branch must always run through to that call.
                    composer3.startReplaceGroup(251188795);
                    Object rememberedHolder = composer3.rememberedValue();
                    if (rememberedHolder == composerImpl) {
                        // Creates the scope once and keeps it in a ScopeHolder, so later
                        // recompositions reuse the same CoroutineScope.
                        CoroutineScope createdScope = CoroutineLauncher.createScope(composer3);
                        ScopeHolder holder = new ScopeHolder(createdScope);
                        composer3.updateRememberedValue(holder);
                        rememberedHolder = holder;
                    }
                    CoroutineScope coroutineScope = ((ScopeHolder) rememberedHolder).scope;
                    composer3.startReplaceGroup(-98755228);
                    Object rememberedState = composer3.rememberedValue();
                    if (rememberedState == composerImpl) {
                        // Two states are created once with no keys, one starting at null and one
                        // at false. The effect handler and the gesture block both capture these
                        // same state objects.
                        rememberedState = ComposeSupport.stateOf(null);
                        composer3.updateRememberedValue(rememberedState);
                    }
                    MutableState mutableState22 = (MutableState) rememberedState;
                    Object rememberedFlag = BackupUtils.writeAndRead(-98752659, composer3, false);
                    if (rememberedFlag == composerImpl) {
                        rememberedFlag = ComposeSupport.stateOf(Boolean.FALSE);
                        composer3.updateRememberedValue(rememberedFlag);
                    }
                    MutableState mutableState23 = (MutableState) rememberedFlag;
                    composer3.endReplaceGroup();
                    composer3.startReplaceGroup(-98750263);
                    boolean scopeChanged = composer3.changedInstance(coroutineScope);
                    CacheTask cacheTask = (CacheTask) label;
                    boolean taskChanged = scopeChanged | composer3.changed(cacheTask);
                    Thunk onUrlClick = (Thunk) style;
                    boolean handlerInvalid = taskChanged | composer3.changed(onUrlClick);
                    Object rememberedHandler = composer3.rememberedValue();
                    // Rebuilds the effect handler when the scope, the cache task or the URL
                    // callback changes.
                    if (handlerInvalid || rememberedHandler == composerImpl) {
                        rememberedHandler = new BranchingLambda(onUrlClick, mutableState23, mutableState22, coroutineScope, (CacheTask) label, 5);
                        composer3.updateRememberedValue(rememberedHandler);
                    }
                    UnaryFunction unaryFunction2 = (UnaryFunction) rememberedHandler;
                    composer3.endReplaceGroup();
                    InputKey inputKey = (InputKey) subject;
                    CoroutineLauncher.launchEffect(inputKey, unaryFunction2, composer3);
                    Boolean boolValueOf2 = enabled;
                    composer3.startReplaceGroup(-98735032);
                    boolean keysChanged = composer3.changed(enabled) | composer3.changedInstance(coroutineScope) | composer3.changed(cacheTask);
                    UnaryFunction clickHandler = (UnaryFunction) onClick;
                    boolean handlersChanged = keysChanged | composer3.changed(clickHandler) | composer3.changed(onUrlClick);
                    Function2 gestureHandler = (Function2) onAction;
                    boolean blockInvalid = handlersChanged | composer3.changed(gestureHandler);
                    Object rememberedBlock = composer3.rememberedValue();
                    // Rebuilds the gesture block if any of six inputs changes: enabled, scope,
                    // task, click handler, URL callback or gesture handler.
                    if (blockInvalid || rememberedBlock == composerImpl) {
                        rememberedBlock = new PointerGestureBlock(this.enabled, gestureHandler, clickHandler, mutableState23, coroutineScope, (CacheTask) label, mutableState22, onUrlClick, null);
                        composer3.updateRememberedValue(rememberedBlock);
                    }
                    Function2 gestureBlock = (Function2) rememberedBlock;
                    composer3.endReplaceGroup();
                    PointerEvent pointerEventBatch = PointerInputs.defaultBatch;
                    // inputKey and enabled are the element's keys. In Compose a change to either
                    // cancels and restarts the pointer-input coroutine, so flipping enabled
                    // rebinds the gestures.
                    Modifier modifier2G = modifier2.then(new SuspendPointerInputElement(inputKey, boolValueOf2, null, new PointerInputAdapter(gestureBlock), 4));
                    composer3.endReplaceGroup();
                    return modifier2G;
                }
            case 3:
                {
                    // Kind 3 fills a settings section. It shows a header item, then one item per
                    // catalog pack with its install status, then a placeholder item if the list is
                    // empty.
                    ColumnScope columnScope2 = (ColumnScope) receiver;
                    Composer composer4 = (Composer) composerArg;
                    int flags3 = ((Number) flagsArg).intValue();
                    AppUtilsKt2.checkParameterNotNull(columnScope2, "$this$SettingsSection");
                    if ((flags3 & 0x11) == 16 && composer4.getSkipping()) {
                        composer4.skipToGroupEnd();
                    } else {
                        // The header title and subtitle depend on enabled. When enabled is false,
                        // the title places the label string in parentheses.
                        String strP = enabled ? "下载 → 验签 → 原子安装"
                                : StringBuilders.build(new StringBuilder("需要会员权益（"), (String) label,
                                "）");
                        String string2 = enabled
                                ? "安装以服务端下发的归档为准；签名不通过不会写入任何文件。"
                                : "订阅相应会员后即可安装；这里不会替你绕过权益。";
                        Icon1 icon1U = AnimationFactory.storeIcon();
                        ArrayList packs = (ArrayList) subject;
                        // The header's eighth argument is true only when there are packs below it.
                        SettingsWidgets.SettingsItem(strP, string2, null, icon1U, 0L, null, false, !packs.isEmpty(), 0L, null, null, 0.0F, composer4, 1769472, 0,
                                3860);
                        composer4.startReplaceGroup(-1600902754);
                        int index = 0;
                        // nextIndex is computed before the overflow check, so index still holds
                        // the current position for the rest of the loop body.
                        for (Object item : packs) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                ListFactory.throwIndexOverflow();
                                throw null;
                            }
                            CatalogPack pack = (CatalogPack) item;
                            // The title is the id, " v" and the version; for example, id core with
                            // version 1.2 gives "core v1.2".
                            String string3 = ComposerUtils.builderOf(pack.id, " v").append(pack.version).toString();
                            boolean installable = pack.installable;
                            String strP2;
                            // For installable packs, the status text is chosen in this order: the
                            // InstallProgress message when this pack is the one recorded as
                            // installing; the installed version when PackDone names this pack; the
                            // failure message for InstallFailed when nothing is installing;
                            // otherwise the plain installable text. Non-installable packs show
                            // their requiredTier instead.
                            if (!installable) {
                                strP2 = StringBuilders.build(new StringBuilder("不可安装 · 需要会员权益（"),
                                        pack.requiredTier, "）");
                            } else {
                                InstallState installState = (InstallState) style;
                                boolean inProgress = installState instanceof InstallProgress;
                                MutableState uiState = (MutableState) onAction;
                                String packId = pack.id;
                                if (inProgress && AppUtilsKt2.objectsEqual(((UiState2) uiState.getValue()).installing, packId)) {
                                    strP2 = ((InstallProgress) installState).message;
                                } else {
                                    PackDone packDone;
                                    if (installState instanceof PackDone && (packDone = (PackDone) installState).packId.equals(packId)) {
                                        strP2 = "已安装 v".concat(packDone.version);
                                    } else {
                                        strP2 = installState instanceof InstallFailed && ((UiState2) uiState.getValue()).installing == null
                                                ? Strings.concat("失败：", ((InstallFailed) installState).message) : "可安装";
                                    }
                                }
                            }
                            composer4.startReplaceGroup(-1600876941);
                            Thunk onInstall;
                            // Only installable packs get a click action; non-installable items get
                            // null. The remembered lambda is rebuilt when the controller instance
                            // or the pack changes.
                            if (installable) {
                                composer4.startReplaceGroup(-901168650);
                                InstallController controller = (InstallController) onClick;
                                boolean invalid = composer4.changedInstance(controller) | composer4.changed(pack);
                                Object remembered = composer4.rememberedValue();
                                if (invalid || remembered == composerImpl) {
                                    remembered = new InstallClickLambda(controller, 3, pack);
                                    composer4.updateRememberedValue(remembered);
                                }
                                onInstall = (Thunk) remembered;
                                composer4.endReplaceGroup();
                            } else {
                                onInstall = null;
                            }
                            composer4.endReplaceGroup();
                            // index != lastIndex is false only for the final pack. With three
                            // packs, indices 0 and 1 pass true and index 2 passes false.
                            SettingsWidgets.SettingsItem(string3, strP2, null, null, 0L, onInstall, false, index != ListFactory.lastIndex(packs), 0L, null, null, 0.0F, composer4, 0, 0,
                                    3932);
                            index = nextIndex;
                        }
                        composer4.endReplaceGroup();
                        // When the list is empty, a fixed placeholder item is shown in place of
                        // pack items.
                        if (packs.isEmpty()) {
                            SettingsWidgets.SettingsItem("目录中没有该品类的商品",
                                    "服务端的商品目录是唯一的商品来源。",
                                    null, null, 0L, null, false, false, 0L, null, null, 0.0F, composer4, 14352438, 0, 3868);
                        }
                    }
                    return unit;
                }
            default:
                {
                    // Kind 4, the default branch, builds an edit sheet. It has a header row with
                    // leading and trailing icon buttons around a title, a name text field, a
                    // four-column category grid and a filled button at the bottom.
                    ColumnScope columnScope3 = (ColumnScope) receiver;
                    Composer composer5 = (Composer) composerArg;
                    int flags4 = ((Number) flagsArg).intValue();
                    AppUtilsKt2.checkParameterNotNull(columnScope3, "$this$ModalBottomSheet");
                    if ((flags4 & 0x11) == 16 && composer5.getSkipping()) {
                        composer5.skipToGroupEnd();
                    } else {
                        Modifier.Companion emptyModifier2 = Modifier.Companion;
                        Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier2, 1.0F);
                        float horizontalPadding = 16;
                        // The outer column is full width, with 16 of horizontal padding and 32 of
                        // bottom padding, then system insets.
                        Modifier modifier2M2 = InsetModifiers.withSystemInsets(UiCalls.padding(UiCalls.padding(fillWidth,
                                horizontalPadding, 0.0F, 2), 0.0F, 0.0F, 0.0F, 32, 7));
                        MeasurePolicy boxMeasurePolicy = LayoutFactory.columnPolicy(AlignmentValues.top, LayoutTokens.start, composer5, 0);
                        int keyHash = Long.hashCode(composer5.getCompositeKeyHashCode());
                        CompositionLocalMap composerNodeL2 = composer5.getCurrentCompositionLocalMap();
                        Modifier modifier2RememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer5, modifier2M2);
                        ComposeHelpers.defaults.getClass();
                        Function0 composeNodeSetters2 = ComposeNodeSetters.factory;
                        composer5.startReusableNode();
                        if (composer5.getInserting()) {
                            composer5.createNode(composeNodeSetters2);
                        } else {
                            composer5.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                        RowState.update(composer5, setMeasurePolicy, boxMeasurePolicy);
                        Function2 setLocals = ComposeNodeSetters.setLocals;
                        RowState.update(composer5, setLocals, composerNodeL2);
                        Function2 nodeSetter2 = ComposeNodeSetters.setKeyHash;
                        if (composer5.getInserting() || !AppUtilsKt2.objectsEqual(composer5.rememberedValue(), keyHash)) {
                            ComposerUtils.applyKeyHash(keyHash, composer5, keyHash, nodeSetter2);
                        }
                        Function2 setModifier = ComposeNodeSetters.setModifier;
                        RowState.update(composer5, setModifier, modifier2RememberModifierScoped2);
                        Modifier modifier2E = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier2, 1.0F);
                        Alignment.Vertical alignmentVertical2 = LayoutTokens.centerVertically;
                        // A row node nested inside the column. It must be closed by its own
                        // endNode before any further column children are emitted.
                        MeasurePolicy columnMeasureRememberCachedValue = RememberHelper.rememberCachedValue(AlignmentValues.start, alignmentVertical2, composer5, 48);
                        int rowKeyHash = Long.hashCode(composer5.getCompositeKeyHashCode());
                        CompositionLocalMap composerNodeL3 = composer5.getCurrentCompositionLocalMap();
                        Modifier modifier2RememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer5, modifier2E);
                        composer5.startReusableNode();
                        if (composer5.getInserting()) {
                            composer5.createNode(composeNodeSetters2);
                        } else {
                            composer5.useNode();
                        }
                        RowState.update(composer5, setMeasurePolicy, columnMeasureRememberCachedValue);
                        RowState.update(composer5, setLocals, composerNodeL3);
                        if (composer5.getInserting() || !AppUtilsKt2.objectsEqual(composer5.rememberedValue(), rowKeyHash)) {
                            ComposerUtils.applyKeyHash(rowKeyHash, composer5, rowKeyHash, nodeSetter2);
                        }
                        RowState.update(composer5, setModifier, modifier2RememberModifierScoped3);
                        RowWeights rowScope = RowWeights.INSTANCE;
                        ComposableContent leadingAction = SheetContents.leadingAction;
                        ButtonWidgets.iconButton((Thunk) label, null, false, null, null, null, null, null, null, leadingAction, composer5, 805306368, 510);
                        // Equal-weight spacers on both sides of the title share the leftover
                        // width, which centers the title between the two icon buttons.
                        SettingsWidgets.ColumnBox(composer5, rowScope.weight(emptyModifier2, true));
                        ProvidableCompositionLocal producerFactory = LocalColorScheme.key;
                        TextStyle headline = ((Typography) composer5.consume(producerFactory)).headline;
                        com.priviren.app.compose.UiText.Text("Edit Session", null, 0L, 0L, null, FontWeights.titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                headline, composer5, 196614, 0, 65502);
                        SettingsWidgets.ColumnBox(composer5, rowScope.weight(emptyModifier2, true));
                        composer5.startReplaceGroup(-1614975705);
                        Function2 onSave = (Function2) style;
                        boolean saveChanged = composer5.changed(onSave);
                        Object rememberedSubmit = composer5.rememberedValue();
                        MutableState mutableState24 = (MutableState) onAction;
                        MutableState mutableState25 = (MutableState) onClick;
                        // The submit lambda captures the save callback and the name and category
                        // states. It is rebuilt only when onSave changes.
                        if (saveChanged || rememberedSubmit == composerImpl) {
                            rememberedSubmit = new SubmitLambda(onSave, mutableState24, mutableState25, 1);
                            composer5.updateRememberedValue(rememberedSubmit);
                        }
                        Thunk thunk2 = (Thunk) rememberedSubmit;
                        composer5.endReplaceGroup();
                        ButtonWidgets.iconButton(thunk2, null, false, null, null, null, null, null, null, SheetContents.trailingAction, composer5, 805306368, 510);
                        // Closes the header row; the following children belong to the outer column
                        // again.
                        composer5.endNode();
                        SettingsWidgets.ColumnBox(composer5, UiCalls.height(emptyModifier2, horizontalPadding));
                        // The field shows the current value of the name state. Its setter is
                        // remembered once with no keys and writes edits back into that state.
                        String str = (String) mutableState24.getValue();
                        Modifier modifier2E2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier2, 1.0F);
                        composer5.startReplaceGroup(-453348772);
                        Object rememberedSetter = composer5.rememberedValue();
                        if (rememberedSetter == composerImpl) {
                            rememberedSetter = new StateSetterLambda(mutableState24, 3);
                            composer5.updateRememberedValue(rememberedSetter);
                        }
                        UnaryFunction unaryFunction3 = (UnaryFunction) rememberedSetter;
                        composer5.endReplaceGroup();
                        TextFields.outlinedField(str, unaryFunction3, modifier2E2, false, false, null, SheetContents.nameLabel, null, null, null, null, null, null, false, null,
                                null, null, true, 0, 0, null, null, null, composer5, 1573296, 12582912, 0, 8257464);
                        float sectionGap = 20;
                        SettingsWidgets.ColumnBox(composer5, UiCalls.height(emptyModifier2, sectionGap));
                        TextStyle titleStyle = ((Typography) composer5.consume(producerFactory)).title;
                        float labelGap = 8;
                        com.priviren.app.compose.UiText.Text("Category", UiCalls.padding(emptyModifier2, 0.0F, 0.0F, 0.0F, labelGap, 7), 0L, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer5, 54, 0, 65532);
                        // The grid has four fixed columns, spacing of 8 in both directions and a
                        // fixed height of 240. Its content comes from a keyless remembered setter
                        // over the category state.
                        FixedCells cells = new FixedCells(4);
                        HorizontalArrangement2 horizontalSpacing = AlignmentValues.spacedBy(labelGap);
                        HorizontalArrangement2 verticalSpacing = AlignmentValues.spacedBy(labelGap);
                        Modifier gridModifier = UiCalls.height(emptyModifier2, 240);
                        composer5.startReplaceGroup(-453323691);
                        Object rememberedContent = composer5.rememberedValue();
                        if (rememberedContent == composerImpl) {
                            rememberedContent = new StateSetterLambda(mutableState25, 4);
                            composer5.updateRememberedValue(rememberedContent);
                        }
                        UnaryFunction gridContent = (UnaryFunction) rememberedContent;
                        composer5.endReplaceGroup();
                        GridLayouts.verticalGrid(cells, gridModifier, null, null, false, verticalSpacing, horizontalSpacing, null, false, null, gridContent, composer5, 1769520, 6, 924);
                        SettingsWidgets.ColumnBox(composer5, UiCalls.height(emptyModifier2, sectionGap));
                        Modifier buttonModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier2, 1.0F);
                        ComposableContent buttonLabel = ActionParser.rememberLambda(1401253286, new ButtonLabelContent(enabled, 5), composer5);
                        // The bottom button runs the subject thunk. Like the primary buttons in
                        // kind 1, it receives !enabled as its third argument.
                        ButtonWidgets.filledButton((Thunk) subject, buttonModifier, !enabled, null, null, null, null, null, null, buttonLabel, composer5, 805306416, 504);
                        // Closes the outer column node opened at the start of this branch.
                        composer5.endNode();
                    }
                    return unit;
                }
        }
    }

    /**
     * Kind 1 card: subject is the catalog entry and label its row state. style backs the status-1
     * button, onAction the provider menu for statuses 2 and 3, and onClick the status-0 button.
     */
    public ComposeBlock2(ConnectorCatalogEntry subject, ConnectorRowState label, boolean enabled, Thunk style, Thunk onAction, Thunk onClick) {
        this.kind = 1;
        this.subject = subject;
        this.label = label;
        this.enabled = enabled;
        this.style = style;
        this.onAction = onAction;
        this.onClick = onClick;
    }

    /**
     * Kind 2 modifier: subject is the pointer-input key, label the cache task and style the URL
     * callback. onClick and onAction are the handlers passed to the gesture block.
     */
    public ComposeBlock2(InputKey subject, CacheTask label, Thunk style, boolean enabled, UnaryFunction onClick, Function2 onAction) {
        this.kind = 2;
        this.subject = subject;
        this.label = label;
        this.style = style;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onAction = onAction;
    }

    /**
     * Kind 4 sheet: subject is the bottom button action, label the leading icon action and style
     * the save callback. onAction holds the name state and onClick the category state.
     */
    public ComposeBlock2(boolean enabled, Thunk subject, Thunk label, Function2 style, MutableState onAction, MutableState onClick) {
        this.kind = 4;
        this.enabled = enabled;
        this.subject = subject;
        this.label = label;
        this.style = style;
        this.onAction = onAction;
        this.onClick = onClick;
    }

    /**
     * Kind 3 section: subject is the pack list and label the text shown when not enabled. style is
     * the current install state, onClick the controller used by install actions, and onAction the
     * state whose installing field names the pack in progress.
     */
    public ComposeBlock2(boolean enabled, String label, ArrayList subject, InstallState style, InstallController onClick, MutableState onAction) {
        this.kind = 3;
        this.enabled = enabled;
        this.label = label;
        this.subject = subject;
        this.style = style;
        this.onClick = onClick;
        this.onAction = onAction;
    }
}
