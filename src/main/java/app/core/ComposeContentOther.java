// Variant 2 and the default of ComposeContent (app/core/ComposeContent.java, an R8-merged composable lambda class
// behind a variant switch), with the constructor that fixes variant 2. No file constructs them, and each
// needs classes that no file holds: 2 the voice service settings (SectionContentLambda); the
// default, the in-app web view sheet (WebViewState, BrowserBar, WebActionLambda,
// ViewFactoryLambda, ViewEffectLambda, CallbackLambda, ContextActionLambda). They belong to
// ComposeContent and move back there, bodies unchanged but for name joins, once these exist; the default is built
// with ComposeContent's constructor that takes an explicit variant.
package app.core;
import androidx.compose.ui.text.TextStyle;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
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
import androidx.compose.ui.Alignment;

public final class ComposeContentOther implements Function3 {
    /**
     * Selects which branch of invoke runs. The constructor shown always sets it to 2, and any
     * other value falls through to the default branch.
     */
    public final int variant;
    /**
     * Holds the speech-to-text list in branch 2 and the WebViewState in the default branch. Each
     * object slot is cast to a different type depending on the variant.
     */
    public final Object first;
    /**
     * Holds the text-to-speech list in branch 2. In the default branch it is only tested for null.
     */
    public final Object second;
    /**
     * Holds the ProviderInstance for the source section in branch 2 and the Context handed to
     * ContextActionLambda in the default branch.
     */
    public final Object third;
    /**
     * Holds the MutableState selection shared by both voice lists in branch 2. In the default
     * branch it is an optional Function0 close callback.
     */
    public final Object fourth;
    /**
     * Holds the enabled switch in branch 2 and the fullscreen key for the view effect in the
     * default branch.
     */
    public final boolean flag;
    /**
     * Holds the SettingsStore in branch 2. In the default branch it is a Function0 passed straight
     * to the toolbar.
     */
    public final Object fifth;
    /**
     * Holds the label string in branch 2. In the default branch it is the first fallback title
     * when the page title is blank.
     */
    public final Object sixth;



