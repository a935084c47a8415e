package app.core;

import java.util.List;

/**
 * One Function2 serving three composables chosen by mode: 0 lists the menu items, 1 wraps that
 * list in a bordered surface, and any other value draws the Next icon.
 */
public final class MenuContent implements Function2 {

    public final int mode;
    public final List items;
    public final MutableState2 selected;

    public MenuContent(List list, MutableState2 state, int i) {
        this.mode = i;
        this.items = list;
        this.selected = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        MutableState2 state = this.selected;
        Unit unit = Unit.INSTANCE;
        List list = this.items;
        switch (this.mode) {
            default:
                Composer composer = (Composer) obj;
                // When the low two bits of the change mask equal 2 and the composer is skipping,
                // no input changed, so the whole group is skipped.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector imageVector = AppUtils2.cachedIconC;

                    // Builds the icon once and caches it
                    if (imageVector == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SkipNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = IconIdGen.DEFAULT;
                        SolidColor solidColor = new SolidColor(ColorKt.BLACK);

                        PathBuilder path = ComposerUtils.pathStart(6.0f, 18.0f, 8.5f, -6.0f);
                        ComposerUtils.pathSegment(path, 6.0f, 6.0f, 12.0f);
                        path.moveTo(16.0f, 6.0f);
                        path.verticalLineToRelative(12.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineTo(6.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.close();

                        ImageVectorBuilder.addPath(builder, path.nodes, 0, "", solidColor, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                        imageVector = builder.build();
                        // Stored in a static field, so every instance and every later composition
                        // reuses the first vector built.
                        AppUtils2.cachedIconC = imageVector;
                    }

                    long tint;
                    // The button is enabled only while the selected index is below the list's last
                    // index. On the last item it is tinted disabled.
                    if (((Number) state.getValue()).intValue() < ListFactory.lastIndex(list)) {
                        // Each branch opens its own replace group key, so switching between
                        // enabled and disabled replaces the group instead of reusing the other
                        // branch's slots.
                        composer.startReplaceGroup(576996678);
                        tint = AppTheme.colors(composer).enabledColor;
                    } else {
                        composer.startReplaceGroup(576997575);
                        tint = AppTheme.colors(composer).disabledColor;
                    }
                    composer.end(false);
                    PreferenceTextKt.PreferenceText(imageVector, "Next", androidx.compose.foundation.layout.c.o(companion, 22), tint, composer, 432, 0);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                // Same skip rule as the default branch.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The content is the mode 0 list built from the same items and selected state,
                    // so both modes read and write one state.
                    SurfaceKt.ShadowedSurface(null, CornerRadii.uniform(10), ((ColorScheme2) composer2.consume(ColorLocal.LOCAL)).containerColor, 0L, 3, 8, AppUtilsKt2.borderStroke(ColorKt.withAlpha(((ColorScheme2) composer2.consume(ColorLocal.LOCAL)).outlineColor, 0.6f), (float) 0.5), ActionParser.composableLambda(1335687453, new MenuContent(list, state, 0), composer2), composer2, 12804096, 9);
                }
                return unit;
            case 0:
                // Row padding for top-level items. Child rows reuse vertical.
                float horizontal = 16;
                float vertical = 10;
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 4, 1);
                    MeasureResult measurePolicy = LayoutFactory.columnPolicy(AlignmentValues.columnArrangement, ImageDecoder.columnAlignment, composer3, 0);
                    int compositeKey = Long.hashCode(composer3.compositionKey);
                    ComposerNode localMap = composer3.currentNode();
                    Modifier modifier = ComposeUtils.rememberModifierScoped(composer3, paddedModifier);
                    ComposeHelpers.Companion.getClass();

                    ComposeNodeFactory composeNodeFactory = ComposeNodeSetters.constructor;
                    // Inserting creates a new layout node, while recomposition reuses the existing
                    // one.
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(composeNodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(composer3, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                    Updater.set(composer3, ComposeNodeSetters.setCurrentNode, localMap);

                    NodeSetter nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is written only on insertion or when the slot holds a different
                    // value.
                    if (composer3.inserting || !AppUtilsKt2.objectsEqual(composer3.nextSlot(), Integer.valueOf(compositeKey))) {
                        ComposerUtils.updateNode(compositeKey, composer3, compositeKey, nodeSetter);
                    }
                    Updater.set(composer3, ComposeNodeSetters.setModifier, modifier);
                    MutableState2 state2 = this.selected;
                    // In this mode selected holds a Boolean, not the index the default mode reads.
                    boolean zBooleanValue = ((Boolean) state2.getValue()).booleanValue();
                    composer3.startReplaceGroup(667399120);
                    boolean changed = composer3.changed(zBooleanValue);
                    Object objNextSlot = composer3.nextSlot();
                    EmptySlot emptySlot = ComposerCompanion.EMPTY;
                    // The remembered expanded label is keyed on that Boolean. When it flips, a
                    // fresh state holding null replaces it and collapses any open submenu.
                    if (changed || objNextSlot == emptySlot) {
                        objNextSlot = ComposeSupport.createMutableState(null);
                        composer3.updateRememberedValue(objNextSlot);
                    }
                    MutableState2 expandedLabel = (MutableState2) objNextSlot;
                    composer3.end(false);
                    composer3.startReplaceGroup(667408702);
                    for (MenuItem menuItem : (List<MenuItem>) list) {
                        boolean hasChildren = true ^ menuItem.children.isEmpty();
                        String str = menuItem.label;
                        // Labels act as the expansion key, so items sharing a label open and close
                        // together. Leaf items never count as expanded.
                        boolean expanded = hasChildren && AppUtilsKt2.objectsEqual((String) expandedLabel.getValue(), str);
                        // Parents get ⌄ when open and › when closed, and leaves show the bare
                        // label.
                        String strI = hasChildren ? ComposerUtils.concat(str, expanded ? "  ⌄" : "  ›") : str;
                        TextStyle textStyle = ((Typography) composer3.consume(LocalColorScheme.LOCAL)).textStyle;
                        long textColor = ((ColorScheme2) composer3.consume(ColorLocal.LOCAL)).textColor;
                        composer3.startReplaceGroup(667444464);
                        // The non-short-circuit | makes every changed() call run, and each one
                        // consumes a slot. Using || would skip some calls and shift later slots.
                        boolean zChanged = composer3.changed(hasChildren) | composer3.changedInstance(expandedLabel) | composer3.changed(expanded) | composer3.changed(menuItem) | composer3.changedInstance(state2);
                        Object objNextSlot2 = composer3.nextSlot();
                        if (zChanged || objNextSlot2 == emptySlot) {
                            // Rebuilt when any captured input changes, so a click never acts on a
                            // stale label or state.
                            objNextSlot2 = new ResetFieldAction(hasChildren, expanded, menuItem, expandedLabel, state2);
                            composer3.updateRememberedValue(objNextSlot2);
                        }
                        composer3.end(false);
                        Modifier modifierE = androidx.compose.foundation.a_2.e(companion, false, null, (Thunk) objNextSlot2, 15);
                        ComposeUtils2.textField(strI, androidx.compose.foundation.layout.a_2.o(modifierE, horizontal, vertical), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyle, composer3, 0, 3456, 53240);
                        // This group wraps only the child rows, so opening or closing a submenu
                        // replaces just this group.
                        composer3.startReplaceGroup(667474291);
                        if (expanded) {
                            for (MenuItem child : (List<MenuItem>) menuItem.children) {
                                String str2 = child.label;
                                TextStyle childStyle = ((Typography) composer3.consume(LocalColorScheme.LOCAL)).textStyle;
                                long childColor = ((ColorScheme2) composer3.consume(ColorLocal.LOCAL)).textColor;
                                composer3.startReplaceGroup(667494148);
                                boolean childChanged = composer3.changedInstance(state2) | composer3.changed(child);
                                Object objNextSlot3 = composer3.nextSlot();
                                if (childChanged || objNextSlot3 == emptySlot) {
                                    objNextSlot3 = new DismissAction(child, state2, 1);
                                    composer3.updateRememberedValue(objNextSlot3);
                                }
                                composer3.end(false);
                                Modifier modifierE2 = androidx.compose.foundation.a_2.e(companion, false, null, (Thunk) objNextSlot3, 15);
                                ComposeUtils2.textField(str2, androidx.compose.foundation.layout.a_2.q(modifierE2, 32, vertical, horizontal, vertical), childColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, childStyle, composer3, 0, 3456, 53240);
                            }
                        }
                        composer3.end(false);
                    }
                    composer3.end(false);
                    // end(true) closes the layout node started above. The earlier end(false) calls
                    // close replace groups.
                    composer3.end(true);
                }
                return unit;
        }
    }
}
