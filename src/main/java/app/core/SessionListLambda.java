/*
 * Composable bodies for the session list, packed into one Function2 that takes a Composer and a
 * changed-flags number and returns Unit from every branch. caseIndex picks the body. Case 0 treats
 * count as a badge number and shows either a badge or the scheduled-tasks icon. Every other case
 * treats count as a string resource id and shows that text, with a style set by the case. Cases 1
 * and 2 render identical text, as do cases 3 and 4.
 */
package app.core;

import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SessionListLambda implements Function2 {
    /**
     * 0 to 4 pick a specific body; any other value falls through to the default plain-text body.
     */
    public final int caseIndex;
    /**
     * Badge number in case 0, string resource id in every other case.
     */
    public final int count;

    /**
     * Arguments come count first and caseIndex second, the reverse of the field order.
     */
    public SessionListLambda(int count, int caseIndex) {
        this.caseIndex = caseIndex;
        this.count = count;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (caseIndex) {
            case 0:
                final Composer $composer = (Composer) o;
                final int $changed = ((Number) o2).intValue();
                // When the low two bits of the changed flags equal 2 and the composer allows
                // skipping, the body is skipped and the previously emitted content is kept; every
                // case starts with this same check.
                if ((($changed & 0x3) == 0x2) && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    final int badgeCount = this.count;
                    // A positive count shows the badge; zero or a negative count shows the plain
                    // icon instead.
                    if (badgeCount > 0) {
                        // Each branch has its own group key, so switching between badge and icon
                        // replaces the content rather than reusing the other branch's slots.
                        $composer.startReplaceableGroup(1353695073);
                        // The badge content is a remembered composable built from the count with
                        // BadgeContentLambda variant 3.
                        BadgeLayouts.BadgedBox(ActionParser.rememberComposableLambda(1745449293, new BadgeContentLambda(badgeCount, 3), $composer), null, ThemeKeys.secondaryKey, $composer, 390);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceableGroup(1354058114);
                        // The icon's content description comes from the
                        // sessionlist_scheduled_tasks string.
                        UiIcon.Icon(AppUtils3.getScheduleIcon(), AppUiHelpers.getStringRes(R.string.sessionlist_scheduled_tasks, $composer), null, 0L, $composer, 0, 12);
                        $composer.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                final Composer $composer2 = (Composer) o;
                final int $changed2 = ((Number) o2).intValue();
                if ((($changed2 & 0x3) == 0x2) && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    // count is resolved as a string resource in the current composition.
                    final String stringRes = AppUiHelpers.getStringRes(this.count, $composer2);
                    // Passes a value packed from 13 in the fourth slot and defaults elsewhere;
                    // case 2 is identical.
                    UiText.Text(stringRes, null, 0L, ComposeSupport.intToPackedFloat(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            case 2:
                final Composer $composer3 = (Composer) o;
                final int $changed3 = ((Number) o2).intValue();
                if ((($changed3 & 0x3) == 0x2) && $composer3.getSkipping()) {
                    $composer3.skipToGroupEnd();
                } else {
                    final String stringRes2 = AppUiHelpers.getStringRes(this.count, $composer3);
                    UiText.Text(stringRes2, null, 0L, ComposeSupport.intToPackedFloat(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer3, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            case 3:
                final Composer $composer4 = (Composer) o;
                final int $changed4 = ((Number) o2).intValue();
                if ((($changed4 & 0x3) == 0x2) && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                } else {
                    final String stringRes3 = AppUiHelpers.getStringRes(this.count, $composer4);
                    // Reads the Typography from the composition local at LocalColorScheme.key and
                    // takes its bodyMedium style.
                    final TextStyle bodyStyle3 = ((Typography) $composer4.consume(LocalColorScheme.key)).getBodyMedium();
                    // Adds padding of 6 and 2 around the text and ellipsizes any overflow; case 4
                    // repeats this exactly.
                    UiText.Text(stringRes3, UiCalls.padding(Modifier.Companion, 6, 2), 0L, 0L, null, TextOverflow.Ellipsis, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle3, $composer4, 196656, 0, 65500);
                }
                return Unit.INSTANCE;
            case 4:
                final Composer $composer5 = (Composer) o;
                final int $changed5 = ((Number) o2).intValue();
                if ((($changed5 & 0x3) == 0x2) && $composer5.getSkipping()) {
                    $composer5.skipToGroupEnd();
                } else {
                    final String stringRes4 = AppUiHelpers.getStringRes(this.count, $composer5);
                    final TextStyle bodyStyle4 = ((Typography) $composer5.consume(LocalColorScheme.key)).getBodyMedium();
                    UiText.Text(stringRes4, UiCalls.padding(Modifier.Companion, 6, 2), 0L, 0L, null, TextOverflow.Ellipsis, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle4, $composer5, 196656, 0, 65500);
                }
                return Unit.INSTANCE;
            default:
                final Composer $composer6 = (Composer) o;
                final int $changed6 = ((Number) o2).intValue();
                if ((($changed6 & 0x3) == 0x2) && $composer6.getSkipping()) {
                    $composer6.skipToGroupEnd();
                } else {
                    final String stringRes5 = AppUiHelpers.getStringRes(this.count, $composer6);
                    // Plain text with no modifier or style, relying entirely on the Text defaults.
                    UiText.Text(stringRes5, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer6, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
