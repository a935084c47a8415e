/*
 * Restart callback that calls providerSection again with the captured provider instance, settings
 * store and change mask.
 */
package app.core;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RetryLambda implements Function2 {
    public final int branch;
    public final ProviderInstance instance;
    public final SettingsStore settings;
    public final int changed;

    public RetryLambda(ProviderInstance instance, SettingsStore settings, int changed, int branch) {
        this.branch = branch;
        this.instance = instance;
        this.settings = settings;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int branch = this.branch;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (branch) {
            case 0:
                // The saved change mask gets its lowest bit set and is passed through
                // updateChangedFlags before the call.
                int changed = EditorState.updateChangedFlags(this.changed | 1);
                AppUtils3.providerSection(this.instance, this.settings, composer, changed);
                return Unit.INSTANCE;
            // Every branch other than 0 makes the identical call, so the branch value does not
            // change the result.
            default:
                int changed2 = EditorState.updateChangedFlags(this.changed | 1);
                AppUtils3.providerSection(this.instance, this.settings, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
