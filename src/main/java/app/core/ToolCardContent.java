/*
 * Composable body with two layouts chosen by variant. Variant 0 draws a padded column: a 12-size
 * title in the given color, a 16-size second line, then one body-medium line per string in the
 * list, tinted with the scheme's onSurfaceVariant. Any other variant draws a row: a 14-size icon
 * tinted with the color, an 8-wide spacer and a toggle bound to an ApiKeyEntry's enabled flag,
 * whose change callback is remembered per EventBus and entry. Both paths skip all work when
 * Compose reports unchanged inputs and skipping is allowed.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.priviren.app.compose.UiText;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import java.util.ListIterator;

import app.core.IconCalls;
import app.core.Dt0;
import app.core.MaterialTypographyLocal;
import app.core.ComposeUiNodeSetters;
import kotlin.jvm.functions.Function2;
import app.core.ComposeAndTextHelpers;
import app.core.ModifierCalls;
import app.core.Ll0;
import app.core.MM;
import app.core.RowPolicies;
import kotlin.jvm.functions.Function1;
import app.core.Rg0;
import androidx.compose.runtime.Composer;
import app.core.TA1;
import kotlin.jvm.functions.Function2;
import app.core.ColorSchemeLocal;
import app.core.a1;
import app.core.cJ0;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.ColumnPolicies;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.core.ArrangementValues;
import app.core.ComposerAndNavCalls;

public final class ToolCardContent implements Function2 {
    public final int variant;
    /**
     * The three object fields change type with variant: $title is a String or an ImageVector,
     * $icon a String or an ApiKeyEntry, $items a Dt0 list or an EventBus; a mismatch fails at the
     * casts.
     */
    public final Object $title;
    public final long $color;
    public final Object $icon;
    public final Object $items;

    /**
     * The argument order is title, color, icon, items, variant, which differs from the field
     * order.
     */
    public ToolCardContent(Object obj, long j, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.$title = obj;
        this.$color = j;
        this.$icon = obj2;
        this.$items = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer sm = (Composer) obj;
                // The low two bits of the changed mask being 2 means the inputs are unchanged;
                // only then, and only if the composer can skip, is the group skipped.
                if ((((Number) obj2).intValue() & 3) != 2 || !sm.getSkipping()) {
                    Modifier padded = UiCalls.padding(Modifier.Companion, 16);
                    // Children sit 6 units apart, and padding of 16 surrounds the column.
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementValues.g(6), a1.y, sm, 6);
                    int hashCode = Long.hashCode(sm.getCompositeKeyHashCode());
                    CompositionLocalMap locals = sm.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierCalls.D(sm, padded);
                    Function0 factory = ComposeUiNodeSetters.b;
                    // A new layout node is created on first composition and reused afterwards;
                    // each start is closed by the endNode call after the children.
                    sm.startReusableNode();
                    if (sm.getInserting()) {
                        sm.createNode(factory);
                    } else {
                        sm.useNode();
                    }
                    ComposerAndNavCalls.O(sm, ComposeUiNodeSetters.f, columnPolicy);
                    ComposerAndNavCalls.O(sm, ComposeUiNodeSetters.e, locals);
                    Function2 setter = ComposeUiNodeSetters.g;
                    // The composite key hash is written on insertion or when it differs from the
                    // remembered one, which avoids needless node updates.
                    if (sm.getInserting() || !Intrinsics.areEqual(sm.rememberedValue(), hashCode)) {
                        ComposeAndTextHelpers.r(hashCode, sm, hashCode, setter);
                    }
                    ComposerAndNavCalls.O(sm, ComposeUiNodeSetters.d, modifier);
                    FontWeight titleWeight = FontWeightValues.g;
                    long titleSize = cJ0.L(12);
                    UiText.Text((String) this.$title, null, this.$color, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, sm, 199680, 0, 131026);
                    FontWeight subtitleWeight = FontWeightValues.h;
                    long subtitleSize = cJ0.L(16);
                    UiText.Text((String) this.$icon, null, 0L, subtitleSize, null, subtitleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, sm, 199680, 0, 131030);
                    // The item loop sits in its own replace group, so a list whose length changes
                    // between compositions does not disturb the surrounding slots.
                    sm.startReplaceGroup(-1041877501);
                    ListIterator iterator = ((Dt0) this.$items).listIterator(0);
                    while (true) {
                        Rg0 rg = (Rg0) iterator;
                        if (!rg.hasNext()) {
                            break;
                        }
                        String str = (String) rg.next();
                        // Typography and color scheme are read from composition locals for each
                        // item, so theme changes reach every line.
                        TextStyle style = ((Typography) sm.consume(MaterialTypographyLocal.a_4)).getBodyMedium();
                        UiText.Text(str, null, ColorRoles.onSurfaceVariant((ColorScheme) sm.consume(ColorSchemeLocal.a_4)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, sm, 0, 0, 65530);
                    }
                    sm.endReplaceGroup();
                    sm.endNode();
                } else {
                    sm.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer sm2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && sm2.getSkipping()) {
                    sm2.skipToGroupEnd();
                } else {
                    Alignment.Vertical vertical = a1.w;
                    Modifier.Companion empty = Modifier.Companion;
                    MeasurePolicy rowPolicy = RowPolicies.a(ArrangementValues.a, vertical, sm2, 48);
                    int hashCode = Long.hashCode(sm2.getCompositeKeyHashCode());
                    CompositionLocalMap locals = sm2.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierCalls.D(sm2, empty);
                    Function0 factory = ComposeUiNodeSetters.b;
                    sm2.startReusableNode();
                    if (sm2.getInserting()) {
                        sm2.createNode(factory);
                    } else {
                        sm2.useNode();
                    }
                    ComposerAndNavCalls.O(sm2, ComposeUiNodeSetters.f, rowPolicy);
                    ComposerAndNavCalls.O(sm2, ComposeUiNodeSetters.e, locals);
                    Function2 setter = ComposeUiNodeSetters.g;
                    if (sm2.getInserting() || !Intrinsics.areEqual(sm2.rememberedValue(), hashCode)) {
                        ComposeAndTextHelpers.r(hashCode, sm2, hashCode, setter);
                    }
                    ComposerAndNavCalls.O(sm2, ComposeUiNodeSetters.d, modifier);
                    // The icon is fixed at 14 units and kept apart from the toggle by an 8-wide
                    // spacer.
                    Modifier modifierO = UiCalls.size(empty, 14);
                    IconCalls.a((ImageVector) this.$title, null, modifierO, this.$color, sm2, 432, 0);
                    SettingsWidgets.spacer(sm2, UiCalls.width(empty, 8));
                    ApiKeyEntry keyModel = (ApiKeyEntry) this.$icon;
                    sm2.startReplaceGroup(1296676419);
                    EventBus eventBus = (EventBus) this.$items;
                    // The callback is rebuilt when the bus instance or the entry changes, or when
                    // the slot still holds MM.a because nothing was remembered yet; otherwise the
                    // stored one is reused.
                    boolean zH = sm2.changedInstance(eventBus) | sm2.changed(keyModel);
                    Object objO = sm2.rememberedValue();
                    if (zH || objO == MM.a) {
                        objO = new BranchLambda(eventBus, 12, keyModel);
                        sm2.updateRememberedValue(objO);
                    }
                    Function1 onChange = (Function1) objO;
                    sm2.endReplaceGroup();
                    // The toggle's state comes from keyModel.enabled, and its changes are passed
                    // to the onChange built above.
                    SettingsWidgets.toggle(keyModel.enabled, onChange, null, false, null, sm2, 0, 28);
                    sm2.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
