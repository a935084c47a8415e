/*
 * Draws model-picker UI as composable lambdas chosen by a kind tag. Kind 0 renders one provider
 * card with a header, a toggle and its model rows. Kind 1 renders the full-size screen column,
 * which triggers a model load and then shows either an empty view or a lazily built list. Both
 * branches emit layout nodes by hand through the Composer, pairing each startReusableNode with
 * endNode and each startReplaceGroup with endReplaceGroup so the slot table stays aligned across
 * recompositions. Click handlers are kept in the composer's remembered slots and rebuilt only when
 * their captured inputs change.
 */
package app.chat;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.node.ComposeUiNode;
import com.priviren.app.compose.UiText;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;

import com.priviren.app.data.model.ModelEntry;
import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import app.chat.A91;
import app.chat.Ay0;
import app.chat.D1;
import app.chat.D10;
import app.chat.DC;
import app.chat.G11;
import app.chat.CompositeKeyHashes;
import app.chat.HG;
import androidx.compose.material3.ColorScheme;
import kotlinx.coroutines.CoroutineScope;
import app.chat.JC;
import app.chat.Kq;
import app.chat.MG;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.chat.QC;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.chat.T00;
import app.chat.Tg;
import androidx.compose.ui.Modifier;
import app.chat.XO;
import app.chat.Xg;
import androidx.compose.ui.Modifier;
import app.chat.Spacers;
import kotlin.Unit;
import app.chat.Zg;
import app.chat.Zj;
import app.chat.Zq0;
import app.chat.aC0;
import androidx.compose.ui.text.TextStyle;
import app.chat.NodePropertyUpdater;
import androidx.compose.foundation.shape.RoundedCornerShape;
import app.chat.CornerShapes;
import kotlin.jvm.functions.Function0;
import app.chat.eP;
import app.chat.g21;
import app.chat.hM;
import app.chat.hn;
import app.chat.iM;
import app.chat.jM;
import app.chat.jN0;
import app.chat.jk0;
import app.chat.k60;
import androidx.compose.runtime.MutableState;
import app.chat.StringResourceCalls;
import app.chat.pe1;
import app.chat.qm;
import app.chat.re1;
import app.chat.rm;
import app.chat.s11;
import app.chat.t70;
import app.chat.tB0;
import app.chat.un;
import app.chat.vC;
import app.chat.vN;
import app.chat.wC;
import app.chat.x90;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * One three-argument lambda type serves two call sites, and invoke dispatches on kind. Each field
 * must be read with the meaning its constructor gave it, because p0, p1, p2, p4, p5 and p7 change
 * role between kind 0 and kind 1.
 */
public final class ModelPickerContent implements D10 {
    /**
     * Set only by the constructors: 0 for the provider card, 1 for the screen content. invoke
     * sends every value other than 0 to the screen branch.
     */
    public final int kind;
    /**
     * Kind 1: the Android Context passed to the load action. Kind 0: the list of ModelEntry rows,
     * read as a List.
     */
    public final Object p0;
    /**
     * Kind 1: the CoroutineScope shared by the load action and the list content. Kind 0: the
     * ModelProviderInstance whose name and provider fill the header.
     */
    public final Object p1;
    /**
     * Kind 1: the jk0 handler captured by the load action. Kind 0: the id of the current model,
     * compared with each ModelEntry.id.
     */
    public final Object p2;
    /**
     * In kind 0, true draws a one-row summary and false draws the full row list. In kind 1 the
     * flag is forwarded to iM.k and to the list content.
     */
    public final boolean p3;
    /**
     * Kind 1: state holding the List of models, where an empty list selects the empty view. Kind
     * 0: the state captured by the toggle and "show models" actions.
     */
    public final MutableState p4;
    /**
     * Kind 1: the Zq0 list state captured by the list content. Kind 0: the pending model id; while
     * it is non-null, no row counts as selected.
     */
    public final Object p5;
    /**
     * Callback captured by every row's select action in kind 0 and by the list content in kind 1.
     */
    public final Function1 p6;
    /**
     * Kind 1: state read as a Boolean, where false keeps the load action installed. Kind 0: state
     * captured by each row's details action.
     */
    public final MutableState p7;

