/*
 * Single-argument callback that writes its argument, or a value derived from it, into a Compose
 * MutableState. The kind number fixed at construction chooses which conversion applies. String
 * kinds are null-checked and then stored as given, limited in length, or toggled in a set, and
 * entries, URIs, layout coordinates, substitution values and lists each have their own kinds.
 * Every handled kind returns Unit, and any kind without a branch throws IllegalStateException.
 */
package app.core;
import app.chat.TextMatch;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.MutableState;

import android.net.Uri;

import java.util.List;
import java.util.Set;
import kotlin.Unit;

public final class ValueSetter implements UnaryFunction {
    public final int kind;
    public final MutableState state;

    public ValueSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState2 = this.state;
        // Only kinds 0 to 4, 12 and 16 to 23 do any work and every other kind throws, so a
        // ValueSetter must be built with one of those kinds.
        switch (this.kind) {
            case 0:
                String string = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string, "");
                // The string passes through TextTrim.limitLength with a bound of 24 before it is
                // stored.
                mutableState2.setValue(TextTrim.limitLength(24, string));
                return unit;
            case 1:
                String string2 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string2, "");
                // Kinds 1, 2, 18, 19 and 20 store the string unchanged after the null check.
                mutableState2.setValue(string2);
                return unit;
            case 2:
                String string3 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string3, "");
                mutableState2.setValue(string3);
                return unit;
            case 3:
                String string4 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string4, "");
                // Toggles membership: with the set {a, b}, input a takes the minusElement branch
                // and input c takes the plusElement branch. The state must already hold a Set, or
                // the cast fails.
                mutableState2.setValue(((Set) mutableState2.getValue()).contains(string4) ? SetUtils.minusElement((Set) mutableState2.getValue(), string4) : SetUtils.plusElement((Set) mutableState2.getValue(), string4));
                return unit;
            case 4:
                ModelEntry3 entry = (ModelEntry3) obj;
                AppUtilsKt2.checkParameterNotNull(entry, "");
                ModelEntry3 modelEntry3 = SpeechEngines.SYSTEM_ASR_ONLINE;
                String id = entry.id;
                AppUtilsKt2.checkParameterNotNull(id, "");
                // Entries whose id begins with __builtin_system_speech__ are not stored, so the
                // state keeps its previous entry.
                if (!TextMatch.startsWith(id, "__builtin_system_speech__", false)) {
                    mutableState2.setValue(entry);
                }
                return unit;
            case 5:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            case 6:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            case 7:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            case 8:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            case 9:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            case 10:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            case 11:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            case 12:
                Uri uri = (Uri) obj;
                // A null Uri leaves the state unchanged; otherwise the Uri is wrapped in a new
                // GalleryItem.
                if (uri != null) {
                    mutableState2.setValue(new GalleryItem(uri));
                }
                return unit;
            case 13:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            case 14:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            case 15:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            case 16:
                String string10 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string10, "");
                // The same toggle as kind 3, applied to this setter's own state.
                mutableState2.setValue(((Set) mutableState2.getValue()).contains(string10) ? SetUtils.minusElement((Set) mutableState2.getValue(), string10) : SetUtils.plusElement((Set) mutableState2.getValue(), string10));
                return unit;
            case 17:
                // Coordinates are stored without a null check, so a null argument sets the state
                // to null.
                mutableState2.setValue((LayoutCoordinates) obj);
                return unit;
            case 18:
                String string11 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string11, "");
                mutableState2.setValue(string11);
                return unit;
            case 19:
                String string12 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string12, "");
                mutableState2.setValue(string12);
                return unit;
            case 20:
                String string13 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string13, "");
                mutableState2.setValue(string13);
                return unit;
            case 21:
                // Behaves the same as kind 17.
                mutableState2.setValue((LayoutCoordinates) obj);
                return unit;
            case 22:
                TextSubstitutionValue textSubstitutionValue = (TextSubstitutionValue) obj;
                // Stores the substitution text when isShowingSubstitution is true and the original
                // text otherwise; a null argument fails on the field read.
                mutableState2.setValue(textSubstitutionValue.isShowingSubstitution ? textSubstitutionValue.substitution : textSubstitutionValue.original);
                return unit;
            case 23:
                List list8 = (List) obj;
                // This is the only kind that guards against a null state; the list itself is
                // stored as given, even when it is null.
                if (mutableState2 != null) {
                    mutableState2.setValue(list8);
                }
                return unit;
            case 24:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            case 25:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            case 26:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            case 27:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            case 28:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
            default:
               throw new IllegalStateException("ValueSetter kind " + this.kind + " stands in ValueSetterOther");
        }
    }
}
