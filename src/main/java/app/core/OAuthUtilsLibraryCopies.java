// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): two members of
// OAuthUtils (held in OAuthUtilsOther.java), moved here unchanged. R8 merged compose-ui's vector painter code into the
// app's static helper class; the real library serves their one caller (app/core/PreferenceTextKt.java, out):
// - convertItems: compose-ui VectorPainterKt.createGroupsFromVectorData (each VectorPath child becomes a PathComponent
//   with its path data, fill type, name, fill/stroke brushes and alphas, stroke width/cap/join/miter and trim values;
//   each VectorGroup child a GroupComponent with rotation, pivot, scale, translation and clip path, recursively,
//   inserted at the child's index).
// - rememberPainter: compose-ui VectorPainterKt.rememberVectorPainter(ImageVector); evidence: the remember key packs
//   ImageVector.genId with the density, the default size in px (obtainSizePx), NaN viewport sizes falling back to it
//   (obtainViewportSize), a tint colour of Color.Unspecified (16) building no BlendModeColorFilter, then
//   configureVectorPainter (size, autoMirror, intrinsic colour filter, viewport size, name).
package app.core;

import androidx.compose.ui.graphics.BlendModeColorFilter;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

/**
 * Only static helpers: rememberPainter builds its painter's item tree through convertItems.
 */
public abstract class OAuthUtilsLibraryCopies {
    /**
     * Walks groupItem.children in order. For each TextStyleSpec child it inserts a SpanBuilder
     * into itemBuilder, and for each GroupItem child a new ItemBuilder, recursing so the built
     * tree mirrors the source tree. Children of any other type add nothing, while later children
     * still keep their own source index i.
     */
    public static final void convertItems(ItemBuilder itemBuilder, GroupItem groupItem) {
        // The child count is read once, so the loop covers the children present on entry.
        int size = groupItem.children.size();
        for (int i = 0; i < size; i++) {
            RichItem richItem = (RichItem) groupItem.children.get(i);
            if (richItem instanceof TextStyleSpec) {
                // Every copied field is followed by invalidate(), and some copies also set
                // dirtyFeatures, dirtyStyle or dirtyOffset first. A new field needs the same
                // pairing.
                SpanBuilder spanBuilder = new SpanBuilder();
                TextStyleSpec textStyleSpec = (TextStyleSpec) richItem;
                spanBuilder.fontFeatures = textStyleSpec.fontFeatures;
                spanBuilder.dirtyFeatures = true;
                spanBuilder.invalidate();
                TextAlignmentSpec textAlignmentSpec = textStyleSpec.textAlignment;
                SpanStyles spanStyles = spanBuilder.attributes;
                // The text alignment goes through attributes.update instead of a plain field, so
                // it lands in the builder's SpanStyles object.
                spanStyles.update(textAlignmentSpec);
                spanBuilder.invalidate();
                spanBuilder.invalidate();
                spanBuilder.color = textStyleSpec.color;
                spanBuilder.invalidate();
                spanBuilder.letterSpacing = textStyleSpec.letterSpacing;
                spanBuilder.invalidate();
                spanBuilder.background = textStyleSpec.background;
                spanBuilder.invalidate();
                spanBuilder.fontSize = textStyleSpec.fontSize;
                spanBuilder.invalidate();
                spanBuilder.lineHeight = textStyleSpec.lineHeight;
                spanBuilder.dirtyStyle = true;
                spanBuilder.invalidate();
                spanBuilder.fontWeight = textStyleSpec.fontWeight;
                spanBuilder.dirtyStyle = true;
                spanBuilder.invalidate();
                spanBuilder.fontStyle = textStyleSpec.fontStyle;
                spanBuilder.dirtyStyle = true;
                spanBuilder.invalidate();
                spanBuilder.offsetX = textStyleSpec.offsetX;
                spanBuilder.dirtyStyle = true;
                spanBuilder.invalidate();
                spanBuilder.offsetY = textStyleSpec.offsetY;
                spanBuilder.dirtyOffset = true;
                spanBuilder.invalidate();
                spanBuilder.blurRadius = textStyleSpec.blurRadius;
                spanBuilder.dirtyOffset = true;
                spanBuilder.invalidate();
                spanBuilder.decoration = textStyleSpec.decoration;
                spanBuilder.dirtyOffset = true;
                spanBuilder.invalidate();
                // Inserting at the child's own index keeps the built children in source order.
                itemBuilder.insertAt(i, spanBuilder);
            } else if (richItem instanceof GroupItem) {
                // A nested group gets a fresh ItemBuilder. Each scalar field copied into it sets
                // dirty, except action, which sets actionSet.
                ItemBuilder itemBuilder2 = new ItemBuilder();
                GroupItem groupItem2 = (GroupItem) richItem;
                itemBuilder2.id = groupItem2.id;
                itemBuilder2.invalidate();
                itemBuilder2.label = groupItem2.label;
                itemBuilder2.dirty = true;
                itemBuilder2.invalidate();
                itemBuilder2.icon = groupItem2.icon;
                itemBuilder2.dirty = true;
                itemBuilder2.invalidate();
                itemBuilder2.iconTint = groupItem2.iconTint;
                itemBuilder2.dirty = true;
                itemBuilder2.invalidate();
                itemBuilder2.iconSize = groupItem2.iconSize;
                itemBuilder2.dirty = true;
                itemBuilder2.invalidate();
                itemBuilder2.trailing = groupItem2.trailing;
                itemBuilder2.dirty = true;
                itemBuilder2.invalidate();
                itemBuilder2.subtitle = groupItem2.subtitle;
                itemBuilder2.dirty = true;
                itemBuilder2.invalidate();
                itemBuilder2.badge = groupItem2.badge;
                itemBuilder2.dirty = true;
                itemBuilder2.invalidate();
                itemBuilder2.action = groupItem2.action;
                itemBuilder2.actionSet = true;
                itemBuilder2.invalidate();
                // The recursion fills the nested builder before it is inserted, so the parent
                // always receives a complete subtree. Depth follows the nesting of the source
                // tree.
                convertItems(itemBuilder2, groupItem2);
                itemBuilder.insertAt(i, itemBuilder2);
            }
        }
    }

