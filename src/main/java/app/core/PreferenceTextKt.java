/*
 * Draws a Painter inside a Box. PreferenceText fills in omitted arguments, turns the ImageVector
 * into a painter with OAuthUtils.rememberPainter and hands over to PreferenceTextImpl.
 * PreferenceTextImpl remembers a color filter and optional label semantics, picks a size modifier
 * and emits the Box. Each function reads a bitmask n with one three-bit slot per parameter and
 * skips its body when every slot says unchanged and the composer is skipping. Each also registers
 * a restart object that holds its arguments.
 */
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.painter.Painter;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public abstract class PreferenceTextKt {
    /**
     * Size modifier used in place of the painter's own size when that size is unspecified or
     * infinite in both dimensions.
     */
    public static final Modifier defaultTextStyle = UiCalls.size(Modifier.Companion, IconSizeTokens.DEFAULT_SIZE);

    public static final void PreferenceText(ImageVector textLayoutKey, String string2, Modifier modifier2, long color2, Composer composer2, int n, int n2) {
        composer2.startRestartGroup(-126890956);
        int flags;
        // Slot masks are 6 for the vector, 0x30 for the label, 0x180 for the modifier and 0xC00
        // for the color. An empty slot is filled by asking the composer, here 4 if changed and 2
        // if not.
        if ((n & 6) == 0) {
            flags = (composer2.changed(textLayoutKey) ? 4 : 2) | n;
        } else {
            flags = n;
        }
        if ((n & 0x30) == 0) {
            flags |= composer2.changed(string2) ? 32 : 16;
        }
        // n2 marks omitted arguments. Bit 4 means no modifier: its slot is forced to 0x180 and
        // Modifier.Companion is used. Bit 8 means no color: the color is read from
        // Defaults.DEFAULT_STATE and its slot is cleared.
        int n3 = n2 & 4;
        if (n3 != 0) {
            flags |= 0x180;
        } else if ((n & 0x180) == 0) {
            flags |= composer2.changed(modifier2) ? 256 : 128;
        }
        if ((n & 0xC00) == 0) {
            flags |= (n2 & 8) == 0 && composer2.changed(color2) ? 2048 : 1024;
        }
        // Mask 0x493 checks bit 0 and the low bit of each slot. The value 1170 means bit 0 is
        // clear and all four slots are unchanged (2, 16, 128 and 1024). A single changed argument,
        // such as the label giving 32 instead of 16, forces a full run.
        if ((flags & 0x493) == 1170 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startDefaults();
            if ((n & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((n2 & 8) != 0) {
                    flags &= ~0x1C00;
                }
            } else {
                if (n3 != 0) {
                    modifier2 = Modifier.Companion;
                }
                if ((n2 & 8) != 0) {
                    color2 = Color2.unbox(composer2.consume(Defaults.DEFAULT_STATE));
                    flags &= ~0x1C00;
                }
            }
            composer2.endDefaults();
            // The painter slot is passed as just 8, leaving its low two bits zero so
            // PreferenceTextImpl asks changedInstance about the new painter; the other three slots
            // pass through unchanged.
            PreferenceTextImpl(OAuthUtils.rememberPainter(textLayoutKey, composer2), string2, modifier2, color2, composer2, flags & 0x70 | 8 | flags & 0x380 | flags & 0x1C00);
        }
        ScopeUpdateScope scopeUpdateScope2 = composer2.endRestartGroup();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.updateScope(new PreferenceTextRestart(textLayoutKey, string2, modifier2, color2, n, n2));
        }
    }

    public static final void PreferenceTextImpl(Painter painter, String label1, Modifier modifier2, long color2, Composer composer2, int n) {
        composer2.startRestartGroup(-2142239481);
        int flags;
        if ((n & 6) == 0) {
            flags = (composer2.changedInstance(painter) ? 4 : 2) | n;
        } else {
            flags = n;
        }
        if ((n & 0x30) == 0) {
            flags |= composer2.changed(label1) ? 32 : 16;
        }
        if ((n & 0x180) == 0) {
            flags |= composer2.changed(modifier2) ? 256 : 128;
        }
        if ((n & 0xC00) == 0) {
            flags |= composer2.changed(color2) ? 2048 : 1024;
        }
        if ((flags & 0x493) == 1170 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startDefaults();
            if ((n & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            }
            composer2.endDefaults();
            // The composer is asked again only when the slot does not settle the question.
            // Unchanged 0x400 xor 0xC00 gives 2048, which is not above 2048, so there is no call;
            // an empty slot gives 3072, so the composer is asked. A slot value of 2048 means
            // changed outright.
            boolean colorChanged = ((flags & 0x1C00) ^ 0xC00) > 2048 && composer2.changed(color2) || (flags & 0xC00) == 2048;
            Object object = composer2.rememberedValue();
            Object empty = ComposerSlots.EMPTY;
            if (colorChanged || object == empty) {
                // The filter is cached in the remembered slot; an unspecified color yields null,
                // meaning no tint.
                object = Color2.equalsValue(color2, Color2.UNSPECIFIED) ? null : new BlendModeColorFilter(5, color2);
                composer2.updateRememberedValue(object);
            }
            BlendModeColorFilter colorFilter = (BlendModeColorFilter) object;
            // This replace group isolates the label's remembered slot, which exists only when
            // label1 is non-null.
            composer2.startReplaceGroup(-2144891392);
            Modifier sizeModifier = Modifier.Companion;
            Modifier semanticsModifier;
            if (label1 != null) {
                boolean labelChanged = (flags & 0x70) == 32;
                Object object4 = composer2.rememberedValue();
                if (labelChanged || object4 == empty) {
                    object4 = new LabelSemantics(label1, 7);
                    composer2.updateRememberedValue(object4);
                }
                semanticsModifier = SemanticsModifiers.appendSemantics(sizeModifier, false, (UnaryFunction) object4);
            } else {
                semanticsModifier = sizeModifier;
            }
            composer2.endReplaceGroup();
            // Fall back to the default size when the painter has no usable intrinsic size.
            if (!SizeValue.isEqual(painter.getIntrinsicSize(), 9205357640488583168L)) {
                long intrinsicSize = painter.getIntrinsicSize();
                if (Float.isInfinite(SizeValue.getHeight(intrinsicSize)) && Float.isInfinite(SizeValue.getWidth(intrinsicSize))) {
                    sizeModifier = defaultTextStyle;
                }
            } else {
                sizeModifier = defaultTextStyle;
            }
            BoxKt.Box(androidx.compose.ui.draw.a_2.d(modifier2.then(sizeModifier), painter, null, Defaults6.kind13, 0.0f, colorFilter, 22).then(semanticsModifier), composer2, 0);
        }
        ScopeUpdateScope scopeUpdateScope2 = composer2.endRestartGroup();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.updateScope(new PreferenceTextImplRestart(painter, label1, modifier2, color2, n));
        }
    }
}
