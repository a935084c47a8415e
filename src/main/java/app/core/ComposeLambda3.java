/*
 * Draws many small Compose bodies through one Function3 that Compose calls with a receiver or
 * argument, the Composer and the changed flags. invoke picks a body by id. Some bodies run inline
 * and others are forwarded, with the same three arguments, to private helpers that each return
 * Unit. Every body casts arg0, its one captured value, to its own type. Most bodies first test the
 * changed flags and skip when the composer reports nothing new. Click handlers are kept in the
 * composer's remembered slots and are rebuilt only when the object they capture changes instance.
 */
package app.core;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.navigation.NavHostController;
import androidx.compose.foundation.layout.Arrangement;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.reflect.KClass;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.DatePickerState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.annotation.Target;
import androidx.compose.ui.text.TextLayoutCache;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.LayoutDirection;
import android.app.Activity;
import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamArtifactVersionEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;

/**
 * Three-argument composable lambdas; {@link #id} selects the body and {@link #arg0} holds the captured value.
 */
public final class ComposeLambda3 implements Function3 {
    /**
     * Chooses which branch of invoke runs for this instance; it is fixed at construction, so one
     * instance always draws the same body.
     */
    public final int id;
    /**
     * The single captured value. Each branch casts it to a different type, such as a List, a
     * Float, a NavHostController or an Activity, so pairing an id with a value of the wrong type
     * fails with ClassCastException when the body runs, not when the instance is built.
     */
    public final Object arg0;

    /**
     * Only stores both values; nothing is checked here, so a wrong id or arg0 shows up only when
     * invoke runs.
     */
    public ComposeLambda3(int id, Object arg0) {
        this.id = id;
        this.arg0 = arg0;
    }

