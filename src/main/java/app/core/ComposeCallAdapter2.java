package app.core;

/**
 * Restart lambda for many single-text composables: kind selects which one, and each call
 * re-invokes it with the same label and change flags.
 */
public final class ComposeCallAdapter2 implements BinaryFunction {
    public final int $$changed;
    public final String $label;
    public final int kind;

    /**
     * Parameter order is label, change flags, kind, which differs from the field order.
     */
    public ComposeCallAdapter2(String str, int i, int i2) {
        this.kind = i2;
        this.$label = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppComposer composer = (AppComposer) obj;
        Integer num = (Integer) obj2;
        // Every branch has the same shape; a new kind needs a case here and the matching number
        // where this class is constructed.
        switch (this.kind) {
            case 0:
                // The Integer argument is only unboxed, so a null throws; its value is not used.
                num.intValue();
                // The low bit of the change flags is set before the call, which makes the callee
                // run instead of skipping on this restart.
                int iSpreadBits = AppHelpers4.spreadBits(this.$$changed | 1);
                AbstractWebElement.showSectionLabel(this.$label, composer, iSpreadBits);
                return UnitValue.INSTANCE;
            case 1:
                num.intValue();
                int iSpreadBits2 = AppHelpers4.spreadBits(this.$$changed | 1);
                AbstractWebElement.showDescription(this.$label, composer, iSpreadBits2);
                return UnitValue.INSTANCE;
            case 2:
                num.intValue();
                int iSpreadBits3 = AppHelpers4.spreadBits(this.$$changed | 1);
                LabelRenderer.renderLabel(this.$label, composer, iSpreadBits3);
                return UnitValue.INSTANCE;
            case 3:
                num.intValue();
                int iSpreadBits4 = AppHelpers4.spreadBits(this.$$changed | 1);
                StyledCompose.renderButton(this.$label, composer, iSpreadBits4);
                return UnitValue.INSTANCE;
            case 4:
                // getClass() plays the same role as intValue() in the other branches: it throws on
                // null and otherwise has no effect.
                num.getClass();
                int iSpreadBits5 = AppHelpers4.spreadBits(this.$$changed | 1);
                VoiceInputKt.showStatusText(this.$label, composer, iSpreadBits5);
                return UnitValue.INSTANCE;
            case 5:
                num.intValue();
                int iSpreadBits6 = AppHelpers4.spreadBits(this.$$changed | 1);
                ResourceSource.showHeader(this.$label, composer, iSpreadBits6);
                return UnitValue.INSTANCE;
            case 6:
                num.intValue();
                int iSpreadBits7 = AppHelpers4.spreadBits(this.$$changed | 1);
                CommonBase.showBody(this.$label, composer, iSpreadBits7);
                return UnitValue.INSTANCE;
            case 7:
                num.intValue();
                int iSpreadBits8 = AppHelpers4.spreadBits(this.$$changed | 1);
                FeatureFlags.showFlag(this.$label, composer, iSpreadBits8);
                return UnitValue.INSTANCE;
            case 8:
                num.intValue();
                int iSpreadBits9 = AppHelpers4.spreadBits(this.$$changed | 1);
                MemberPicker.SectionLabel(this.$label, composer, iSpreadBits9);
                return UnitValue.INSTANCE;
            case 9:
                num.intValue();
                int iSpreadBits10 = AppHelpers4.spreadBits(this.$$changed | 1);
                AppHelpers.SectionTitle(this.$label, composer, iSpreadBits10);
                return UnitValue.INSTANCE;
            case 10:
                num.intValue();
                int iSpreadBits11 = AppHelpers4.spreadBits(this.$$changed | 1);
                AppHelpers3.Badge(this.$label, composer, iSpreadBits11);
                return UnitValue.INSTANCE;
            case 11:
                num.getClass();
                int iSpreadBits12 = AppHelpers4.spreadBits(this.$$changed | 1);
                AppUiKt.showLabelText(this.$label, composer, iSpreadBits12);
                return UnitValue.INSTANCE;
            case 12:
                num.intValue();
                int iSpreadBits13 = AppHelpers4.spreadBits(this.$$changed | 1);
                ProviderDetailUi.CloudInfoSection(this.$label, composer, iSpreadBits13);
                return UnitValue.INSTANCE;
            case 13:
                num.intValue();
                int iSpreadBits14 = AppHelpers4.spreadBits(this.$$changed | 1);
                AppUiHelpers.showCaption(this.$label, composer, iSpreadBits14);
                return UnitValue.INSTANCE;
            case 14:
                num.intValue();
                int iSpreadBits15 = AppHelpers4.spreadBits(this.$$changed | 1);
                AppUiHelpers.showSubtitle(this.$label, composer, iSpreadBits15);
                return UnitValue.INSTANCE;
            case 15:
                num.intValue();
                int iSpreadBits16 = AppHelpers4.spreadBits(this.$$changed | 1);
                SnapshotBuilder.SectionTitle(this.$label, composer, iSpreadBits16);
                return UnitValue.INSTANCE;
            case 16:
                num.intValue();
                int iSpreadBits17 = AppHelpers4.spreadBits(this.$$changed | 1);
                AppUiKt.showTag(this.$label, composer, iSpreadBits17);
                return UnitValue.INSTANCE;
            case 17:
                num.intValue();
                int iSpreadBits18 = AppHelpers4.spreadBits(this.$$changed | 1);
                MarkdownRenderer.renderMathBlock(this.$label, composer, iSpreadBits18);
                return UnitValue.INSTANCE;
            case 18:
                num.intValue();
                int iSpreadBits19 = AppHelpers4.spreadBits(this.$$changed | 1);
                MarkdownRenderer.renderImageUnavailable(this.$label, composer, iSpreadBits19);
                return UnitValue.INSTANCE;
            case 19:
                num.intValue();
                int iSpreadBits20 = AppHelpers4.spreadBits(this.$$changed | 1);
                ComposableHost2.showHost(this.$label, composer, iSpreadBits20);
                return UnitValue.INSTANCE;
            case 20:
                num.intValue();
                int iSpreadBits21 = AppHelpers4.spreadBits(this.$$changed | 1);
                UpdateUi.showUpdate(this.$label, composer, iSpreadBits21);
                return UnitValue.INSTANCE;
            case 21:
                num.intValue();
                int iSpreadBits22 = AppHelpers4.spreadBits(this.$$changed | 1);
                AppUtils3.sectionTitle(this.$label, composer, iSpreadBits22);
                return UnitValue.INSTANCE;
            case 22:
                num.intValue();
                int iSpreadBits23 = AppHelpers4.spreadBits(this.$$changed | 1);
                AppUtilsKt.DisplayText(this.$label, composer, iSpreadBits23);
                return UnitValue.INSTANCE;
            case 23:
                num.intValue();
                int iSpreadBits24 = AppHelpers4.spreadBits(this.$$changed | 1);
                UsageComposablesKt.LoadingText(this.$label, composer, iSpreadBits24);
                return UnitValue.INSTANCE;
            // Kind 24 and any unlisted value render StatusBadge.
            default:
                num.intValue();
                int iSpreadBits25 = AppHelpers4.spreadBits(this.$$changed | 1);
                WorkflowHelpers.StatusBadge(this.$label, composer, iSpreadBits25);
                return UnitValue.INSTANCE;
        }
    }
}
