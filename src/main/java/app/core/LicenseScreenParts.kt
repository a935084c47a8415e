package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.priviren.app.R

/**
 * The fixed slots of the licence screen (LicenseScreenKt.licenseScreen): the back icon, the input's label, the
 * labels of its paste, clear, retry and diagnostics buttons, and the diagnostics dialog's title and text.
 */
object LicenseComposables {
    @JvmField val backButtonContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
    }
    @JvmField val inputLabel: @Composable () -> Unit = { Text(stringResource(R.string.license_input_label)) }
    @JvmField val pasteButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.license_paste)) }
    @JvmField val clearButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.license_clear)) }
    @JvmField val retryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.license_retry)) }
    @JvmField val openDialogButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.license_diagnostics)) }
    @JvmField val dialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.license_diagnostics)) }
    @JvmField val dialogText: @Composable () -> Unit = { Text(stringResource(R.string.license_diagnostics_text)) }

    /** The diagnostics dialog's dismiss button (ResetAction with the dialog's visibility): it hides the dialog. */
    @Composable
    fun dismissButton(visible: MutableState<Boolean>) {
        TextButton(onClick = { visible.value = false }) { Text(stringResource(R.string.common_cancel)) }
    }
}

/** The diagnostics dialog's confirm button label (ComposeContent2 kind 7, which builds the diagnostics file). */
object LicenseLabels {
    @JvmField val BUTTON_CONTENT: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.license_diagnostics_export)) }
}
