/*
 * Replays one composable call, chosen by kind, with a captured label and the composer passed at
 * invoke time. The constructor stores the label, the original change flags and the kind. invoke
 * casts its two arguments to Composer and Integer and ORs 1 into the stored flags. It passes the
 * result through Compose's updateChangedFlags and calls the composable for that kind with the
 * label. Every branch returns Unit.INSTANCE. Kinds 0 to 23 each name their own target; any other
 * value, negative ones included, reaches the default branch.
 */
package app.core;
import app.SnapshotBuilder;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallAdapter2 implements Function2 {
    /**
     * Flags captured when the adapter was created; invoke sends these on, not the Integer it
     * receives.
     */
    public final int $$changed;
    public final String $label;
    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final int kind;

    /**
     * Argument order differs from field order: label, then flags, then kind. Example: new
     * ComposeCallAdapter2("Title", 0, 9) ends up calling AppHelpers.SectionTitle.
     */
    public ComposeCallAdapter2(String str, int i, int i2) {
        this.kind = i2;
        this.$label = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is only unboxed or null-checked; its value never reaches the call.
        Integer num = (Integer) obj2;
        switch (this.kind) {
            // Kinds 0 and 1 both go to AbstractWebElement, calling showSectionLabel and
            // showDescription.
            case 0:
                num.intValue();
                // With stored flags 6, the OR gives 6 | 1 = 7, and that value goes through
                // updateChangedFlags before being handed on.
                int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AbstractWebElement.showSectionLabel(this.$label, composer, iSpreadBits);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int iSpreadBits2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AbstractWebElement.showDescription(this.$label, composer, iSpreadBits2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int iSpreadBits3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LabelRenderer.renderLabel(this.$label, composer, iSpreadBits3);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int iSpreadBits4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                StyledCompose.renderButton(this.$label, composer, iSpreadBits4);
                return Unit.INSTANCE;
            case 4:
                // Kinds 4 and 11 call getClass() instead of intValue(); both forms throw
                // NullPointerException on a null argument and otherwise ignore it.
                num.getClass();
                int iSpreadBits5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VoiceInputKt.showStatusText(this.$label, composer, iSpreadBits5);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                int iSpreadBits6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ResourceSource.showHeader(this.$label, composer, iSpreadBits6);
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                int iSpreadBits7 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CommonBase.showBody(this.$label, composer, iSpreadBits7);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                int iSpreadBits8 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FeatureFlags.showFlag(this.$label, composer, iSpreadBits8);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                int iSpreadBits9 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MemberPicker.SectionLabel(this.$label, composer, iSpreadBits9);
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                int iSpreadBits10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppHelpers.SectionTitle(this.$label, composer, iSpreadBits10);
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                int iSpreadBits11 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppHelpers3.Badge(this.$label, composer, iSpreadBits11);
                return Unit.INSTANCE;
            case 11:
                num.getClass();
                int iSpreadBits12 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUiKt.showLabelText(this.$label, composer, iSpreadBits12);
                return Unit.INSTANCE;
            // Kind 12 passes the label to ProviderDetailUi.CloudInfoSection.
            case 12:
                num.intValue();
                int iSpreadBits13 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ProviderDetailUi.CloudInfoSection(this.$label, composer, iSpreadBits13);
                return Unit.INSTANCE;
            // Kinds 13 and 14 share AppUiHelpers, calling showCaption and showSubtitle.
            case 13:
                num.intValue();
                int iSpreadBits14 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUiHelpers.showCaption(this.$label, composer, iSpreadBits14);
                return Unit.INSTANCE;
            case 14:
                num.intValue();
                int iSpreadBits15 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUiHelpers.showSubtitle(this.$label, composer, iSpreadBits15);
                return Unit.INSTANCE;
            // Kind 15 calls SnapshotBuilder.SectionTitle, a different class from the
            // AppHelpers.SectionTitle used by kind 9.
            case 15:
                num.intValue();
                int iSpreadBits16 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SnapshotBuilder.SectionTitle(this.$label, composer, iSpreadBits16);
                return Unit.INSTANCE;
            case 16:
                num.intValue();
                int iSpreadBits17 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUiKt.showTag(this.$label, composer, iSpreadBits17);
                return Unit.INSTANCE;
            // Kinds 17 and 18 share MarkdownRenderer, calling renderMathBlock and
            // renderImageUnavailable with the label.
            case 17:
                num.intValue();
                int iSpreadBits18 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MarkdownRenderer.renderMathBlock(this.$label, composer, iSpreadBits18);
                return Unit.INSTANCE;
            case 18:
                num.intValue();
                int iSpreadBits19 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MarkdownRenderer.renderImageUnavailable(this.$label, composer, iSpreadBits19);
                return Unit.INSTANCE;
            case 19:
                num.intValue();
                int iSpreadBits20 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposableHost2.showHost(this.$label, composer, iSpreadBits20);
                return Unit.INSTANCE;
            case 20:
                num.intValue();
                int iSpreadBits21 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                UpdateUi.showUpdate(this.$label, composer, iSpreadBits21);
                return Unit.INSTANCE;
            case 21:
                num.intValue();
                int iSpreadBits22 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUtils3.sectionTitle(this.$label, composer, iSpreadBits22);
                return Unit.INSTANCE;
            case 22:
                num.intValue();
                int iSpreadBits23 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUtilsKt.DisplayText(this.$label, composer, iSpreadBits23);
                return Unit.INSTANCE;
            case 23:
                num.intValue();
                int iSpreadBits24 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                UsageComposablesKt.LoadingText(this.$label, composer, iSpreadBits24);
                return Unit.INSTANCE;
            // Reached for kind 24 and for every value outside 0 to 23, all of which call
            // WorkflowHelpers.StatusBadge.
            default:
                num.intValue();
                int iSpreadBits25 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                WorkflowHelpers.StatusBadge(this.$label, composer, iSpreadBits25);
                return Unit.INSTANCE;
        }
    }
}
