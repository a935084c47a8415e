package app.core;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

/**
 * The content of the providers list's voice services section (ConnectorsScreenLambda case 2 builds kind 1 with the
 * grouped services and the route opener); written from that call: it draws VoiceServiceRows.
 */
public final class VoiceServiceListContent implements TripleFunction {
    public final List groups;
    public final UnaryFunction onOpen;
    public final int kind;

    public VoiceServiceListContent(List groups, UnaryFunction onOpen, int kind) {
        this.groups = groups;
        this.onOpen = onOpen;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VoiceServicesKt.VoiceServiceRows(this.groups, this.onOpen, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
