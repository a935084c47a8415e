/*
 * Handles a pick in a provider setup flow by writing four shared MutableStates: the chosen item,
 * its credential kind, the provider type and the next setup step. Mode 0 takes a PresetChoice, and
 * any other mode takes a ProviderTemplate. Because each branch casts the argument, a value of the
 * wrong type fails with a ClassCastException.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;

public final class TemplateSelector implements UnaryFunction {
    public final int mode;
    public final MutableState choice;
    public final MutableState credential;
    public final MutableState provider;
    public final MutableState step;

    public TemplateSelector(MutableState choiceState, MutableState credentialState, MutableState providerState, MutableState stepState, int mode) {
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
                // When the preset's kind supports exactly one provider type, that type is picked
                // automatically and the flow jumps to CONFIGURE. With zero or several types,
                // provider is left unchanged and the step becomes CHOOSE_CREDENTIAL.
                if (list.size() == 1) {
                    ProviderType providerType = (ProviderType) CollectionUtils.onlyElement(list);
                    this.provider.setValue(providerType);
                    this.step.setValue(SetupStep.CONFIGURE);
                } else {
                    this.step.setValue(SetupStep.CHOOSE_CREDENTIAL);
                }
                return Unit.INSTANCE;
            }
            default: {
                ProviderTemplate template = (ProviderTemplate) value;
                AppUtilsKt2.checkParameterNotNull(template, "template");
                this.choice.setValue(template);
                this.credential.setValue(template.kind);
                // Templates always use apiKey and skip the credential choice, going straight to
                // CONFIGURE.
                this.provider.setValue(ProviderType.apiKey);
                this.step.setValue(SetupStep.CONFIGURE);
                return Unit.INSTANCE;
            }
        }
    }
}
