package app.core;

import android.content.Context;

import com.priviren.app.R;

import java.io.File;

/**
 * Body of the storage settings scaffold: three info rows followed by a ColumnBox, built from the
 * values captured in the constructor.
 */
public final class StorageSettingsContent implements TernaryFunction {
    public final Context $context;
    public final MutableState2 onClear;
    public final LongParcel $mediaState;
    public final MutableState2 $onCancel;
    public final UnaryFunction $onOpenSubPage;
    public final File $rootDir;
    public final String $sessionId;
    public final LongParcel $sessionState;
    public final boolean $showClear;
    public final long $sizeLimit;

    public StorageSettingsContent(Context context, UnaryFunction unaryFunction, File file, String str, LongParcel longParcel, LongParcel longParcel2, boolean z, MutableState2 mutableState, MutableState2 mutableState2, long j) {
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
        CardScope cardScope = (CardScope) obj;
        AppComposer composer = (AppComposer) obj2;
        int intValue = ((Number) obj3).intValue();
        Checks.checkNotNullParameter(cardScope, "$this$SettingsScaffold");
        // When the change flags mark nothing as changed and the composer permits skipping, the
        // whole group is skipped and no row is rebuilt.
        if ((intValue & 17) == 16 && composer.isSkipping()) {
            composer.skipCurrentGroup();
        } else {
            String stringRes = AppUiHelpers.getStringRes(R.string.storage_section_aether_files, composer);
            // The numeric keys passed to rememberComposableLambda identify each lambda across
            // recompositions; keep them stable and distinct.
            SettingsWidgets.InfoRow(stringRes, null, null, null, StyledCompose.rememberComposableLambda(-1537482841, new SettingsLambda(this.$context, this.$onOpenSubPage, this.$rootDir, this.$sessionId, this.$sessionState), composer), composer, 24576, 14);
            SettingsWidgets.InfoRow(AppUiHelpers.getStringRes(R.string.storage_section_media, composer), null, null, null, StyledCompose.rememberComposableLambda(1873288478, new ComposeLambda11(this.$context, 23, this.$mediaState), composer), composer, 24576, 14);
            // This row passes a footer text instead of a title, which is why its last argument is
            // 13 rather than 14.
            SettingsWidgets.InfoRow(null, AppUiHelpers.getStringRes(R.string.storage_clear_session_footer, composer), null, null, StyledCompose.rememberComposableLambda(-132202401, new StorageSettingsSection(this.$showClear, this.onClear, this.$onCancel, this.$context, this.$sizeLimit), composer), composer, 24576, 13);
            SettingsWidgets.ColumnBox(composer, androidx.compose.foundation.layout.c.g(EmptyModifier.INSTANCE, 24));
        }
        return UnitValue.INSTANCE;
    }
}
