/*
 * Handles a single argument for one compose state, with kind, fixed at construction, choosing how.
 * Most kinds check the argument for null, store it or a value built from it into the state, and
 * return Unit. A few kinds return a value instead: kind 1 applies a function held in the state,
 * and kind 21 returns an offset derived from a float in the state. Kind 4 registers a grid
 * interval rather than writing the state. Kinds with no branch throw IllegalStateException naming
 * the kind.
 */
package app.core;


import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntOffset;

import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import kotlin.Unit;
import com.priviren.app.compose.UiStyles;

public final class StateSetterLambda implements UnaryFunction
{
    public final int kind;
    public final MutableState state;

    public StateSetterLambda(MutableState state, int kind)
    {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg)
    {
        Unit u = Unit.INSTANCE;
        MutableState state = this.state;
        switch (kind)
        {
            case 0:
            {
                Set<?> set = (Set<?>)arg;
                // Kinds 0, 2, 3, 5, 8, 11, 12, 14, 15, 17 to 20, 25 and 28 store the argument
                // unchanged; a wrong non-null type fails the cast with a ClassCastException before
                // anything is stored.
                AppUtilsKt2.checkParameterNotNull(set, "it");
                state.setValue(set);
                return u;
            }
            case 1:
            {
                Float value = (Float)arg;
                // The state must hold a UnaryFunction that returns a Number; its result for the
                // Float is returned as a boxed float, so this kind yields a value and never writes
                // the state.
                return ((Number)((UnaryFunction)state.getValue()).invoke(value)).floatValue();
            }
            case 2:
            {
                LazyListState lazyListState = (LazyListState)arg;
                state.setValue(lazyListState);
                return u;
            }
            case 3:
            {
                String cat = (String)arg;
                AppUtilsKt2.checkParameterNotNull(cat, "it");
                List<String> names = SessionListKt.categoryNames;
                state.setValue(cat);
                return u;
            }
            case 4:
            {
                ComposeHost arg0 = (ComposeHost)arg;
                AppUtilsKt2.checkParameterNotNull(arg0, "$this$LazyVerticalGrid");
                List<String> items = SessionListKt.categoryNames;
                int size = items.size();
                // The grid item count is the size of SessionListKt.categoryNames at the time of
                // the call, and each item is drawn by a CategoryRenderer of kind 4 over that same
                // list and this state.
                CategoryRenderer content = new CategoryRenderer(items, state, 4);
                ComposableLambdaImpl content1 = new ComposableLambdaImpl(-1117249557, true, content);
                // Item content types come from a LazyItemType of kind 29 over the list, and no key
                // function is passed to the entry.
                LazyItemType contentType = new LazyItemType(29, items);
                ItemFactory factory = ComposeHost.FACTORY;
                TypedKeyEntry item = new TypedKeyEntry(null, factory, contentType, content1);
                arg0.store.addInterval(size, item);
                return u;
            }
            case 5:
            {
                String cat = (String)arg;
                AppUtilsKt2.checkParameterNotNull(cat, "it");
                List<String> names = SessionListKt.categoryNames;
                state.setValue(cat);
                return u;
            }
            case 6:
            {
                String input = (String)arg;
                AppUtilsKt2.checkParameterNotNull(input, "it");
                // Only the result of StringUtils.take(100, input) is stored, not the raw input.
                String truncated = StringUtils.take(100, input);
                List<String> names = SessionListKt.categoryNames;
                state.setValue(truncated);
                return u;
            }
            case 7:
               throw new IllegalStateException("StateSetterLambda kind " + kind + " stands in StateSetterLambdaOther");
            case 8:
            {
                String task = (String)arg;
                AppUtilsKt2.checkParameterNotNull(task, "it");
                state.setValue(task);
                return u;
            }
            case 9:
               throw new IllegalStateException("StateSetterLambda kind " + kind + " stands in StateSetterLambdaOther");
            case 10:
            {
                MemoryToolRecord rec = (MemoryToolRecord)arg;
                AppUtilsKt2.checkParameterNotNull(rec, "rec");
                // The record is wrapped in a GetAction, so the state holds that wrapper and not
                // the record itself.
                GetAction toolDetail = new GetAction(rec);
                state.setValue(toolDetail);
                return u;
            }
            case 11:
            {
                String kind = (String)arg;
                AppUtilsKt2.checkParameterNotNull(kind, "it");
                state.setValue(kind);
                return u;
            }
            case 12:
            {
                String model = (String)arg;
                AppUtilsKt2.checkParameterNotNull(model, "it");
                state.setValue(model);
                return u;
            }
            case 13:
               throw new IllegalStateException("StateSetterLambda kind " + kind + " stands in StateSetterLambdaOther");
            case 14:
            {
                String value = (String)arg;
                AppUtilsKt2.checkParameterNotNull(value, "it");
                int i = AppViewModelKt.zero;
                state.setValue(value);
                return u;
            }
            case 15:
            {
                String sugg = (String)arg;
                AppUtilsKt2.checkParameterNotNull(sugg, "it");
                int i = AppViewModelKt.zero;
                state.setValue(sugg);
                return u;
            }
            case 16:
            {
                String selected = (String)arg;
                AppUtilsKt2.checkParameterNotNull(selected, "it");
                List<String> list = EmojiAvatarUtils.splitGraphemes(selected);
                // Starting the iterator at the list size walks the graphemes from the end, so the
                // first match found is the last emoji; for [a, E1, b, E2] with E1 and E2 matching,
                // E2 is kept.
                ListIterator<String> iter = list.listIterator(list.size());
                // keep the last grapheme that is an emoji, or "" when there is none
                String last = null;
                while (iter.hasPrevious())
                {
                    String element = iter.previous();
                    if (EmojiAvatarUtils.isEmojiCluster(element))
                    {
                        last = element;
                        break;
                    }
                }
                state.setValue(last == null ? "" : last);
                return u;
            }
            case 17:
            {
                String key = (String)arg;
                AppUtilsKt2.checkParameterNotNull(key, "it");
                state.setValue(key);
                return u;
            }
            case 18:
            {
                String value = (String)arg;
                AppUtilsKt2.checkParameterNotNull(value, "it");
                state.setValue(value);
                return u;
            }
            case 19:
            {
                String dir = (String)arg;
                AppUtilsKt2.checkParameterNotNull(dir, "it");
                state.setValue(dir);
                return u;
            }
            case 20:
            {
                String input = (String)arg;
                AppUtilsKt2.checkParameterNotNull(input, "it");
                state.setValue(input);
                return u;
            }
            case 21:
            {
                Density density = (Density)arg;
                AppUtilsKt2.checkParameterNotNull(density, "$this$offset");
                // x in the low 32 bits, y = 0 in the high bits
                int result5 = (int)((Number)state.getValue()).floatValue();
                // The int is sign-extended to long before the mask: a state of -3.5 truncates to
                // -3 and becomes 0xFFFFFFFD in the low bits, while 12.7 becomes 12.
                long j = 4294967295L & result5;
                long result6 = (0 << 32) | j;
                // This kind returns the boxed offset and leaves the state unchanged.
                IntOffset iPair = (IntOffset) UiStyles.boxIntOffset(result6);
                return iPair;
            }
            case 22:
            {
                LayoutCoordinates max = (LayoutCoordinates)arg;
                AppUtilsKt2.checkParameterNotNull(max, "it");
                // Only the low 32 bits of the packed value from UiStyles.coordinatesSize are kept:
                // a value of (100 << 32) | 40 stores 40.
                int result3 = (int)(UiStyles.coordinatesSize(max) & 4294967295L);
                state.setValue(Integer.valueOf(result3));
                return u;
            }
            case 23:
            {
                Offset it = (Offset)arg;
                // The Offset argument is ignored; kind 23 always writes false and kind 24 always
                // writes true, whatever the position.
                state.setValue(Boolean.FALSE);
                return u;
            }
            case 24:
            {
                Offset it2 = (Offset)arg;
                state.setValue(Boolean.TRUE);
                return u;
            }
            case 25:
            {
                TextLayoutResult it3 = (TextLayoutResult)arg;
                AppUtilsKt2.checkParameterNotNull(it3, "it");
                state.setValue(it3);
                return u;
            }
            case 26:
               throw new IllegalStateException("StateSetterLambda kind " + kind + " stands in StateSetterLambdaOther");
            case 27:
            {
                String id = (String)arg;
                AppUtilsKt2.checkParameterNotNull(id, "id");
                // The state must hold a String or null, or the cast fails; with a state of "a", id
                // "a" stores null and id "b" stores "b".
                String value = (String)state.getValue();
                boolean equal = AppUtilsKt2.objectsEqual(value, id);
                // selecting the current id again clears the selection
                state.setValue(!equal ? id : null);
                return u;
            }
            case 28:
            {
                String it = (String)arg;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                state.setValue(it);
                return u;
            }
            default:
               // Kinds 7, 9, 13 and 26, and any kind outside 0 to 28, reach a throw and leave the
               // state untouched.
               throw new IllegalStateException("StateSetterLambda kind " + kind + " stands in StateSetterLambdaOther");
        }
    }
}
