/*
 * Composable helpers that draw text whose style is layered on top of an ambient TextStyle. themed
 * merges a given style into the TextStyle held by defaultProvider and provides the result to its
 * content. textField and textFieldWithMap fill in omitted arguments, resolve the color, fold the
 * separate styling arguments into one TextStyle, and hand off to ActionParser.basicText or
 * basicRichText. Each method first turns its arguments into change bits, skips its body when
 * nothing changed and the composer allows it, and ends by registering a restart block so the
 * composer can rerun that call on its own.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.MapsKt;
import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.Map;
import kotlin.jvm.functions.Function2;

public abstract class ComposeUtils2 {
    /**
     * Composition local that carries the ambient TextStyle, which is read back with a TextStyle
     * cast. Provided values are compared with the structural equality policy, so providing an
     * equal style does not count as a change. When nothing has been provided, its default comes
     * from PolicyHolder.policy.
     */
    public static final ProvidableCompositionLocal defaultProvider;

    static {
        SnapshotMutationPolicy referentialEqualityPolicy = SnapshotStateKt.structuralEqualityPolicy();
        PolicyHolder policyHolder = PolicyHolder.policy;
        defaultProvider = CompositionLocalKt.compositionLocalOf(referentialEqualityPolicy, policyHolder);
    }

    /**
     * Merges textStyle into the ambient style for content only. changed carries the caller's
     * change bits: bits 1-2 are the textStyle slot and bits 4-5 the content slot. A slot the
     * caller already filled is trusted; a zero slot makes the composer compare that argument
     * itself.
     */
    public static final void themed(TextStyle textStyle, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(-460300127);
        int dirty;
        // In each slot, 2 means unchanged and 4 means changed. The composer is asked only when the
        // caller left the slot at zero.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(textStyle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // content is compared by instance, so a new lambda object counts as a change even when
            // it behaves the same.
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // Mask 0x13 tests bit 0 and the low bit of both slots. For example, both slots unchanged
        // gives 2|16 = 18 and the body is skipped, while a changed textStyle gives 4|16 = 20,
        // masks to 16 and forces a run.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProvidableCompositionLocal provider = defaultProvider;
            // Reads the style currently provided, merges textStyle into it, and provides the
            // merged style only while content runs; content's own slot is passed through in 0x70.
            Closeables.ProvideCompositionLocal(provider.provides(((TextStyle) composer.consume(provider)).mergeWith(textStyle)), content, composer, dirty & 0x70 | 8);
        }
        // The restart block captures the original changed word and both arguments, so a later
        // recomposition of this scope replays the same call.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableWrapper2(changed, 7, textStyle, content));
        }
    }

    /**
     * Draws a plain string. Defaults bits mark omitted arguments: 2 modifier, 4 color, 8 fontSize,
     * 0x10 fontStyle, 0x20 textOverflow, 0x40 fontFamilies, 0x80 letterSpacing, 0x200 textAlign,
     * 0x400 lineHeight, 0x800 overflowMode, 0x1000 softWrap, 0x2000 maxLines, 0x10000 textStyle.
     * changed holds slots for text through textAlignValue, three bits apart, and changed1 holds
     * the rest.
     */
    public static final void textField(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, TextOverflow textOverflow, FontFamilies fontFamilies, long letterSpacing, TextDecorationValue textDecorationValue, TextAlignValue textAlignValue, long lineHeight, int overflowMode, boolean softWrap, int maxLines, int minLines, UnaryFunction callback, TextStyle textStyle, Composer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(-2055108902);
        // Changed-bits per parameter, in the layout the composer expects.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        // An omitted argument gets slot value 6, with both bits set. The skip test treats 6 like
        // unchanged, because the value is produced here and not passed in by the caller.
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        int fontSizeDefault = defaults & 8;
        // 2048 is the "changed" value of the maxLines slot in changed1 (bits 10-11); the maxLines
        // check further down uses it.
        int maxLinesChanged = 2048;
        if (fontSizeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(fontSize) ? 2048 : 1024;
        }
        int fontStyleDefault = defaults & 0x10;
        if (fontStyleDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(fontStyle) ? 16384 : 8192;
        }
        int textOverflowDefault = defaults & 0x20;
        if (textOverflowDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(textOverflow) ? 131072 : 65536;
        }
        int fontFamiliesDefault = defaults & 0x40;
        // 524288 is the "unchanged" value of the textStyle slot in changed1 (bits 19-20).
        int styleUnchanged = 524288;
        if (fontFamiliesDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(fontFamilies) ? 1048576 : 524288;
        }
        int letterSpacingDefault = defaults & 0x80;
        if (letterSpacingDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(letterSpacing) ? 8388608 : 4194304;
        }
        // The textDecorationValue slot (bits 25-26) is set to 6 here without asking the composer.
        int dirtyAll = 0x6000000 | dirty;
        int textAlignDefault = defaults & 0x200;
        if (textAlignDefault != 0) {
            // This starts again from dirty, not dirtyAll, so the decoration bits 0x6000000 have to
            // be repeated inside 0x36000000.
            dirtyAll = dirty | 0x36000000;
        } else if ((0x30000000 & changed) == 0) {
            dirtyAll |= composer.changed(textAlignValue) ? 536870912 : 268435456;
        }
        int lineHeightDefault = defaults & 0x400;
        int dirty1;
        // Slot numbering restarts in changed1: lineHeight uses bits 1-2, then overflowMode,
        // softWrap, maxLines, minLines, callback and textStyle follow every three bits.
        if (lineHeightDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(lineHeight) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int overflowDefault = defaults & 0x800;
        if (overflowDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(overflowMode) ? 32 : 16;
        }
        int softWrapDefault = defaults & 0x1000;
        if (softWrapDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changed(softWrap) ? 256 : 128;
        }
        int maxLinesDefault = defaults & 0x2000;
        if (maxLinesDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= !composer.changed(maxLines) ? 1024 : maxLinesChanged;
        }
        // 0x36000 fixes the minLines and callback slots at 6.
        int dirty1All = dirty1 | 0x36000;
        if ((changed1 & 0x180000) == 0) {
            // An omitted textStyle is reported as unchanged here; its real value is read from
            // defaultProvider in the defaults block.
            dirty1All |= (defaults & 0x10000) == 0 && composer.changed(textStyle) ? 1048576 : styleUnchanged;
        }
        Modifier modifier1;
        FontStyle fontStyle1;
        TextOverflow textOverflow1;
        FontFamilies fontFamilies1;
        TextDecorationValue textDecorationValue1;
        TextAlignValue textAlignValue1;
        UnaryFunction callback1;
        TextStyle textStyle1;
        // Skips only when bit 0 is clear in both words, every tested slot reads unchanged or
        // fixed, and the composer is skipping. A slot holding 4 (changed) leaves its tested low
        // bit clear and forces a full run. The locals are still copied from the arguments so the
        // restart block has values to capture.
        if ((dirtyAll & 0x12492493) == 306783378 && (0x92493 & dirty1All) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier1 = modifier;
            fontStyle1 = fontStyle;
            textOverflow1 = textOverflow;
            fontFamilies1 = fontFamilies;
            textDecorationValue1 = textDecorationValue;
            textAlignValue1 = textAlignValue;
            callback1 = callback;
            textStyle1 = textStyle;
        } else {
            composer.startDefaults();
            // When bit 0 of changed is set and the composer reports its defaults still valid, the
            // arguments are kept as passed and the default expressions are not evaluated again.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // When textStyle was omitted, its slot is cleared to zero (unknown). Its value
                // came from defaultProvider, so the caller's bits say nothing about it.
                dirty1All = (defaults & 0x10000) != 0 ? dirty1All & ~0x380000 : dirty1All;
                modifier1 = modifier;
                fontStyle1 = fontStyle;
                textOverflow1 = textOverflow;
                fontFamilies1 = fontFamilies;
                textDecorationValue1 = textDecorationValue;
                textAlignValue1 = textAlignValue;
                textStyle1 = textStyle;
                callback1 = callback;
            } else {
                // Each omitted argument takes its fallback: an empty Modifier, unspecified color
                // and text units, null for the object-valued style parts, overflowMode 1, softWrap
                // true and maxLines Integer.MAX_VALUE.
                if (modifierDefault != 0) {
                    modifier1 = Modifier.Companion;
                } else {
                    modifier1 = modifier;
                }
                if (colorDefault != 0) {
                    color = Color2.unspecified;
                }
                if (fontSizeDefault != 0) {
                    fontSize = TextUnit.unspecified;
                }
                textDecorationValue1 = null;
                if (fontStyleDefault != 0) {
                    fontStyle1 = null;
                } else {
                    fontStyle1 = fontStyle;
                }
                if (textOverflowDefault != 0) {
                    textOverflow1 = null;
                } else {
                    textOverflow1 = textOverflow;
                }
                if (fontFamiliesDefault != 0) {
                    fontFamilies1 = null;
                } else {
                    fontFamilies1 = fontFamilies;
                }
                if (letterSpacingDefault != 0) {
                    letterSpacing = TextUnit.unspecified;
                }
                if (textAlignDefault != 0) {
                    textAlignValue1 = null;
                } else {
                    textAlignValue1 = textAlignValue;
                }
                if (lineHeightDefault != 0) {
                    lineHeight = TextUnit.unspecified;
                }
                minLines = 1;
                if (overflowDefault != 0) {
                    overflowMode = 1;
                }
                if (softWrapDefault != 0) {
                    softWrap = true;
                }
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if ((defaults & 0x10000) != 0) {
                    // An omitted textStyle takes whatever style defaultProvider currently
                    // supplies, and its change slot is cleared for the same reason as above.
                    textStyle1 = (TextStyle) composer.consume(defaultProvider);
                    dirty1All &= ~0x380000;
                } else {
                    textStyle1 = textStyle;
                }
                callback1 = null;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-1827892941);
            // 16L marks an unspecified color: fall back to the style, then to the ambient color.
            long resolvedColor;
            if (color != 16L) {
                resolvedColor = color;
            } else {
                // The inner replace group wraps reads that happen only on the fallback path, so
                // the group structure stays consistent whichever branch runs.
                composer.startReplaceGroup(-1827892168);
                resolvedColor = textStyle1.getColor();
                if (resolvedColor == 16L) {
                    resolvedColor = Color2.unbox(composer.consume(Defaults.DEFAULT_STATE));
                }
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            // Folds every separate styling argument into textStyle1 in one call. A missing
            // alignment is passed as Integer.MIN_VALUE, because TextAlignValue is unwrapped to its
            // int value.
            TextStyle mergedStyle = TextStyle.merge(textStyle1, resolvedColor, fontSize, textOverflow1, fontStyle1, fontFamilies1, letterSpacing, textDecorationValue1, textAlignValue1 != null ? textAlignValue1.value : Integer.MIN_VALUE, lineHeight, 16609104);
            // Remaps change slots to basicText's argument order. dirtyAll & 0x7e keeps text and
            // modifier, >> 6 moves the callback slot (bits 16-18) to slot 3, and << 9 moves
            // overflowMode, softWrap, maxLines and minLines into slots 4-7. For example, a changed
            // overflowMode (32) becomes 16384.
            int shifted = dirty1All << 9;
            ActionParser.basicText(text, modifier1, mergedStyle, callback1, overflowMode, softWrap, maxLines, minLines, null, composer,
                    dirtyAll & 0x7e | dirty1All >> 6 & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted | 0x380000 & shifted | shifted & 0x1c00000);
        }
        // The restart block receives the resolved locals, not the raw arguments, along with the
        // original changed, changed1 and defaults words.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextFieldInvoker(text, modifier1, color, fontSize, fontStyle1, textOverflow1, fontFamilies1, letterSpacing, textDecorationValue1, textAlignValue1, lineHeight, overflowMode, softWrap, maxLines, minLines, callback1, textStyle1, changed, changed1, defaults));
        }
    }

    /**
     * Does the same work as textField for an AnnotatedString and also passes map on to
     * basicRichText. Defaults bits match textField up to 0x2000, then 0x8000 is map, 0x10000
     * callback and 0x20000 textStyle. In changed1, map, callback and textStyle use bits 16-17,
     * 19-20 and 22-23.
     */
    public static final void textFieldWithMap(AnnotatedString modifierSet, Modifier modifier, long color, long fontSize, FontStyle fontStyle, TextOverflow textOverflow, FontFamilies fontFamilies, long letterSpacing, TextDecorationValue textDecorationValue, TextAlignValue textAlignValue, long lineHeight, int overflowMode, boolean softWrap, int maxLines, int minLines, Map map, UnaryFunction callback, TextStyle textStyle, Composer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(2027001676);
        // Changed-bits per parameter, in the layout the composer expects.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifierSet) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        int fontSizeDefault = defaults & 8;
        int maxLinesChanged = 2048;
        if (fontSizeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(fontSize) ? 2048 : 1024;
        }
        // The fontStyle slot is fixed at 6 up front; dirtyMid then collects the remaining slots of
        // the first word.
        int dirtyMid = dirty | 0x6000;
        int textOverflowDefault = defaults & 0x20;
        if (textOverflowDefault != 0) {
            dirtyMid = dirty | 0x36000;
        } else if ((changed & 0x30000) == 0) {
            dirtyMid |= composer.changed(textOverflow) ? 131072 : 65536;
        }
        int fontFamiliesDefault = defaults & 0x40;
        int callbackUnchanged = 524288;
        if (fontFamiliesDefault != 0) {
            dirtyMid |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirtyMid |= composer.changed(fontFamilies) ? 1048576 : 524288;
        }
        // 0x36c00000 fixes the letterSpacing, textDecorationValue and textAlignValue slots at 6.
        int dirtyAll = dirtyMid | 0x36c00000;
        int lineHeightDefault = defaults & 0x400;
        int dirty1;
        if (lineHeightDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(lineHeight) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int overflowDefault = defaults & 0x800;
        if (overflowDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(overflowMode) ? 32 : 16;
        }
        // The softWrap slot is fixed at 6. The maxLines default rebuilds from dirty1, so 0xd80
        // repeats that bit.
        int dirty1Mid = dirty1 | 0x180;
        int maxLinesDefault = defaults & 0x2000;
        if (maxLinesDefault != 0) {
            dirty1Mid = dirty1 | 0xd80;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1Mid |= !composer.changed(maxLines) ? 1024 : maxLinesChanged;
        }
        // The minLines slot is fixed at 6, and the map default again repeats it inside 0x36000.
        int dirty1All = dirty1Mid | 0x6000;
        int mapDefault = defaults & 0x8000;
        if (mapDefault != 0) {
            dirty1All = dirty1Mid | 0x36000;
        } else if ((changed1 & 0x30000) == 0) {
            // map is compared by instance, so a new but equal map still counts as changed.
            dirty1All |= composer.changedInstance(map) ? 131072 : 65536;
        }
        int callbackDefault = defaults & 0x10000;
        if (callbackDefault != 0) {
            dirty1All |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1All |= composer.changedInstance(callback) ? 1048576 : callbackUnchanged;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1All |= (defaults & 0x20000) == 0 && composer.changed(textStyle) ? 8388608 : 4194304;
        }
        Modifier modifier1;
        FontStyle fontStyle1;
        TextOverflow textOverflow1;
        FontFamilies fontFamilies1;
        TextDecorationValue textDecorationValue1;
        TextAlignValue textAlignValue1;
        Map map1;
        UnaryFunction callback1;
        TextStyle textStyle1;
        // This is the same skip test as in textField, with mask 0x492493 widened to reach the
        // textStyle slot at bits 22-23.
        if ((dirtyAll & 0x12492493) == 306783378 && (0x492493 & dirty1All) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier1 = modifier;
            fontStyle1 = fontStyle;
            textOverflow1 = textOverflow;
            fontFamilies1 = fontFamilies;
            textDecorationValue1 = textDecorationValue;
            textAlignValue1 = textAlignValue;
            map1 = map;
            callback1 = callback;
            textStyle1 = textStyle;
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // 0xfe3fffff clears bits 22-24, the textStyle slot, for the same reason as in
                // textField.
                dirty1All = (defaults & 0x20000) != 0 ? dirty1All & 0xfe3fffff : dirty1All;
                modifier1 = modifier;
                fontStyle1 = fontStyle;
                textOverflow1 = textOverflow;
                fontFamilies1 = fontFamilies;
                textDecorationValue1 = textDecorationValue;
                textAlignValue1 = textAlignValue;
                map1 = map;
                callback1 = callback;
                textStyle1 = textStyle;
            } else {
                if (modifierDefault != 0) {
                    modifier1 = Modifier.Companion;
                } else {
                    modifier1 = modifier;
                }
                if (colorDefault != 0) {
                    color = Color2.unspecified;
                }
                if (fontSizeDefault != 0) {
                    fontSize = TextUnit.unspecified;
                }
                fontStyle1 = null;
                if (textOverflowDefault != 0) {
                    textOverflow1 = null;
                } else {
                    textOverflow1 = textOverflow;
                }
                if (fontFamiliesDefault != 0) {
                    fontFamilies1 = null;
                } else {
                    fontFamilies1 = fontFamilies;
                }
                letterSpacing = TextUnit.unspecified;
                // lineHeight takes the unspecified value that was just stored in letterSpacing.
                if (lineHeightDefault != 0) {
                    lineHeight = letterSpacing;
                }
                overflowMode = overflowDefault != 0 ? 1 : overflowMode;
                maxLines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
                // A defaulted map becomes MapsKt.emptyMap() and a defaulted callback becomes
                // LambdaDispatch3.ACTION_W, so neither is null when defaulted.
                map1 = mapDefault != 0 ? MapsKt.emptyMap() : map;
                callback1 = callbackDefault != 0 ? LambdaDispatch3.ACTION_W : callback;
                if ((defaults & 0x20000) != 0) {
                    // An omitted textStyle takes the style from defaultProvider, and its change
                    // slot is cleared.
                    textStyle1 = (TextStyle) composer.consume(defaultProvider);
                    dirty1All &= 0xfe3fffff;
                } else {
                    textStyle1 = textStyle;
                }
                textDecorationValue1 = null;
                softWrap = true;
                textAlignValue1 = null;
                minLines = 1;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-1827697581);
            // 16L marks an unspecified color: fall back to the style, then to the ambient color.
            long resolvedColor;
            if (color != 16L) {
                resolvedColor = color;
            } else {
                composer.startReplaceGroup(-1827696808);
                resolvedColor = textStyle1.getColor();
                if (resolvedColor == 16L) {
                    resolvedColor = Color2.unbox(composer.consume(Defaults.DEFAULT_STATE));
                }
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            TextStyle mergedStyle = TextStyle.merge(textStyle1, resolvedColor, fontSize, textOverflow1, fontStyle1, fontFamilies1, letterSpacing, textDecorationValue1, textAlignValue1 != null ? textAlignValue1.value : Integer.MIN_VALUE, lineHeight, 16609104);
            // The callback slot (bits 19-21) moves to slot 3 through >> 9. The << 9 shift moves
            // overflowMode, softWrap, maxLines, minLines and map into slots 4-8, matching
            // basicRichText's argument order.
            int shifted = dirty1All << 9;
            ActionParser.basicRichText(modifierSet, modifier1, mergedStyle, callback1, overflowMode, softWrap, maxLines, minLines, map1, null, composer,
                    dirtyAll & 0x7e | dirty1All >> 9 & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted
                    | shifted & 0xe000000);
        }
        // The restart block captures the resolved locals, including the defaulted map and
        // callback, so a restart does not rebuild them.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextFieldWithMapInvoker(modifierSet, modifier1, color, fontSize, fontStyle1, textOverflow1, fontFamilies1, letterSpacing, textDecorationValue1, textAlignValue1, lineHeight, overflowMode, softWrap, maxLines, minLines, map1, callback1, textStyle1, changed, changed1, defaults));
        }
    }
}