    /**
     * Returns the DirectionalPainter held in the composer's current remember slot. A new one is
     * built only when the key from uniqueId and density changed, or when the slot holds
     * ThemeDefaults2.defaultSpacing. The method must run inside a composition, with the same call
     * order on each recomposition, because rememberedValue and updateRememberedValue work on the
     * current slot.
     */
    public static final DirectionalPainter rememberPainter(TextLayoutKey textLayoutKey, Composer composer) {
        DirectionalPainter directionalPainter;
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        float f = textLayoutKey.uniqueId;
        float c2 = density.getDensity();
        long l = Float.floatToRawIntBits(f);
        // uniqueId's bits go in the high 32 bits and the density's bits in the low 32 bits of one
        // long, so a change to either forces a rebuild. For example, both at 1.0f (bits
        // 0x3F800000) give 0x3F8000003F800000. The low mask keeps a negative float's sign bits out
        // of the high half.
        boolean changed = composer.changed((Float.floatToRawIntBits(c2) & 0xFFFFFFFFL) | (l << 32));
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ThemeDefaults2.defaultSpacing) {
            ItemBuilder itemBuilder2 = new ItemBuilder();
            convertItems(itemBuilder2, textLayoutKey.fontFamily);
            // C and C2 are the font size and line height in pixels at this density. They are
            // packed into j, with C in the high half and C2 in the low half.
            float C = density.toPx(textLayoutKey.fontSize);
            float C2 = density.toPx(textLayoutKey.lineHeight);
            long j = (Float.floatToRawIntBits(C2) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(C) << 32);
            // A NaN letterSpacing or baselineShift falls back to the matching half of j, that is C
            // or C2. For example, a NaN letterSpacing with C = 48f gives f2 = 48f. The pair f2, f3
            // is then packed into j2 the same way.
            float f2 = Float.isNaN(textLayoutKey.letterSpacing) ? Float.intBitsToFloat((int) (j >> 32)) : textLayoutKey.letterSpacing;
            float f3 = Float.isNaN(textLayoutKey.baselineShift) ? Float.intBitsToFloat((int) (j & 4294967295L)) : textLayoutKey.baselineShift;
            long j2 = (Float.floatToRawIntBits(f3) & 4294967295L) | ((long) Float.floatToRawIntBits(f2) << 32);
            DirectionalPainter directionalPainter2 = new DirectionalPainter(itemBuilder2);
            long j4 = textLayoutKey.fontFeatures;
            // A fontFeatures value of 16 gives no colour filter. Any other value is passed with
            // maxLines to UiCalls.blendModeColorFilter.
            BlendModeColorFilter tintFilter = j4 == 16 ? null : UiCalls.blendModeColorFilter(j4, textLayoutKey.maxLines);
            SizeValue sizeValue = new SizeValue(j);
            // All painter state is set before updateRememberedValue stores the painter, so later
            // compositions that reuse it see the size, flip flag, filter, dimension and name
            // already filled in.
            directionalPainter2.size.setValue(sizeValue);
            directionalPainter2.flipped.setValue(textLayoutKey.softWrap);
            PainterDelegate painterDelegate = directionalPainter2.delegate;
            painterDelegate.colorFilter.setValue(tintFilter);
            painterDelegate.dimension.setValue(new SizeValue(j2));
            painterDelegate.name = textLayoutKey.text;
            composer.updateRememberedValue(directionalPainter2);
            directionalPainter = directionalPainter2;
        } else {
            // Reads back the painter that an earlier call stored in this same slot position.
            directionalPainter = (DirectionalPainter) rememberedValue;
        }
        return directionalPainter;
    }
}
