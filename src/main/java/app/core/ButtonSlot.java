package app.core;

import com.priviren.app.R;

/**
 * Each instance stands for one three-argument content block, and index picks which one invoke
 * runs. The constants below create one instance per block so callers share them instead of
 * constructing their own.
 */
public final class ButtonSlot implements TripleFunction {
    /**
     * Each index passed here must match its case in invoke. Any index without its own case, such
     * as 29 or one created through the public constructor, falls through to the default branch.
     */
    public static final ButtonSlot ConnectorsCancelButton = new ButtonSlot(0);
    public static final ButtonSlot ConnectorsCancelTextButtonAlt = new ButtonSlot(1);
    public static final ButtonSlot ConnectorsSignInAgainButton = new ButtonSlot(2);
    public static final ButtonSlot ConnectorsAuthSaveButton = new ButtonSlot(3);
    public static final ButtonSlot ConnectorsDeleteWithIconButton = new ButtonSlot(4);
    public static final ButtonSlot ConnectorsDeleteConfirmButton = new ButtonSlot(5);
    public static final ButtonSlot ConnectorsDeleteCancelButton = new ButtonSlot(6);
    public static final ButtonSlot SlotCardContent = new ButtonSlot(7);
    public static final ButtonSlot AetherDeleteButton = new ButtonSlot(8);
    public static final ButtonSlot AetherCancelButton = new ButtonSlot(9);
    public static final ButtonSlot AetherCancelButtonAlt = new ButtonSlot(10);
    public static final ButtonSlot ExtensionUnavailableSettings = new ButtonSlot(11);
    public static final ButtonSlot ExtensionUnavailableSettingsAlt = new ButtonSlot(12);
    public static final ButtonSlot ExtensionNotInstalledSettings = new ButtonSlot(13);
    public static final ButtonSlot PaddedSettingsContent = new ButtonSlot(14);
    public static final ButtonSlot DeleteButton = new ButtonSlot(15);
    public static final ButtonSlot CancelButton = new ButtonSlot(16);
    public static final ButtonSlot OkButton = new ButtonSlot(17);
    public static final ButtonSlot OpenExternallyButton = new ButtonSlot(18);
    public static final ButtonSlot ApkInstallButton = new ButtonSlot(19);
    public static final ButtonSlot OpenExternallyButtonAlt = new ButtonSlot(20);
    public static final ButtonSlot GenToolsDeleteButton = new ButtonSlot(21);
    public static final ButtonSlot GenToolsCancelButton = new ButtonSlot(22);
    public static final ButtonSlot GroupCreateSmallButton = new ButtonSlot(23);
    public static final ButtonSlot SnapshotCloseButton = new ButtonSlot(24);
    public static final ButtonSlot PanelStopButton = new ButtonSlot(25);
    public static final ButtonSlot PanelExportButton = new ButtonSlot(26);
    public static final ButtonSlot PanelClearButton = new ButtonSlot(27);
    public static final ButtonSlot SnapshotCloseButtonAlt = new ButtonSlot(28);
    public static final ButtonSlot SnapshotCloseFallbackButton = new ButtonSlot(29);
    /**
     * This value is fixed at construction and is the only thing that tells one slot's behaviour
     * from another's.
     */
    public final int index;

    public ButtonSlot(int i) {
        this.index = i;
    }

