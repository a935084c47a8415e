package app.core;

public abstract class RememberHelper {
    public static final ColumnMeasure defaultValue = new ColumnMeasure(AlignmentValues.start, LayoutTokens.value);

    public static final ColumnMeasure rememberCachedValue(FrameProcessor arrangement, AlignmentVertical alignment, SM composer, int changedFlags) {
        ColumnMeasure columnMeasure;
        if (AppUtilsKt2.objectsEqual(arrangement, AlignmentValues.start) && AppUtilsKt2.objectsEqual(alignment, LayoutTokens.value)) {
            composer.a0(-1073795767);
            composer.p(false);
            return defaultValue;
        }
        composer.a0(-1073744896);
        // Recreate when either argument is reported or detected as changed
        int invalid = ((changedFlags & 0xe ^ 6) > 4 && composer.f(arrangement) || (changedFlags & 6) == 4 ? 1 : 0)
                | (((changedFlags & 0x70 ^ 0x30) <= 32 || !composer.f(alignment)) && (changedFlags & 0x30) != 32 ? 0 : 1);
        Object remembered = composer.O();
        if (invalid != 0 || remembered == SizeSupport.Empty) {
            remembered = new ColumnMeasure(arrangement, alignment);
            composer.l0(remembered);
        }
        columnMeasure = (ColumnMeasure) remembered;
        composer.p(false);
        return columnMeasure;
    }
}
