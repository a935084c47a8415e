/*
 * Builds the body of a provider's settings screen inside a column scope. The body is a run of
 * InfoRow sections whose presence depends on the provider kind and credential type, followed by
 * the model list, two action frames and bottom spacing. All editable state arrives as MutableState
 * handles and callbacks captured at construction and is passed down into the per-section lambdas.
 * This class only chooses which sections appear and what footer text each carries. Each
 * conditional section sits in its own replace group, so Compose keeps slot positions stable when a
 * section appears or disappears.
 */
package app.core;
import com.priviren.app.compose.UiDefaults;
import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import com.priviren.app.data.model.ImageEndpointMode;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import com.priviren.app.R;

import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.ColorScheme;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Built with everything one provider's detail body needs; Compose calls invoke with the column
 * scope, the composer and the change bits.
 */
public final class ProviderDetailContent implements TripleFunction {
    public final ProviderInstance config;
    public final SettingsStore viewModel;
    public final List models;
    public final Thunk modelListContent;
    /**
     * Read only by the header row's ApiKeyHeader lambda.
     */
    public final boolean isEditable;
    public final MutableState fieldState;
    public final MutableState apiKeyState;
    /**
     * Plain base URL text handed to the credential row's lambda, unlike the state-backed fields
     * around it.
     */
    public final String baseUrl;
    public final MutableState tokenState;
    public final MutableState bearerState;
    public final MutableState oauthState;
    public final MutableState customBaseState;
    public final MutableState customBaseUrl;
    public final MutableState extraState;
    public final MutableState risState;
    public final MutableState risFooterState;
    public final MutableState statusState;
    /**
     * Handed to the test block, which appears only for testable providers.
     */
    public final UnaryFunction onTest;
    public final CoroutineScope scope;
    public final MutableState modelsState;
    public final UnaryFunction onModelsRefresh;
    public final MutableState modelNameState;
    public final MutableState modelEndpointState;
    /**
     * Used only by the remembered ToggleAction behind the secondary action frame.
     */
    public final MutableState pathState;

