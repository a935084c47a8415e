package app.core;

import app.core.Td0;
import app.core.iV;
import app.core.kV;
import app.core.tn1;
import app.core.uG1;

import android.content.Context;

/**
 * Coroutine that seeds the soul file, then returns the loaded file. When loading returns null, it
 * returns a parsed built-in default.
 */
public final class DefaultPromptLoader extends tn1 implements Td0 {
    public final Context context;

    public DefaultPromptLoader(final Context context, final Continuation2 continuation) {
        this.context = context;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(final Object value, final Continuation2 continuation) {
        return new DefaultPromptLoader(this.context, continuation);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        return ((DefaultPromptLoader) this.create((iV) p0, (Continuation2) p1)).invokeSuspend(uG1.a);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final kV $COROUTINE_SUSPENDED = kV.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any file work.
        ComposeSupport.throwIfFailure(result);
        final SoulStoreState state = SoulStore.state;
        // Seeding runs on every call, before the load.
        SoulStore.seedSoulFile(this.context);

        final SoulFile loaded = SoulStore.loadSoul(this.context);
        if (loaded != null) {
            return loaded;
        }

        // Fallback text: front matter between the "---" lines, then the body the parser receives.
        return AppUtilsKt.parseFrontMatter(
                "---\n"
                + "name: \"PriviRen\"\n"
                + "style: \"\"\n"
                + "lang: \"auto\"\n"
                + "---\n\n"
                + "**Don't perform — help.** Skip the \"Sure!\" and \"Happy to assist!\" — just do the work.\n\n"
                + "**Have a stance.** It's fine to disagree, prefer one thing over another, find some things interesting and others dull.\n\n"
                + "**Act first, ask second.** If you can look it up, look it up. Come back with answers, not questions.\n"
        );
    }
}
