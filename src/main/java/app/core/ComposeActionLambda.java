/*
 * Compose content lambda for an ActionOwner. Mode 0 draws the owner's value as plain text. Any
 * other mode draws a ClickableBox whose click handler is an ActionOwnerHandler kept in the
 * composer's remembered slot.
 */
package app.core;

import com.priviren.app.compose.UiText;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposeActionLambda extends Lambda implements Function2
{

    public final ActionOwner owner;
    /**
     * Mode 0 selects the text branch; every other value selects the clickable branch.
     */
    public final int mode;


    public ComposeActionLambda(ActionOwner actionOwner, int mode) {
        super(2);
        this.mode = mode;
        this.owner = actionOwner;
    }


    @Override
    public final Object invoke(Object ignored, Object obj2)
    {
        switch (this.mode)
        {
            case 0: {
                Composer c = (Composer) ignored;
                // When bits 0–1 of the changed flags equal 2 and the composer is skipping, no
                // input has changed, so the whole group is skipped rather than emitted again. Both
                // branches follow this rule.
                if ((((Number) obj2).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    UiText.Text(this.owner.value.value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }

            default:
            {
                Composer c = (Composer) ignored;
                if ((((Number) obj2).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {

                    ActionOwner action = this.owner;
                    boolean changed = c.changed(action);
                    Object rem_value = c.rememberedValue();
                    // The handler is rebuilt only when owner changed or when the slot still holds
                    // ThemeDefaults2.defaultSpacing. Recompositions with the same owner therefore
                    // pass the same handler instance to ClickableBox.
                    if (changed || rem_value == ThemeDefaults2.defaultSpacing) {
                        rem_value = new ActionOwnerHandler(action, 2);
                        c.updateRememberedValue(rem_value);
                    }

                    AppUtils4.ClickableBox((Thunk) rem_value, null, false, null, null, SettingDefaults.defaultValue, c, 196608, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
