/*
 * A no-argument callback that hands the captured Context, LicenseManager, CoroutineScope, three
 * MutableState holders and SnackbarHostState to LicenseScreenKt.activateLicense and returns Unit.
 * These values are set only in the constructor, and invoke passes them on unchanged and in the
 * same order on every call.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.SnackbarHostState;

import android.content.Context;

import com.priviren.app.security.license.LicenseManager;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class LicenseRefreshAction implements Thunk {
    public final int variant;
    public final Context $confirmKeyRotation$inlined;
    public final LicenseManager $licenseManager;
    public final CoroutineScope $scope;
    public final MutableState $state;
    public final SnackbarHostState $timeout$inlined;
    public final MutableState $validatedLicense;
    public final MutableState $validationMessage;

    @Override
    public final Object invoke() {
        // Both branches pass the same seven values in the same order, so any variant value, 0 or
        // otherwise, produces the same activateLicense call.
        switch (this.variant) {
            case 0:
                LicenseScreenKt.activateLicense(this.$confirmKeyRotation$inlined, this.$licenseManager, this.$scope, this.$state, this.$validatedLicense, this.$validationMessage, this.$timeout$inlined);
                return Unit.INSTANCE;
            default:
                LicenseScreenKt.activateLicense(this.$confirmKeyRotation$inlined, this.$licenseManager, this.$scope, this.$state, this.$validatedLicense, this.$validationMessage, this.$timeout$inlined);
                return Unit.INSTANCE;
        }
    }

    /**
     * The trailing int becomes variant; the other seven arguments are stored in the same order in
     * which invoke later passes them on.
     */
    public LicenseRefreshAction(Context context, LicenseManager licenseManager, CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, SnackbarHostState nameRepository, int i) {
        this.variant = i;
        this.$confirmKeyRotation$inlined = context;
        this.$licenseManager = licenseManager;
        this.$scope = coroutineScope;
        this.$state = mutableState2;
        this.$validatedLicense = mutableState22;
        this.$validationMessage = mutableState23;
        this.$timeout$inlined = nameRepository;
    }
}
