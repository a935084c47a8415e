/*
 * A callback whose kind picks one of three actions on its ScreenModel owner: appending a restyled
 * copy of the layout state's axisScale to a list, installing new text into the owner's
 * substitution and its layout cache, or setting that substitution's c flag. Kind 1 always ends by
 * invalidating measure, draw and layout and returning true. Any other kind besides 0 does so only
 * when a substitution exists.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.text.TextStyle;

import app.core.YF0;
import kotlin.collections.EmptyList;
import app.core.hz1;
import java.util.List;

public final class StateCallback
implements UnaryFunction {
    public final int kind;
    public final ScreenModel owner;

    public StateCallback(ScreenModel screenModel, int n) {
        this.kind = n;
        this.owner = screenModel;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                // Kind 0 adds nothing and returns false when there is no axisScale. Otherwise it
                // appends exactly one copy and returns true.
                List list = (List)object;
                ScreenModel screenModel = this.owner;
                TextLayoutResult current = screenModel.getLayoutState().axisScale;
                TextLayoutResult copy;
                if (current != null) {
                    EntryData data = current.data;
                    AnnotatedString modifierSet = data.modifierSet;
                    TextStyle textStyle = screenModel.textStyle;
                    StyleValueProvider provider = screenModel.styleValueProvider;
                    // The style is rebuilt from the owner's textStyle with the provider's value,
                    // or with StyleValues.NONE when no provider is set. Every other part of data,
                    // plus stability and fontStyle, is carried over unchanged.
                    TextStyle style = sB1.e(textStyle, provider != null ? provider.provideValue() : StyleValues.NONE, 0L, null, null, null, 0L, null, 0, 0L, 16777214);
                    EntryData entryData = new EntryData(modifierSet, style, data.items, data.lineCount, data.wrapping, data.overflowMode, data.layoutOption, data.measureContext, data.resolver, data.bounds);
                    copy = new AxisScale(entryData, current.stability, current.fontStyle);
                    list.add(copy);
                } else {
                    copy = null;
                }
                return copy != null;
            }
            case 1: {
                AnnotatedString modifierSet = (AnnotatedString)object;
                ScreenModel screenModel = this.owner;
                hz1 substitution = screenModel.substitution;
                EmptyList emptyList = EmptyList.INSTANCE;
                // With an existing substitution, the update only happens when the new text differs
                // from b. Equal text still leads to invalidation and a true result.
                if (substitution != null) {
                    if (!AppUtilsKt2.objectsEqual(modifierSet, substitution.b)) {
                        substitution.b = modifierSet;
                        YF0 layoutCache = substitution.d;
                        if (layoutCache != null) {
                            TextStyle textStyle = screenModel.textStyle;
                            Flags resolver = screenModel.resolver;
                            int overflow = screenModel.overflow;
                            boolean softWrap = screenModel.softWrap;
                            int maxLines = screenModel.maxLines;
                            int minLines = screenModel.minLines;
                            layoutCache.a_4 = modifierSet;
                            boolean sameLayout = textStyle.c(layoutCache.k);
                            layoutCache.k = textStyle;
                            // When textStyle.c(k) is false, q gets an extra two-bit shift and the
                            // cached results are cleared before the common update. For example,
                            // with q = 1, a changed style ends at (4 << 2) | 2 = 18, while an
                            // unchanged one ends at (1 << 2) | 2 = 6.
                            if (!sameLayout) {
                                layoutCache.q <<= 2;
                                layoutCache.l = null;
                                layoutCache.n = null;
                                layoutCache.p = -1;
                                layoutCache.o = -1;
                            }
                            layoutCache.b = resolver;
                            layoutCache.c = overflow;
                            layoutCache.d = softWrap;
                            layoutCache.e = maxLines;
                            layoutCache.f = minLines;
                            layoutCache.g = emptyList;
                            // On every update, the owner's resolver, overflow, softWrap, line
                            // limits and an empty list are copied in, q is shifted and ORed with
                            // 2, and l, n, o and p are reset.
                            layoutCache.q = layoutCache.q << 2 | 2L;
                            layoutCache.l = null;
                            layoutCache.n = null;
                            layoutCache.p = -1;
                            layoutCache.o = -1;
                        }
                    }
                } else {
                    // Without a substitution, a new hz1 is built from the owner's baseModifier and
                    // the new text. A fresh YF0 is made from the owner's current text settings and
                    // given the layout state's density, then the result is stored on the owner.
                    AnnotatedString baseModifier = screenModel.baseModifier;
                    hz1 created = new hz1(baseModifier, modifierSet);
                    TextStyle textStyle = screenModel.textStyle;
                    Flags resolver = screenModel.resolver;
                    int overflow = screenModel.overflow;
                    boolean softWrap = screenModel.softWrap;
                    int maxLines = screenModel.maxLines;
                    int minLines = screenModel.minLines;
                    YF0 layoutCache = new YF0(modifierSet, textStyle, resolver, overflow, softWrap, maxLines, minLines, emptyList);
                    layoutCache.d(screenModel.getLayoutState().density);
                    created.d = layoutCache;
                    screenModel.substitution = created;
                }
                AppHelpers2.getNodeCoordinator(screenModel).invalidateMeasure();
                AppHelpers2.getNodeCoordinator(screenModel).invalidateDraw();
                AetherUtil.invalidateLayoutIfNeeded(screenModel);
                return Boolean.TRUE;
            }
        }
        // Any kind other than 0 or 1 takes a Boolean. With no substitution nothing changes and
        // false is returned.
        boolean showing = (Boolean)object;
        ScreenModel screenModel = this.owner;
        hz1 substitution = screenModel.substitution;
        boolean handled;
        if (substitution == null) {
            handled = false;
        } else {
            // The onSubstitution callback, if set, receives the substitution before c is updated.
            UnaryFunction callback = screenModel.onSubstitution;
            if (callback != null) {
                callback.invoke(substitution);
            }
            // substitution is read again after the callback rather than reusing the earlier
            // reference, and c is set only if it is still non-null. Invalidation and a true result
            // follow either way.
            hz1 current = screenModel.substitution;
            if (current != null) {
                current.c = showing;
            }
            AppHelpers2.getNodeCoordinator(screenModel).invalidateMeasure();
            AppHelpers2.getNodeCoordinator(screenModel).invalidateDraw();
            AetherUtil.invalidateLayoutIfNeeded(screenModel);
            handled = true;
        }
        return handled;
    }
}
