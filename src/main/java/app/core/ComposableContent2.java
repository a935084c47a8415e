/*
 * Renders one of many small Compose bodies, chosen by kind, as a function of a Composer and an int
 * of change flags; the fields first and second carry that body's inputs and are cast only when it
 * runs. Most branches share one shape: check the flags to decide whether the group can be skipped,
 * remember a callback keyed on the inputs so recomposition reuses the same instance, then pass
 * that callback and a content slot to a helper. Some branches build layout nodes themselves, in
 * the strict order startNode, create or reuse, setters, children, endNode. Every branch except
 * kind 27 returns Unit.INSTANCE.
 */
package app.core;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.ScrollState;
import com.priviren.app.compose.UiIcon;
import androidx.compose.ui.text.font.FontWeight;
import com.priviren.app.compose.ColorRoles;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.material3.DisplayMode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.priviren.app.R;

import java.io.File;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextLayoutResult;

/**
 * Composable content lambda; {@link #kind} selects which body is rendered.
 */
public final class ComposableContent2 implements Function2 {
    /**
     * Picks the body that invoke runs: values 0 to 28 each have their own case, and any other
     * value, negative ones included, reaches the default title-and-subtitle body.
     */
    public final int kind;
    /**
     * Its type depends on kind: a MutableState for kinds such as 0, 1, 6, 12 and 22, a Context for
     * 2, a Thunk for 16, 19 to 21, 26 and 28, a PendingCall for 17, a title String for default,
     * and so on. A mismatch shows up only as a ClassCastException inside invoke, not here.
     */
    public final Object first;
    /**
     * Second input, also cast per kind (for example an AppViewModel for 0, a Uri for 2, a File for
     * 16, a subtitle String for default). Kinds 2, 28 and default accept null and branch on it.
     */
    public final Object second;

    /**
     * Stores the MutableState as first; nothing checks that kind and the two objects fit each
     * other.
     */
    public ComposableContent2(MutableState state, Object second, int kind) {
        this.kind = kind;
        this.first = state;
        this.second = second;
    }

