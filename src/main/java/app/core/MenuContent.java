/*
 * Composable lambdas for a popup menu, with the branch chosen by mode. Mode 1 draws a rounded,
 * outlined surface and nests mode 0 as its content, passing along the same item list and state.
 * Mode 0 lays the items out in a column and keeps, in remembered state, the label of the one
 * expanded parent; that parent's children appear indented beneath it. The default mode draws a
 * cached next icon, tinted enabled while the state's index is below the list's last index and
 * disabled otherwise.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuContent implements Function2 {

    /**
     * Picks the branch in invoke: 0 for the item column, 1 for the bordered surface, and any other
     * value for the next icon.
     */
    public final int mode;
    public final List items;
    /**
     * A Boolean flag in modes 0 and 1 and a current index in the default mode; invoke casts it to
     * match, so the wrong type throws ClassCastException.
     */
    public final MutableState selected;

    public MenuContent(List list, MutableState state, int i) {
        this.mode = i;
        this.items = list;
        this.selected = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier.Companion companion = Modifier.Companion;
        MutableState state = this.selected;
        Unit unit = Unit.INSTANCE;
        List list = this.items;
        switch (this.mode) {
            default:
                Composer composer = (Composer) obj;
                // The low bits of the flags report whether inputs changed; when they show no
                // change and the composer can skip, the earlier output is kept and nothing is
                // emitted again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector imageVector = AppUtils2.cachedIconC;

                    // Builds the icon once and caches it
                    if (imageVector == null) {
                        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Filled.SkipNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = IconIdGen.defaultFillType;
                        SolidColor solidColor = UiCalls.solidColor(Color2.BLACK);

                        PathBuilder path = ComposerUtils.pathStart(6.0f, 18.0f, 8.5f, -6.0f);
                        GroupHelpers.lineTriple(path, 6.0f, 6.0f, 12.0f);
                        // Second subpath, the bar: from (16,6) down to (16,18), across to (18,18),
                        // up to (18,6) and back, a 2 by 12 rectangle next to the triangle.
                        path.moveTo(16.0f, 6.0f);
                        path.verticalLineToRelative(12.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineTo(6.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.close();

                        UiCalls.addPath(builder, path.getNodes(), 0, "", solidColor, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                        imageVector = builder.build();
                        AppUtils2.cachedIconC = imageVector;
                    }

                    long tint;
                    // Example: with five items lastIndex is 4, so indices 0 to 3 take the enabled
                    // tint and index 4 takes the disabled one.
                    if (((Number) state.getValue()).intValue() < ListFactory.lastIndex(list)) {
                        // Each branch has its own group key, so its composition slots stay apart
                        // when the condition flips.
                        composer.startReplaceGroup(576996678);
                        tint = AppTheme.colors(composer).enabledColor;
                    } else {
                        composer.startReplaceGroup(576997575);
                        tint = AppTheme.colors(composer).disabledColor;
                    }
                    composer.endReplaceGroup();
                    UiIcon.Icon(imageVector, "Next", UiCalls.size(companion, 22), tint, composer, 432, 0);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The border is the outline color at 0.6 alpha and 0.5 width. The content is
                    // mode 0 built over the same list and state, so the column below is what fills
                    // this surface.
                    SurfaceComposables.surface(null, CornerRadii.uniform(10), ColorRoles.surfaceContainer((ColorScheme) composer2.consume(ColorLocal.LOCAL)), 0L, 3, 8, AppUtilsKt2.createBorder(Color2.withAlpha(ColorRoles.outline((ColorScheme) composer2.consume(ColorLocal.LOCAL)), 0.6f), (float) 0.5), ActionParser.composableLambda(1335687453, new MenuContent(list, state, 0), composer2), composer2, 12804096, 9);
                }
                return unit;
            case 0:
                // Row padding: 16 horizontal and 10 vertical. Child rows pass 32 as their first
                // padding value so they sit indented under their parent.
                float horizontal = 16;
                float vertical = 10;
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier paddedModifier = UiCalls.padding(companion, 0.0f, 4, 1);
                    MeasureResult measurePolicy = LayoutFactory.columnPolicy(AlignmentValues.columnArrangement, ImageDecoder.columnAlignment, composer3, 0);
                    int compositeKey = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposeUtils.rememberModifierScoped(composer3, paddedModifier);
                    ComposeHelpers.Companion.getClass();

                    Function0 composeNodeFactory = ComposeNodeSetters.constructor;
                    // startNode must pair with endNode at the end of this branch. On first
                    // composition a new layout node is created; on later ones the existing node is
                    // reused.
                    composer3.startNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(composeNodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    // Writes the measure policy, locals, key hash and modifier into the node. The
                    // key hash is written only when inserting or when the remembered value differs
                    // from it.
                    Updater.set(composer3, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                    Updater.set(composer3, ComposeNodeSetters.setCurrentNode, localMap);

                    Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
                    if (composer3.getInserting() || !AppUtilsKt2.objectsEqual(composer3.rememberedValue(), Integer.valueOf(compositeKey))) {
                        ComposerUtils.updateNode(compositeKey, composer3, compositeKey, nodeSetter);
                    }
                    Updater.set(composer3, ComposeNodeSetters.setModifier, modifier);
                    MutableState state2 = this.selected;
                    boolean zBooleanValue = ((Boolean) state2.getValue()).booleanValue();
                    composer3.startReplaceGroup(667399120);
                    // The expanded-label state is created again whenever the Boolean flag changes,
                    // so toggling the flag resets any expanded item to null.
                    boolean changed = composer3.changed(zBooleanValue);
                    Object objNextSlot = composer3.rememberedValue();
                    Object emptySlot = ComposerCompanion.EMPTY;
                    if (changed || objNextSlot == emptySlot) {
                        objNextSlot = ComposeSupport.createMutableState(null);
                        composer3.updateRememberedValue(objNextSlot);
                    }
                    MutableState expandedLabel = (MutableState) objNextSlot;
                    composer3.endReplaceGroup();
                    composer3.startReplaceGroup(667408702);
                    for (MenuItem menuItem : (List<MenuItem>) list) {
                        // An item is a parent when its children list is non-empty. Only a parent
                        // can expand, and only when its label equals the stored label, so two
                        // parents with the same label expand together.
                        boolean hasChildren = true ^ menuItem.children.isEmpty();
                        String str = menuItem.label;
                        boolean expanded = hasChildren && AppUtilsKt2.objectsEqual((String) expandedLabel.getValue(), str);
                        // Example: a parent "Files" reads "Files  ›" when collapsed and "Files  ⌄"
                        // when expanded; leaf labels are shown unchanged.
                        String strI = hasChildren ? ComposerUtils.concat(str, expanded ? "  ⌄" : "  ›") : str;
                        TextStyle textStyle = ((Typography) composer3.consume(LocalColorScheme.LOCAL)).getBodyMedium();
                        long textColor = ColorRoles.onSurface((ColorScheme) composer3.consume(ColorLocal.LOCAL));
                        composer3.startReplaceGroup(667444464);
                        // The click handler is built again when any value it captures changes, so
                        // it always holds the current expanded flag, item and states.
                        boolean zChanged = composer3.changed(hasChildren) | composer3.changedInstance(expandedLabel) | composer3.changed(expanded) | composer3.changed(menuItem) | composer3.changedInstance(state2);
                        Object objNextSlot2 = composer3.rememberedValue();
                        if (zChanged || objNextSlot2 == emptySlot) {
                            objNextSlot2 = new ResetFieldAction(hasChildren, expanded, menuItem, expandedLabel, state2);
                            composer3.updateRememberedValue(objNextSlot2);
                        }
                        composer3.endReplaceGroup();
                        Modifier modifierE = UiCalls.clickable(companion, false, null, (Thunk) objNextSlot2, 15);
                        UiText.Text(strI, UiCalls.padding(modifierE, horizontal, vertical), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyle, composer3, 0, 3456, 53240);
                        composer3.startReplaceGroup(667474291);
                        // Children are emitted inside this item's own replace group, so expanding
                        // or collapsing changes slots only within that group.
                        if (expanded) {
                            for (MenuItem child : (List<MenuItem>) menuItem.children) {
                                String str2 = child.label;
                                TextStyle childStyle = ((Typography) composer3.consume(LocalColorScheme.LOCAL)).getBodyMedium();
                                long childColor = ColorRoles.onSurface((ColorScheme) composer3.consume(ColorLocal.LOCAL));
                                composer3.startReplaceGroup(667494148);
                                boolean childChanged = composer3.changedInstance(state2) | composer3.changed(child);
                                Object objNextSlot3 = composer3.rememberedValue();
                                if (childChanged || objNextSlot3 == emptySlot) {
                                    // Each child row keeps its own remembered handler, keyed on
                                    // the child and the shared flag state.
                                    objNextSlot3 = new DismissAction(child, state2, 1);
                                    composer3.updateRememberedValue(objNextSlot3);
                                }
                                composer3.endReplaceGroup();
                                Modifier modifierE2 = UiCalls.clickable(companion, false, null, (Thunk) objNextSlot3, 15);
                                UiText.Text(str2, UiCalls.padding(modifierE2, 32, vertical, horizontal, vertical), childColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, childStyle, composer3, 0, 3456, 53240);
                            }
                        }
                        composer3.endReplaceGroup();
                    }
                    composer3.endReplaceGroup();
                    // Closes the node opened above; every replace group inside it has already been
                    // ended.
                    composer3.endNode();
                }
                return unit;
        }
    }
}
