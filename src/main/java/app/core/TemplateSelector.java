package app.core;

import java.util.List;

/**
 * Mode 0 applies a PresetChoice and any other mode applies a ProviderTemplate. Both set choice,
 * credential and provider first and the step last, so the step changes only after the other three
 * states are in place.
 */
public final class TemplateSelector implements UnaryFunction {
    public final int mode;
    public final MutableState2 choice;
    public final MutableState2 credential;
    public final MutableState2 provider;
    public final MutableState2 step;

    public TemplateSelector(MutableState2 choiceState, MutableState2 credentialState, MutableState2 providerState, MutableState2 stepState, int mode) {
        this.mode = mode;
        this.choice = choiceState;
        this.credential = credentialState;
        this.provider = providerState;
        this.step = stepState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                PresetChoice presetChoice = (PresetChoice) value;
                AppUtilsKt2.checkParameterNotNull(presetChoice, "choice");
                this.choice.setValue(presetChoice);
                this.credential.setValue(presetChoice.kind);
                List list = CredentialTypes.supportedFor(presetChoice.kind);
                // When exactly one provider type is supported, it is preselected and the
                // credential screen is skipped. An empty list or several entries both go to
                // CHOOSE_CREDENTIAL.
                if (list.size() == 1) {
                    ProviderType providerType = (ProviderType) CollectionUtils.onlyElement(list);
                    this.provider.setValue(providerType);
                    this.step.setValue(SetupStep.CONFIGURE);
                } else {
                    this.step.setValue(SetupStep.CHOOSE_CREDENTIAL);
                }
                return uG1.a;
            }
            default: {
                ProviderTemplate template = (ProviderTemplate) value;
                AppUtilsKt2.checkParameterNotNull(template, "template");
                this.choice.setValue(template);
                this.credential.setValue(template.kind);
                // A template always uses the apiKey provider, so it jumps straight to CONFIGURE.
                this.provider.setValue(ProviderType.apiKey);
                this.step.setValue(SetupStep.CONFIGURE);
                return uG1.a;
            }
        }
    }
}