    /**
     * Fills the same three fields as the other constructor, with the argument order changed, so
     * callers that already hold first as a plain Object can use it.
     */
    public ComposableContent2(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Takes the Composer as o and the change flags as o2, and runs the body chosen by kind during
     * composition.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // In most cases, when the low two bits of the flags equal 2 and the composer reports
        // skipping, the whole group is skipped and the slots it wrote last time stay in place. For
        // example, flags 6 give 6 & 3 = 2 and may skip, while flags 0 or 1 always render.
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replace group holds the remembered callback at a fixed slot, so the
                    // rememberedValue read below finds the value written by the previous pass.
                    composer.startReplaceGroup(842578715);
                    final AppViewModel appViewModel = (AppViewModel) this.second;
                    // changedInstance compares by identity, so only a different AppViewModel
                    // object, not an equal one, rebuilds the callback.
                    final boolean changedInstance = composer.changedInstance(appViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    // ComposerCompanion.EMPTY marks a slot never written, so the callback is built
                    // on first composition and again only when the view model changes; otherwise
                    // the stored instance is reused and the helper keeps receiving the same
                    // lambda.
                    if (changedInstance || rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new WechatLoginAction(appViewModel, (MutableState) this.first, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final Thunk thunk = (Thunk) rememberedValue;
                    composer.endReplaceGroup();
                    // The remembered callback goes in as the click action, next to the fixed
                    // emptyMenuContent slot.
                    ComposeLayoutHelper.showOptionsMenuPlain(thunk, null, false, null, null, null, null, null, null,
                            MenuSlots.emptyMenuContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(348435079);
                    final UnaryFunction unaryFunction = (UnaryFunction) this.second;
                    // Composer.changed compares with equals, unlike the identity check in kind 0,
                    // so an equal but new UnaryFunction keeps the old ActionRunner2.
                    final boolean changed = composer.changed(unaryFunction);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new ActionRunner2(unaryFunction, (MutableState) this.first, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final Thunk thunk = (Thunk) rememberedValue;
                    composer.endReplaceGroup();
                    // Same helper call as kind 0, but with the menuContent slot.
                    ComposeLayoutHelper.showOptionsMenuPlain(thunk, null, false, null, null, null, null, null, null,
                            MenuSlots.menuContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final Uri uri = (Uri) this.second;
                    // A null Uri skips loading and goes straight to the placeholder icon in the
                    // outer else branch.
                    if (uri != null) {
                        // The outer and inner groups keep the remembered bitmap slot apart from
                        // the icon branches, so switching between image and icon does not reuse
                        // the wrong slot.
                        composer.startReplaceGroup(1731647682);
                        composer.startReplaceGroup(1579880965);
                        final boolean changed = composer.changed(uri);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerCompanion.EMPTY) {
                            // Decoding runs only when the Uri changes or on first composition, not
                            // on every recomposition; a failed load is stored as null and shows
                            // the icon below.
                            rememberedValue = BitmapLoader.loadBitmap((Context) this.first, uri);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        final Bitmap bitmap = (Bitmap) rememberedValue;
                        composer.endReplaceGroup();
                        // Each of the two outcomes gets its own replace group key, so the composer
                        // can swap the image and the icon cleanly when the loaded result changes.
                        if (bitmap != null) {
                            composer.startReplaceGroup(1731786066);
                            // The bitmap is drawn in a 36-unit square modifier.
                            CoilLoader.drawPainterDefault(new BitmapInfo(bitmap), null,
                                    UiCalls.size(Modifier.Companion, 36), null, composer,
                                    432, 248);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1732112961);
                            UiIcon.Icon(AetherUiUtils.photoLibraryIcon(), null, null, 0L, composer,
                                    48, 12);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    } else {
                        // Same placeholder icon as the failed-load branch, under its own group
                        // key.
                        composer.startReplaceGroup(1732266473);
                        UiIcon.Icon(AetherUiUtils.photoLibraryIcon(), null, null, 0L, composer, 48,
                                12);
                        composer.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The colors local is read twice: once for the surface fill, and once for the
                    // accent used by the border.
                    final ProvidableCompositionLocal colorsLocal = ColorLocal.colorsLocal;
                    // The surface color is passed both as the container color and into
                    // ShadowedSurface's content lambda, so the content can draw on the same fill.
                    final long surfaceColor = ColorRoles.surface((ColorScheme) composer.consume(colorsLocal));
                    // The border uses the accent at 0.6 alpha and width 0.5, with a uniform corner
                    // radius of 10.
                    SurfaceKit.ShadowedSurface(null, CornerRadii.uniform(10), surfaceColor, 0L, 3, 8,
                            AppUtilsKt2.createBorder(
                                    Color2.withAlpha(((ColorScheme) composer.consume(colorsLocal)).accentColor, 0.6F),
                                    (float) 0.5),
                            ActionParser.rememberLambda(501086755, new ShadowContentLambda(surfaceColor,
                                    (ContentSlot) this.second, (ClipboardController) this.first), composer),
                            composer, 12804096, 9);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Scrolling is tied to the ScrollState held in second, so whoever owns that
                    // state can read or drive the scroll position.
                    final Modifier modifier = AppUtils.scrollModifierWithFling(Modifier.Companion,
                            (ScrollState) this.second);
                    // Builds the measure policy for a single node that centers its content.
                    final MeasureResult measurePolicy = LayoutFactory.create(AlignmentValues.center,
                            LayoutTokens.contentBox, composer, 0);
                    // The composite key hash is folded to an int here and written to the node only
                    // when it differs from the stored one.
                    final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    final Modifier materializedModifier = ComposeLayoutHelper.rememberModifierScoped(composer, modifier);
                    ComposeHelpers.applierHelper.getClass();
                    final Function0 constructor = ComposeNodeSetters.constructor;
                    // startNode and endNode must stay paired: createNode runs only while
                    // inserting, otherwise the existing node is reused and only its properties are
                    // updated.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, local map, key hash and modifier are written through
                    // Updater, which applies each one only when its value changed.
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                    Updater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
                    final Function2 setCompositeKey = ComposeNodeSetters.setCompositeKey;
                    // On first insert, or when the stored hash no longer equals the current one,
                    // KeyHashApplier records it; otherwise this step is skipped.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                        KeyHashApplier.apply(hashCode, composer, hashCode, setCompositeKey);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifier, materializedModifier);
                    ((ComposableLambdaImpl) this.first).invoke(ContentScope.INSTANCE, composer, 6);
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer composer = (Composer) o;
                final int intValue = ((Number) o2).intValue();
                // shouldExecute gets whether the inputs may have changed plus the force bit. Flags
                // 2 give (2 & 3) != 2 false and force 0, so it may skip; flags 3 set the force bit
                // and run the content.
                if (composer.shouldExecute((3 & intValue) != 2, intValue & 1)) {
                    ((ComposableLambdaImpl) this.second).invoke((BoxConstraintsScope) this.first, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1616210549);
                    final BrowserHistoryStore browserHistoryStore = (BrowserHistoryStore) this.second;
                    // The LambdaDispatcher2 built below holds the store, the state and selector
                    // 16, and is rebuilt only for a different store instance.
                    final boolean changedInstance = composer.changedInstance(browserHistoryStore);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new LambdaDispatcher2(browserHistoryStore, 16, (MutableState) this.first);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final Thunk thunk = (Thunk) rememberedValue;
                    composer.endReplaceGroup();
                    // Passes the remembered action to showSheet with HistorySlots.actionContent as
                    // the content.
                    SheetHelper.showSheet(thunk, null, false, null, null, null, null, null, null,
                            HistorySlots.actionContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(887580883);
                    Object rememberedValue = composer.rememberedValue();
                    // No key is checked, so the StateSetter is built once per slot and keeps the
                    // first MutableState it saw, even if a later instance carries a different one.
                    if (rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new StateSetter((MutableState) this.first, 17);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final Thunk thunk = (Thunk) rememberedValue;
                    composer.endReplaceGroup();
                    // The header content is remembered under its own key and gets ItemHeader
                    // selector 6 with the ItemData from second.
                    AppHelpers4.ClickableBox(thunk, null, false, null, null,
                            ActionParser.rememberLambda(397659985, new ItemHeader(6, (ItemData) this.second), composer),
                            composer, 196614, 30);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final AssistantBlock assistantBlock = (AssistantBlock) this.second;
                    // The accent comes from AppTheme for this composer, so a theme change re-reads
                    // it on recomposition.
                    final long accent = AppTheme.get(composer).accent;
                    // The block's content text is shown with the ScrollState from first, so scroll
                    // position persists across recompositions.
                    SkillUiUtils.ScrollableTextPreview(assistantBlock.content, accent, (ScrollState) this.first, null,
                            true, composer, 24576, 8);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The enabled flag is true only when first holds no Float; any Float, 0
                    // included, disables it.
                    final boolean enabled = (Float) this.first == null;
                    final ComposableLambdaImpl defaultContent = ContentHolders.defaultContent;
                    // The Thunk in second is passed straight through, with no remember, because it
                    // comes from the caller already built.
                    SheetHelper.showSheet((Thunk) this.second, null, enabled, null, null, null, null, null, null,
                            defaultContent, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Emits one toggle for each ToggleOption entry, in declaration order; exactly
                    // one is selected when second equals an entry, and none when it does not.
                    for (final ToggleOption toggleOption : (Iterable<ToggleOption>) ToggleOption.entries) {
                        final boolean selected = toggleOption == (ToggleOption) this.second;
                        // The replace group opens inside the loop, so each entry gets its own
                        // remembered handler slot, in entry order.
                        composer.startReplaceGroup(197626624);
                        final UnaryFunction unaryFunction = (UnaryFunction) this.first;
                        // Non-short-circuit | makes both changed calls run, which each pass needs
                        // so both inputs are recorded in their slots.
                        final boolean changed = composer.changed(unaryFunction) | composer.changed(toggleOption);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerCompanion.EMPTY) {
                            // Each handler captures its own option with selector 27, so a click
                            // reports that entry to the UnaryFunction.
                            rememberedValue = new LambdaDispatcher2(unaryFunction, 27, toggleOption);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        final Thunk thunk = (Thunk) rememberedValue;
                        composer.endReplaceGroup();
                        Switch.toggle(selected, thunk, null, false,
                                ActionParser.rememberLambda(182675719, new ItemHeader(13, toggleOption), composer), null,
                                0L, 0L, null, composer, 24576);
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final Composer composer = (Composer) o;
                final int intValue = ((Number) o2).intValue();
                if (composer.shouldExecute((3 & intValue) != 2, intValue & 1)) {
                    // The State is rebuilt only when the DataSource4 changes by equals; otherwise
                    // the same State object is read.
                    final boolean changed = composer.changed((DataSource4) this.second);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.EMPTY) {
                        // Wraps a reference to DataSource4.data() so that reading the State calls
                        // it, instead of capturing one value here.
                        rememberedValue = ComposeSupport.asStateFunction(new FunctionRef(0, (DataSource4) this.second,
                                DataSource4.class, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 4));
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Reading getValue during composition yields the current menu data, which is
                    // then rendered for the session in first.
                    final ContextMenuData data = (ContextMenuData) ((State) rememberedValue).getValue();
                    ContextMenuRenderer.render((ContextMenuSession) this.first, data, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-779044131);
                    final EnvVarItem envVarItem = (EnvVarItem) this.second;
                    // A different EnvVarItem instance rebuilds the ActionHandler2 with selector 2;
                    // equal but separate items still rebuild.
                    final boolean changedInstance = composer.changedInstance(envVarItem);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new ActionHandler2((MutableState) this.first, 2, envVarItem);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final Thunk thunk = (Thunk) rememberedValue;
                    composer.endReplaceGroup();
                    // Passes the remembered handler to showSheet with SheetDefaults.dialogContent.
                    SheetHelper.showSheet(thunk, null, false, null, null, null, null, null, null,
                            SheetDefaults.dialogContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if ((DisplayMode) this.second == (DisplayMode) this.first) {
                    composer.startReplaceGroup(-1677706401);
                    UiIcon.Icon(AppUtilsKt2.getCheckIcon(), null, null, 0L, composer, 48, 12);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1677594677);
                    AetherUiUtils.divider(composer, UiCalls.size(Modifier.Companion, 24));
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final Set types = FilePreview.types;
                    final MutableState showFullPath = (MutableState) this.first;
                    // The MutableState holds a Boolean that picks the text: true shows the file's
                    // absolute path, false shows its name.
                    final boolean booleanValue = (Boolean) showFullPath.getValue();
                    final FileItem fileItem = (FileItem) this.second;
                    final String s = booleanValue ? fileItem.file.getAbsolutePath() : fileItem.name;
                    // The string is checked for null before it is handed to Text.
                    AppUtilsKt2.checkNotNullValue(s);
                    final TextStyle bodyStyle = ((Typography) composer.consume(LocalColorScheme.typographyLocal)).getBodyMedium();
                    composer.startReplaceGroup(269331567);
                    // The reset action is rebuilt only when a different state object arrives, so a
                    // click keeps flipping the same state.
                    final boolean changed = composer.changed(showFullPath);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new StateResetAction(showFullPath, 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final Thunk thunk = (Thunk) rememberedValue;
                    composer.endReplaceGroup();
                    // The clickable modifier runs the remembered action, so tapping the text
                    // switches between the name and the full path.
                    com.priviren.app.compose.UiText.Text(s,
                            UiCalls.clickable(Modifier.Companion, false, null, thunk, 15), 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, bodyStyle, composer, 0, 3120,
                            55292);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1193394048);
                    final GeneratedTool generatedTool = (GeneratedTool) this.second;
                    // The handler takes the GeneratedTool and the state with selector 6, and is
                    // rebuilt only for a different tool instance.
                    final boolean changedInstance = composer.changedInstance(generatedTool);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new ActionHandler2(generatedTool, 6, (MutableState) this.first);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final Thunk thunk = (Thunk) rememberedValue;
                    composer.endReplaceGroup();
                    ComposeLayoutHelper.showOptionsMenuPlain(thunk, null, false, null, null, null, null, null, null,
                            ContextSlots.emptyContextContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The Thunk from first and the File from second go straight to
                    // VideoPlayerPreview, with no remembering here.
                    final Thunk thunk = (Thunk) this.first;
                    AppHelpers3.VideoPlayerPreview((File) this.second, thunk, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                final Composer composer = (Composer) o;
                final int intValue = ((Number) o2).intValue();
                if (composer.shouldExecute((3 & intValue) != 2, intValue & 1)) {
                    final LazyListHost lazyListHost = (LazyListHost) this.second;
                    // The item provider is fetched fresh from itemsLambda on each pass, so count
                    // and keys reflect the current list.
                    final LazyItemProvider lazyItemProvider = (LazyItemProvider) lazyListHost.itemsLambda.invoke();
                    final PendingCall pendingCall = (PendingCall) this.first;
                    // pendingCall.priority serves as a cached index that is tried before any
                    // lookup by key.
                    int index = pendingCall.priority;
                    final int itemCount = lazyItemProvider.getItemCount();
                    final Object key = pendingCall.key;
                    // Re-resolve the item index when the cached one no longer matches the key
                    if (index >= itemCount || !lazyItemProvider.getKey(index).equals(key)) {
                        // For example, cached index 5 with 3 items triggers a lookup by key; if
                        // the key is now at 1, priority becomes 1 for later passes, and if it is
                        // gone (-1), priority keeps its old value.
                        index = lazyItemProvider.getItemIndex(key);
                        if (index != -1) {
                            pendingCall.priority = index;
                        }
                    }
                    // A found index animates that item through the host's state; a missing one
                    // emits an empty group so the group structure stays the same in both cases.
                    if (index != -1) {
                        composer.startReplaceGroup(-1664741271);
                        AnimationFactory.animateItem(lazyItemProvider, lazyListHost.state, index, pendingCall.key,
                                composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1664505826);
                        composer.endReplaceGroup();
                    }
                    // The effect body is rebuilt only for a different PendingCall instance.
                    final boolean changedInstance = composer.changedInstance(pendingCall);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new LambdaDispatcher(28, pendingCall);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Keying the effect on pendingCall.key restarts it when the key changes and
                    // leaves it running otherwise.
                    CoroutineLauncher.launchEffect(key, (UnaryFunction) rememberedValue, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                final Composer composer = (Composer) o;
                final int intValue = ((Number) o2).intValue();
                // Same execute rule as kind 5, with a ScopeReceiver as the receiver instead of a
                // box scope.
                if (composer.shouldExecute((3 & intValue) != 2, intValue & 1)) {
                    ((ComposableLambdaImpl) this.second).invoke((ScopeReceiver) this.first, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final ComposableLambdaImpl stiff = SpringPresets.STIFF;
                    // The two slot lambdas are remembered under fixed keys, wrapping the Thunk in
                    // second (selector 23) and the one in first (selector 2).
                    final ComposableLambdaImpl rememberLambda = ActionParser.rememberLambda(1948477074,
                            new ActionLambda((Thunk) this.second, 23), composer);
                    final ComposableLambdaImpl rememberLambda2 = ActionParser.rememberLambda(982220169,
                            new ActionLambda2((Thunk) this.first, 2), composer);
                    final float defaultStrokeWidth = ColorSchemeProvider.defaultStrokeWidth;
                    // Colors derive from the primary color of the current scheme, with STIFF as
                    // the first slot.
                    ScaffoldHelper.showScaffold(stiff, null, rememberLambda, rememberLambda2, 0.0F, null,
                            ColorSchemeProvider.createColors(
                                    ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.colorsLocal)), 0L,
                                    composer, 30),
                            composer, 3462, 178);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The first slot renders the UiCallback from second and the third wraps the
                    // Thunk from first with selector 28; no colors are passed.
                    ScaffoldHelper.showScaffold(
                            ActionParser.rememberLambda(-287503956, new CategoryLambda((UiCallback) this.second, 0),
                                    composer),
                            null,
                            ActionParser.rememberLambda(184835690, new ActionLambda((Thunk) this.first, 28), composer),
                            null, 0.0F, null, null, composer, 390, 250);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Slot content for the ModelGroup uses ItemContent selector 1, and the click
                    // slot wraps first with ClickLambda selector 0.
                    final ComposableLambdaImpl rememberLambda = ActionParser.rememberLambda(897223093,
                            new ItemContent((ModelGroup) this.second, 1), composer);
                    final ComposableLambdaImpl rememberLambda2 = ActionParser.rememberLambda(1110840179,
                            new ClickLambda((Thunk) this.first, 0), composer);
                    final float defaultStrokeWidth = ColorSchemeProvider.defaultStrokeWidth;
                    // Colors follow the scheme's primary color, as in kind 19.
                    ScaffoldHelper.showScaffold(rememberLambda, null, rememberLambda2, null, 0.0F, null,
                            ColorSchemeProvider.createColors(
                                    ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.colorsLocal)), 0L,
                                    composer, 30),
                            composer, 390, 186);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The outer row is padded by 16 and uses top alignment with the row's vertical
                    // alignment token.
                    final Modifier rowModifier = UiCalls.padding(Modifier.Companion, 16);
                    final Alignment.Vertical rowAlignment = LayoutTokens.rowAlignment;
                    final MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue(AlignmentValues.top,
                            rowAlignment, composer, 48);
                    final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    final Modifier materializedRow = ComposeLayoutHelper.rememberModifierScoped(composer, rowModifier);
                    ComposeHelpers.applierHelper.getClass();
                    final Function0 constructor = ComposeNodeSetters.constructor;
                    // Opens the row node; the column node below is opened inside it, so the column
                    // and the switch both become row children.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    final Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                    Updater.set(composer, setMeasurePolicy, rowPolicy);
                    final Function2 setLocalMap = ComposeNodeSetters.setLocalMap;
                    Updater.set(composer, setLocalMap, localMap);
                    final Function2 setCompositeKey = ComposeNodeSetters.setCompositeKey;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                        KeyHashApplier.apply(hashCode, composer, hashCode, setCompositeKey);
                    }
                    final Function2 setModifier = ComposeNodeSetters.setModifier;
                    Updater.set(composer, setModifier, materializedRow);
                    // The weight check runs before the weight element is built; with 1.0 it passes
                    // and no exception is thrown.
                    if (!(1.0F > 0.0)) {
                        IllegalArgument.require("invalid weight; must be greater than zero");
                    }
                    // A weight of 1.0, capped at Float.MAX_VALUE, with fill set to true, makes the
                    // text column take the row width left over by the divider and the switch.
                    final LayoutWeightElement layoutWeightElement = new LayoutWeightElement(
                            AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                    // The text column needs its own policy, key hash and local map, because they
                    // are read at the column's own position.
                    final MeasureResult columnPolicy = LayoutFactory.create(AlignmentValues.center,
                            LayoutTokens.contentBox, composer, 0);
                    final int columnHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    final Modifier materializedColumn = ComposeLayoutHelper.rememberModifierScoped(composer,
                            layoutWeightElement);
                    // Opens the nested column node, reusing the constructor and setters taken for
                    // the row.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    Updater.set(composer, setLocalMap, columnLocalMap);
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), columnHashCode)) {
                        KeyHashApplier.apply(columnHashCode, composer, columnHashCode, setCompositeKey);
                    }
                    Updater.set(composer, setModifier, materializedColumn);
                    // The title and the description are emitted inside the column, so they stack
                    // within the weighted space.
                    final String stringRes = AppUiHelpers.getStringRes(R.string.mount_add_allow_writes, composer);
                    final ProvidableCompositionLocal typographyLocal = LocalColorScheme.typographyLocal;
                    com.priviren.app.compose.UiText.Text(stringRes, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, ((Typography) composer.consume(typographyLocal)).getTitleMedium(), composer, 0, 0, 65534);
                    final String stringRes2 = AppUiHelpers.getStringRes(R.string.mount_add_allow_writes_desc, composer);
                    final TextStyle descriptionStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                    // The description uses the small body style and the scheme's secondary color.
                    com.priviren.app.compose.UiText.Text(stringRes2, null,
                            ColorRoles.secondary((ColorScheme) composer.consume(ColorLocal.colorsLocal)), 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530);
                    // Closes only the column; the row stays open for the divider and the switch.
                    composer.endNode();
                    // A 12-unit divider separates the text from the control.
                    AetherUiUtils.divider(composer, UiCalls.width(Modifier.Companion, 12));
                    final MutableState allowWrites = (MutableState) this.first;
                    final boolean booleanValue = (Boolean) allowWrites.getValue();
                    composer.startReplaceGroup(-382887366);
                    // The checked-change handler is rebuilt only for a different state object, and
                    // it writes the new value into allowWrites.
                    final boolean changed = composer.changed(allowWrites);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new StateSetter3(allowWrites, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final UnaryFunction onCheckedChange = (UnaryFunction) rememberedValue;
                    composer.endReplaceGroup();
                    // The control shows allowWrites' current value and is enabled only when the
                    // ModelEntry2 in second is enabled.
                    AetherUiUtils.ContentCard(booleanValue, onCheckedChange, null, ((ModelEntry2) this.second).enabled,
                            null, composer, 0, 20);
                    // Closes the row node opened above, balancing the two startNode calls.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-2047875584);
                    final ManagedActivityResultLauncher contextState = (ManagedActivityResultLauncher) this.second;
                    // A new launcher instance rebuilds the FilePickerAction, so the action always
                    // launches through the current launcher.
                    final boolean changedInstance = composer.changedInstance(contextState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new FilePickerAction(contextState, (MutableState) this.first, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final Thunk thunk = (Thunk) rememberedValue;
                    composer.endReplaceGroup();
                    // Passes the picker action to showSheet with DialogSlots.dialogContent.
                    SheetHelper.showSheet(thunk, null, false, null, null, null, null, null, null,
                            DialogSlots.dialogContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(527432151);
                    final UnaryFunction unaryFunction = (UnaryFunction) this.first;
                    final boolean changed = composer.changed(unaryFunction);
                    final ModelEntry2 entry = (ModelEntry2) this.second;
                    // Both checks run through |, so the TaskRunnable is rebuilt when the function
                    // changes by equals or the entry changes by identity.
                    final boolean anyChanged = changed | composer.changedInstance(entry);
                    Object rememberedValue = composer.rememberedValue();
                    if (anyChanged || rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new TaskRunnable(unaryFunction, 17, entry);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final Thunk thunk = (Thunk) rememberedValue;
                    composer.endReplaceGroup();
                    // MountRow gets the entry and the task that pairs it with the function.
                    MountUi.MountRow(entry, thunk, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-17844813);
                    final SnackbarState snackbarState = (SnackbarState) this.second;
                    final boolean changed = composer.changed(snackbarState);
                    final UnaryFunction unaryFunction = (UnaryFunction) this.first;
                    // Rebuilds the dispatcher when either the snackbar state or the function
                    // changes by equals, with selector 6.
                    final boolean anyChanged = changed | composer.changed(unaryFunction);
                    Object rememberedValue = composer.rememberedValue();
                    if (anyChanged || rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new LambdaDispatcher4(snackbarState, 6, unaryFunction);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final Thunk thunk = (Thunk) rememberedValue;
                    composer.endReplaceGroup();
                    // Passes the dispatcher to showSheet with ContentDefaults.emptyContent.
                    SheetHelper.showSheet(thunk, null, false, null, null, null, null, null, null,
                            ContentDefaults.emptyContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The first slot renders the ScheduledTask from second, and the third wraps
                    // the Thunk from first with ClickLambda selector 16; no colors are passed.
                    ScaffoldHelper.showScaffold(
                            ActionParser.rememberLambda(2103201315,
                                    new ScheduledTaskLambda((ScheduledTask) this.second, 0), composer),
                            null,
                            ActionParser.rememberLambda(-668003359, new ClickLambda((Thunk) this.first, 16), composer),
                            null, 0.0F, null, null, composer, 390, 250);
                }
                return Unit.INSTANCE;
            }
            // Kind 27 (foundation's SelectionContainer content: the selection handles) is library code that R8 merged in:
            // moved to ComposableContent2LibraryCopies.java.
            case 27:
                throw new IllegalStateException("ComposableContent2 kind " + this.kind + " stands in ComposableContent2LibraryCopies");
            case 28: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final Function2 content = (Function2) this.second;
                    // Custom content in second takes priority; only when it is null is the Thunk
                    // in first used for a clickable placeholder.
                    if (content != null) {
                        composer.startReplaceGroup(-1882419506);
                        content.invoke(composer, 0);
                        composer.endReplaceGroup();
                    } else if ((Thunk) this.first != null) {
                        composer.startReplaceGroup(-1882417739);
                        final ComposableLambdaImpl placeholder = PlaceholderSlots.placeholder;
                        AppHelpers4.ClickableBox((Thunk) this.first, null, false, null, null, placeholder, composer,
                                196608, 30);
                        composer.endReplaceGroup();
                    } else {
                        // With neither content nor action, an empty group is still emitted to keep
                        // the group structure consistent.
                        composer.startReplaceGroup(1774751360);
                        composer.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            }
            // The default body renders the title String in first in the title weight, and the
            // subtitle String in second when there is one.
            default: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if ((String) this.second == null) {
                    composer.startReplaceGroup(1773778084);
                    final FontWeight titleWeight = FontWeights.titleWeight;
                    com.priviren.app.compose.UiText.Text((String) this.first, null, 0L, 0L, null, titleWeight, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                    composer.endReplaceGroup();
                } else {
                    // With a subtitle, both texts go into one centered node so they lay out
                    // together.
                    composer.startReplaceGroup(1773948491);
                    final MeasureResult measurePolicy = LayoutFactory.create(AlignmentValues.center,
                            LayoutTokens.contentBox, composer, 0);
                    final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    final Modifier materializedModifier = ComposeLayoutHelper.rememberModifierScoped(composer,
                            Modifier.Companion);
                    ComposeHelpers.applierHelper.getClass();
                    final Function0 constructor = ComposeNodeSetters.constructor;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                    Updater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
                    final Function2 setCompositeKey = ComposeNodeSetters.setCompositeKey;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                        KeyHashApplier.apply(hashCode, composer, hashCode, setCompositeKey);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifier, materializedModifier);
                    final FontWeight titleWeight = FontWeights.titleWeight;
                    com.priviren.app.compose.UiText.Text((String) this.first, null, 0L, 0L, null, titleWeight, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                    final TextStyle labelStyle = ((Typography) composer.consume(LocalColorScheme.typographyLocal)).getLabelMedium();
                    final long secondaryColor = ColorRoles.secondary((ColorScheme) composer.consume(ColorLocal.colorsLocal));
                    // The subtitle uses the medium label style and the scheme's secondary color,
                    // below the title inside the same node.
                    com.priviren.app.compose.UiText.Text((String) this.second, null, secondaryColor, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530);
                    // endNode closes the node before endReplaceGroup closes the group, in the
                    // reverse of the order they were opened.
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
