/*
 * Composable body of a storage settings screen that places three info rows and a 24-unit spacer in
 * the caller's column. Each row's content comes from a remembered composable lambda. Those lambdas
 * are built from the captured context, callbacks, directory, session id and state holders.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import com.priviren.app.R;

import java.io.File;
import kotlin.Unit;

public final class StorageSettingsContent implements TernaryFunction {
    public final Context $context;
    public final MutableState onClear;
    public final MutableLongState $mediaState;
    public final MutableState $onCancel;
    public final UnaryFunction $onOpenSubPage;
    public final File $rootDir;
    public final String $sessionId;
    public final MutableLongState $sessionState;
    public final boolean $showClear;
    public final long $sizeLimit;

    public StorageSettingsContent(Context context, UnaryFunction unaryFunction, File file, String str, MutableLongState longParcel, MutableLongState longParcel2, boolean z, MutableState mutableState, MutableState mutableState2, long j) {
        this.$context = context;
        this.$onOpenSubPage = unaryFunction;
        this.$rootDir = file;
        this.$sessionId = str;
        this.$sessionState = longParcel;
        this.$mediaState = longParcel2;
        this.$showClear = z;
        this.onClear = mutableState;
        this.$onCancel = mutableState2;
        this.$sizeLimit = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope cardScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Checks.checkNotNullParameter(cardScope, "$this$SettingsScaffold");
        // With bit 4 set and bit 0 clear in the flags, and a composer that allows skipping, the
        // whole body is skipped.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringRes = AppUiHelpers.getStringRes(R.string.storage_section_aether_files, composer);
            // The first row carries the section title, and its content receives the sub-page
            // callback, root directory, session id and session state holder.
            SettingsWidgets.InfoRow(stringRes, null, null, null, StyledCompose.rememberComposableLambda(-1537482841, new SettingsLambda(this.$context, this.$onOpenSubPage, this.$rootDir, this.$sessionId, this.$sessionState), composer), composer, 24576, 14);
            // The media row reuses ComposeLambda11 with kind 23 and the media state holder.
            SettingsWidgets.InfoRow(AppUiHelpers.getStringRes(R.string.storage_section_media, composer), null, null, null, StyledCompose.rememberComposableLambda(1873288478, new ComposeLambda11(this.$context, 23, this.$mediaState), composer), composer, 24576, 14);
            // This row passes no title, only a footer string; its content gets the show-clear
            // flag, both mutable states, the context and the size limit.
            SettingsWidgets.InfoRow(null, AppUiHelpers.getStringRes(R.string.storage_clear_session_footer, composer), null, null, StyledCompose.rememberComposableLambda(-132202401, new StorageSettingsSection(this.$showClear, this.onClear, this.$onCancel, this.$context, this.$sizeLimit), composer), composer, 24576, 13);
            SettingsWidgets.ColumnBox(composer, UiCalls.height(Modifier.Companion, 24));
        }
        return Unit.INSTANCE;
    }
}
