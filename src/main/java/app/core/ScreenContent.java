package app.core;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.data.db.ConnectorEntity;
import com.priviren.app.data.db.FolderEntity;
import com.priviren.app.data.db.TeamBotEntity;

import java.util.ArrayList;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.PathNode.ArcTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.SolidColor;
import com.priviren.app.compose.UiCalls;

/**
 * A single two-argument composable body shared by several screens. The kind field picks the body,
 * and each body reads the five Object slots as different types. The five-argument constructor
 * fills the slots in a crossed order: the first parameter goes to secondArg, the second to
 * firstArg, the third to fourthArg and the fourth to thirdArg. A call site must pass its values in
 * that order for the casts in its body to hold.
 */
public final class ScreenContent implements Function2 {
    /**
     * Fixed at construction. 7 to 12 route to the private render methods, 0 to 6 are inline in
     * invoke, and any other value falls to the alert-dialog body.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    /**
     * Typed entry point for kind 3. Here the slots fill in parameter order, which matches the
     * casts in case 3: Density, String, Context, String, then the state holder.
     */
    public ScreenContent(Density density, String str, Context context, String str2, MutableState mutableState2) {
        this.kind = 3;
        this.firstArg = density;
        this.secondArg = str;
        this.thirdArg = context;
        this.fourthArg = str2;
        this.fifthArg = mutableState2;
    }

    /**
     * Kind 9. A text button whose callback is rebuilt when the scope, the repository, the
     * fourthArg string or the TeamBotEntity changes. The fifthArg state is handed in but is not a
     * key.
     */
    private final Object renderTeamBotAction(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1730530127);
            // The non-short-circuit | makes every changed and changedInstance call run on each
            // pass. Each one reads a slot, and skipping some would shift the slots read after
            // them.
            boolean zH = composer.changedInstance((CoroutineScope) this.secondArg) | composer.changedInstance((TeamRepository) this.firstArg) | composer.changed((String) this.fourthArg) | composer.changed((TeamBotEntity) this.thirdArg);
            Object objO = composer.rememberedValue();
            if (zH || objO == ThemeDefaults2.defaultSpacing) {
                objO = new StateAction((CoroutineScope) this.secondArg, (MutableState) this.fifthArg, (TeamRepository) this.firstArg, (String) this.fourthArg, (TeamBotEntity) this.thirdArg, 12);
                composer.updateRememberedValue(objO);
            }
            composer.endReplaceGroup();
            ComposeUtils.textButton((Thunk) objO, null, false, null, null, null, null, null, null, TeamBotActionContent.label, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier.Companion emptyModifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0 (a selection menu on a shadowed surface: MarkdownSelector, SelectionPlacement) and 12 (a
            // connector item's action: ConnectorActionContent) need classes that no file holds, and no file
            // constructs them: they stand in ScreenContentOther.java.
            case 0:
            case 12:
                throw new IllegalStateException("ScreenContent kind " + this.kind + " stands in ScreenContentOther");
            // Kinds 1 (the connector form: ValidationState, NameMissing, UrlError, TextInputs...), 2 (a connector
            // store action: ConnectorStore), 3 (ClickHandler, StringStateContent), 5 (ScreenModel, ScreenNavigator)
            // and 10 (FolderManager) need classes that no file holds, and no file constructs them: they stand in
            // ScreenContentOther.java (the typed constructor of kind 3 stays here too: Kotlin callers resolve
            // their constructor calls against it).
            case 1:
            case 2:
            case 3:
            case 5:
            case 10:
                throw new IllegalStateException("ScreenContent kind " + this.kind + " stands in ScreenContentOther");
            case 9:
                return renderTeamBotAction(obj, obj2);
            // Kinds 6 (an EntryStore entry button), 7 (a content slot box) and every other kind (an alert dialog)
            // are built by no file: they stand in ScreenContentOther.java.
            // Kinds 4 (SearchPlaceholders, ListContentBuilder), 8 (the room's page actions: TeamScreensKt's ClickableIconRow
            // and StatusIcon wait in TeamScreensKtOther) and 11 (LoginActionContent, ClickAction's form) wait in
            // ScreenContentOther.java too.
            case 4:
            case 8:
            case 11:
            case 6:
            case 7:
            default:
                throw new IllegalStateException("ScreenContent kind " + this.kind + " stands in ScreenContentOther");
        }
    }

    /**
     * General constructor for every kind. The arguments are stored in the crossed slot order
     * described on the class, not in parameter order.
     */
    public ScreenContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.secondArg = obj;
        this.firstArg = obj2;
        this.fourthArg = obj3;
        this.thirdArg = obj4;
        this.fifthArg = obj5;
    }
}
