/*
 * A single Function2 that stands for eight small Compose pieces, chosen by index, each casting
 * payload to the type it needs. The pieces are a status row with an arc drawn by ArcDrawer, a
 * failure row with an error icon, an archive confirmation title, a rule editor title, a resource
 * text, two label extractors and a button surface. Indexes 3 and 4 return a String; every other
 * index emits UI and returns Unit. A payload of the wrong type for its index fails with
 * ClassCastException at the cast.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.material3.ButtonDefaults;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

import com.priviren.app.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeLambdaAdapter implements Function2 {

    /**
     * Values 0 to 6 pick a fixed case; any other value falls through to the button surface.
     */
    public final int index;
    public final Object payload;

    public ComposeLambdaAdapter(int index, Object obj) {
        this.index = index;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0: {
                Composer c = (Composer) obj;
                // When bits 0–1 of the changed flags equal 2 and the composer is skipping, no
                // input changed, so the group is skipped. Every UI branch does the same.
                if ((((Number) obj2).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    // Lays out a 14-unit arc, then a 10-unit gap, then the status text in the
                    // primary colour. The text uses the bodyLarge style from the typography read
                    // through LocalColorScheme.value.
                    ArcDrawer.draw(UiCalls.size(modifier, 14), 0L, 2, 0L, 0, c, 390, 26);
                    AetherUiUtils.ColumnBox(c, UiCalls.width(modifier, 10));
                    String text = ((StatusText) payload).text;
                    TextStyle bodyLarge = ((Typography) c.consume(LocalColorScheme.value)).getBodyLarge();
                    UiText.Text(text, null, ColorRoles.primary((ColorScheme) c.consume(ColorLocal.value)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, c, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer c = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    ImageVector leadIcon = AppIcons.failedIcon();
                    long tint = ColorRoles.error((ColorScheme) c.consume(ColorLocal.value));
                    Modifier.Companion modifier = Modifier.Companion;
                    // Same shape as the status row, but with the failed icon at 16 units. Both the
                    // icon and the reason text take the error colour.
                    UiIcon.Icon(leadIcon, null, UiCalls.size(modifier, 16), tint, c, 432, 0);
                    AetherUiUtils.ColumnBox(c, UiCalls.width(modifier, 10));
                    String reason = ((FailedState4) payload).reason;
                    TextStyle bodyLarge = ((Typography) c.consume(LocalColorScheme.value)).getBodyLarge();
                    UiText.Text(reason, null, ColorRoles.error((ColorScheme) c.consume(ColorLocal.value)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, c, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer c = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // The room name fills the format argument of the archive confirmation string.
                    UiText.Text(AppUiHelpers.getFormattedString(R.string.project_archive_confirm_title, new Object[]{((TeamRoomSummary) payload).room.getName()}, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                Number n = (Number) obj2;
                // The flags are unboxed but never checked, so this branch runs on every call and
                // returns the label. A null label becomes the text "null" through String.valueOf.
                n.intValue();
                // This replace group has a fixed key and must be closed by endReplaceGroup before
                // the value is returned.
                composer.startReplaceGroup(950061013);
                String str = String.valueOf(((TextClassification) payload).getLabel());
                composer.endReplaceGroup();
                return str;
            }
            case 4: {
                Composer composer = (Composer) obj;
                Number n = (Number) obj2;
                n.intValue();
                composer.startReplaceGroup(-1376593684);
                // Unlike index 3, the title is converted with toString, so a null title would
                // throw instead of yielding "null".
                String str = ((RemoteAction) payload).getTitle().toString();
                composer.endReplaceGroup();
                return str;
            }
            case 5: {
                Composer c = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // isNew picks the new-rule title; otherwise the edit-rule title is shown.
                    UiText.Text(AppUiHelpers.getStringRes(((ThinkingRuleEditorRequest) payload).isNew ? R.string.thinking_rules_new_rule : R.string.thinking_rules_edit_rule, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer c = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Shows the string resource whose id the payload carries.
                    UiText.Text(AppUiHelpers.getStringRes(((StringResourceRef) payload).resId, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
                    // Payload is passed as a CacheTask to ButtonDefaults.surface, with colours
                    // from ButtonDefaults.colors and corners from CornerRadii.uniform(50).
                    buttonDefaults.surface(true, false, (CacheTask) payload, null, ButtonDefaults.colors(6, c), CornerRadii.uniform(50), 0.0F, 0.0F, c, 100663734, 200);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
