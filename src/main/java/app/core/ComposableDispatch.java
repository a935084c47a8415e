/*
 * Restart callback for composables: given a Composer, it calls one of many no-argument composable
 * functions picked by kind and returns Unit. Each call passes the stored flags with bit 0 set, run
 * through updateChangedFlags. One class serves many call sites, and each fixes its kind and flags
 * at construction.
 */
package app.core;
import app.SnapshotBuilder;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableDispatch implements Function2 {
    /**
     * Selects the target; 0 to 24 each name one function, and any other value falls to the default
     * branch.
     */
    public final int kind;
    /**
     * Passed back to the target on each invoke after bit 0 is set.
     */
    public final int flags;

    /**
     * The first argument is the flags and the second the kind, the reverse of the field order.
     */
    public ComposableDispatch(int i, int i2) {
        this.kind = i2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored; only the Composer is used.
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // ORing 1 sets the lowest changed bit, which in Compose's calling convention
                // forces the target to recompose rather than skip; updateChangedFlags then
                // normalizes the flags for the restarted call.
                ListFactory2.show(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 1:
                SelectionHandles.drawDivider(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 2:
                ListFactory2.showContent(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 3:
                ColorConverter2.render(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 4:
                ColorConverter2.renderBox(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 5:
                Closeables.UpdateBanner(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            // Kinds 6 and 7 both call ActionParser.run, so they behave the same.
            case 6:
                ActionParser.run(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 7:
                ActionParser.run(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 8:
                AetherUtil.ToolsProviderScreen(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 9:
                FeatureFlags.check(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 10:
                ModelUiKt.sectionDivider(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 11:
                AetherUtil.SpacerRow(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 12:
                ComposableSpacer.ProgressIndicator(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 13:
                ComposableSpacer.EmptyFoldersState(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            // Kinds 14 and 15 likewise both call SnapshotBuilder.ModelSheet.
            case 14:
                SnapshotBuilder.ModelSheet(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 15:
                SnapshotBuilder.ModelSheet(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 16:
                AppHelpers4.AccountStatusRow(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 17:
                AppUtils3.verticalSpacer(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 18:
                AetherUiKt.draw(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 19:
                Updater.show(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 20:
                AppUtils.SkillsEmptyState(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 21:
                AppUtils3.emptyStateIcon(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 22:
                SkillScreenKt.divider(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 23:
                AppHelpers4.Divider(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            case 24:
                AppUtils3.divider(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
            // Reached for 25 and above and for negative kinds alike.
            default:
                UsageComposablesKt.EstimateLabel(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
