/*
 * Renders the detail settings for one provider inside a settings scaffold, as a run of rows. Some
 * rows always appear: header, credential, status, summary and model list. Others depend on the
 * provider's type and credential kind. Each optional row sits in its own replace group, with a
 * fixed start and end around the condition. The page ends with two padded list buttons and a
 * spacer. Most row contents are separate lambda objects that receive the same provider, repository
 * and state holders passed into the constructor.
 */
package app.chat;
import androidx.compose.foundation.layout.PaddingValues;
import com.priviren.app.compose.UiCalls;

import app.core.ActionLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import app.core.ComposeContent;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import com.priviren.app.data.model.ImageEndpointMode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import com.priviren.app.data.model.ProviderCredential;
import app.core.ProviderInstance;
import app.core.Spacing;
import app.core.StatusContent;
import app.core.Strings;

import androidx.compose.foundation.layout.SizeKt;

import com.priviren.app.R;
import com.priviren.app.data.model.ProviderInstance$Companion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class ProviderDetailScreen implements ThreeArgFunction {
   public final ProviderInstance provider;
   public final ModelRepository actions;
   public final CoroutineScope scope;
   public final String apiBaseUrl;
   public final List models;
   public final Function1 onRefresh;
   public final Function1 onSelect;
   public final Function0 headerAction;
   public final MutableState apiKeyState;
   public final MutableState apiBaseState;
   public final MutableState modelsState;
   public final MutableState keyState;
   public final MutableState formatState;
   public final MutableState headerState;
   public final MutableState baseUrlState;
   public final MutableState customBaseState;
   public final MutableState customEndpointState;
   public final MutableState statusState;
   public final MutableState searchState;
   /**
    * Passed to the header row's content.
    */
   public final boolean isExpanded;
   public final MutableState filterState;
   public final MutableState pendingState;

   public ProviderDetailScreen(ProviderInstance provider, ModelRepository actions, List models, Function0 headerAction, boolean isExpanded, MutableState apiKeyState, MutableState apiBaseState, String apiBaseUrl, MutableState keyState, MutableState formatState, MutableState headerState, MutableState baseUrlState, MutableState customBaseState, MutableState customEndpointState, MutableState statusState, Function1 onRefresh, CoroutineScope scope, MutableState modelsState, Function1 onSelect, MutableState searchState, MutableState filterState, MutableState pendingState) {
      this.provider = provider;
      this.actions = actions;
      this.models = models;
      this.headerAction = headerAction;
      this.isExpanded = isExpanded;
      this.apiKeyState = apiKeyState;
      this.apiBaseState = apiBaseState;
      this.apiBaseUrl = apiBaseUrl;
      this.keyState = keyState;
      this.formatState = formatState;
      this.headerState = headerState;
      this.baseUrlState = baseUrlState;
      this.customBaseState = customBaseState;
      this.customEndpointState = customEndpointState;
      this.statusState = statusState;
      this.onRefresh = onRefresh;
      this.scope = scope;
      this.modelsState = modelsState;
      this.onSelect = onSelect;
      this.searchState = searchState;
      this.filterState = filterState;
      this.pendingState = pendingState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      SettingsScaffoldScope scaffoldScope = (SettingsScaffoldScope)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      Intrinsics.checkNotNullParameter(scaffoldScope, "$this$SettingsScaffold");
      // Skips the whole body only when bit 0 of changed is clear, bit 4 is set and the composer
      // allows skipping: changed 16 can skip, 17 or 0 never does.
      if ((changed & 17) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         String label = ChannelUtils.stringResource(R.string.provider_detail_label, composer);
         ProviderInstance provider = this.provider;
         MutableState apiKeyState = this.apiKeyState;
         boolean isExpanded = this.isExpanded;
         ModelRepository actions = this.actions;
         // The header row is always shown, whatever the provider type.
         SettingsRows.settingsRow(label, null, null, ScopeKt.composableLambda(-1232906202, new ProviderHeaderContent(isExpanded, actions, provider, apiKeyState, 1), composer), composer, 3072, 6);
         ProviderCredential oauth = ProviderCredential.oauth;
         ProviderCredential credential = provider.credential;
         boolean isOauth;
         // Only the exact oauth credential counts; any other credential value takes the API-key
         // wording.
         if (credential == oauth) {
            isOauth = true;
         } else {
            isOauth = false;
         }

         String credentialTitle = TextFormat.resolve(composer, isOauth ? 1587046600 : 1587048326, isOauth ? R.string.add_provider_credential : R.string.provider_list_api_key, composer, false);
         String credentialFooter;
         if (isOauth) {
            // Only OAuth providers get a footer on the credential row.
            credentialFooter = "OAuth tokens are stored securely in encrypted storage.";
         } else {
            credentialFooter = null;
         }

         String apiBaseUrl = this.apiBaseUrl;
         MutableState formatState = this.formatState;
         MutableState headerState = this.headerState;
         MutableState apiBaseState = this.apiBaseState;
         MutableState keyState = this.keyState;
         ComposableLambda credentialContent = ScopeKt.composableLambda(679026205, new ApiKeyContent(isOauth, provider, actions, apiBaseState, apiBaseUrl, keyState, formatState, headerState, 1), composer);
         SettingsRows.settingsRow(credentialTitle, credentialFooter, null, credentialContent, composer, 3072, 4);
         // Every optional row has its own start/end replace group, entered whether or not the row
         // shows. Each start must stay paired with its end, even when the condition is false.
         composer.startReplaceGroup(1587117006);
         // The manual bearer token row appears only for OAuth providers.
         if (isOauth) {
            String bearerTitle = ChannelUtils.stringResource(R.string.provider_detail_manual_bearer_token, composer);
            String bearerFooter = Strings.concat(ChannelUtils.stringResource(R.string.provider_detail_use_a_static_bearer_token_instead_of_the, composer), "Useful with custom proxy endpoints.");
            SettingsRows.settingsRow(bearerTitle, bearerFooter, null, ScopeKt.composableLambda(-1017325759, new BearerTokenContent(provider, 1), composer), composer, 3072, 4);
         }

         composer.endReplaceGroup();
         composer.startReplaceGroup(1587144102);
         ProviderType openRouter = ProviderType.openRouter;
         ProviderType type = provider.type;
         // Every provider type except openRouter gets the custom API base row.
         if (type != openRouter) {
            String baseTitle = ChannelUtils.stringResource(R.string.provider_detail_custom_api_base, composer);
            MutableState customBaseState = this.customBaseState;
            MutableState customEndpointState = this.customEndpointState;
            MutableState baseUrlState = this.baseUrlState;
            SettingsRows.settingsRow(baseTitle, null, null, ScopeKt.composableLambda(1693401720, new BaseUrlContent(provider, actions, baseUrlState, customBaseState, customEndpointState, 14), composer), composer, 3072, 6);
         }

         composer.endReplaceGroup();
         composer.startReplaceGroup(1587332563);
         ProviderType openAI = ProviderType.openAI;
         // The API format row needs openAI with any credential except oauth.
         if (type == openAI && credential != oauth) {
            String formatTitle = ChannelUtils.stringResource(R.string.provider_detail_api_format, composer);
            String formatFooter;
            // The footer follows the provider's responses flag, so switching formats changes the
            // explanation shown.
            if (provider.responses) {
               formatFooter = TextFormat.resolve(composer, 1962929630, R.string.provider_detail_api_format_footer_responses, composer, false);
            } else {
               formatFooter = TextFormat.resolve(composer, 1963042563, R.string.provider_detail_api_format_footer_chat, composer, false);
            }

            SettingsRows.settingsRow(formatTitle, formatFooter, null, ScopeKt.composableLambda(-65958151, new ApiFormatContent(provider, actions, 2), composer), composer, 3072, 4);
         }

         composer.endReplaceGroup();
         composer.startReplaceGroup(1587404442);
         // The Azure row is stricter than the format row: it needs openAI with exactly the apiKey
         // credential.
         if (type == openAI && credential == ProviderCredential.apiKey) {
            String azureTitle = ChannelUtils.stringResource(R.string.provider_detail_azure_openai, composer);
            String azureFooter = ChannelUtils.stringResource(R.string.provider_detail_azure_openai_footer, composer);
            SettingsRows.settingsRow(azureTitle, azureFooter, null, ScopeKt.composableLambda(-1825318022, new ApiFormatContent(provider, actions, 3), composer), composer, 3072, 4);
         }

         composer.endReplaceGroup();
         composer.startReplaceGroup(1587443305);
         // The image endpoint row appears only for openAI, openRouter and xAI.
         if (type == openAI || type == openRouter || type == ProviderType.xAI) {
            ImageEndpointMode mode = provider.mode;
            // Ordinal 0 is the auto mode with a cached-endpoint note; 1 always uses
            // images/generations; 2 always uses chat/completions. Any other ordinal throws.
            int ordinal = mode.ordinal();
            String imageFooter;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     throw new IllegalBranch(0);
                  }

                  imageFooter = "Always use /v1/chat/completions (multimodal output).";
               } else {
                  imageFooter = "Always use /v1/images/generations.";
               }
            } else {
               ImageEndpointMode lastEndpoint = provider.lastEndpoint;
               // With lastEndpoint set to imagesGenerations the footer ends "Last successful
               // endpoint: /v1/images/generations."; any other non-null value names
               // /v1/chat/completions.
               imageFooter = lastEndpoint != null
                     ? TextFormat.concat("Auto: tries /v1/images/generations first, falls back to /v1/chat/completions. Last successful endpoint: ",
                     lastEndpoint == ImageEndpointMode.imagesGenerations ? "/v1/images/generations" : "/v1/chat/completions", ".")
                     : "Auto: tries /v1/images/generations first, falls back to /v1/chat/completions. Caches the working endpoint after the first call.";
            }

            SettingsRows.settingsRow("Image Generation", imageFooter, null, ScopeKt.composableLambda(710289403, new ImageEndpointContent(mode, actions, provider, 2), composer), composer, 3078, 4);
         }

         composer.endReplaceGroup();
         String statusTitle = ChannelUtils.stringResource(R.string.provider_detail_status, composer);
         MutableState statusState = this.statusState;
         // The status row is always shown.
         SettingsRows.settingsRow(statusTitle, null, null, ScopeKt.composableLambda(-1080333666, new StatusContent(actions, provider, statusState, 13), composer), composer, 3072, 6);
         composer.startReplaceGroup(1587608921);
         // The refresh row appears only when the repository reports credentials for this
         // provider's id.
         if (actions.hasCredentials(provider.id)) {
            Function1 onRefresh = this.onRefresh;
            SettingsRows.settingsRow(null, null, null, ScopeKt.composableLambda(-1049070468, new StatusContent(14, onRefresh, provider, actions, false), composer), composer, 3078, 6);
         }

         composer.endReplaceGroup();
         ProviderInstance$Companion companion = ProviderInstance.Companion;
         // The summary is rendered unconditionally between the status rows and the model list.
         SettingsRows.renderProviderSummary(provider, actions, composer, 72);
         Object[] countArgs = new Object[1];
         List models = this.models;
         // The header is formatted with the model count, e.g. 12 models gives the argument 12.
         countArgs[0] = models.size();
         String modelsTitle = ChannelUtils.stringResourceWithArgs(R.string.provider_detail_models_count_header, countArgs, composer);
         MutableState searchState = this.searchState;
         MutableState filterState = this.filterState;
         CoroutineScope scope = this.scope;
         MutableState modelsState = this.modelsState;
         Function1 onSelect = this.onSelect;
         // The models row gets the coroutine scope, so its content can launch work.
         SettingsRows.settingsRow(modelsTitle, null, null, ScopeKt.composableLambda(1455273759, new SettingsContent(scope, actions, provider, models, modelsState, onSelect, searchState, filterState), composer), composer, 3072, 6);
         Spacing modifierCompanion = Spacing.INSTANCE;
         // Full-width modifier shared by both buttons below.
         androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
         float horizontalPadding = 16;
         Modifier paddedModifier = UiCalls.padding(fillWidth, horizontalPadding, 0.0F, 2);
         float topPadding = 20;
         // Each button gets 16 horizontal padding plus 20 top padding.
         Modifier headerModifier = UiCalls.padding(paddedModifier, 0.0F, topPadding, 0.0F, 0.0F, 13);
         ComposeContent expandIcon = Icons.expandIcon;
         ListItems.primary(this.headerAction, headerModifier, false, null, null, null, null, null, null, expandIcon, composer, 805306416, 508);
         composer.startReplaceGroup(1587993203);
         // The action is created only on the first composition and then reused, so it keeps the
         // pendingState captured at that point.
         Object remembered = composer.rememberedValue();
         if (remembered == ComposerCompanion.Empty) {
            MutableState pendingState = this.pendingState;
            remembered = new ActionLambda(pendingState, 28);
            composer.updateRememberedValue(remembered);
         }

         Function0 pendingAction = (Function0)remembered;
         composer.endReplaceGroup();
         // Recomputes the same 16/20 padding as the first button, so both line up.
         Modifier actionModifier = UiCalls.padding(UiCalls.padding(fillWidth, horizontalPadding, 0.0F, 2), 0.0F, topPadding, 0.0F, 0.0F, 13);
         PaddingValues contentPadding = ButtonStyles.contentPadding;
         // The text color is read from the current LocalContentColor on every composition.
         ListItems.secondary(pendingAction, actionModifier, false, null, ButtonStyles.textColors(((ContentColor)composer.consume(ContentColors.LocalContentColor)).value, 0L, composer, 14), null, null, null, null, Icons.collapseIcon, composer, 805306422, 492);
         // Ends the page with 32 of vertical space.
         FlowBuilders.spacer(composer, UiCalls.height(modifierCompanion, 32));
      }

      return Unit.INSTANCE;
   }
}
