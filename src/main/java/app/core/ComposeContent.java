package app.core;
import com.priviren.app.compose.UiCalls;
import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.Typography;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.priviren.app.R;
import com.priviren.app.data.db.ConnectorEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;

/**
 * Composable content blocks; {@code variant} selects which block {@link #invoke} renders.
 */
public final class ComposeContent implements Function3 {
    /**
     * Which slots are used, and with what types, depends on variant. Each constructor fills the
     * slots in its own order, and invoke casts each slot back to the type its variant expects, so
     * a slot holding the wrong type fails only at render time with a ClassCastException.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds the voice service settings block (variant 2). first and second hold the
     * speech-to-text and text-to-speech options, and both sections share the selection state in
     * fourth.
     */
    public ComposeContent(ArrayList speechToText, ArrayList textToSpeech, ProviderInstance provider,
            MutableState selection, boolean enabled, SettingsStore settings, String label) {
        variant = 2;
        this.first = speechToText;
        this.second = textToSpeech;
        this.third = provider;
        this.fourth = selection;
        this.flag = enabled;
        this.fifth = settings;
        this.sixth = label;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 2:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$SettingsScaffold");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String sourceTitle = AppUiHelpers.stringResource(R.string.voice_service_source, composer);
                        ProviderInstance provider = (ProviderInstance) this.third;
                        // The source section always shows; the two sections after it show only
                        // when they have options.
                        SettingsWidgets.settingsSection(sourceTitle, null, null, null,
                                ActionParser.rememberLambda(1403999533, new SectionContentLambda(provider, 2), composer),
                                composer, 24576, 14);
                        composer.startReplaceGroup(1619159941);
                        ArrayList speechToText = (ArrayList) this.first;
                        boolean empty = speechToText.isEmpty();
                        MutableState selection = (MutableState) this.fourth;
                        if (!empty) {
                            SettingsWidgets.settingsSection(
                                    AppUiHelpers.stringResource(R.string.voice_service_speech_to_text, composer), null,
                                    null, null,
                                    ActionParser.rememberLambda(848861832,
                                            new SettingsSectionLambda(speechToText, selection, 0), composer),
                                    composer, 24576, 14);
                        }
                        composer.endReplaceGroup();
                        // Uses the same selection state as the speech-to-text section.
                        composer.startReplaceGroup(1619168488);
                        ArrayList textToSpeech = (ArrayList) this.second;
                        if (!textToSpeech.isEmpty()) {
                            SettingsWidgets.settingsSection(
                                    AppUiHelpers.stringResource(R.string.voice_service_text_to_speech, composer), null,
                                    null, null,
                                    ActionParser.rememberLambda(-759701761,
                                            new SettingsSectionLambda(textToSpeech, selection, 1), composer),
                                    composer, 24576, 14);
                        }
                        composer.endReplaceGroup();
                        String label = (String) this.sixth;
                        SettingsStore settings = (SettingsStore) this.fifth;
                        boolean enabled = this.flag;
                        // Untitled section built from the enabled flag, the settings store and the
                        // label.
                        SettingsWidgets.settingsSection(null, null, null, null,
                                ActionParser.rememberLambda(151684196,
                                        new ComposeContentLambda2(enabled, settings, label, 4), composer),
                                composer, 24582, 14);
                        String note = AppUiHelpers.stringResource(R.string.voice_service_shared_credential_note,
                                composer);
                        TextStyle style = ((Typography) composer.consume(TypographyLocal.LocalTypography)).getBodySmall();
                        long color = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.LocalColorScheme))
                                ;
                        Modifier.Companion base = Modifier.Companion;
                        TextComposables.text(note, UiCalls.padding(base, 30, 8), color, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                        // Trailing 40 of space after the credential note.
                        SettingsWidgets.spacer(composer, UiCalls.height(base, 40));
                    }
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalStateException("ComposeContent kind " + this.variant);
        }
    }

}
