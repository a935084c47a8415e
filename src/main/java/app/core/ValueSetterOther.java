// Kinds of ValueSetter (app/core/ValueSetter.java, an R8-merged lambda class behind a kind switch) that no file
// constructs: 8 and 24 to 28 and the default branch (setters of a team bot's fields; each reads a class in no file,
// ListDefaults or TeamBotDefaults, for its class initialisation). They belong to ValueSetter and move back there,
// unchanged, once those classes exist (dispatch, session 13).
// Also moved (dispatch, session 13): kinds 14 and 15 (a layout's bottom centre stored as a boxed Offset through the PackedOffset copy; LayoutCoordinates.transformOffset and packedSize are no library members), built by no file.
// Also moved (dispatch2): kinds 5, 6, 7, 9, 10, 11 (ListDefaults read for its class initialisation) and 13 (InjectionPatterns),
// both in no file; built only by excluded files (SettingsLambda, SettingsSectionContent.2, ProviderSettingsContent2, ScreenLambda2).
package app.core;
import app.chat.TextMatch;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.MutableState;
import android.net.Uri;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

/**
 * A one-argument setter: it casts its argument for the branch that kind selects, stores it into
 * state and returns Unit.
 */
public final class ValueSetterOther implements UnaryFunction {
    /**
     * Picks the switch branch; any kind without its own case, such as 0 or 12, takes the default
     * string branch.
     */
    public final int kind;
    public final MutableState state;

    /**
     * Stores state and kind unchecked; the kind is only tested when invoke runs.
     */
    public ValueSetterOther(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Every branch writes to state and returns Unit.INSTANCE; an argument of the wrong type fails
     * its cast with ClassCastException before state changes.
     */
    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState2 = this.state;
        switch (this.kind) {
            case 8:
                // A null argument passes the cast and is stored as null.
                DeviceAuthorization authorization = (DeviceAuthorization) obj;
                List list4 = ListDefaults.EMPTY;
                mutableState2.setValue(authorization);
                return unit;
            case 24:
                // Cases 24 to 26, 6, 7, 10, 11, 13 and the default store the string as given after
                // the parameter check.
                String string14 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string14, "");
                List list9 = TeamBotDefaults.DEFAULTS;
                mutableState2.setValue(string14);
                return unit;
            case 25:
                String string15 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string15, "");
                List list10 = TeamBotDefaults.DEFAULTS;
                mutableState2.setValue(string15);
                return unit;
            case 26:
                String string16 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string16, "");
                List list11 = TeamBotDefaults.DEFAULTS;
                mutableState2.setValue(string16);
                return unit;
            case 27:
                String string17 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string17, "");
                // Only this string case stores what TextTrim.limitLength returns for 12 and the
                // input, instead of the input itself.
                String limited = TextTrim.limitLength(12, string17);
                List list12 = TeamBotDefaults.DEFAULTS;
                mutableState2.setValue(limited);
                return unit;
            case 28:
                // Unboxing a null argument throws NullPointerException, so state keeps its old
                // value; cases 5 and 9 behave the same.
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                List list13 = TeamBotDefaults.DEFAULTS;
                mutableState2.setValue(Boolean.valueOf(booleanValue3));
                return unit;
            case 14:
                LayoutCoordinates coords = (LayoutCoordinates) obj;
                AppUtilsKt2.checkParameterNotNull(coords, "coords");
                // Packs the bottom-centre point of the coordinates into one long.
                long origin = coords.transformOffset(0L);
                // The code reads the returned long as two float bit patterns: x from the high 32
                // bits and y from the low 32.
                float originX = Float.intBitsToFloat((int) (origin >> 32));
                // packedSize is read as the width in its high 32 bits and the height in its low
                // 32, both ints. Halving the width as a float keeps odd widths exact, so an origin
                // x of 10 and a width of 101 give 60.5.
                float centerX = (int) (coords.packedSize() >> 32) / 2.0f + originX;
                // Bottom edge: origin y plus the height, so an origin y of 20 and a height of 40
                // give 60.
                float bottomY = Float.intBitsToFloat((int) (origin & 4294967295L)) + (int) (coords.packedSize() & 4294967295L);
                long xBits = Float.floatToRawIntBits(centerX);
                // & binds tighter than |, so the y bits are masked to 32 bits before the or.
                // Without the mask, a negative y's sign-extended int would fill the high half and
                // overwrite x. Shifting xBits left 32 drops its own sign extension. With x 60.5
                // and y 60, the long holds the bits of 60.5 above those of 60.
                long packed = 4294967295L & Float.floatToRawIntBits(bottomY) | xBits << 32;
                mutableState2.setValue(new PackedOffset(packed));
                return unit;
            case 15:
                // Same computation as case 14, storing the bottom-centre point of these
                // coordinates.
                LayoutCoordinates coords2 = (LayoutCoordinates) obj;
                AppUtilsKt2.checkParameterNotNull(coords2, "coords");
                long origin2 = coords2.transformOffset(0L);
                float originX2 = Float.intBitsToFloat((int) (origin2 >> 32));
                float centerX2 = (int) (coords2.packedSize() >> 32) / 2.0f + originX2;
                float bottomY2 = Float.intBitsToFloat((int) (origin2 & 4294967295L)) + (int) (coords2.packedSize() & 4294967295L);
                long xBits2 = Float.floatToRawIntBits(centerX2);
                long packed2 = 4294967295L & Float.floatToRawIntBits(bottomY2) | xBits2 << 32;
                mutableState2.setValue(new PackedOffset(packed2));
                return unit;
            case 5:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                List list = ListDefaults.EMPTY;
                mutableState2.setValue(Boolean.valueOf(booleanValue));
                return unit;
            case 6:
                String string5 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string5, "");
                List list2 = ListDefaults.EMPTY;
                mutableState2.setValue(string5);
                return unit;
            case 7:
                String string6 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string6, "");
                List list3 = ListDefaults.EMPTY;
                mutableState2.setValue(string6);
                return unit;
            case 9:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                List list5 = ListDefaults.EMPTY;
                mutableState2.setValue(Boolean.valueOf(booleanValue2));
                return unit;
            case 10:
                String string7 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string7, "");
                List list6 = ListDefaults.EMPTY;
                mutableState2.setValue(string7);
                return unit;
            case 11:
                String string8 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string8, "");
                List list7 = ListDefaults.EMPTY;
                mutableState2.setValue(string8);
                return unit;
            case 13:
                String string9 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string9, "");
                InjectionPattern pattern = InjectionPatterns.DEFAULT;
                mutableState2.setValue(string9);
                return unit;
            default:
                // Also reached for any unlisted kind, so such a kind must be given a String, or
                // the cast throws.
                String string18 = (String) obj;
                AppUtilsKt2.checkParameterNotNull(string18, "");
                List list14 = TeamBotDefaults.DEFAULTS;
                mutableState2.setValue(string18);
                return unit;
        }
    }
}
