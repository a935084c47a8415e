// Variants of AppServiceFactory (app/core/AppServiceFactory.java, the lazy builders of AetherApp's
// connector services behind one variant switch) that no file in the build constructs, moved here
// unchanged. They belong to AppServiceFactory and move back there once these compile:
//   (5, ConnectorWriteApproval, is back in AppServiceFactory;)
//   6 AccountStore, the "aether-browser-use" store (missing; R8 merged it with the account and
//     recharge roles that ChatComposables, RechargeScreenContent and AccountSyncer use).
package app.core;

import com.priviren.app.AetherApp;

public final class AppServiceFactoryOther implements Thunk {
    public final int variant;
    public final AetherApp app;

    public AppServiceFactoryOther(AetherApp aetherApp, int i) {
        this.variant = i;
        this.app = aetherApp;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 6:
                int i6 = AetherApp.stable;
                AetherApp aetherApp4 = this.app;
                AccountStore accountStore = new AccountStore(aetherApp4);
                accountStore.setStoreName("aether-browser-use");
                return accountStore;
            default:
                return null;
        }
    }
}