    /**
     * Builds the screen-content variant (kind 1). p4 and p7 must hold a List and a Boolean
     * respectively, since invoke casts their values without checks.
     */
    public ModelPickerContent(Context context, CoroutineScope scope, jk0 handler, boolean expanded, MutableState modelsState, Zq0 listState, Function1 onModelSelected, MutableState loadedState) {
        this.kind = 1;
        this.p0 = context;
        this.p1 = scope;
        this.p2 = handler;
        this.p3 = expanded;
        this.p4 = modelsState;
        this.p5 = listState;
        this.p6 = onModelSelected;
        this.p7 = loadedState;
    }

    /**
     * Builds the provider-card variant (kind 0). sorted is drawn in the order given, and
     * pendingModelId may be null, which is the only case in which a row can show as selected.
     */
    public ModelPickerContent(boolean expanded, List sorted, ModelProviderInstance model, Function1 onModelSelected, MutableState selectionState, String currentModelId, String pendingModelId, MutableState modelsExpanded) {
        this.kind = 0;
        this.p3 = expanded;
        this.p0 = sorted;
        this.p1 = model;
        this.p6 = onModelSelected;
        this.p4 = selectionState;
        this.p2 = currentModelId;
        this.p5 = pendingModelId;
        this.p7 = modelsExpanded;
    }

