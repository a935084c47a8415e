package app.core;

/**
 * Every variant makes the same renderPlainText call with the same part, so the output does not
 * depend on variant.
 */
public final class ComposableDelegate implements BinaryFunction {
    public final int variant;
    public final PlainTextPart part;
    public final int changedFlags;

    public ComposableDelegate(PlainTextPart plainTextPart, int i, int i2) {
        this.variant = i2;
        this.part = plainTextPart;
        this.changedFlags = i;
    }

    @Override // app.core.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                // Bit 0 of the changed flags is forced on before spreading, and the second
                // argument is ignored.
                int iSpreadBits = AppHelpers4.spreadBits(this.changedFlags | 1);
                TextSelectionHelper.renderPlainText(this.part, composer, iSpreadBits);
                return UnitValue.INSTANCE;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                int iSpreadBits2 = AppHelpers4.spreadBits(this.changedFlags | 1);
                TextSelectionHelper.renderPlainText(this.part, composer2, iSpreadBits2);
                return UnitValue.INSTANCE;
            default:
                UiComposer composer3 = (UiComposer) obj;
                int iSpreadBits3 = AppHelpers4.spreadBits(this.changedFlags | 1);
                TextSelectionHelper.renderPlainText(this.part, composer3, iSpreadBits3);
                return UnitValue.INSTANCE;
        }
    }
}