    /**
     * Draws one permission tool row per element of the captured List inside a settings section.
     * Each row gets a divider except the last, so the rows read as one separated group.
     */
    private final Object settingsRowsSection(Object p0, Object p1, Object p2) {
        ColumnScope columnScope = (ColumnScope) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
        // When the flags report no change and the composer is skipping, the previous output stays
        // as it is and the row loop below is not run at all.
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The list is read again on every recomposition that is not skipped. An empty list
            // runs no iteration and draws nothing.
            List rows = (List) this.arg0;
            Iterator iterator = rows.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The index only goes negative if it wraps past Integer.MAX_VALUE, and
                // ListFactory.throwIndexOverflow reports that instead of handing out a negative
                // position.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                PermissionToolRow row = (PermissionToolRow) item;
                // The size is read for every row, and only the last index hides its divider. With
                // 3 rows, indices 0 and 1 (each below 3 - 1 = 2) show one and index 2 does not; a
                // single row shows none.
                int size = rows.size();
                boolean showDivider = true;
                if (index >= size - 1) {
                    showDivider = false;
                }
                // The flag 0 passes no changed information, so the row decides for itself whether
                // to recompose.
                AetherUiKt.permissionToolRow(row, showDivider, composer, 0);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Button label that joins a fixed text prefix with the price that the captured LiteEntitlement
     * formats for itself.
     */
    private final Object subscribeButtonContent(Object p0, Object p1, Object p2) {
        Transformer2 buttonScope = (Transformer2) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$AetherButton");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The string is rebuilt on each non-skipped pass, so a new entitlement instance only
            // shows up after this lambda recomposes. The trailing mask leaves every optional Text
            // parameter at its default.
            com.priviren.app.compose.UiText.Text(Strings.concat("\u8ba2\u9605\u8f7b\u4eab \u00b7 ", ((LiteEntitlement) arg0).formattedPrice()), null, 0L,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Button label that shows how many entries the captured SnapshotStateList holds, formatted
     * into the onboarding_done_count resource.
     */
    private final Object onboardingDoneButtonContent(Object p0, Object p1, Object p2) {
        Transformer2 buttonScope = (Transformer2) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$AetherButton");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reading size() of a snapshot list during composition records that read, so adding or
            // removing entries recomposes this label with the new count.
            com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.onboarding_done_count,
                    new Object[]{((SnapshotStateList) arg0).size()}, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Outlined button label that puts the captured remote's name into the backup_dest_remove
     * resource.
     */
    private final Object removeDestinationButtonContent(Object p0, Object p1, Object p2) {
        Transformer2 buttonScope = (Transformer2) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$AetherOutlinedButton");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the name field is read, so two remotes with the same name give the same label.
            com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.backup_dest_remove,
                    new Object[]{((RcloneRemote) arg0).name}, composer), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Text button label for a team task's artifacts, built from the captured version entity's room
     * sequence.
     */
    private final Object artifactsButtonContent(Object p0, Object p1, Object p2) {
        Transformer2 buttonScope = (Transformer2) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$TextButton");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The sequence goes through FormatUtils.withPrefix with "v", and the result becomes
            // the one argument of the team_task_artifacts format string.
            com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.team_task_artifacts,
                    new Object[]{FormatUtils.withPrefix(((TeamArtifactVersionEntity) arg0).getRoomSeq(), "v")}, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on id. Each branch reads p0 as its receiver or argument, p1 as the Composer and
     * p2 as the changed flags, and returns Unit when it draws. The values below are read once so
     * the inline branches share them.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The empty marker of the remembered slots. A slot that still holds it has never been
        // written, so each remember block below compares against it before building a value.
        Object SENT = ThemeDefaults2.defaultSpacing;
        Modifier.Companion emptyModifier = Modifier.Companion;
        Unit unitResult = Unit.INSTANCE;
        // Copied to a local once, because the inline branches cast it in several places.
        Object arg0 = this.arg0;
        switch (this.id) {
            // Ids 1 and 2
            // (backup report and snapshot info rows: AppUtilsKt.showRow, in no file; built by no file), 4 (the
            // chat list's load-older row: the palette's accent and bodyStyle; built by ChatListBuilder, out),
            // 13 (settings rows: SettingsRowItem, SettingsRows),
            // 17 (DatePickerHost) and 22 (UsageWidgets) wait for classes or members in no file or out of the
            // build: they stand in ComposeLambda3Other.java.
            case 0:
                {
                    // Navigation destination body. The NavBackStackEntry is only checked for null,
                    // and the flags are read but not used to skip, so this body runs on every
                    // pass.
                    NavBackStackEntry it = (NavBackStackEntry) p0;
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    AppUtilsKt2.checkParameterNotNull(it, "it");
                    // Reads a static field rather than the back stack entry, so what is shown
                    // depends on whatever was last stored there. When it is null the destination
                    // draws nothing.
                    FileItem file = AnimationFactory.previewFile;
                    if (file != null) {
                        composer.startReplaceGroup(-1357667108);
                        NavHostController state = (NavHostController) arg0;
                        // The close handler is remembered and rebuilt only when a different
                        // NavHostController instance is captured. Without this, a new handler
                        // would be made on every pass and the preview would see a changed
                        // parameter each time.
                        boolean stateChanged = composer.changedInstance(state);
                        Object closeValue = composer.rememberedValue();
                        if (stateChanged || closeValue == SENT) {
                            closeValue = new ProviderAction(state, 28);
                            composer.updateRememberedValue(closeValue);
                        }
                        Thunk onClose = (Thunk) closeValue;
                        composer.endReplaceGroup();
                        // The preview receives both the file and the remembered close handler. The
                        // replace group around the remember block keeps its slot apart from the
                        // preview's own slots.
                        FilePreview.showPreview(file, onClose, composer, 0);
                    }
                    return unitResult;
                }
            case 1:
               throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            case 2:
               throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            case 3:
               throw new IllegalStateException("ComposeLambda3 kind " + this.id + " stands in ComposeLambda3Other");
            case 4:
               throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            case 5:
                {
                    // Download button content. arg0 is a nullable Float progress that chooses
                    // between a progress row and a plain label.
                    Transformer2 buttonScope = (Transformer2) p0;
                    Composer composer = (Composer) p1;
                    int dirty = ((Number) p2).intValue();
                    AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$AetherButton");
                    if ((dirty & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Float progress = (Float) arg0;
                        // A progress of null, or of 1.0 and above, means no download is running,
                        // so the plain button text is shown. A value such as 0.5 shows the
                        // progress row instead.
                        if (progress != null && progress < 1.0F) {
                            // The two branches use different replace-group keys, so switching
                            // between them discards the other branch's slots instead of reusing
                            // them.
                            composer.startReplaceGroup(1916858400);
                            Alignment.Vertical verticalAlignment = LayoutTokens.verticalAlignment;
                            // Row measure policy with 8 spacing between children and the shared
                            // vertical alignment, cached across passes by RememberHelper.
                            MeasurePolicy measurePolicy = RememberHelper.rememberCachedValue(AlignmentValues.spacedBy(8),
                                    verticalAlignment, composer, 54);
                            // The composite key hash is stored on the node so state saved for this
                            // position can be matched back to it.
                            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 factory = ComposeNodeSetters.factory;
                            // A layout node is emitted by hand. It is created only while the
                            // composer is inserting, and on later passes the existing node is
                            // reused and only its properties are updated.
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                            Updater.set(composer, ComposeNodeSetters.setCompositionLocals, locals);
                            Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                            // The key hash is written only on insertion or when it differs from
                            // the remembered value, which avoids a node update on every pass.
                            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                                ComposerUtils.updateCompositeKey(keyHash, composer, keyHash, setKeyHash);
                            }
                            // The modifier is set after the policy and locals, as the node setters
                            // expect. The children below are then emitted into this node until
                            // endNode.
                            Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                            // Small 14-size spinner placed before the percentage text.
                            ArcDrawer.draw(UiCalls.size(emptyModifier, 14), 0L, (float) 1.5, 0L,
                                    0, composer, 390, 26);
                            // The float is scaled and truncated, not rounded: 0.5 gives 50, and
                            // 0.999 gives 99 because (int)(99.9) drops the fraction.
                            com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.check_update_downloading,
                                    new Object[]{(int) (progress * 100)}, composer), null, 0L, 0L, null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // Plain download label, shown when there is no progress or the
                            // download has finished.
                            composer.startReplaceGroup(1917428893);
                            com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.check_update_download_button,
                                    composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    null, composer, 0, 0, 131070);
                            composer.endReplaceGroup();
                        }
                    }
                    return unitResult;
                }
            // Ids 6 (ConnectorInfo, ConnectorStatusHolder), 15 (a tag flow row: TagDisplay, TagOverflow), 18 and
            // 25 (size tracking modifiers: SizeListener, TextSizeListener, SetUtilsLambda, ModifierDefaults) and 19
            // (an image of a markdown document: MarkdownNode, ImageNode, MarkdownRenderer) need classes that no
            // file holds, and no file constructs them: they stand in ComposeLambda3Other.java.
            case 6:
            case 15:
            case 18:
            case 19:
            case 25:
                throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            // Ids 7, 23 and 24 (the icons of the text context menu's items: a leading icon, a drawable and a
            // RemoteAction icon; built only by LambdaDispatch2 kind 16, Compose code now in LambdaDispatch2Other)
            // stand in ComposeLambda3Other.java.
            case 7:
            case 23:
            case 24:
                throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            case 8:
                {
                    // Scaffold content for the plan and membership screen. p0 is the padding the
                    // Scaffold hands in, and arg0 is a nullable EventBus that decides whether the
                    // real screen or a fallback row is drawn.
                    PaddingValues padding = (PaddingValues) p0;
                    Composer composer = (Composer) p1;
                    int dirty = ((Number) p2).intValue();
                    AppUtilsKt2.checkParameterNotNull(padding, "padding");
                    // The padding's change bits are filled in only when the caller left them
                    // unset: 4 when it changed, 2 when not. With incoming flags 16 and unchanged
                    // padding the result is 18, which matches, so the pass may skip. Changed
                    // padding gives 20, 20 & 0x13 is 16, so the body runs.
                    if ((((dirty & 6) == 0 ? dirty | (composer.changed(padding) ? 4 : 2) : dirty) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Fills the screen, applies the Scaffold padding so content clears its
                        // bars, then makes the column scroll with the remembered scroll state.
                        Modifier scrollModifier = AppUtils.scrollModifierWithFling(
                                androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding),
                                AppUtils.rememberDefaultScrollState(composer));
                        Arrangement.Vertical top = AlignmentValues.top;
                        Alignment.Horizontal start = LayoutTokens.horizontalAlignment;
                        // Column policy with top arrangement and start alignment. It is reused
                        // below for the loading block.
                        MeasurePolicy columnPolicy = LayoutFactory.create(top, start, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.rememberModifierScoped(composer, scrollModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeNodeSetters.factory;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                        Updater.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocals = ComposeNodeSetters.setCompositionLocals;
                        Updater.set(composer, setLocals, locals);
                        Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                            ComposerUtils.updateCompositeKey(keyHash, composer, keyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeNodeSetters.setModifier;
                        Updater.set(composer, setModifier, materialized);
                        // Two replace groups are opened here, and both branches below must close
                        // both of them before the node ends or the composer's group structure no
                        // longer matches.
                        composer.startReplaceGroup(551760843);
                        composer.startReplaceGroup(-813491240);
                        EventBus bus = (EventBus) arg0;
                        // With a bus, the inner group closes at once and the full screen follows.
                        // Without one, only the fallback row is drawn.
                        if (bus != null) {
                            composer.endReplaceGroup();
                            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                            AppUtilsKt2.checkParameterNotNull(context, "appContext");
                            SkillManifestFactory viewModelFactory = new SkillManifestFactory(context, bus);
                            // The view model needs a store owner from the composition. Without one
                            // this throws, so the screen cannot be drawn outside such an owner.
                            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                            if (owner == null) {
                                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            }
                            // Uses the owner's default creation extras when it supplies them, and
                            // otherwise the empty extras.
                            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                            // The factory built above is passed explicitly, so the view model gets
                            // the context and bus. The store returns the same instance across
                            // recompositions for this owner.
                            SkillManifestViewModel viewModel = (SkillManifestViewModel) ViewModelKt.viewModel((KClass)
                                    ReflectionBridge.createClass(SkillManifestViewModel.class), owner, null,
                                    viewModelFactory, extras, composer, 0, 0);
                            // uiState follows the view model's events stream. Every read of its
                            // value below subscribes this body to later changes.
                            MutableState uiState = ComposeSupport.collectAsState(viewModel.events, composer);
                            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(
                                    AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
                            composer.startReplaceGroup(-813466377);
                            // The lifecycle observer is rebuilt only when the view model or the
                            // lifecycle owner changes instance, so the same observer object stays
                            // in use across recompositions.
                            boolean observerChanged = composer.changedInstance(viewModel)
                                    | composer.changedInstance(lifecycleOwner);
                            Object observerValue = composer.rememberedValue();
                            if (observerChanged || observerValue == SENT) {
                                observerValue = new ResumeRefresh(lifecycleOwner, viewModel);
                                composer.updateRememberedValue(observerValue);
                            }
                            UnaryFunction observer = (UnaryFunction) observerValue;
                            composer.endReplaceGroup();
                            // Hooks the remembered observer to the lifecycle owner.
                            CoroutineLauncher.observeLifecycle(lifecycleOwner, observer, composer);
                            composer.startReplaceGroup(-813455387);
                            // While loading, a padded column with a spinner, a spacer and a fixed
                            // text is inserted above the rest. The plans and other rows are still
                            // drawn below it.
                            if (((UiState2) uiState.getValue()).loading) {
                                Modifier loadingModifier = UiCalls.padding(emptyModifier, 24);
                                MeasurePolicy loadingPolicy = LayoutFactory.create(top, start, composer, 0);
                                int loadingKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                                CompositionLocalMap loadingLocals = composer.getCurrentCompositionLocalMap();
                                Modifier loadingMaterialized = ComposeUtils.rememberModifierScoped(composer,
                                        loadingModifier);
                                // This nested node reuses the outer factory and setters. Only its
                                // policy, locals, key hash and modifier are its own.
                                composer.startNode();
                                if (composer.getInserting()) {
                                    composer.createNode(factory);
                                } else {
                                    composer.useNode();
                                }
                                Updater.set(composer, setMeasurePolicy, loadingPolicy);
                                Updater.set(composer, setLocals, loadingLocals);
                                if (composer.getInserting()
                                        || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), loadingKeyHash)) {
                                    ComposerUtils.updateCompositeKey(loadingKeyHash, composer, loadingKeyHash, setKeyHash);
                                }
                                Updater.set(composer, setModifier, loadingMaterialized);
                                ArcDrawer.draw(UiCalls.padding(emptyModifier, 4), 0L, 0.0F, 0L, 0,
                                        composer, 6, 30);
                                SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, 8));
                                com.priviren.app.compose.UiText.Text("\u8f7d\u5165\u65b9\u6848\u4e0e\u4f1a\u5458\u72b6\u6001\u2026",
                                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                        ((Typography) composer.consume(LocalColorScheme.key)).getBodyMedium(), composer, 6, 0,
                                        65534);
                                composer.endNode();
                            }
                            composer.endReplaceGroup();
                            // First info card; its content is a remembered composable lambda over
                            // uiState with its own key, so only that card recomposes when it reads
                            // new state.
                            SettingsWidgets.InfoRow(null, null, null, null, AppUtilsKt.composableLambda(1102053051,
                                    new StateSectionContent(uiState, 14), composer), composer, 24576, 15);
                            Modifier rowModifier = UiCalls.padding(
                                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F), 16, 0.0F, 2);
                            IntrinsicSize minHeight = IntrinsicSize.Min;
                            // Min intrinsic height makes the row as tall as its tallest card's
                            // minimum height, so both plan cards can end up the same height.
                            Modifier intrinsicRow = androidx.compose.foundation.layout.IntrinsicKt.height(rowModifier, androidx.compose.foundation.layout.IntrinsicSize.Min);
                            MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue(AlignmentValues.spacedBy(12),
                                    LayoutTokens.planRowAlignment, composer, 6);
                            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = ComposeUtils.rememberModifierScoped(composer, intrinsicRow);
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, setMeasurePolicy, rowPolicy);
                            Updater.set(composer, setLocals, rowLocals);
                            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), rowKeyHash)) {
                                ComposerUtils.updateCompositeKey(rowKeyHash, composer, rowKeyHash, setKeyHash);
                            }
                            Updater.set(composer, setModifier, rowMaterialized);
                            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
                            // Linear search for the first plan whose id is "skill_monthly". If the
                            // list has none, the loop exits through the break with null.
                            Iterator skillIterator = ((UiState2) uiState.getValue()).plans.iterator();
                            Object skillCandidate;
                            do {
                                if (!skillIterator.hasNext()) {
                                    skillCandidate = null;
                                    break;
                                }
                                skillCandidate = skillIterator.next();
                            } while (!((Product) skillCandidate).id.equals("skill_monthly"));
                            Product skillPlan = (Product) skillCandidate;
                            Iterator workflowIterator = ((UiState2) uiState.getValue()).plans.iterator();
                            Object workflowCandidate;
                            do {
                                if (!workflowIterator.hasNext()) {
                                    workflowCandidate = null;
                                    break;
                                }
                                workflowCandidate = workflowIterator.next();
                            } while (!((Product) workflowCandidate).id.equals("workflow_monthly"));
                            Product workflowPlan = (Product) workflowCandidate;
                            // Both cards get equal weight, so the row splits its width evenly
                            // between them.
                            Modifier skillCardModifier = rowScope.weightFill(emptyModifier, true);
                            List skillPerks = ListFactory.listOf(new String[]{"\u6280\u80fd\u6269\u5c55\uff1a\u4f1a\u5458\u4e13\u5c5e\u6280\u80fd\u5305\uff0c\u53ef\u4e0b\u8f7d\u5b89\u88c5",
                                    "\u79bb\u7ebf\u6743\u76ca\u5feb\u7167\uff1a\u22647 \u5929\u53ef\u79bb\u7ebf\u5b89\u88c5",
                                    "\u5230\u671f\u81ea\u52a8\u5931\u6548\uff0c\u4e0d\u4f1a\u81ea\u52a8\u7eed\u8d39"});
                            // The purchase button is enabled only when billing is ready and the
                            // plan was found.
                            boolean skillEnabled = ((UiState2) uiState.getValue()).billingReady && skillPlan != null;
                            composer.startReplaceGroup(-671758256);
                            // The purchase handler is rebuilt only when the plan or view model
                            // instance changes. It is built even when the plan is null, and the
                            // disabled flag keeps the null case from being usable.
                            boolean skillChanged = composer.changedInstance(skillPlan) | composer.changedInstance(viewModel);
                            Object skillClick = composer.rememberedValue();
                            if (skillChanged || skillClick == SENT) {
                                // The last argument tells the two purchase actions apart: 0 here
                                // and 1 for the second card.
                                skillClick = new PurchaseAction(skillPlan, viewModel, 0);
                                composer.updateRememberedValue(skillClick);
                            }
                            Thunk onSkillPurchase = (Thunk) skillClick;
                            composer.endReplaceGroup();
                            PlanWidgets.PlanCard(skillCardModifier, "\u5c0f\u4f1a\u5458",
                                    "\u65e5\u5e38\u591f\u7528\uff0c\u8f7b\u677e\u5f00\u901a", skillPlan, skillPerks, null,
                                    null, null, false, "\u5f00\u901a\u5c0f\u4f1a\u5458", skillEnabled, onSkillPurchase,
                                    composer, 920347056, 0);
                            Modifier workflowCardModifier = rowScope.weightFill(emptyModifier, true);
                            List workflowPerks = ListFactory.listOf(new String[]{"\u5305\u542b\u5c0f\u4f1a\u5458\u7684\u5168\u90e8\u6280\u80fd\u6743\u76ca",
                                    "\u5de5\u4f5c\u6d41\u6269\u5c55\uff1a\u5927\u4f1a\u5458\u4e13\u5c5e\u5de5\u4f5c\u6d41\u5305",
                                    "\u5230\u671f\u81ea\u52a8\u5931\u6548\uff0c\u4e0d\u4f1a\u81ea\u52a8\u7eed\u8d39"});
                            // trialInfo is called three times, and each call reads the current
                            // state. Its first value is the trial label and its second decides
                            // whether a trial can be started.
                            String trialLabel = (String) PlanWidgets.trialInfo((UiState2) uiState.getValue()).first;
                            composer.startReplaceGroup(-671738742);
                            Thunk onTrial;
                            // A trial handler exists only when a trial is available. Otherwise
                            // null is passed and the card has no trial action.
                            if ((Boolean) PlanWidgets.trialInfo((UiState2) uiState.getValue()).second) {
                                composer.startReplaceGroup(-671737792);
                                boolean trialChanged = composer.changedInstance(viewModel);
                                Object trialClick = composer.rememberedValue();
                                if (trialChanged || trialClick == SENT) {
                                    trialClick = new TrialAction(viewModel, 0);
                                    composer.updateRememberedValue(trialClick);
                                }
                                onTrial = (Thunk) trialClick;
                                composer.endReplaceGroup();
                            } else {
                                onTrial = null;
                            }
                            composer.endReplaceGroup();
                            // Passed as the card's trial flag alongside the label and handler
                            // computed above.
                            boolean trialAvailable = (Boolean) PlanWidgets.trialInfo((UiState2) uiState.getValue()).second;
                            // Same gating as the first card, using the second plan.
                            boolean workflowEnabled = ((UiState2) uiState.getValue()).billingReady && workflowPlan != null;
                            composer.startReplaceGroup(-671730514);
                            boolean workflowChanged = composer.changedInstance(workflowPlan)
                                    | composer.changedInstance(viewModel);
                            Object workflowClick = composer.rememberedValue();
                            if (workflowChanged || workflowClick == SENT) {
                                // Second purchase action, kept in its own remembered slot and
                                // keyed on the second plan and the view model.
                                workflowClick = new PurchaseAction(workflowPlan, viewModel, 1);
                                composer.updateRememberedValue(workflowClick);
                            }
                            Thunk onWorkflowPurchase = (Thunk) workflowClick;
                            composer.endReplaceGroup();
                            PlanWidgets.PlanCard(workflowCardModifier, "\u5927\u4f1a\u5458",
                                    "\u6743\u76ca\u66f4\u591a\uff0c\u5148\u8bd5\u75287\u5929", workflowPlan, workflowPerks,
                                    "\u63a8\u8350", trialLabel, onTrial, trialAvailable,
                                    "\u5f00\u901a\u5927\u4f1a\u5458", workflowEnabled, onWorkflowPurchase, composer,
                                    805527984, 0);
                            // Closes the plan row node, opens the next replace group and reads the current state.
                            if (!((UiState2) Strings.endGroupThenStart(composer, true, -813341984, uiState)).entitlements
                                    .isEmpty()) {
                                // The entitlements card appears only when the state lists at least
                                // one entitlement; an empty list draws nothing here.
                                SettingsWidgets.InfoRow(null, null, null, null, AppUtilsKt.composableLambda(1573486472,
                                        new StateSectionContent(uiState, 15), composer), composer, 24576, 15);
                            }
                            // Closes the group opened by endGroupThenStart, whether or not the
                            // entitlements card was drawn.
                            composer.endReplaceGroup();
                            SettingsWidgets.InfoRow(null, null, null, null, AppUtilsKt.composableLambda(697832228,
                                    new StateSectionContent(uiState, 16), composer), composer, 24576, 15);
                            // Read once into a local, so the null test and the card below see the
                            // same value.
                            String errorMessage = ((UiState2) uiState.getValue()).errorMessage;
                            composer.startReplaceGroup(-813300353);
                            // The error card is drawn only when a message is present. It captures
                            // the view model as well as the message.
                            if (errorMessage != null) {
                                SettingsWidgets.InfoRow(null, null, null, null, AppUtilsKt.composableLambda(1394268127,
                                        new ErrorCardContent(errorMessage, viewModel, 0), composer), composer, 24576, 15);
                            }
                            composer.endReplaceGroup();
                            // Bottom spacer of 24, so the last card does not touch the end of the
                            // scroll area.
                            SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, 24));
                            // Closes the outer group opened before the bus check, matching the
                            // fallback branch's second endReplaceGroup.
                            composer.endReplaceGroup();
                        } else {
                            // Fallback when there is no bus: a single static info row, with no
                            // view model created.
                            SettingsWidgets.InfoRow(null, null, null, null, ComposableSingletons3.missingBusContent,
                                    composer, 24576, 15);
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                        }
                        // Closes the column node in both branches, after both replace groups have
                        // been closed.
                        composer.endNode();
                    }
                    return unitResult;
                }
            // Id 20 is the system permissions page's OEM section (SettingsSectionContent).
            case 20:
                // Delegates to the helper below with the same three arguments.
                return oemPermissionsSection(p0, p1, p2);
            case 9:
                {
                    // Full-screen file preview inside Scaffold padding. arg0 must be a non-null
                    // FileItem, which picks one preview composable.
                    PaddingValues padding = (PaddingValues) p0;
                    Composer composer = (Composer) p1;
                    int dirty = ((Number) p2).intValue();
                    AppUtilsKt2.checkParameterNotNull(padding, "padding");
                    // Same padding flag test as the plan screen: with incoming flags 16 and
                    // unchanged padding the result is 18, so the pass may skip.
                    if ((((dirty & 6) == 0 ? dirty | (composer.changed(padding) ? 4 : 2) : dirty) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(
                                androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                        // Box policy with the preview alignment; the false flag is passed straight
                        // to BoxPolicies.boxPolicy.
                        MeasurePolicy measurePolicy = BoxPolicies.boxPolicy(LayoutTokens.previewAlignment, false);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.rememberModifierScoped(composer, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeNodeSetters.factory;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                        Updater.set(composer, ComposeNodeSetters.setCompositionLocals, locals);
                        Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                            ComposerUtils.updateCompositeKey(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                        FileItem item = (FileItem) arg0;
                        // The order of checks sets the priority: the item's own markdown, HTML and
                        // image tests win over every extension check below.
                        if (item.isMarkdown()) {
                            // Each preview branch has its own replace-group key, so a file of a
                            // different kind drops the earlier preview's slots instead of reusing
                            // them.
                            composer.startReplaceGroup(269430916);
                            FilePreview.MarkdownPreview(item, composer, 0);
                            composer.endReplaceGroup();
                        } else if (item.isHtml()) {
                            composer.startReplaceGroup(269432736);
                            FilePreview.HtmlPreview(item, composer, 0);
                            composer.endReplaceGroup();
                        } else if (item.isImage()) {
                            composer.startReplaceGroup(269434465);
                            FilePreview.ImagePreview(item, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            // Audio is matched by extension, lowercased with Locale.ROOT, so
                            // "SONG.MP3" becomes "mp3" and matches without depending on the
                            // device's locale rules.
                            Set audioExtensions = SetFactory.setOf(new String[]{"mp3", "wav", "aac", "flac", "ogg", "m4a"});
                            File file = item.file;
                            String extension = FileUtils.extensionOf(file);
                            // Each later check takes the extension again and lowercases it on its
                            // own, so only one branch runs no matter how many lists an extension
                            // appears in.
                            Locale locale = Locale.ROOT;
                            String audioExtension = extension.toLowerCase(locale);
                            AppUtilsKt2.requireNonNullNamed(audioExtension, "toLowerCase(...)");
                            if (audioExtensions.contains(audioExtension)) {
                                composer.startReplaceGroup(269436225);
                                FilePreview.AudioPreview(item, composer, 0);
                                composer.endReplaceGroup();
                            } else if (item.isVideo()) {
                                composer.startReplaceGroup(269437985);
                                FilePreview.VideoPreview(item, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                String pdfExtension = FileUtils.extensionOf(file).toLowerCase(locale);
                                AppUtilsKt2.requireNonNullNamed(pdfExtension, "toLowerCase(...)");
                                // Only the exact lowercased extension "pdf" takes this branch.
                                if (pdfExtension.equals("pdf")) {
                                    composer.startReplaceGroup(269439679);
                                    FilePreview.PdfPreview(item, composer, 0);
                                    composer.endReplaceGroup();
                                } else if (item.isSpreadsheet()) {
                                    composer.startReplaceGroup(269441311);
                                    FilePreview.SpreadsheetPreview(item, composer, 0);
                                    composer.endReplaceGroup();
                                } else {
                                    String jsonExtension = FileUtils.extensionOf(file).toLowerCase(locale);
                                    AppUtilsKt2.requireNonNullNamed(jsonExtension, "toLowerCase(...)");
                                    if (jsonExtension.equals("json")) {
                                        composer.startReplaceGroup(269442976);
                                        FilePreview.JsonPreview(item, composer, 0);
                                        composer.endReplaceGroup();
                                    } else {
                                        // Installable packages are checked before archives, so
                                        // "apk", which appears in both sets, always reaches
                                        // ApkPreview and never ArchivePreview.
                                        Set packageExtensions = SetFactory.setOf(new String[]{"apk", "apks", "xapk"});
                                        String packageExtension = FileUtils.extensionOf(file).toLowerCase(locale);
                                        AppUtilsKt2.requireNonNullNamed(packageExtension, "toLowerCase(...)");
                                        if (packageExtensions.contains(packageExtension)) {
                                            composer.startReplaceGroup(269450623);
                                            FilePreview.ApkPreview(item, composer, 0);
                                            composer.endReplaceGroup();
                                        } else {
                                            // Archive set for zip, jar and aar files; "apk" never
                                            // reaches it because the package check runs first.
                                            Set archiveExtensions = SetFactory.setOf(new String[]{"zip", "jar", "apk", "aar"});
                                            String archiveExtension = FileUtils.extensionOf(file).toLowerCase(locale);
                                            AppUtilsKt2.requireNonNullNamed(archiveExtension, "toLowerCase(...)");
                                            if (archiveExtensions.contains(archiveExtension)) {
                                                composer.startReplaceGroup(269452387);
                                                FilePreview.ArchivePreview(item, composer, 0);
                                                composer.endReplaceGroup();
                                            } else {
                                                // Office extensions come after the item's own
                                                // spreadsheet check, so files the item already
                                                // reports as spreadsheets never reach this set.
                                                Set officeExtensions = SetFactory.setOf(new String[]{"xlsx", "xls", "docx",
                                                        "doc", "pptx", "ppt", "odt", "ods", "odp"});
                                                String officeExtension = FileUtils.extensionOf(file).toLowerCase(locale);
                                                AppUtilsKt2.requireNonNullNamed(officeExtension, "toLowerCase(...)");
                                                if (officeExtensions.contains(officeExtension)) {
                                                    composer.startReplaceGroup(269454247);
                                                    FilePreview.OfficePreview(item, composer, 0);
                                                    composer.endReplaceGroup();
                                                } else if (item.isTextual()) {
                                                    composer.startReplaceGroup(269456160);
                                                    FilePreview.TextPreview(item, composer, 0);
                                                    composer.endReplaceGroup();
                                                } else {
                                                    // Last fallback, so every FileItem ends up with some
                                                    // preview.
                                                    composer.startReplaceGroup(269457505);
                                                    FilePreview.GenericPreview(item, composer, 0);
                                                    composer.endReplaceGroup();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Closes the box node that the chosen preview was drawn into.
                        composer.endNode();
                    }
                    return unitResult;
                }
            case 10:
                return panelSummaryItem(p0, p1, p2);
            case 11:
                return callStatItem(p0, p1, p2);
            case 12:
                return subscribeButtonContent(p0, p1, p2);
            case 13:
                return settingsRowsSection(p0, p1, p2);
            case 14:
                return onboardingDoneButtonContent(p0, p1, p2);
            case 16:
                return removeDestinationButtonContent(p0, p1, p2);
            case 17:
               throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            case 21:
                return artifactsButtonContent(p0, p1, p2);
            case 22:
               throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            // Kind 26 (Compose's minimum size of a text field for its style, library code that R8 merged in)
            // stands in ComposeLambda3Other.java; no file in the build constructs it.
            case 26:
                throw new IllegalStateException("ComposeLambda3 id " + this.id + " stands in ComposeLambda3Other");
            // Any id not handled above, including ones outside 0 to 26, throws
            // IllegalStateException naming the id instead of drawing nothing.
            default:
               throw new IllegalStateException("ComposeLambda3 kind " + this.id + " stands in ComposeLambda3Other");
        }
    }

    /**
     * Lazy list item with a one-line monospace summary of the captured PanelSummary, in the app's
     * text colour at 12 sp.
     */
    private final Object panelSummaryItem(Object p0, Object p1, Object p2) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PanelSummary summary = (PanelSummary) this.arg0;
            // count and total are Integer objects and go into the format arguments as they are,
            // nulls included.
            Integer count = summary.count;
            Integer total = summary.total;
            Number durationMs = summary.durationMs;
            String duration;
            // Duration text is the value followed by " ms", such as 120 giving "120 ms". A null
            // duration, or a null concat result, falls back to a fixed placeholder string.
            if (durationMs == null || (duration = TextHelpers.concat(durationMs.longValue(), " ms")) == null) {
                duration = "\u2014";
            }
            // With count 3, total 5 and 120 ms, the gui_panel_summary format receives 3, 5 and
            // "120 ms" in that order.
            String text = AppUiHelpers.getFormattedString(R.string.gui_panel_summary, new Object[]{count, total, duration},
                    composer);
            // The flag 3072 and the mask passed to Text must agree with which parameters are
            // supplied here: colour, size and font family.
            long fontSize = ComposeSupport.sp(12);
            GenericFontFamily fontFamily = FontFamilies.monospace;
            com.priviren.app.compose.UiText.Text(text, null, ((AetherColors) composer.consume(ColorLocal.localAetherColors)).textColor, fontSize, null,
                    null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
        }
        return Unit.INSTANCE;
    }

    /**
     * Lazy list item with one action's statistics as a monospace line at 11 sp.
     */
    private final Object callStatItem(Object p0, Object p1, Object p2) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The line starts with two spaces so it sits indented under its heading, then the
            // action name, a separator and the call count.
            StringBuilder builder = new StringBuilder("  ");
            ActionStat stat = (ActionStat) this.arg0;
            builder.append(stat.action);
            builder.append(" \u00d7");
            builder.append(stat.count);
            int failures = stat.failures;
            // The failures part is added only for a positive count, so zero failures leave no
            // empty segment behind.
            if (failures > 0) {
                builder.append(" \u00b7 ");
                builder.append(failures);
                builder.append(" fail");
            }
            Number durationMs = stat.avgDurationMs;
            // The average duration part is added only when present, using its long value. For
            // action "scan", count 4, one failure and 250 ms, the line holds those four values in
            // that order.
            if (durationMs != null) {
                long millis = durationMs.longValue();
                builder.append(" \u00b7 ");
                builder.append(millis);
                builder.append(" ms");
            }
            // Built fresh on every non-skipped pass; nothing here is remembered.
            String text = builder.toString();
            GenericFontFamily fontFamily = FontFamilies.monospace;
            long fontSize = ComposeSupport.sp(11);
            com.priviren.app.compose.UiText.Text(text, null, ((AetherColors) composer.consume(ColorLocal.localAetherColors)).textColor, fontSize, null,
                    null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
        }
        return Unit.INSTANCE;
    }

    /**
     * Section of two settings rows whose click handlers capture the Activity from arg0. The icon
     * of each row is built once and cached in a static field.
     */
    private final Object oemPermissionsSection(Object p0, Object p1, Object p2) {
        ColumnScope columnScope = (ColumnScope) p0;
        Composer composer = (Composer) p1;
        int dirty = ((Number) p2).intValue();
        AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
        if ((dirty & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The first time this runs, the icon is built from vector path data and stored, and
            // later passes and other callers of the same field reuse the stored ImageVector.
            ImageVector restartIcon = SettingsWidgets.textFieldIconCache;
            if (restartIcon == null) {
                // A 24 by 24 viewport on a 24 by 24 default size, so the path coordinates below
                // map one to one onto icon units.
                ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.RestartAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int iconId = IconIdGen.nextId;
                SolidColor brush = UiCalls.solidColor(Color2.defaultColor);
                HeadersBuilder path = Strings.newPath(6.0F, 13.0F);
                path.curveToRelative(0.0F, -1.65F, 0.67F, -3.15F, 1.76F, -4.24F);
                path.lineTo(6.34F, 7.34F);
                path.curveTo(4.9F, 8.79F, 4.0F, 10.79F, 4.0F, 13.0F);
                path.curveToRelative(0.0F, 4.08F, 3.05F, 7.44F, 7.0F, 7.93F);
                path.verticalLineToRelative(-2.02F);
                path.curveTo(8.17F, 18.43F, 6.0F, 15.97F, 6.0F, 13.0F);
                path.close();
                path.moveTo(20.0F, 13.0F);
                path.curveToRelative(0.0F, -4.42F, -3.58F, -8.0F, -8.0F, -8.0F);
                path.curveToRelative(-0.06F, 0.0F, -0.12F, 0.01F, -0.18F, 0.01F);
                path.lineToRelative(1.09F, -1.09F);
                path.lineTo(11.5F, 2.5F);
                path.lineTo(8.0F, 6.0F);
                path.lineToRelative(3.5F, 3.5F);
                path.lineToRelative(1.41F, -1.41F);
                path.lineToRelative(-1.08F, -1.08F);
                path.curveTo(11.89F, 7.01F, 11.95F, 7.0F, 12.0F, 7.0F);
                path.curveToRelative(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                path.curveToRelative(0.0F, 2.97F, -2.17F, 5.43F, -5.0F, 5.91F);
                path.verticalLineToRelative(2.02F);
                path.curveTo(16.95F, 20.44F, 20.0F, 17.08F, 20.0F, 13.0F);
                path.close();
                // The path is filled with the solid default colour. The actual tint comes from the
                // settings row that shows the icon.
                UiCalls.addPath(builder, path.nodes, 0, "", brush, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                restartIcon = builder.build();
                SettingsWidgets.textFieldIconCache = restartIcon;
            }
            // Both rows use the same tint value computed by AppUtilsKt2.colorOf.
            long autostartTint = AppUtilsKt2.colorOf(4294861835L);
            String autostartTitle = AppUiHelpers.getStringRes(R.string.system_permissions_a11y_oem_autostart, composer);
            String autostartSubtitle = AppUiHelpers.getStringRes(R.string.system_permissions_a11y_oem_autostart_sub,
                    composer);
            // Each handler has its own replace group and remembered slot, so the two rows never
            // share an action object.
            composer.startReplaceGroup(115249862);
            Activity activity = (Activity) this.arg0;
            boolean activityChanged = composer.changedInstance(activity);
            Object autostartValue = composer.rememberedValue();
            Object SENT = ThemeDefaults2.defaultSpacing;
            if (activityChanged || autostartValue == SENT) {
                // The action is keyed on the Activity instance. A new Activity, for example after
                // recreation, gets a fresh handler instead of one holding the old Activity.
                autostartValue = new ActivitySettingsAction(activity, 1);
                composer.updateRememberedValue(autostartValue);
            }
            Thunk onAutostart = (Thunk) autostartValue;
            composer.endReplaceGroup();
            // The flags and trailing mask leave the later optional row parameters at their
            // defaults.
            SettingsWidgets.settingsItem(autostartTitle, autostartSubtitle, null, restartIcon, autostartTint, onAutostart,
                    false, false, 0L, null, null, 0.0F, composer, 24576, 0, 4036);
            // Second icon with the same build-once pattern, cached in a separate static field.
            ImageVector batteryIcon = ComposeUtils.batteryAlertIcon;
            if (batteryIcon == null) {
                ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.BatteryAlert", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                        0, false, 96);
                int iconId = IconIdGen.nextId;
                SolidColor brush = UiCalls.solidColor(Color2.defaultColor);
                HeadersBuilder path = TextHelpers.pathWithLine(15.67F, 4.0F, 14.0F, 4.0F);
                path.lineTo(14.0F, 2.0F);
                path.horizontalLineToRelative(-4.0F);
                path.verticalLineToRelative(2.0F);
                path.lineTo(8.33F, 4.0F);
                path.curveTo(7.6F, 4.0F, 7.0F, 4.6F, 7.0F, 5.33F);
                path.verticalLineToRelative(15.33F);
                path.curveTo(7.0F, 21.4F, 7.6F, 22.0F, 8.33F, 22.0F);
                path.horizontalLineToRelative(7.33F);
                path.curveToRelative(0.74F, 0.0F, 1.34F, -0.6F, 1.34F, -1.33F);
                path.lineTo(17.0F, 5.33F);
                path.curveTo(17.0F, 4.6F, 16.4F, 4.0F, 15.67F, 4.0F);
                path.close();
                path.moveTo(13.0F, 18.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                path.moveTo(13.0F, 14.0F);
                // Helper that appends several path segments at once; its arguments continue the
                // path from the current point.
                ComposerUtils.addSegments(path, -2.0F, 11.0F, 9.0F, 2.0F);
                path.verticalLineToRelative(5.0F);
                path.close();
                UiCalls.addPath(builder, path.nodes, 0, "", brush, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                batteryIcon = builder.build();
                ComposeUtils.batteryAlertIcon = batteryIcon;
            }
            // Same tint call as the first row, so both rows look alike.
            long batteryTint = AppUtilsKt2.colorOf(4294861835L);
            String batteryTitle = AppUiHelpers.getStringRes(R.string.system_permissions_a11y_oem_battery, composer);
            String batterySubtitle = AppUiHelpers.getStringRes(R.string.system_permissions_a11y_oem_battery_sub, composer);
            // Uses a different group key from the first handler. Its change check runs on its own,
            // so both handlers are rebuilt on the same pass when the Activity changes.
            composer.startReplaceGroup(115270481);
            boolean activityChangedAgain = composer.changedInstance(activity);
            Object batteryValue = composer.rememberedValue();
            if (activityChangedAgain || batteryValue == SENT) {
                // Same action class as the first row but with argument 2, so each row carries a
                // different mode value into its handler.
                batteryValue = new ActivitySettingsAction(activity, 2);
                composer.updateRememberedValue(batteryValue);
            }
            Thunk onBattery = (Thunk) batteryValue;
            composer.endReplaceGroup();
            // The flags differ from the first row because the parameters supplied here are marked
            // differently for the settingsItem call.
            SettingsWidgets.settingsItem(batteryTitle, batterySubtitle, null, batteryIcon, batteryTint, onBattery, false,
                    false, 0L, null, null, 0.0F, composer, 12607488, 0, 3908);
        }
        return Unit.INSTANCE;
    }
}
