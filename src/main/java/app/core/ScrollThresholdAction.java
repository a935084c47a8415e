package app.core;

public final class ScrollThresholdAction implements UnaryFunction {
    public final int kind;
    public final MutableState2 visibleState;


    public final ParcelableFloatState progress;

    public ScrollThresholdAction(MutableState2 visibleState, ParcelableFloatState progress) {
        this.kind = 1;
        this.visibleState = visibleState;
        this.progress = progress;
    }

    public ScrollThresholdAction(ParcelableFloatState progress, MutableState2 visibleState) {
        this.kind = 0;
        this.progress = progress;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PackedOffset packedOffset = (PackedOffset) obj;
                if (this.progress.readValue() >= 700.0f) {
                    this.visibleState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                float floatValue = (Float) obj;
                this.visibleState.setValue(Boolean.TRUE);
                this.progress.updateValue(floatValue);
                return Unit.INSTANCE;
        }
    }
}
