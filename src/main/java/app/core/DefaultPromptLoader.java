/*
 * Suspend block that returns the stored soul file for a Context, or a parsed built-in prompt when
 * none loads. create makes a fresh instance around the same context, and invoke runs that instance
 * straight through invokeSuspend. No step in the body suspends.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.Context;
import kotlin.coroutines.Continuation;

public final class DefaultPromptLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public DefaultPromptLoader(final Context context, final Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new DefaultPromptLoader(this.context, continuation);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        return ((DefaultPromptLoader) this.create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes to ComposeSupport.throwIfFailure before any file work.
        ComposeSupport.throwIfFailure(result);
        final SoulStoreState state = SoulStore.state;
        // seedSoulFile is called on the same context before loadSoul, so the load runs after
        // seeding.
        SoulStore.seedSoulFile(this.context);

        final SoulFile loaded = SoulStore.loadSoul(this.context);
        if (loaded != null) {
            return loaded;
        }

        // When loadSoul gives null, a front-matter block is passed to AppUtilsKt.parseFrontMatter
        // and its result is returned. The block holds a name, an empty style and lang set to auto,
        // followed by a Markdown body of three bold-led rules.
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