    /**
     * Receives the Compose lambda arguments: obj is ignored by kind 0 and used as padding by kind
     * 1, obj2 is the Composer and obj3 carries the changed flags. Both branches return
     * Unit.INSTANCE whether they skip or draw.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // Skips only when the flags masked with 0x11 equal 16 and the composer allows
                // skipping. For example, changed = 16 passes the test, while changed = 17 keeps
                // bit 0, gives 17 and redraws the card.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion emptyModifier = Modifier.Companion;
                    // Shared dimensions in dp: 16 horizontal and 6 vertical padding. 16 is reused
                    // for the header inset, the divider insets and the icon size, and 6 for the
                    // provider dot.
                    float horizontalPadding = 16;
                    float verticalPadding = 6;
                    Modifier cardPadding = UiCalls.padding(emptyModifier, horizontalPadding, verticalPadding);
                    G11 localColors = ColorSchemeKt.getLocalColorScheme();
                    long cardColor = ((ColorScheme) composer.consume(localColors)).G;
                    float cornerRadius = 14;
                    // The card background uses a 14-radius rounded shape. The same radius rounds
                    // the bottom corners of the last row, so that row's clickable area matches the
                    // card's edge.
                    Modifier cardModifier = UiCalls.background(cardPadding, cardColor, UiCalls.roundedCornerShape(cornerRadius));
                    Tg verticalArrangement = Zg.c;
                    qm horizontalAlignment = D1.t;
                    // The outer column holding header, divider and rows. Everything emitted until
                    // the endNode at the end of this branch becomes its child.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
                    int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = Kq.y(composer, cardModifier);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Node emission pattern repeated for each layout below. A new node is created
                    // while inserting, otherwise the existing one is reused. Then the measure
                    // policy, composition locals, key hash and modifier are applied, in that
                    // order.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodePropertyUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodePropertyUpdater.set(composer, setLocals, columnLocals);
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is re-applied only on insert or when the remembered value
                    // differs from the current hash, so an unchanged node skips that update.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        CompositeKeyHashes.set(columnHash, composer, columnHash, setHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodePropertyUpdater.set(composer, setModifier, columnModifier);

                    // Header row: provider name and expand toggle
                    androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                    float smallPadding = 8;
                    float spacing = 10;
                    Modifier headerModifier = UiCalls.padding(fillMaxWidth, horizontalPadding, spacing, smallPadding, smallPadding);
                    rm centerVertically = D1.r;
                    // Header row with vertically centered children. The title's weight takes the
                    // free width, which pushes the toggle to the row's end.
                    MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Zg.a, centerVertically, composer, 48);
                    int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier headerMaterialized = Kq.y(composer, headerModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodePropertyUpdater.set(composer, setMeasurePolicy, headerPolicy);
                    NodePropertyUpdater.set(composer, setLocals, headerLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                        CompositeKeyHashes.set(headerHash, composer, headerHash, setHash);
                    }
                    NodePropertyUpdater.set(composer, setModifier, headerMaterialized);
                    ModelProviderInstance instance = (ModelProviderInstance) this.p1;
                    String title = instance.name;
                    int length = title.length();
                    ModelProvider provider = instance.provider;
                    // Fall back to the provider's own name when the instance has none
                    if (length == 0) {
                        title = provider.displayName;
                    }
                    TextStyle titleStyle = ((pe1) composer.consume(TypographyKt.getLocalTypography())).h;
                    T00 titleWeight = T00.l;
                    long titleColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(localColors));
                    double weight = 1.0F;
                    if (!(weight > 0.0)) {
                        t70.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true lets the title absorb the row's remaining width. The
                    // title is drawn in the onSurfaceVariant role from ColorRoles, using style h
                    // of the typography.
                    UiText.Text(title, new LayoutWeightElement(tB0.p(1.0F, Float.MAX_VALUE), true), titleColor, 0L, null, titleWeight, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65496);
                    // The toggle is a 24 dp circle. Its background and clip both use the circle
                    // shape, so the clickable area added below is circular too.
                    Modifier toggleSize = UiCalls.size(emptyModifier, 24);
                    long toggleBackground = DC.c(0.06F, ColorRoles.onSurface((ColorScheme) composer.consume(localColors)));
                    RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
                    Modifier toggleClipped = Kq.j(UiCalls.background(toggleSize, toggleBackground, circle), circle);
                    // Cached-lambda pattern: the stored slot is reused unless one of the checked
                    // inputs changed or the slot is still Composer.Companion.getEmpty(). Any new value captured by
                    // SetToggleAction must also join toggleInvalid, or the old lambda keeps the
                    // stale value.
                    composer.startReplaceGroup(-1911000616);
                    MutableState selectionState = this.p4;
                    boolean stateChanged = composer.changed(selectionState);
                    boolean expanded = this.p3;
                    // For example, flipping expanded from false to true makes changed(expanded)
                    // report true. A new SetToggleAction capturing true then replaces the cached
                    // one.
                    boolean toggleInvalid = stateChanged | composer.changed(expanded) | composer.changedInstance(instance);
                    Object toggleAction = composer.rememberedValue();
                    Zj empty = Composer.Companion.getEmpty();
                    if (toggleInvalid || toggleAction == empty) {
                        toggleAction = new SetToggleAction(expanded, instance, selectionState, 0);
                        composer.updateRememberedValue(toggleAction);
                    }
                    Function0 onToggle = (Function0) toggleAction;
                    composer.endReplaceGroup();
                    // The cached toggle lambda becomes the click handler of the clipped circle.
                    Modifier toggleModifier = UiCalls.clickable(toggleClipped, false, null, onToggle, 15);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(D1.l, false);
                    int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = Kq.y(composer, toggleModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodePropertyUpdater.set(composer, setMeasurePolicy, boxPolicy);
                    NodePropertyUpdater.set(composer, setLocals, boxLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                        CompositeKeyHashes.set(boxHash, composer, boxHash, setHash);
                    }
                    NodePropertyUpdater.set(composer, setModifier, boxMaterialized);
                    // The glyph follows expanded: XO.V() when true and hM.C() when false, drawn at
                    // 16 dp inside the centered box.
                    k60.a(expanded ? XO.V() : hM.C(), null, UiCalls.size(emptyModifier, horizontalPadding),
                            ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(localColors)), composer, 432, 0);
                    // Closes the toggle box and then the header row. The order matters because
                    // endNode closes the innermost open node.
                    composer.endNode();
                    composer.endNode();
                    // Divider under the header, inset 16 on both sides, with thickness 0.5.
                    Modifier dividerModifier = UiCalls.padding(emptyModifier, horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10);
                    float dividerThickness = 0.5F;
                    iM.g(dividerModifier, dividerThickness, DC.c(0.35F, ColorRoles.outlineVariant((ColorScheme) composer.consume(localColors))), composer, 54, 0);
                    List models = (List) this.p0;
                    Function1 onModelSelected = this.p6;
                    String currentModelId = (String) this.p2;
                    String pendingModelId = (String) this.p5;
                    MutableState modelsExpanded = this.p7;
                    // With expanded true, only one model row is drawn, plus a "show models" row
                    // when more than one model exists. With expanded false, every entry gets its
                    // own row.
                    if (expanded) {
                        composer.startReplaceGroup(-943522712);
                        // Find the active model; only counts when no switch is pending
                        Iterator iterator = models.iterator();
                        Object candidate;
                        // Stops at the first entry whose id matches currentModelId while
                        // pendingModelId is null; any non-null pending id keeps the loop running
                        // to the end, leaving candidate null. Example: ids [a, b], current b and
                        // no pending id: a fails, b matches, and active is b. The same list with a
                        // pending id gives active null.
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!Intrinsics.areEqual(((ModelEntry) candidate).id, currentModelId) || pendingModelId != null);
                        ModelEntry active = (ModelEntry) candidate;
                        ModelEntry shown;
                        // When there is no active model, because none matches or a switch is
                        // pending, the row falls back to what vC.d1 derives from the list, and the
                        // radio below is drawn unselected.
                        if (active == null) {
                            shown = (ModelEntry) vC.d1(models);
                        } else {
                            shown = active;
                        }
                        // If the fallback is null, the single-row section draws nothing, not even
                        // the "show models" row.
                        if (shown != null) {
                            long providerColor = vN.k(provider);
                            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                            Modifier rowShape = Kq.j(UiCalls.heightIn(fillWidth, 48, 0.0F, 2),
                                    CornerShapes.roundedCornerShape(0.0F, 0.0F, cornerRadius, cornerRadius, 3));
                            composer.startReplaceGroup(-1554429607);
                            // The select lambda is rebuilt when the callback or the shown entry
                            // changes. Otherwise a tap would report a stale entry.
                            boolean selectInvalid = composer.changed(onModelSelected) | composer.changedInstance(shown);
                            Object selectAction = composer.rememberedValue();
                            if (selectInvalid || selectAction == empty) {
                                selectAction = new SelectAction(onModelSelected, shown, 0);
                                composer.updateRememberedValue(selectAction);
                            }
                            Function0 onSelect = (Function0) selectAction;
                            composer.endReplaceGroup();
                            Modifier rowModifier = UiCalls.padding(UiCalls.clickable(rowShape,
                                    false, null, onSelect, 15), horizontalPadding, smallPadding);
                            g21 start = Zg.a;
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = Kq.y(composer, rowModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodePropertyUpdater.set(composer, setMeasurePolicy, rowPolicy);
                            NodePropertyUpdater.set(composer, setLocals, rowLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                                CompositeKeyHashes.set(rowHash, composer, rowHash, setHash);
                            }
                            NodePropertyUpdater.set(composer, setModifier, rowMaterialized);
                            // The radio shows whether the drawn row is the active model, so a
                            // fallback row keeps the unselected glyph.
                            ImageVector radioIcon = active != null ? vN.f0() : StringResourceCalls.T();
                            // The color choice has its own replace group because only the
                            // unselected branch reads the color scheme through composer.consume.
                            composer.startReplaceGroup(-1910883627);
                            long radioColor;
                            if (active != null) {
                                radioColor = x90.m(4280182517L);
                            } else {
                                radioColor = DC.c(0.3F, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())));
                            }
                            composer.endReplaceGroup();
                            k60.a(radioIcon, null, UiCalls.size(emptyModifier, 20), radioColor, composer, 432, 0);
                            Spacers.spacer(composer, UiCalls.width(emptyModifier, spacing));
                            // Provider marker: a 6 dp circle in the color vN.k gives for the
                            // provider, with 10 dp spacers on each side.
                            un.a(UiCalls.background(UiCalls.size(emptyModifier, verticalPadding),
                                    providerColor, RoundedCornerShapeKt.getCircleShape()), composer, 0);
                            Spacers.spacer(composer, UiCalls.width(emptyModifier, spacing));
                            if (!(weight > 0.0)) {
                                t70.a("invalid weight; must be greater than zero");
                            }
                            LayoutWeightElement element = new LayoutWeightElement(tB0.p(1.0F, Float.MAX_VALUE),
                                    true);
                            float chipSpacing = 4;
                            // eP.b lays out the weighted middle area with 4 dp spacing and
                            // centered items. Its content is the ModelNameAction built for the
                            // shown entry, wrapped by hn.C under a fixed key.
                            eP.b(element, Zg.g(chipSpacing), null, centerVertically, 0, 0, hn.C(1800219747, new ModelNameAction(shown, 0), composer), composer,
                                    1575984, 52);
                            composer.startReplaceGroup(-1910785609);
                            // The details lambda pairs the shown entry with modelsExpanded and is
                            // rebuilt when the entry instance changes. vN.h receives it at the end
                            // of the row.
                            boolean detailInvalid = composer.changedInstance(shown);
                            Object detailAction = composer.rememberedValue();
                            if (detailInvalid || detailAction == empty) {
                                detailAction = new SelectedItemAction(shown, modelsExpanded, 1);
                                composer.updateRememberedValue(detailAction);
                            }
                            Function0 onDetails = (Function0) detailAction;
                            composer.endReplaceGroup();
                            vN.h(onDetails, composer, 0);
                            composer.endNode();
                            // The "show models" row appears only with two or more models. With
                            // exactly one model, the card ends after the single row.
                            if (models.size() > 1) {
                                iM.g(UiCalls.padding(emptyModifier, horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10), dividerThickness,
                                        DC.c(0.35F, ColorRoles.outlineVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()))), composer, 54, 0);
                                Modifier showAllShape = Kq.j(UiCalls.heightIn(fillWidth, 40, 0.0F, 2),
                                        CornerShapes.roundedCornerShape(0.0F, 0.0F, cornerRadius, cornerRadius, 3));
                                composer.startReplaceGroup(-1554233900);
                                // Rebuilt when the selection state or the provider instance
                                // changes, both of which ExpandModelsAction captures.
                                boolean expandInvalid = composer.changed(selectionState) | composer.changedInstance(instance);
                                Object expandAction = composer.rememberedValue();
                                if (expandInvalid || expandAction == empty) {
                                    expandAction = new ExpandModelsAction(instance, selectionState, 0);
                                    composer.updateRememberedValue(expandAction);
                                }
                                Function0 onExpand = (Function0) expandAction;
                                composer.endReplaceGroup();
                                // This row has a 40 dp minimum height with 6 dp vertical padding,
                                // which makes it shorter than the 48 dp model rows.
                                Modifier showAllModifier = UiCalls.padding(UiCalls.clickable(showAllShape,
                                        false, null, onExpand, 15), horizontalPadding, verticalPadding);
                                MeasurePolicy showAllPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                                int showAllHash = Long.hashCode(composer.getCompositeKeyHashCode());
                                CompositionLocalMap showAllLocals = composer.getCurrentCompositionLocalMap();
                                Modifier showAllMaterialized = Kq.y(composer, showAllModifier);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(constructor);
                                } else {
                                    composer.useNode();
                                }
                                NodePropertyUpdater.set(composer, setMeasurePolicy, showAllPolicy);
                                NodePropertyUpdater.set(composer, setLocals, showAllLocals);
                                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), showAllHash)) {
                                    CompositeKeyHashes.set(showAllHash, composer, showAllHash, setHash);
                                }
                                NodePropertyUpdater.set(composer, setModifier, showAllMaterialized);
                                k60.a(XO.V(), null, UiCalls.size(emptyModifier, horizontalPadding),
                                        x90.m(4280182517L), composer, 3504, 0);
                                Spacers.spacer(composer, UiCalls.width(emptyModifier, chipSpacing));
                                // The model count serves as both the plural quantity and the
                                // format argument. With 3 models, quantity 3 picks the plural form
                                // and 3 is formatted into it.
                                String showModels = StringResourceCalls.pluralStringResource(R.plurals.model_picker_show_models, models.size(),
                                        new Object[]{models.size()}, composer);
                                TextStyle labelStyle = ((pe1) composer.consume(TypographyKt.getLocalTypography())).n;
                                UiText.Text(showModels, null, x90.m(4280182517L), 0L, null, null, null, 0L, null, null, 0L, 0,
                                        false, 0, 0, null, labelStyle, composer, 384, 0, 65530);
                                composer.endNode();
                            }
                        }
                        composer.endReplaceGroup();
                    } else {
                        // Collapsed branch: one row per entry in list order. Each row has a radio,
                        // provider dot, name, chips, an optional badge and a details action.
                        composer.startReplaceGroup(-934300057);
                        Iterator iterator = models.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            // index turns negative only after counting past Integer.MAX_VALUE
                            // items. That branch calls wC.M0 and then throws.
                            if (index < 0) {
                                wC.M0();
                                throw null;
                            }
                            ModelEntry entry = (ModelEntry) item;
                            // While a switch is pending, no row is selected; the current entry
                            // gets the badge below instead.
                            boolean selected = Intrinsics.areEqual(currentModelId, entry.id) && pendingModelId == null;
                            long providerColor = vN.k(provider);
                            // Only the last row gets rounded bottom corners
                            RoundedCornerShape rowCorners = index == models.size() - 1 ? CornerShapes.roundedCornerShape(0.0F, 0.0F, cornerRadius, cornerRadius, 3) : UiCalls.roundedCornerShape(0);
                            // Example: with 3 models, index 2 gets 14 dp bottom corners and
                            // indexes 0 and 1 get a zero-radius shape, so only the final row's
                            // clip follows the card's rounded bottom.
                            Modifier rowShape = Kq.j(UiCalls.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                                    48, 0.0F, 2), rowCorners);
                            composer.startReplaceGroup(-1910594415);
                            // The rows carry no key, so their remembered slots follow position.
                            // changedInstance(entry) is what rebuilds a row's select lambda when a
                            // different entry lands at that position.
                            boolean selectInvalid = composer.changed(onModelSelected) | composer.changedInstance(entry);
                            Object selectAction = composer.rememberedValue();
                            if (selectInvalid || selectAction == empty) {
                                selectAction = new SelectAction(onModelSelected, entry, 1);
                                composer.updateRememberedValue(selectAction);
                            }
                            Function0 onSelect = (Function0) selectAction;
                            composer.endReplaceGroup();
                            Modifier rowModifier = UiCalls.padding(UiCalls.clickable(rowShape,
                                    false, null, onSelect, 15), horizontalPadding, smallPadding);
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Zg.a, centerVertically, composer, 48);
                            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = Kq.y(composer, rowModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodePropertyUpdater.set(composer, setMeasurePolicy, rowPolicy);
                            NodePropertyUpdater.set(composer, setLocals, rowLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                                CompositeKeyHashes.set(rowHash, composer, rowHash, setHash);
                            }
                            NodePropertyUpdater.set(composer, setModifier, rowMaterialized);
                            ImageVector radioIcon = selected ? vN.f0() : StringResourceCalls.T();
                            composer.startReplaceGroup(622677321);
                            long radioColor = selected ? x90.m(4280182517L) : DC.c(0.3F, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())));
                            composer.endReplaceGroup();
                            k60.a(radioIcon, null, UiCalls.size(emptyModifier, 20), radioColor, composer, 432, 0);
                            Spacers.spacer(composer, UiCalls.width(emptyModifier, spacing));
                            un.a(UiCalls.background(UiCalls.size(emptyModifier, verticalPadding),
                                    providerColor, RoundedCornerShapeKt.getCircleShape()), composer, 0);
                            Spacers.spacer(composer, UiCalls.width(emptyModifier, spacing));
                            if (!(weight > 0.0)) {
                                t70.a("invalid weight; must be greater than zero");
                            }
                            LayoutWeightElement element = new LayoutWeightElement(tB0.p(1.0F, Float.MAX_VALUE),
                                    true);
                            // An inner weighted column stacks the model name above the chip row.
                            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(Zg.c, horizontalAlignment, composer, 0);
                            int textHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                            Modifier textMaterialized = Kq.y(composer, element);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodePropertyUpdater.set(composer, setMeasurePolicy, textPolicy);
                            NodePropertyUpdater.set(composer, setLocals, textLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textHash)) {
                                CompositeKeyHashes.set(textHash, composer, textHash, setHash);
                            }
                            NodePropertyUpdater.set(composer, setModifier, textMaterialized);
                            // The model name comes from entry.getModel().name and is drawn in
                            // style k of the typography.
                            UiText.Text(entry.getModel().name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, ((pe1) composer.consume(TypographyKt.getLocalTypography())).k, composer, 0, 0, 65534);
                            // Chip row with 4 dp spacing. Its content is a ModelNameAction for
                            // this entry, under a different fixed key than the single-row variant
                            // uses.
                            eP.b(null, Zg.g(4), null, centerVertically, 0, 0, hn.C(2061093621, new ModelNameAction(entry, 1), composer), composer,
                                    1575984, 53);
                            composer.endNode();
                            composer.startReplaceGroup(622764801);
                            // Badge on the currently active model while a switch is pending
                            if (pendingModelId != null && Intrinsics.areEqual(currentModelId, entry.id)) {
                                // Badge text comes from model_picker_active_badge. It is drawn
                                // with fixed font size 9 and line height 11 on a circle-shaped
                                // background, padded 5 by 1.
                                String badge = StringResourceCalls.stringResource(R.string.model_picker_active_badge, composer);
                                long badgeFontSize = aC0.C(9);
                                long badgeLineHeight = aC0.C(11);
                                T00 badgeWeight = T00.k;
                                long badgeColor = x90.m(4282425387L);
                                UiText.Text(badge,
                                        UiCalls.padding(UiCalls.background(emptyModifier,
                                        DC.c(0.1F, x90.m(4282425387L)), RoundedCornerShapeKt.getCircleShape()), 5, 1), badgeColor, badgeFontSize, null, badgeWeight, null, 0L,
                                        null, null, badgeLineHeight, 0, false, 0, 0, null, null, composer, 200064, 6, 130000);
                            }
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(622801199);
                            // Details lambda for this row, rebuilt when the entry instance at this
                            // position changes and passed to vN.h at the row's end.
                            boolean detailInvalid = composer.changedInstance(entry);
                            Object detailAction = composer.rememberedValue();
                            if (detailInvalid || detailAction == empty) {
                                detailAction = new SelectedItemAction(entry, modelsExpanded, 2);
                                composer.updateRememberedValue(detailAction);
                            }
                            Function0 onDetails = (Function0) detailAction;
                            composer.endReplaceGroup();
                            vN.h(onDetails, composer, 0);
                            // Closes this row, so the divider below is a sibling of the row, not a
                            // child.
                            composer.endNode();
                            composer.startReplaceGroup(-1553972848);
                            // Dividers separate rows but never follow the last one: with 3 models
                            // they appear after index 0 and index 1 only. Their start inset of 52
                            // is wider than the header divider's 16.
                            if (index < models.size() - 1) {
                                iM.g(UiCalls.padding(emptyModifier, 52, 0.0F, horizontalPadding, 0.0F, 10), dividerThickness,
                                        DC.c(0.35F, ColorRoles.outlineVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()))), composer, 54, 0);
                            }
                            composer.endReplaceGroup();
                            index = nextIndex;
                        }
                        composer.endReplaceGroup();
                    }
                    // Closes the card column opened at the top of this branch.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            // Screen branch, reached for kind 1 and for any other non-zero kind.
            default: {
                Ay0 padding = (Ay0) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // When changed has no bits in mask 6, padding's change state comes from
                // composer.changed(padding): 4 if it changed, 2 if not. The branch skips only when
                // the result masked with 0x13 is 18. Example: changed = 16 with unchanged padding
                // gives 18 and skips; with changed padding it gives 20, masked to 16, and redraws.
                if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                    // The padding argument is applied to a full-size column that holds all of the
                    // screen content.
                    Modifier contentModifier = androidx.compose.foundation.layout.PaddingKt.padding(fillMaxSize, padding);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Zg.c, D1.t, composer, 0);
                    int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = Kq.y(composer, contentModifier);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        CompositeKeyHashes.set(columnHash, composer, columnHash, setHash);
                    }
                    NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
                    // iM.j is emitted first, above both the empty view and the list.
                    iM.j(0, composer);
                    composer.startReplaceGroup(1776347579);
                    // The value must be a non-null Boolean, or the cast and unboxing on the next
                    // line throw.
                    s11 loadedState = (s11) this.p7;
                    boolean loaded = (Boolean) loadedState.getValue();
                    Zj empty = Composer.Companion.getEmpty();
                    CoroutineScope scope = (CoroutineScope) this.p1;
                    // Load the models once until the state reports them as loaded
                    if (!loaded) {
                        composer.startReplaceGroup(1776349827);
                        Context context = (Context) this.p0;
                        // The load lambda is rebuilt when the context, scope or handler instance
                        // changes.
                        boolean invalid = composer.changedInstance(context) | composer.changedInstance(scope);
                        jk0 handler = (jk0) this.p2;
                        boolean loadInvalid = invalid | composer.changedInstance(handler);
                        Object loadAction = composer.rememberedValue();
                        if (loadInvalid || loadAction == empty) {
                            composer.updateRememberedValue(loadAction = new DispatchAction(26, context, scope, loadedState, handler, false));
                        }
                        Function0 onLoad = (Function0) loadAction;
                        composer.endReplaceGroup();
                        // Once loadedState turns true, this inner group is no longer emitted, so
                        // iM.c stops receiving the load lambda.
                        iM.c(onLoad, composer, 0);
                    }
                    composer.endReplaceGroup();
                    MutableState modelsState = this.p4;
                    // The models list is read on every pass. An empty list draws iM.e instead of
                    // the list.
                    if (((List) modelsState.getValue()).isEmpty()) {
                        composer.startReplaceGroup(-766722988);
                        iM.e(0, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-766585193);
                        int size = ((List) modelsState.getValue()).size();
                        boolean expanded = this.p3;
                        // iM.k receives the model count and the expanded flag, and is placed above
                        // the list.
                        iM.k(size, expanded, composer, 0);
                        Xg itemSpacing = Zg.g(8);
                        composer.startReplaceGroup(1776394468);
                        // The list content is rebuilt when modelsState, scope, listState,
                        // onModelSelected or expanded changes, since ModelListAction captures all
                        // of them. Dropping one from the check would leave the list bound to an
                        // old value.
                        boolean invalid = composer.changed(modelsState) | composer.changedInstance(scope);
                        Zq0 listState = (Zq0) this.p5;
                        boolean stateInvalid = invalid | composer.changedInstance(listState);
                        Function1 onModelSelected = this.p6;
                        boolean contentInvalid = stateInvalid | composer.changed(onModelSelected) | composer.changed(expanded);
                        Object content = composer.rememberedValue();
                        if (contentInvalid || content == empty) {
                            content = new ModelListAction(expanded, modelsState, scope, listState, onModelSelected);
                            composer.updateRememberedValue(content);
                        }
                        Function1 listContent = (Function1) content;
                        composer.endReplaceGroup();
                        // jM.m gets a full-size modifier, 8 dp spacing between items and the
                        // cached content lambda.
                        jM.m(fillMaxSize, null, null, false, itemSpacing, null, null, false, null, listContent, composer, 24582, 494);
                        composer.endReplaceGroup();
                    }
                    // Closes the screen column opened at the top of this branch.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