    /**
     * scope2 must be of the type the chosen case casts to: ListItem for 7, CardScope for 11 to 13,
     * ContentPadding for 14, and TextButton for every other index. obj must be a Number. A wrong
     * type raises ClassCastException, and a null obj raises NullPointerException when it is
     * unboxed. Every path returns UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope2, Object composer2, Object obj) {
        switch(this.index) {
            case 0: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                // Drawing is skipped only when bit 0 of obj is clear, bit 4 (16) is set, and the
                // composer is skipping. For example, obj 16 or 18 gives 16 after masking and may
                // skip, while obj 17 or 0 always draws. The same test is repeated in every
                // TextButton and CardScope case.
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    // The last argument, 131070 (0x1FFFE), has bits 1 to 16 set. Cases 8 and 15
                    // pass a colour as the third argument and use 131066 instead, which is this
                    // value with bit 2 (4) cleared. If another argument is filled in, its bit
                    // should be changed in step.
                    AetherTextButton.textField(StringResources.getStringRes(R.string.connectors_cancel, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                // The skip path must still close the group, so it returns the same unit value
                // without emitting any children.
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            // This case renders the same text as case 0. The two indices stay separate, so
            // changing one does not change the other.
            case 1: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.connectors_cancel, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 2: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                // The null-check name says OutlinedButton, but the receiver is still cast to
                // TextButton like the other button cases.
                RuntimeChecks.checkParameterNotNull(scope, "$this$OutlinedButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.connectors_sign_in_again, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 3: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$Button");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.connectors_auth_save, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 4: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    // The icon, the ColumnBox and the label are emitted in this order. Reordering
                    // these calls changes the order in which the composer receives them. The 432
                    // and 8 are the flag arguments for this icon call and go with these exact
                    // arguments.
                    IconComposable.showIcon(PaddedSettingsContentHelper.deleteIcon(), null, androidx.compose.foundation.layout.c.o(EmptyModifier.INSTANCE, 18), 0, composer, 432, 8);
                    SettingsWidgets.ColumnBox(composer, androidx.compose.foundation.layout.c.s(EmptyModifier.INSTANCE, 6));
                    AetherTextButton.textField(StringResources.getStringRes(R.string.connectors_delete, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 5: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.connectors_delete_confirm, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 6: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.connectors_delete_cancel, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 7: {
                ListItem item = (ListItem) scope2;
                UiComposer composer = (UiComposer) composer2;
                // Bits 1 and 2 (6) hold the change state of item. When neither is set, the state
                // is worked out here: 4 if the composer reports item as changed, otherwise 2. For
                // example, i 16 with an unchanged item becomes 18, and 18 & 0x13 is 18, so the
                // block may skip. With a changed item, i becomes 20, and 20 & 0x13 is 16, so it
                // draws.
                int i = ((Number) obj).intValue();
                if ((i & 6) == 0) {
                    i |= composer.changed(item) ? 4 : 2;
                }
                if (composer.changedWithMask(i & 1, (i & 0x13) != 18)) {
                    // item.color is read on every draw, so the card follows the current item. The
                    // 1.0f and the Spacing values are the only sizes this card gets.
                    CardFactory.showCard(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.a_2.p(EmptyModifier.INSTANCE, 0.0f, Spacing.cardPadding, 1), 1.0f), Spacing.cardHeight), item.color, CardColors.cardShape), composer, 0);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 8: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    // The danger colour is read from the composer each time this runs, so it
                    // follows the current colour scheme. It is read only when the block actually
                    // draws.
                    AetherTextButton.textField(StringResources.getStringRes(R.string.common_delete, composer), null, ((ColorScheme2) composer.consume(ColorLocal.colors)).danger, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            // Cases 9 and 10 render the same common_cancel label.
            case 9: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.common_cancel, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 10: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.common_cancel, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 11: {
                // The CardScope receiver is only null-checked and is not otherwise used.
                CardScope scope = (CardScope) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$SettingsSection");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    // These texts are fixed literals rather than string resources, so they do not
                    // come from R.string like the button labels. Case 12 differs only in its first
                    // string.
                    SettingsWidgets.SettingsItem("\u4f1a\u5458\u670d\u52a1\u4e0d\u53ef\u7528", "\u6280\u80fd\u4ed3\u5e93\u672a\u63a5\u5165\u3002", null, null, 0, null, false, false, 0, null, null, 0.0f, composer, 14155830, 0, 3900);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 12: {
                CardScope scope = (CardScope) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$SettingsSection");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    SettingsWidgets.SettingsItem("\u6269\u5c55\u670d\u52a1\u4e0d\u53ef\u7528", "\u6280\u80fd\u4ed3\u5e93\u672a\u63a5\u5165\u3002", null, null, 0, null, false, false, 0, null, null, 0.0f, composer, 14155830, 0, 3900);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 13: {
                CardScope scope = (CardScope) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$SettingsSection");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    // The two trailing flag values differ from those in cases 11 and 12 (14352438
                    // and 3868, against 14155830 and 3900). When text or arguments are copied
                    // between these cases, the matching values must come along.
                    SettingsWidgets.SettingsItem("\u6269\u5c55\u670d\u52a1\u4e0d\u53ef\u7528", "\u6280\u80fd\u4ed3\u5e93\u672a\u63a5\u5165\uff0c\u6682\u65f6\u65e0\u6cd5\u5b89\u88c5\u6269\u5c55\u3002", null, null, 0, null, false, false, 0, null, null, 0.0f, composer, 14352438, 0, 3868);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 14: {
                ContentPadding padding = (ContentPadding) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(padding, "padding");
                // This uses the same change-bit scheme as case 7. Here the skip test is written
                // out directly: a result of 18 after masking with 0x13, together with a skipping
                // composer, ends the group early.
                int i2 = ((Number) obj).intValue();
                if ((i2 & 6) == 0) {
                    i2 |= composer.changed(padding) ? 4 : 2;
                }
                if ((i2 & 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                UiModifier padded = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c.c, padding);
                LayoutPolicy policy = BoxAlignment.columnPolicy(Alignments.columnArrangement, HorizontalAlignments.columnAlignment, composer, 0);
                // The key hash, the locals and the modifier are read before startReusableNode,
                // while the enclosing group is still current. Each of them is then written into
                // the node below.
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                ComposerNode locals = composer.currentLocals();
                UiModifier modifier = ComposeLayoutHelper.rememberModifierScoped(composer, padded);
                ComposeNodeFactory composeNodeFactory = ComposeNodeKeys.nodeFactory;
                // A new node is created only while inserting. Otherwise the existing node is
                // reused. Every path from here must reach end(true), or the node stays open.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                // The layout policy, locals, key hash and modifier are applied after the node
                // exists, because they are writes to that node.
                ComposeUpdater.update(composer, ComposeNodeKeys.setLayoutPolicy, policy);
                ComposeUpdater.update(composer, ComposeNodeKeys.setLocals, locals);
                ComposeNodeSetter setCompositeKeyHash2 = ComposeNodeKeys.setCompositeKeyHash;
                // The key hash is rewritten only on insert or when the remembered value differs
                // from it, so an unchanged hash costs no update.
                if (composer.inserting || !RuntimeChecks.objectsEqual(composer.rememberedValue(), keyHash)) {
                    CompositeKeys.update(keyHash, composer, keyHash, setCompositeKeyHash2);
                }
                ComposeUpdater.update(composer, ComposeNodeKeys.setModifier, modifier);
                // InfoRow is the single child of this node and gets EmptyContent as its content.
                // The 24576 and 15 are the flag arguments for this call.
                SettingsWidgets.InfoRow(null, null, null, null, EmptyContent.content, composer, 24576, 15);
                composer.end(true);
                return UnitValue.INSTANCE;
            }
            case 15: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.delete, composer), null, ((ColorScheme2) composer.consume(ColorLocal.colors)).danger, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 16: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.cancel, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 17: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    // This label is a literal rather than a resource, so it does not change with
                    // locale. Its first flag is 6, where the resource-backed labels pass 0.
                    AetherTextButton.textField("OK", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 18: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.filepreview_open_externally, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 19: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.filepreview_apk_install, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            // This case renders the same filepreview_open_externally label as case 18.
            case 20: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherTextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.filepreview_open_externally, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 21: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gen_tools_delete, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 22: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gen_tools_cancel, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 23: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$AetherSmallButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.group_create, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 24: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gui_snapshot_close, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 25: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gui_panel_stop, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 26: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gui_panel_export, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 27: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gui_panel_clear, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            // This case renders the same gui_snapshot_close label as case 24 and the default
            // branch.
            case 28: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gui_snapshot_close, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            // The default branch covers index 29 and any other value without its own case,
            // including negative indices.
            default: {
                TextButton scope = (TextButton) scope2;
                UiComposer composer = (UiComposer) composer2;
                RuntimeChecks.checkParameterNotNull(scope, "$this$TextButton");
                if ((((Number) obj).intValue() & 17) != 16 || !composer.isSkipping()) {
                    AetherTextButton.textField(StringResources.getStringRes(R.string.gui_snapshot_close, composer), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
        }
    }
}