    public ProviderDetailContent(ProviderInstance config, SettingsStore viewModel, List models,
                                 Thunk modelListContent, boolean isEditable, MutableState fieldState, MutableState apiKeyState, String baseUrl,
                                 MutableState tokenState, MutableState bearerState, MutableState oauthState, MutableState customBaseState, MutableState customBaseUrl,
                                 MutableState extraState, MutableState risState, MutableState risFooterState, MutableState statusState, UnaryFunction onTest,
                                 CoroutineScope scope, MutableState modelsState, UnaryFunction onModelsRefresh, MutableState modelNameState, MutableState modelEndpointState,
                                 MutableState pathState) {
        this.config = config;
        this.viewModel = viewModel;
        this.models = models;
        this.modelListContent = modelListContent;
        this.isEditable = isEditable;
        this.fieldState = fieldState;
        this.apiKeyState = apiKeyState;
        this.baseUrl = baseUrl;
        this.tokenState = tokenState;
        this.bearerState = bearerState;
        this.oauthState = oauthState;
        this.customBaseState = customBaseState;
        this.customBaseUrl = customBaseUrl;
        this.extraState = extraState;
        this.risState = risState;
        this.risFooterState = risFooterState;
        this.statusState = statusState;
        this.onTest = onTest;
        this.scope = scope;
        this.modelsState = modelsState;
        this.onModelsRefresh = onModelsRefresh;
        this.modelNameState = modelNameState;
        this.modelEndpointState = modelEndpointState;
        this.pathState = pathState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope SettingsScaffold = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        AppUtilsKt2.checkParameterNotNull(SettingsScaffold, "$this$SettingsScaffold");
        // If the low bits don't yet say whether the scope changed, the composer is asked and 4
        // (changed) or 2 (unchanged) is recorded. The masked value equals 18 only when the flags
        // mark everything unchanged and unforced. Only then, and only if the composer is skipping,
        // is the body skipped.
        if ((((i & 6) == 0 ? i | (composer.changed(SettingsScaffold) ? 4 : 2) : i) & 19) != 18 || !composer.getSkipping()) {
            String label = AppUiHelpers.getStringRes(R.string.provider_detail_label, composer);
            ProviderInstance model = config;
            MutableState fieldState2 = fieldState;
            boolean isEditable2 = isEditable;
            SettingsStore vm = viewModel;

            AetherUiUtils.InfoRow(label, null, null, null, ActionParser.composableLambda(774822215, new ApiKeyHeader(isEditable2, vm, model, fieldState2, 1), composer), composer, 24576, 14);
            // The id and kind read here decide which of the optional sections below are composed.
            String providerId = model.id;
            ProviderKind providerType = model.providerType;
            composer.startReplaceGroup(1587050765);
            // privirenCloud instances get an extra info section keyed by the provider id.
            if (providerType == ProviderKind.privirenCloud) {
                ProviderDetailUi.CloudInfoSection(providerId, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1587056793);
            // privirenLite instances show the tools provider block instead.
            if (providerType == ProviderKind.privirenLite) {
                AetherUtil.ToolsProviderScreen(0, composer);
            }
            composer.endReplaceGroup();
            ProviderType credentialType = model.credentialType;
            ProviderType oauth = ProviderType.oauth;
            // isOauth picks the credential row's title and subtitle and gates the manual bearer
            // row; later checks compare credentialType to the same oauth value directly.
            boolean isOauth = credentialType == oauth;
            composer.startReplaceGroup(1587068621);
            // There is no credential row for privirenCloud or privirenLite, which got their own
            // sections above.
            if (providerType != ProviderKind.privirenCloud && providerType != ProviderKind.privirenLite) {
                String credTitle;
                // Both branches build the same SettingsBlockRenderer under the same key; only the
                // title string and the subtitle differ.
                if (isOauth) {
                    String resValue = StringBuilders.stringResource(composer, 1587072488, R.string.add_provider_credential, composer, false);
                    // Inside this branch credentialType already equals oauth, so the subtitle is
                    // always the encrypted-storage note and never null.
                    String sectionSubtitle = oauth == credentialType ? "OAuth tokens are stored securely in encrypted storage." : null;
                    String baseUrl2 = baseUrl;
                    MutableState bearerState2 = bearerState;
                    MutableState oauthState2 = oauthState;
                    MutableState apiKeyState2 = apiKeyState;
                    MutableState tokenState2 = tokenState;
                    AetherUiUtils.InfoRow(resValue, sectionSubtitle, null, null, ActionParser.composableLambda(-181544550, new SettingsBlockRenderer(isOauth, model, vm, apiKeyState2, baseUrl2, tokenState2, bearerState2, oauthState2, 1), composer), composer, 24576, 12);
                } else {
                    credTitle = StringBuilders.stringResource(composer, 1587074214, R.string.provider_list_api_key, composer, false);
                    String baseUrl3 = baseUrl;
                    MutableState bearerState3 = bearerState;
                    MutableState oauthState3 = oauthState;
                    MutableState apiKeyState3 = apiKeyState;
                    MutableState tokenState3 = tokenState;
                    AetherUiUtils.InfoRow(credTitle, null, null, null, ActionParser.composableLambda(-181544550, new SettingsBlockRenderer(isOauth, model, vm, apiKeyState3, baseUrl3, tokenState3, bearerState3, oauthState3, 1), composer), composer, 24576, 12);
                }
            }
            composer.endReplaceGroup();

            String tokenValue;
            composer.startReplaceGroup(1587142894);
            // The manual bearer row appears only for OAuth credentials.
            if (isOauth) {
                String manualBearerTitle = AppUiHelpers.getStringRes(R.string.provider_detail_manual_bearer_token, composer);
                String manualBearerSubtitle = AppUiHelpers.getStringRes(R.string.provider_detail_use_a_static_bearer_token_instead_of_the, composer);
                // The fixed proxy hint is combined onto the localised subtitle.
                String spannedText = ComposerUtils.combine(manualBearerSubtitle, "Useful with custom proxy endpoints.");
                AetherUiUtils.InfoRow(manualBearerTitle, spannedText, null, null, ActionParser.composableLambda(-1940904421, new BearerTokenLambda(model, 1), composer), composer, 24576, 12);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1587170132);
            // The custom API base row is hidden for openRouter and both priviren kinds; every
            // other kind gets it.
            if (providerType != ProviderKind.openRouter && providerType != ProviderKind.privirenCloud && providerType != ProviderKind.privirenLite) {
                tokenValue = AppUiHelpers.getStringRes(R.string.provider_detail_custom_api_base, composer);
                MutableState apiStorage = customBaseUrl;
                MutableState extraState2 = extraState;
                MutableState customBaseState2 = customBaseState;
                AetherUiUtils.InfoRow(tokenValue, null, null, null, ActionParser.composableLambda(594703004, new SettingsLambda(model, vm, customBaseState2, apiStorage, extraState2, 16), composer), composer, 24576, 14);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1587362995);
            // The API format row needs the openAI kind with a non-OAuth credential. Its footer
            // follows the instance's useResponsesAPI flag.
            if (providerType == ProviderKind.openAI && model.credentialType != ProviderType.oauth) {
                String apiFormatTitle = AppUiHelpers.getStringRes(R.string.provider_detail_api_format, composer);
                String spannedText = model.useResponsesAPI ? StringBuilders.stringResource(composer, 1963873022, R.string.provider_detail_api_format_footer_responses, composer, false) : StringBuilders.stringResource(composer, 1963985955, R.string.provider_detail_api_format_footer_chat, composer, false);
                AetherUiUtils.InfoRow(apiFormatTitle, spannedText, null, null, ActionParser.composableLambda(-1164656867, new ProviderFieldLambda(model, vm, 2), composer), composer, 24576, 12);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1587430174);
            // risSupported comes from ProviderValidator.isInstanceValid. When it is false, the
            // footer reason is chosen in this order: openAI with OAuth and a null or blank
            // customBaseURL, then openAI or openAIResponses, then anthropic, then gemini, and
            // otherwise a generic message. For example, an openAI OAuth instance with a non-blank
            // customBaseURL skips the first case and gets the Responses message.
            boolean risSupported = ProviderValidator.isInstanceValid(model);
            String risFooter = null;
            if (!ProviderValidator.isInstanceValid(model)) {
                if (providerType == ProviderKind.openAI && model.credentialType == oauth
                        && (model.customBaseURL == null || StringUtils.isBlank(model.customBaseURL))) {
                    risFooter = "OpenAI OAuth（Codex Responses）路径不支持 RIS；请改用 API key 或自建 base URL";
                } else if (providerType == ProviderKind.openAI || providerType == ProviderKind.openAIResponses) {
                    risFooter = "Responses API 不在 RIS v1 范围内；请切换到 Chat Completions";
                } else if (providerType == ProviderKind.anthropic) {
                    risFooter = "Anthropic 协议暂不支持 RIS v1（仅 OpenAI 兼容 Chat Completions）";
                } else if (providerType == ProviderKind.gemini) {
                    risFooter = "Gemini 协议暂不支持 RIS v1（仅 OpenAI 兼容 Chat Completions）";
                } else {
                    risFooter = "该 provider 类型暂不支持 RIS v1（仅 OpenAI 兼容 Chat Completions）";
                }
            }
            String risSectionTitle = AppUiHelpers.getStringRes(R.string.provider_detail_ris_section, composer);
            // The unsupported branch opens an empty group of its own and keeps the reason chosen
            // above. The supported branch replaces the footer with an on or off text that follows
            // risEnabled.
            if (!risSupported) {
                composer.startReplaceGroup(856967915);
                composer.endReplaceGroup();
            } else {
                risFooter = model.risEnabled ? StringBuilders.stringResource(composer, 856969997, R.string.provider_detail_ris_footer_on, composer, false) : StringBuilders.stringResource(composer, 856972650, R.string.provider_detail_ris_footer, composer, false);
            }
            MutableState risFooterState2 = risFooterState;
            MutableState risState2 = risState;
            // The row lambda also gets risSupported and the footer state, alongside the RIS toggle
            // state.
            AetherUiUtils.InfoRow(risSectionTitle, risFooter, null, null, ActionParser.composableLambda(840160913, new RisSectionLambda(model, vm, risState2, risSupported, risFooterState2, 1), composer), composer, 24576, 12);
            // Closes the group opened before the validity check, which brackets the whole RIS
            // section.
            composer.endReplaceGroup();

            composer.startReplaceGroup(1587634330);
            // This row needs the openAI kind with the apiKey credential specifically, a narrower
            // test than the API format row's non-OAuth check.
            if (providerType == ProviderKind.openAI && model.credentialType == ProviderType.apiKey) {
                AetherUiUtils.InfoRow(AppUiHelpers.getStringRes(R.string.provider_detail_azure_openai, composer), AppUiHelpers.getStringRes(R.string.provider_detail_azure_openai_footer, composer), null, null, ActionParser.composableLambda(1370950558, new ProviderFieldLambda(model, vm, 3), composer), composer, 24576, 12);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1587673193);
            // The image generation row covers the openAI, openRouter and xAI kinds. Its footer
            // follows imageEndpointMode by ordinal: 0 is auto, 1 always uses images/generations, 2
            // always uses chat/completions, and any other value throws.
            if (providerType == ProviderKind.openAI || providerType == ProviderKind.openRouter || providerType == ProviderKind.xAI) {
                int ordinal = model.imageEndpointMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        tokenValue = "Always use /v1/chat/completions (multimodal output).";
                    } else {
                        tokenValue = "Always use /v1/images/generations.";
                    }
                } else if (model.imageEndpointResolved != null) {
                    ImageEndpointMode resolved = model.imageEndpointResolved;
                    tokenValue = StringBuilders.concatStrings("Auto: tries /v1/images/generations first, falls back to /v1/chat/completions. Last successful endpoint: ", resolved == ImageEndpointMode.imagesGenerations ? "/v1/images/generations" : "/v1/chat/completions", ".");
                } else {
                    tokenValue = "Auto: tries /v1/images/generations first, falls back to /v1/chat/completions. Caches the working endpoint after the first call.";
                }
                AetherUiUtils.InfoRow("Image Generation", tokenValue, null, null, ActionParser.composableLambda(-388409313, new ImageGenLambda(model.imageEndpointMode, vm, model, 2), composer), composer, 24582, 12);
            }
            composer.endReplaceGroup();
            MutableState statusState2 = statusState;
            AetherUiUtils.InfoRow(AppUiHelpers.getStringRes(R.string.provider_detail_status, composer), null, null, null, ActionParser.composableLambda(-2029153410, new ScreenBlocks(vm, model, statusState2, 16), composer), composer, 24576, 14);
            composer.startReplaceGroup(1587838809);
            // The test block is composed only when the view model reports this provider id as
            // testable; onTest is passed into it.
            if (vm.isProviderTestable(providerId)) {
                AetherUiUtils.InfoRow(null, null, null, null, ActionParser.composableLambda(2147198112, new ScreenBlocks(15, onTest, model, vm, false), composer), composer, 24582, 14);
            }
            composer.endReplaceGroup();
            AppUtils3.providerSection(model, vm, composer, 0);
            // The models header counts the models list captured at construction, not the contents
            // of modelsState.
            AetherUiUtils.InfoRow(AppUiHelpers.getFormattedString(R.string.provider_detail_models_count_header, new Object[]{models.size()}, composer), null, null, null, ActionParser.composableLambda(506454015, new SettingsContent(scope, vm, model, models, modelsState, onModelsRefresh, modelNameState, modelEndpointState), composer), composer, 24576, 14);
            float y = 16;
            float top = 20;
            // Full-width modifier padded with the 16 and 20 values; the secondary frame below
            // builds the same shape from the same values.
            Modifier modifier = UiCalls.padding(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), y, 0.0f, 2), 0.0f, top, 0.0f, 0.0f, 13);
            ComposableLambdaImpl primaryContentColor = ContentColors.Primary;
            SectionFrame.headerFrame(modelListContent, modifier, false, null, null, null, null, null, null, primaryContentColor, composer, 805306416, 508);
            composer.startReplaceGroup(1588223091);
            // rememberedValue returns ThemeDefaults2.defaultSpacing while nothing is stored yet.
            // Only then is a ToggleAction over pathState created and stored, so later
            // recompositions reuse the same handler instead of allocating a new one.
            Object remembered = composer.rememberedValue();
            if (remembered == ThemeDefaults2.defaultSpacing) {
                remembered = new ToggleAction(pathState, 5);
                composer.updateRememberedValue(remembered);
            }
            Thunk pd = (Thunk) remembered;
            composer.endReplaceGroup();
            ComposableLambdaImpl secondaryContentColor = ContentColors.Secondary;
            // The secondary frame's button colour is the actionColor of the colour scheme read
            // from ColorLocal.LOCAL.
            SectionFrame.actionFrame(pd, UiCalls.padding(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, 0.0f, 2), 0.0f, top, 0.0f, 0.0f, 13), false, null, UiDefaults.buttonColors(((ColorScheme) composer.consume(ColorLocal.LOCAL)).actionColor, 0L, 14, composer, 0), null, null, null, null, secondaryContentColor, composer, 805306422, 492);
            // 32 of spacing closes the column.
            AetherUiUtils.ColumnBox(composer, UiCalls.height(Modifier.Companion, 32));
        } else {
            // Nothing changed and skipping is allowed, so the composer reuses this group's
            // previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
