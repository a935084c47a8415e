/*
 * Renders three small Compose UI pieces behind one three-argument function: the constructor's kind
 * picks the branch that invoke runs, and target and extra carry that branch's inputs. Kind 10
 * shows a license button label that switches to an activating message while a boolean state is
 * true. Kind 16 draws a header title in the theme's primary color, and kind 23 shows formatted
 * media storage usage or a no-media message. Each branch takes the Composer from the second
 * argument and change flags from the third.
 */
package app.core;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.IndicationInstance;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.priviren.app.R;
import com.priviren.app.data.db.WorkflowRunEntity;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;

// Composable lambda bodies; the one to run is picked by kind (kinds 10, 16 and 23 here; the others wait in
// ComposeLambda11Other).
public final class ComposeLambda11 implements TripleFunction {

    /**
     * Selects the branch in invoke; any value other than 10, 16 or 23 makes invoke throw
     * IllegalStateException.
     */
    public final int kind;
    /**
     * Per-kind input: a MutableState holding a Boolean for kind 10, a fallback title String for
     * kind 16, a MutableLongState of bytes for kind 23.
     */
    public final Object extra;
    /**
     * Per-kind input: a LicenseScreenModel for kind 10, a ProviderInstance that may be null for
     * kind 16, a Context for kind 23.
     */
    public final Object target;


    /**
     * Body for kind 23; the receiver argument is not read.
     */
    private final Object storageUsage(Object receiver, Object composer, Object changed) {
        final Composer composer2 = (Composer)composer;
        final int changed2 = ((Number)changed).intValue();
        // When the change flags report no new input and the composer allows skipping, the previous
        // output is kept by jumping to the group end.
        if ((changed2 & 0x11) == 0x10 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            final MutableLongState usage = (MutableLongState)this.extra;
            // Zero or negative usage falls to the message branch, so a value of 0 shows the
            // no-media text rather than a formatted size.
            if (usage.getLongValue() > 0L) {
                // Each branch opens its own replace group with a distinct key, so Compose keeps
                // their slot contents apart when usage flips between zero and positive.
                composer2.startReplaceGroup(-1642254404);
                final long size = usage.getLongValue();
                // Formatting needs a Context, which is why target must be a Context for this kind.
                final String formatFileSize = Formatter.formatFileSize((Context)this.target, size);
                SettingsWidgets.valueRow("Media", formatFileSize, null, null, 0L, 0L, null, false, composer2, 12582918, 124);
                composer2.endReplaceGroup();
            }
            else {
                composer2.startReplaceGroup(-1642028166);
                final String g0 = AppUiHelpers.stringResource(R.string.storage_no_media_files, composer2);
                final long s = ColorRoles.onSurfaceVariant((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS));
                final TextStyle bodyMedium = ((Typography) composer2.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getBodyMedium();
                com.priviren.app.compose.UiText.Text(g0, UiCalls.padding(Modifier.Companion, 16), s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer2, 48, 0, 65528);
                composer2.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        // These locals are shared by the cases below.
        final Modifier.Companion operator = Modifier.Companion;
        final Object empty = ThemeDefaults2.EMPTY;
        final Unit unit = Unit.INSTANCE;
        final Object target = this.target;
        final Object extra = this.extra;
        switch (this.kind) {
            case 10: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    String label;
                    // Reading the state's value ties this label to it, so toggling the flag
                    // recomposes the text.
                    if ((Boolean)((MutableState)extra).getValue()) {
                        label = Messages.groupString(composer2, 1839673290, R.string.license_activating, composer2, false);
                    }
                    else {
                        // The non-activating label gets its own replace group, keeping its slots
                        // apart from the activating branch.
                        composer2.startReplaceGroup(1839675624);
                        label = AppUiHelpers.stringResource(((LicenseScreenModel)target).activationButtonRes, composer2);
                        composer2.endReplaceGroup();
                    }
                    com.priviren.app.compose.UiText.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return unit;
            }
            case 16: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    final ProviderInstance header = (ProviderInstance)target;
                    String title;
                    // Falls back to extra when there is no header or its label is null; for
                    // example, a null header with extra set to a title string renders that string.
                    if (header == null || (title = header.label) == null) {
                        title = (String)extra;
                    }
                    // Style and color come from the composition locals provided by the surrounding
                    // theme.
                    final TextStyle labelLarge = ((Typography) composer2.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getLabelLarge();
                    final long color = ColorRoles.primary((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS));
                    com.priviren.app.compose.UiText.Text(title, UiCalls.padding(operator, 0.0f, 8, 1), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, composer2, 48, 0, 65528);
                }
                return unit;
            }
            case 23:
                // Kind 23 is handled in its own method, which receives all three arguments
                // unchanged.
                return storageUsage(p1, p2, p3);
            default:
                throw new IllegalStateException("ComposeLambda11 kind " + this.kind + " is in ComposeLambda11Other");
        }
    }

    /**
     * The argument order is target, kind, extra, which differs from the field declaration order.
     */
    public ComposeLambda11(final Object target, final int kind, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
