package app.core;

import android.view.View;

public final class ComposableInvoker2 extends LambdaBase implements Function2 {
    public final int $$changed;
    public final Object $onClick;
    public final int kind;
    public final Object $state;
    public final Callback2 $trailingIcon;

    /**
     * $$changed comes before kind. Swapping the two int arguments silently renders a different
     * composable.
     */
    public ComposableInvoker2(Object obj, Object obj2, Callback2 callback2, int i, int i2) {
        super(2);
        this.kind = i2;
        this.$state = obj;
        this.$onClick = obj2;
        this.$trailingIcon = callback2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // kind picks the composable. 0 to 5 are listed and any other value renders
        // ContextMenuContent. The three slots must hold the types that kind casts to, or invoke
        // throws ClassCastException.
        switch (i) {
            case 0:
                // Every branch sets the low bit of $$changed before spreadBits.
                ActionParser.renderSheet((DataSource3) this.$state, (UnaryFunction) this.$onClick, (Thunk) this.$trailingIcon, composer, AppHelpers4.spreadBits(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                BadgeLayouts.BadgedBox((ComposableLambda4) this.$state, (Modifier2) this.$onClick, (ComposableLambda4) this.$trailingIcon, composer, AppHelpers4.spreadBits(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                CompositionLocals.provide((CompositionLocalKey) this.$state, (CompositionLocalValue) this.$onClick, (ComposableLambda4) this.$trailingIcon, composer, AppHelpers4.spreadBits(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                ViewOverlay.attach((View) this.$state, (Cancellable3) this.$onClick, (Thunk) this.$trailingIcon, composer, AppHelpers4.spreadBits(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                AppHelpers.ProvideOwners((DialogItem) this.$state, (FontFamilyHolder) this.$onClick, (ComposableLambda4) this.$trailingIcon, composer, AppHelpers4.spreadBits(this.$$changed | 1));
                return Unit.INSTANCE;
            case 5:
                AetherUiKt.ProvideContent((SlotHolder) this.$state, (Modifier2) this.$onClick, (TripleFunction) this.$trailingIcon, composer, AppHelpers4.spreadBits(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                SkillUiUtils.ContextMenuContent((ContextMenuState) this.$state, (Modifier2) this.$onClick, (Function2) this.$trailingIcon, composer, AppHelpers4.spreadBits(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
