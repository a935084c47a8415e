package app.core;

import app.core.SM;
import app.core.Td0;
import app.core.uG1;

public final class ComposableDispatch implements Td0 {
    public final int kind;
    public final int flags;

    public ComposableDispatch(int i, int i2) {
        this.kind = i2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SM composer = (SM) obj;
        switch (this.kind) {
            case 0:
                ListFactory2.show(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 1:
                SelectionHandles.drawDivider(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 2:
                ListFactory2.showContent(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 3:
                ColorConverter2.render(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 4:
                ColorConverter2.renderBox(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 5:
                Closeables.UpdateBanner(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 6:
                ActionParser.run(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 7:
                ActionParser.run(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 8:
                AetherUtil.ToolsProviderScreen(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 9:
                FeatureFlags.check(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 10:
                ModelUiKt.sectionDivider(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 11:
                AetherUtil.SpacerRow(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 12:
                ComposableSpacer.ProgressIndicator(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 13:
                ComposableSpacer.EmptyFoldersState(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 14:
                SnapshotBuilder.ModelSheet(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 15:
                SnapshotBuilder.ModelSheet(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 16:
                AppHelpers4.AccountStatusRow(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 17:
                AppUtils3.verticalSpacer(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 18:
                AetherUiKt.draw(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 19:
                Updater.show(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 20:
                AppUtils.SkillsEmptyState(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 21:
                AppUtils3.emptyStateIcon(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 22:
                SkillScreenKt.divider(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 23:
                AppHelpers4.Divider(AppHelpers4.j0(this.flags | 1), composer);
                break;
            case 24:
                AppUtils3.divider(AppHelpers4.j0(this.flags | 1), composer);
                break;
            default:
                UsageComposablesKt.EstimateLabel(AppHelpers4.j0(this.flags | 1), composer);
                break;
        }
        return uG1.a;
    }
}
