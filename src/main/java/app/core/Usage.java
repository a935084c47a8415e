package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of the provider and model routes of the nav graph (ComposeLambda9 kind 1), picked by
 * kind; each kind holds the provider repository and the navigation controller. Kinds and routes:
 * 0 onboarding_models, 1 models_manage, 2 recharge, 3 providers, 4 voice_service/{instanceId},
 * 5 add_provider?choice={choice}, 6 provider/{instanceId}, 7 model_groups, 8 model_group/{groupId},
 * 9 add_models_to_group/{groupId}, 10 add_models_to_agent_loop, 11 add_groups_to_agent_loop,
 * 12 model_entry/{instanceId}/{entryId}, 13 add_custom_model/{instanceId}. A kind whose screen
 * composable is not in the sources draws nothing. Kind 2's call of RechargeScreenKt (excluded) is in UsageOther.java.
 */
public final class Usage implements Function4 {
    public final int kind;
    public final SettingsStore providerRepository;
    public final NavHostController navController;

    public Usage(SettingsStore providerRepository, NavHostController navController, int kind) {
        this.kind = kind;
        this.providerRepository = providerRepository;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry entry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");
        switch (this.kind) {
            case 0:
                // The first-run model choice (SettingsLambda5 kind 4 is out), written in OnboardingModelsScreen.kt.
                OnboardingModelsScreenKt.OnboardingModelsScreen(this.providerRepository, this.navController, composer, 0);
                break;
            case 1:
                // Every provider's models (in no file), written in ModelsManageScreen.kt.
                ModelsManageScreenKt.ModelsManageScreen(this.providerRepository, this.navController, composer, 0);
                break;
            case 3:
                // The providers screen around the first commit's list (ConnectorsScreenLambda case 2), written in
                // ProvidersScreen.kt.
                ProvidersScreenKt.ProvidersScreen(this.providerRepository, this.navController, composer, 0);
                break;
            case 4: {
                // A voice service's page (its body, ComposeContent variant 2, is out), written in VoiceServiceScreen.kt.
                android.os.Bundle arguments = entry.getArguments();
                VoiceServiceScreenKt.VoiceServiceScreen(this.providerRepository, this.navController, arguments != null ? arguments.getString("instanceId") : null, composer, 0);
                break;
            }
            case 5: {
                // The add-provider screen (in no file), written in AddProviderScreen.kt.
                android.os.Bundle arguments = entry.getArguments();
                AddProviderScreenKt.AddProviderScreen(this.providerRepository, this.navController, arguments != null ? arguments.getString("choice") : null, composer, 0);
                break;
            }
            case 9: {
                // The models picker of a group (in no file), written in AgentLoopScreens.kt.
                android.os.Bundle arguments = entry.getArguments();
                AgentLoopScreensKt.AddModelsToGroupScreen(this.providerRepository, this.navController, arguments != null ? arguments.getString("groupId") : null, composer, 0);
                break;
            }
            case 10:
                // The models picker of the agent loop (in no file), written in AgentLoopScreens.kt.
                AgentLoopScreensKt.AddModelsToAgentLoopScreen(this.providerRepository, this.navController, composer, 0);
                break;
            case 11:
                // The agent loop's add-groups screen (in no file) around the first commit's groups card
                // (AgentGroupsContent kind 0), written in AgentLoopScreens.kt.
                AgentLoopScreensKt.AddGroupsToAgentLoopScreen(this.providerRepository, this.navController, composer, 0);
                break;
            case 6: {
                // The provider page (ProviderDetailContent is out), written in ProviderDetailScreen.kt.
                android.os.Bundle arguments = entry.getArguments();
                ProviderDetailScreenKt.ProviderDetailScreen(this.providerRepository, this.navController, arguments != null ? arguments.getString("instanceId") : null, composer, 0);
                break;
            }
            case 7:
                // The model groups list (its content, ListContentLambdaOther, is out), written in ModelGroupsScreen.kt.
                ModelGroupsScreenKt.ModelGroupsScreen(this.providerRepository, this.navController, composer, 0);
                break;
            case 8:
                // The model group screen around the first commit's routing and fallback rows
                // (ModelGroupSettingsItem), written in ModelGroupScreen.kt.
                android.os.Bundle arguments = entry.getArguments();
                ModelGroupScreenKt.ModelGroupScreen(this.providerRepository, this.navController, arguments != null ? arguments.getString("groupId") : null, composer, 0);
                break;
            case 12: {
                // A model of a provider (ModelDetailContent is out), written in ModelEntryScreen.kt.
                android.os.Bundle routeArguments = entry.getArguments();
                ModelEntryScreenKt.ModelEntryScreen(this.providerRepository, this.navController, routeArguments != null ? routeArguments.getString("instanceId") : null,
                        routeArguments != null ? routeArguments.getString("entryId") : null, composer, 0);
                break;
            }
            case 13: {
                // A custom model of a provider (in no file), written in ModelEntryScreen.kt.
                android.os.Bundle routeArguments = entry.getArguments();
                ModelEntryScreenKt.AddCustomModelScreen(this.providerRepository, this.navController, routeArguments != null ? routeArguments.getString("instanceId") : null, composer, 0);
                break;
            }
            case 2: {
                // Back, and the account page for signing in before a top-up.
                Thunk onBack = (Thunk) FDefaultDelegate.rememberAction(composer, this.navController, new ProviderAction(this.navController, 4));
                Thunk onOpenAccount = (Thunk) FDefaultDelegate.rememberAction(composer, this.navController, new ProviderAction(this.navController, 5));
                RechargeScreenKt.RechargeScreen(this.providerRepository, onBack, onOpenAccount, composer, 0);
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
