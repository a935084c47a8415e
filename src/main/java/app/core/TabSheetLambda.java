/*
 * Composable restart block that redraws one of three tab sheets with the same AlertBuilder and
 * dismiss callback: kind 0 calls showTabSheet, kind 1 calls TabSheets.show, and any other kind
 * calls BrowserTabsSheet. The stored changed bits, not the incoming int, are what get passed on.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabSheetLambda implements Function2 {
    public final int kind;
    public final AlertBuilder alertBuilder;

    public final Function0 onDismiss;

    public final int changed;

    public TabSheetLambda(AlertBuilder alertBuilderArg, Function0 onDismissCallback, int changedBits, int kind) {
        this.kind = kind;
        this.alertBuilder = alertBuilderArg;
        this.onDismiss = onDismissCallback;
        this.changed = changedBits;
    }

    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer sm = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Setting bit 0 of the stored flags before updateChangedFlags marks the re-run
                // call as forced, so it does not skip.
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeUtils.showTabSheet(this.alertBuilder, this.onDismiss, sm, spreadBits);
                return Unit.INSTANCE;
            case 1:
                int spreadBits2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TabSheets.show(this.alertBuilder, this.onDismiss, sm, spreadBits2);
                return Unit.INSTANCE;
            default:
                int spreadBits3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConnectorUi.BrowserTabsSheet(this.alertBuilder, this.onDismiss, sm, spreadBits3);
                return Unit.INSTANCE;
        }
    }
}