    /**
     * Stores each argument in the shared slots in the order the variant-2 branch reads them back.
     * Any change to the slot order here must be matched by the casts in invoke.
     */
    public ComposeContentOther(ArrayList speechToText, ArrayList textToSpeech, ProviderInstance provider,
            MutableState selection, boolean enabled, SettingsStore settings, String label) {
        // Every instance built through this constructor renders the voice service settings branch.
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
                    // Throws if the scope receiver is null; the message names the receiver slot of
                    // the settings scaffold.
                    Intrinsics.checkNotNullParameter(scope, "$this$SettingsScaffold");
                    // When the masked changed flags equal 16 and the composer reports it may skip,
                    // the whole body is skipped. No settings are read and no sections are emitted
                    // in that case.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String sourceTitle = AppUiHelpers.stringResource(R.string.voice_service_source, composer);
                        ProviderInstance provider = (ProviderInstance) this.third;
                        // The source section is emitted unconditionally. Its content lambda is
                        // wrapped by rememberLambda under a fixed key, so the provider-bound
                        // lambda is reused across recompositions.
                        SettingsWidgets.settingsSection(sourceTitle, null, null, null,
                                ActionParser.rememberLambda(1403999533, new SectionContentLambda(provider, 2), composer),
                                composer, 24576, 14);
                        // The replace group brackets the conditional section, so an empty list
                        // still produces a matching start and end pair. This keeps later slots
                        // aligned when the list changes between empty and non-empty.
                        composer.startReplaceGroup(1619159941);
                        ArrayList speechToText = (ArrayList) this.first;
                        boolean empty = speechToText.isEmpty();
                        MutableState selection = (MutableState) this.fourth;
                        // With an empty speech-to-text list this section is left out. For example,
                        // no speech-to-text entries and two text-to-speech entries yield the
                        // source, text-to-speech and untitled sections, then the note.
                        if (!empty) {
                            // Both list sections share the same selection state; the trailing 0 or
                            // 1 given to SettingsSectionLambda is the only thing that tells them
                            // apart.
                            SettingsWidgets.settingsSection(
                                    AppUiHelpers.stringResource(R.string.voice_service_speech_to_text, composer), null,
                                    null, null,
                                    ActionParser.rememberLambda(848861832,
                                            new SettingsSectionLambda(speechToText, selection, 0), composer),
                                    composer, 24576, 14);
                        }
                        composer.endReplaceGroup();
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
                        // This section has no title and renders the enabled flag, settings store
                        // and label through ComposeContentLambda2 with selector 4.
                        SettingsWidgets.settingsSection(null, null, null, null,
                                ActionParser.rememberLambda(151684196,
                                        new ComposeContentLambda2(enabled, settings, label, 4), composer),
                                composer, 24582, 14);
                        String note = AppUiHelpers.stringResource(R.string.voice_service_shared_credential_note,
                                composer);
                        // Style and color are read from composition locals, so a theme or
                        // typography change recomposes the note.
                        TextStyle style = ((Typography) composer.consume(TypographyLocal.LocalTypography)).getBodySmall();
                        long color = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.LocalColorScheme))
                                ;
                        Modifier.Companion base = Modifier.Companion;
                        // The credential note is drawn with small body text in the
                        // on-surface-variant color and padding of 30 and 8. A 40-high spacer
                        // follows as the last item.
                        TextComposables.text(note, UiCalls.padding(base, 30, 8), color, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                        SettingsWidgets.spacer(composer, UiCalls.height(base, 40));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    // Throws if the bottom-sheet scope receiver is null.
                    Intrinsics.checkNotNullParameter(scope, "$this$ModalBottomSheet");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.LocalView);
                        boolean fullscreen = this.flag;
                        Boolean fullscreenKey = fullscreen;
                        composer.startReplaceGroup(1843780413);
                        // The effect lambda is rebuilt only when the host view instance or the
                        // fullscreen flag changes, or when nothing has been stored yet.
                        boolean invalid = composer.changedInstance(view) | composer.changed(fullscreen);
                        Object remembered = composer.rememberedValue();
                        EmptyMarker empty = Composers.EMPTY;
                        if (invalid || remembered == empty) {
                            remembered = new ViewEffectLambda(view, 1, fullscreen);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 effect = (Function1) remembered;
                        composer.endReplaceGroup();
                        // The disposable effect is keyed on the same view and fullscreen pair, so
                        // toggling fullscreen disposes the previous effect and runs the new one.
                        Effects.disposableEffect(view, fullscreenKey, effect, composer);
                        Modifier.Companion base = Modifier.Companion;
                        // The column fills both the width and the height of the sheet.
                        Modifier fillSize = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(base, 1.0F), 1.0F);
                        ColumnMeasurePolicy policy = ColumnLayout.columnMeasurePolicy(Arrangements.top,
                                Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, fillSize);
                        Function0 factory = UiNodeSetters.constructor;
                        // Creates a layout node on first insertion and reuses the existing one
                        // afterwards. The setters below then push the measure policy, locals, key
                        // hash and modifier into it.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, UiNodeSetters.setMeasurePolicy, policy);
                        Updater.set(composer, UiNodeSetters.setCompositionLocals, locals);
                        Function2 keyHashSetter = UiNodeSetters.setCompositeKeyHash;
                        // The key hash is reapplied only while inserting or when the stored value
                        // differs from the current hash, which avoids a write on each
                        // recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeSupport.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        Updater.set(composer, UiNodeSetters.setModifier, materialized);
                        WebViewState state = (WebViewState) this.first;
                        // Title falls back to the given label, then the URL host, then the URL itself.
                        String title = (String) state.title.getValue();
                        if (StringHelpers.isBlank(title)) {
                            title = (String) this.sixth;
                            if (StringHelpers.isBlank(title)) {
                                Object host;
                                try {
                                    // Parsing is wrapped so any thrown error becomes a failure
                                    // result, which is then mapped to null. A URL with no host, or
                                    // one that fails to parse, therefore falls through to the raw
                                    // URL as the title.
                                    host = Uri.parse(state.getUrl()).getHost();
                                } catch (Throwable error) {
                                    host = ResultSupport.createFailure(error);
                                }
                                title = (String) (host instanceof kotlin.Result.Failure ? null : host);
                                if (title == null) {
                                    title = state.getUrl();
                                }
                            }
                        }
                        // The host is parsed again independently of the title chain, because the
                        // title may have come from the page or the label while the toolbar
                        // subtitle always derives from the URL.
                        Object host;
                        try {
                            host = Uri.parse(state.getUrl()).getHost();
                        } catch (Throwable error) {
                            host = ResultSupport.createFailure(error);
                        }
                        String hostName = (String) (host instanceof kotlin.Result.Failure ? null : host);
                        String displayHost = hostName != null ? StringHelpers.removePrefix(hostName, "www.")
                                : state.getUrl();
                        // The loading state is read here for the toolbar and read again below to
                        // decide whether the progress bar is shown.
                        MutableState loadingState = state.loading;
                        boolean loading = (Boolean) loadingState.getValue();
                        boolean canGoBack = (Boolean) state.canGoBack.getValue();
                        composer.startReplaceGroup(575049486);
                        if ((String) this.second != null) {
                            StringMatching.startsWith(state.getUrl(), "file://", false);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(575067843);
                        Function0 onClose = (Function0) this.fourth;
                        Function0 closeAction;
                        // Without a close callback the toolbar gets a null close action. Otherwise
                        // a CallbackLambda binding the state and the callback is remembered until
                        // either one changes.
                        if (onClose == null) {
                            closeAction = null;
                        } else {
                            // The nested replace group gives the conditional remember its own
                            // slot, so switching between having and lacking a callback does not
                            // shift later remembered values.
                            composer.startReplaceGroup(1390979402);
                            boolean invalidClose = composer.changedInstance(state) | composer.changed(onClose);
                            Object rememberedClose = composer.rememberedValue();
                            if (invalidClose || rememberedClose == empty) {
                                rememberedClose = new CallbackLambda(state, onClose, 1);
                                composer.updateRememberedValue(rememberedClose);
                            }
                            closeAction = (Function0) rememberedClose;
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(575030059);
                        // Three WebActionLambda instances with selectors 0, 1 and 2 are each
                        // remembered in their own group, keyed only on the state object. The
                        // context action between them is also rebuilt when the Context instance
                        // changes.
                        boolean invalidFirst = composer.changedInstance(state);
                        Object rememberedFirst = composer.rememberedValue();
                        if (invalidFirst || rememberedFirst == empty) {
                            rememberedFirst = new WebActionLambda(state, 0);
                            composer.updateRememberedValue(rememberedFirst);
                        }
                        Function0 firstStateAction = (Function0) rememberedFirst;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(575031536);
                        boolean invalidSecond = composer.changedInstance(state);
                        Object rememberedSecond = composer.rememberedValue();
                        if (invalidSecond || rememberedSecond == empty) {
                            rememberedSecond = new WebActionLambda(state, 1);
                            composer.updateRememberedValue(rememberedSecond);
                        }
                        Function0 secondStateAction = (Function0) rememberedSecond;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(575033489);
                        Context context = (Context) this.third;
                        boolean invalidContext = composer.changedInstance(context) | composer.changedInstance(state);
                        Object rememberedContext = composer.rememberedValue();
                        if (invalidContext || rememberedContext == empty) {
                            rememberedContext = new ContextActionLambda(context, 7, state);
                            composer.updateRememberedValue(rememberedContext);
                        }
                        Function0 contextAction = (Function0) rememberedContext;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(575037430);
                        boolean invalidThird = composer.changedInstance(state);
                        Object rememberedThird = composer.rememberedValue();
                        if (invalidThird || rememberedThird == empty) {
                            rememberedThird = new WebActionLambda(state, 2);
                            composer.updateRememberedValue(rememberedThird);
                        }
                        Function0 thirdStateAction = (Function0) rememberedThird;
                        composer.endReplaceGroup();
                        // The toolbar receives the resolved title and host, the loading and back
                        // flags, the fifth-slot callback, the four remembered actions, a null
                        // slot, the optional close action and true.
                        BrowserBar.toolbar(title, displayHost, loading, canGoBack, (Function0) this.fifth,
                                firstStateAction, secondStateAction, contextAction, thirdStateAction, null, closeAction,
                                true, composer, 0, 48);
                        composer.startReplaceGroup(575076150);
                        // While loading, a full-width progress bar of height 2 sits between the
                        // toolbar and the web content. It disappears as soon as the loading state
                        // turns false.
                        if ((Boolean) loadingState.getValue()) {
                            ProgressIndicators.linear(UiCalls.height(SizeKt.fillMaxWidth(base, 1.0F), 2), 0L, 0L, 0,
                                    0.0F, composer, 6);
                        }
                        composer.endReplaceGroup();
                        androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                        // A box node that fills the remaining space hosts the Android view. It is
                        // emitted with the same create-or-reuse and setter sequence as the column
                        // above.
                        MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false);
                        int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ModifierMaterializer.materialize(composer, fillMaxSize);
                        Function0 boxFactory = UiNodeSetters.constructor;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(boxFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
                        Updater.set(composer, UiNodeSetters.setCompositionLocals, boxLocals);
                        Function2 boxKeyHashSetter = UiNodeSetters.setCompositeKeyHash;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                            ComposeSupport.applyKeyHash(boxKeyHash, composer, boxKeyHash, boxKeyHashSetter);
                        }
                        Updater.set(composer, UiNodeSetters.setModifier, boxModifier);
                        composer.startReplaceGroup(1390995591);
                        // The view factory is remembered per state object, so AndroidView keeps
                        // one factory identity across recompositions instead of seeing a new
                        // lambda each time.
                        boolean invalidFactory = composer.changedInstance(state);
                        Object rememberedFactory = composer.rememberedValue();
                        if (invalidFactory || rememberedFactory == empty) {
                            rememberedFactory = new ViewFactoryLambda(state, 1);
                            composer.updateRememberedValue(rememberedFactory);
                        }
                        Function1 viewFactory = (Function1) rememberedFactory;
                        composer.endReplaceGroup();
                        AndroidView_androidKt.AndroidView(viewFactory, fillMaxSize, null, composer, 48, 4);
                        // The first endNode closes the box and the second closes the column. They
                        // must mirror the two startNode calls in reverse order, or the node tree
                        // would be unbalanced.
                        composer.endNode();
                        composer.endNode();
                    }
                    // Both the skipped path and the emitted path end here with Unit.
                    return Unit.INSTANCE;
                }
        }
    }
}
