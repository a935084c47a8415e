/*
 * Three composable bodies chosen by kind, all reading the same four captured MutableStates but
 * each giving them different roles. Kind 0 takes scaffold padding and emits a box layout node
 * holding an embedded Android view and an animated bar. Kind 1 fills a scaffold column with a
 * backup destination section and an optional path line, and every other kind fills a section with
 * four Boolean switch rows. Each body runs only when its change flags or the composer require it,
 * and otherwise skips its group.
 */
package app.core;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiText;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.animation.ExitTransition;

import androidx.compose.animation.EnterTransition;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.material3.Typography;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.foundation.layout.BoxScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;


import com.priviren.app.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

// Composable bodies: a padded box with an animated bar, the backup destination list and the model input toggles.
public final class SettingsContent2 implements TripleFunction {
    /**
     * Selects the body: 0 and 1 have their own cases, and every other value renders the toggles.
     */
    public final int kind;
    /**
     * Roles vary by kind: kind 1 reads folderState as a List and pathState as a nullable String,
     * kind 0 reads visibilityState as a Visibility, and the toggle body reads all four as
     * Booleans.
     */
    public final MutableState folderState;
    public final MutableState pdfState;
    public final MutableState visibilityState;
    public final MutableState pathState;

    public SettingsContent2(MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, int i) {
        this.kind = i;
        this.folderState = mutableState2;
        this.pdfState = mutableState22;
        this.visibilityState = mutableState23;
        this.pathState = mutableState24;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kind 0 receives padding, composer and change flags as its three arguments.
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                AppUtilsKt.checkParameterNotNull(paddingValues, "padding");
                // When the caller left the padding bits unset, they are derived here: 4 if the
                // composer sees a changed PaddingValues, 2 if it is the same.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(paddingValues) ? 4 : 2;
                }
                // The body is skipped only when the flags masked with 19 equal exactly 18 and the
                // composer says it may skip; skipToGroupEnd then keeps the previous output.
                if ((intValue & 19) != 18 || !composer.getSkipping()) {
                    Modifier.Companion baseModifier = Modifier.Companion;
                    // The unpadded fillMaxSize modifier is kept apart because the embedded view
                    // below uses it, while the padded version is materialized for the node itself.
                    Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    Modifier padding = PaddingKt.padding(fillMaxSize, paddingValues);
                    MeasurePolicy columnPolicy = CardFactory.create(ImageDecoder.contentAlignment, false);
                    int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentNode = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.rememberModifierScoped(composer, padding);

                    ComposeHelpers.instance.getClass();
                    Function0 constructor = ComposeNodeSetters.constructor;
                    // startNode must be paired with the endNode after AnimatedVisibility; a fresh
                    // node is created only while inserting, otherwise the existing one is reused.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy and composition locals are pushed to the node on every pass
                    // through Updater.set.
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);

                    Updater.set(composer, ComposeNodeSetters.setCurrentNode, currentNode);

