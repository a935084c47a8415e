// Kinds 0 (the backup remotes section) and 1 (a dropdown menu) of SettingsSectionContent
// (app/core/SettingsSectionContent.java), moved here unchanged with their constructors and fields: no file in the build
// constructs them, and they wait for FunctionMarker, FunctionDispatcher, ComposableSingletons.lambda17 to lambda19,
// ActionParser.RemoteRow and ConnectorUi.backupIcon. They move back once those compile and a file builds them.
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import com.priviren.app.R;
import java.util.List;

/**
 * Holds two composable bodies chosen by kind. Kind 0 lists backup remotes followed by a
 * manage-destinations row. Kind 1 fills a dropdown with two or three menu items. The constructor
 * that runs fixes the kind and decides what data and extra hold.
 */
final class SettingsSectionContentOther {
    public final int kind;
    /**
     * For kind 0, a List of RcloneRemote; for kind 1, the second menu item's Thunk.
     */
    public final Object data;
    public final Thunk onClick;
    /**
     * For kind 0, this is passed to every remote row and to the manage row; for kind 1, it decides
     * whether the third menu item shows.
     */
    public final boolean enabled;
    /**
     * For kind 0, a Function2 bound to each remote's selection; for kind 1, the third menu item's
     * Thunk.
     */
    public final FunctionMarker extra;

    public SettingsSectionContent(List list, boolean bl, Thunk thunk, Function2 rd) {
        this.kind = 0;
        this.data = list;
        this.enabled = bl;
        this.onClick = thunk;
        this.extra = rd;
    }

    public SettingsSectionContent(Thunk thunk, Thunk thunk2, boolean bl, Thunk thunk3) {
        this.kind = 1;
        this.onClick = thunk;
        this.data = thunk2;
        this.enabled = bl;
        this.extra = thunk3;
    }

    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            // Any kind other than 0, which in practice means 1, takes this dropdown branch.
            default: {
                ColumnScope columnScope = (ColumnScope)object;
                Composer composer = (Composer)object2;
                int n = ((Number)object3).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$DropdownMenu");
                if ((n & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MenuComponents.MenuItem(ComposableSingletons.lambda17, this.onClick, null, null, null, false, null, null, null, composer, 6, 508);
                MenuComponents.MenuItem(ComposableSingletons.lambda18, (Thunk)this.data, null, null, null, false, null, null, null, composer, 6, 508);
                // The third item shows only when enabled is true; when enabled is false, the menu
                // has two items.
                if (this.enabled) {
                    MenuComponents.MenuItem(ComposableSingletons.lambda19, (Thunk)this.extra, null, null, null, false, null, null, null, composer, 6, 508);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 0: {
                ColumnScope columnScope = (ColumnScope)object;
                Composer composer = (Composer)object2;
                int n = ((Number)object3).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
                if ((n & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The outer group wraps the whole loop and an inner group wraps each pass, so
                // every remote gets its own slot for its remembered handler.
                composer.startReplaceGroup(-430415923);
                for (RcloneRemote remote : (List<RcloneRemote>)this.data) {
                    composer.startReplaceGroup(39376352);
                    Function2 onSelect = (Function2)this.extra;
                    // The non-short-circuit | makes both checks run and record their values each
                    // time. The handler is rebuilt when the callback or the remote instance
                    // differs from the last composition.
                    boolean bl = composer.changed(onSelect) | composer.changedInstance(remote);
                    Object remembered = composer.rememberedValue();
                    // EMPTY marks a slot that was never filled, as in the first composition of a
                    // newly listed remote.
                    if (bl || remembered == ComposerSlots.EMPTY) {
                        // FunctionDispatcher kind 6 binds onSelect to this remote, giving a
                        // one-argument click handler.
                        remembered = new FunctionDispatcher(onSelect, 6, remote);
                        composer.updateRememberedValue(remembered);
                    }
                    UnaryFunction onRemoteClick = (UnaryFunction)remembered;
                    composer.endReplaceGroup();
                    // Each row gets both its own handler and the shared onClick.
                    ActionParser.RemoteRow(remote, this.enabled, onRemoteClick, this.onClick, composer, 0);
                }
                composer.endReplaceGroup();
                // After the remotes, this row opens destination management with the same onClick
                // and enabled flag. It is drawn even when the list is empty.
                ActionParser.ActionRow(ConnectorUi.backupIcon(), AppUtilsKt2.shiftToHighBits(4282425387L), AppUiHelpers.stringResource(R.string.backup_manage_destinations, composer), this.enabled, this.onClick, false, null, composer, 196656, 64);
                return Unit.INSTANCE;
            }
        }
    }
}
