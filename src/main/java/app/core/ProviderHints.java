package app.core;

import androidx.compose.runtime.Composer;

import com.priviren.app.R;

/**
 * The providers list's empty hint as ScreenContentLambda2 (EMPTY_PROVIDERS_HINT) draws it, without the add button
 * of ProvidersScreenKt.emptyProvidersHint: the "No providers configured" text.
 */
public final class ProviderHints {
    private ProviderHints() {
    }

    public static void emptyProvidersHint(int changed, Composer composer) {
        AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.provider_list_no_providers_configured, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changed, 0, 131070);
    }
}