                    Function2 setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is recorded only for a new node or when it differs from the
                    // remembered value.
                    if (composer.getInserting() || !AppUtilsKt.objectsEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                        ComposerUtils.recordHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
                    }

                    Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    BoxScope rowScope = BoxScopeInstance.INSTANCE;
                    // Each remembered object sits in its own replaceable group with a fixed key:
                    // it is built only when the slot holds the ThemeDefaults2.defaultSpacing value
                    // and is then stored, so later passes reuse the same FolderCallback.
                    composer.startReplaceableGroup(-2057571165);
                    Object remembered = composer.rememberedValue();
                    Object spacingValue = ThemeDefaults2.defaultSpacing;
                    if (remembered == spacingValue) {
                        remembered = new FolderCallback(3, folderState, pdfState);
                        composer.updateRememberedValue(remembered);
                    }
                    UnaryFunction update = (UnaryFunction) remembered;
                    // Each endReplaceGroup closes the group opened just above before the next one
                    // starts; unbalanced or reordered groups would misalign the slot table.
                    composer.endReplaceGroup();
                    // The remembered FolderCallback goes in AndroidView's first position, the view
                    // factory, and the view fills the already padded box.
                    androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(update, fillMaxSize, null, composer, 54, 4);
                    // Any value other than HIDDEN, including null, counts as shown.
                    boolean isExpanded = ((Visibility) visibilityState.getValue()) != Visibility.HIDDEN;
                    composer.startReplaceableGroup(-2057471770);
                    Object modifier = composer.rememberedValue();
                    if (modifier == spacingValue) {
                        modifier = new FunctionDispatch(3);
                        composer.updateRememberedValue(modifier);
                    }
                    UnaryFunction dispatcher = (UnaryFunction) modifier;
                    composer.endReplaceGroup();
                    // Enter combines a slide driven by the remembered dispatcher with a fade-in;
                    // exit mirrors it with a second, separately remembered dispatcher.
                    EnterTransition withDir = TransitionFactory.slideIn(dispatcher).plus(TransitionFactory.fadeIn(null, 0.0f, 3));
                    composer.startReplaceableGroup(-2057469274);
                    Object statusBarStyle = composer.rememberedValue();
                    if (statusBarStyle == spacingValue) {
                        statusBarStyle = new FunctionDispatch(3);
                        composer.updateRememberedValue(statusBarStyle);
                    }
                    UnaryFunction edgeBackgroundColor = (UnaryFunction) statusBarStyle;
                    composer.endReplaceGroup();
                    ExitTransition fadeSpec = TransitionFactory.slideOut(edgeBackgroundColor).plus(TransitionFactory.fadeOut(null, 3));
                    // The bar is aligned in the box at ImageDecoder.barAlignment with extra
                    // padding, and its content is a ComposeContentLambda4 over visibilityState and
                    // pathState, wrapped by ActionParser.rememberLambda under a fixed key.
                    androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(
                        isExpanded,
                        UiCalls.padding(rowScope.align(baseModifier, ImageDecoder.barAlignment), 0.0f, 0.0f, 0.0f, 60, 7),
                        withDir,
                        fadeSpec,
                        null,
                        ActionParser.rememberLambda(-956725055, new ComposeContentLambda4(2, visibilityState, pathState), composer),
                        composer,
                        200064,
                        16
                    );
                    // Closes the box node; everything emitted since startNode, the embedded view
                    // and the bar, belongs to it.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                ColumnScope scaffoldScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int i = ((Number) obj3).intValue();
                AppUtilsKt.checkParameterNotNull(scaffoldScope, "$this$SettingsScaffold");
                // Kind 1 is skipped when the flags masked with 17 equal 16 and the composer may
                // skip; unlike kind 0, no change bits are derived for the scope argument.
                if ((i & 17) != 16 || !composer2.getSkipping()) {
                    String str = AppUiHelpers.getStringRes(R.string.backup_dest_stored_here, composer2);
                    // The footer switches to its empty variant when folderState's list has no
                    // elements, so that state must hold a non-null List.
                    AetherUiUtils.section(
                        str,
                        AppUiHelpers.getStringRes(((List) this.folderState.getValue()).isEmpty() ? R.string.backup_dest_browse_footer_empty : R.string.backup_dest_browse_footer, composer2),
                        null,
                        null,
                        ActionParser.rememberLambda(1118661895, new BrowseLambda(this.pdfState, this.folderState, this.visibilityState, 0), composer2),
                        composer2,
                        24576,
                        12
                    );
                    String pathOrNull = (String) this.pathState.getValue();
                    // The replaceable group wraps the optional text so the slot layout stays
                    // consistent whether pathState is null or not.
                    composer2.startReplaceableGroup(718512313);
                    Modifier.Companion baseModifier2 = Modifier.Companion;
                    if (pathOrNull != null) {
                        TextStyle bodyStyle = ((Typography) composer2.consume(LocalColorScheme.local)).getBodyMedium();
                        long textColor = ColorRoles.onSurface((ColorScheme) composer2.consume(ColorLocal.local));
                        // The path line spans the full width with 16 and 8 padding, in the
                        // body-medium style and onSurface colour read from composition locals.
                        Modifier textModifier = UiCalls.padding(SizeKt.fillMaxWidth(baseModifier2, 1.0f), 16, 8);
                        UiText.Text(pathOrNull, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer2, 48, 0, 65528);
                    }
                    composer2.endReplaceGroup();
                    // The 24-unit spacer follows the section whether or not the path line appears.
                    AetherUiUtils.spacer(composer2, UiCalls.height(baseModifier2, 24));
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                ColumnScope sectionScope = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int i2 = ((Number) obj3).intValue();
                AppUtilsKt.checkParameterNotNull(sectionScope, "$this$SettingsSection");
                if ((i2 & 17) != 16 || !composer3.getSkipping()) {
                    String str2 = AppUiHelpers.getStringRes(R.string.modeldetail_image_input, composer3);
                    MutableState imageState = this.folderState;
                    // Each toggle reads its state as a Boolean and unboxes it, so a null value
                    // would throw a NullPointerException here.
                    boolean imageEnabled = ((Boolean) imageState.getValue()).booleanValue();
                    composer3.startReplaceableGroup(1467601730);
                    Object callback = composer3.rememberedValue();
                    Object imageCallback = ThemeDefaults2.defaultSpacing;
                    // Callbacks are remembered per row: each TextInputCallback wraps that row's
                    // state with its own code, 20 to 23, and is built only when the slot holds the
                    // defaultSpacing value.
                    if (callback == imageCallback) {
                        callback = new TextInputCallback(imageState, 20);
                        composer3.updateRememberedValue(callback);
                    }
                    UnaryFunction imageCallback2 = (UnaryFunction) callback;
                    composer3.endReplaceGroup();
                    AetherUiUtils.switchRow(
                        str2, null, imageEnabled, imageCallback2, null, null, 0L, false, false, composer3, 3072, 498
                    );
                    String str3 = AppUiHelpers.getStringRes(R.string.modeldetail_pdf_input, composer3);
                    MutableState pdfInputState = this.pdfState;
                    boolean pdfEnabled = ((Boolean) pdfInputState.getValue()).booleanValue();
                    composer3.startReplaceableGroup(1467608384);
                    Object callback2 = composer3.rememberedValue();
                    if (callback2 == imageCallback) {
                        callback2 = new TextInputCallback(pdfInputState, 21);
                        composer3.updateRememberedValue(callback2);
                    }
                    UnaryFunction pdfCallback = (UnaryFunction) callback2;
                    composer3.endReplaceGroup();
                    AetherUiUtils.switchRow(
                        str3, null, pdfEnabled, pdfCallback, null, null, 0L, false, false, composer3, 3072, 498
                    );
                    String str4 = AppUiHelpers.getStringRes(R.string.modeldetail_audio_input, composer3);
                    MutableState audioState = this.visibilityState;
                    boolean audioEnabled = ((Boolean) audioState.getValue()).booleanValue();
                    composer3.startReplaceableGroup(1467615106);
                    Object callback3 = composer3.rememberedValue();
                    if (callback3 == imageCallback) {
                        callback3 = new TextInputCallback(audioState, 22);
                        composer3.updateRememberedValue(callback3);
                    }
                    UnaryFunction audioCallback = (UnaryFunction) callback3;
                    composer3.endReplaceGroup();
                    AetherUiUtils.switchRow(
                        str4, null, audioEnabled, audioCallback, null, null, 0L, false, false, composer3, 3072, 498
                    );
                    String videoInput = AppUiHelpers.getStringRes(R.string.modeldetail_video_input, composer3);
                    MutableState pathStateHolder = this.pathState;
                    boolean isVideoVisible = ((Boolean) pathStateHolder.getValue()).booleanValue();
                    composer3.startReplaceableGroup(1467621890);
                    Object callback5 = composer3.rememberedValue();
                    if (callback5 == imageCallback) {
                        callback5 = new TextInputCallback(pathStateHolder, 23);
                        composer3.updateRememberedValue(callback5);
                    }
                    UnaryFunction videoCallback = (UnaryFunction) callback5;
                    composer3.endReplaceGroup();
                    AetherUiUtils.switchRow(
                        videoInput, null, isVideoVisible, videoCallback, null, null, 0L, false, false, composer3, 100666368, 242
                    );
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
