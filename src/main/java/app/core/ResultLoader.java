/*
 * Saves a thinking rule for a provider as one coroutine step. It passes the provider's id, the
 * rule and the editor request's existingId to the settings store's upsertRule. create builds a
 * fresh instance with the same four captured values and a new continuation. invoke runs that
 * instance with Unit as its starting result, and whatever upsertRule returns becomes the result of
 * the step.
 */
package app.core;

public final class ResultLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final app.core.SettingsStore repository;
    public final app.core.ProviderInstance request;
    public final app.core.ThinkingRule source;
    public final app.core.ThinkingRuleEditorRequest target;

    public ResultLoader(app.core.SettingsStore settingsStore, app.core.ProviderInstance providerInstance, app.core.ThinkingRule thinkingRule, app.core.ThinkingRuleEditorRequest thinkingRuleEditorRequest, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.repository = settingsStore;
        this.request = providerInstance;
        this.source = thinkingRule;
        this.target = thinkingRuleEditorRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        app.core.ThinkingRule thinkingRule = this.source;
        app.core.ThinkingRuleEditorRequest thinkingRuleEditorRequest = this.target;
        // Each run gets its own instance, so the captured request and rule are reused unchanged
        // while the continuation is replaced.
        return new app.core.ResultLoader(this.repository, this.request, thinkingRule, thinkingRuleEditorRequest, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to AppCoroutineScope, so callers must pass that type.
        return ((app.core.ResultLoader) create((app.core.AppCoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.core.CoroutineState coroutineState = app.core.CoroutineState.COROUTINE_SUSPENDED;
        // The incoming result is checked by throwIfFailure before the store is touched.
        app.core.ComposeSupport.throwIfFailure(obj);
        // The provider id comes from request, and the editor request supplies only existingId.
        return this.repository.upsertRule(this.request.id, this.source, this.target.existingId);
    }
}
