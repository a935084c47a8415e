package app.core;

/**
 * Kinds 1 and 3 provide slot values around a freshly built kind 0 or kind 2 instance respectively.
 * Kinds 0 and 2 draw leading and then content.
 */
public final class ContentSlot2 extends ArityLambda implements BinaryFunction {
    public final int kind;
    public final BinaryFunction leading;
    public final ComposableLambda4 content;

    public ContentSlot2(int kind, ComposableLambda4 composableLambda, BinaryFunction function2) {
        super(2);
        this.kind = kind;
        this.leading = function2;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    UiComposer composer = (UiComposer) obj;
                    // The body is skipped only when the low two bits of the changed flags equal 2
                    // and the composer allows skipping.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The group key must stay constant between compositions, and it differs
                        // from the one used by kind 2.
                        composer.startGroup(1497073862);
                        BinaryFunction leading = this.leading;
                        // The group is opened and closed even when leading is null, so the slot
                        // structure stays the same either way.
                        if (leading != null) {
                            leading.invoke(composer, 0);
                        }
                        composer.endGroup(false);
                        Integer changed = 0;
                        content.invoke(composer, changed);
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    UiComposer composer = (UiComposer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The inner lambda is built with kind 0, and 438 is passed as its changed
                        // flags.
                        SlotProvider.provideValues(SlotProvider.primaryValue, SlotProvider.secondaryValue, ActionParser.composableLambda(1887135077, new ContentSlot2(0, content, this.leading), composer), composer, 438);
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    UiComposer composer = (UiComposer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startGroup(-779485335);
                        BinaryFunction leading = this.leading;
                        if (leading != null) {
                            leading.invoke(composer, 0);
                        }
                        composer.endGroup(false);
                        Integer changed = 0;
                        content.invoke(composer, changed);
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    UiComposer composer = (UiComposer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same as kind 1, but it uses the alternate slot values and wraps kind 2.
                        SlotProvider.provideValues(AltSlotValues.first, AltSlotValues.second, ActionParser.composableLambda(1241707635, new ContentSlot2(2, content, this.leading), composer), composer, 438);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
