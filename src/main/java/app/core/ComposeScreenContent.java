package app.core;


import kotlin.jvm.functions.Function0;
import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.material3.ListItemColors;

import androidx.compose.foundation.layout.ColumnScope;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.material3.DividerDefaults;


import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One composable body per kind; the stored provider is handed to the widget each kind renders.
 */
public final class ComposeScreenContent implements TripleFunction {
    public final int kind;
    public final Thunk provider;

    public ComposeScreenContent(Thunk thunk, int i) {
        this.kind = i;
        this.provider = thunk;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                LazyItemScope item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(item, "$this$item");
                // Bits 0 and 4 of changed equal 16 only when nothing changed; only then, and only
                // when the composer allows it, is the body skipped.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    OpaqueKey modifier = OpaqueKey.INSTANCE;
                    // Full width, with 16 horizontal and 12 vertical padding, rounded corners of
                    // 20 and the theme's surface colour as background.
                    Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
                    float spacing = 16;
                    Modifier background = UiCalls.background(ComposeUtils.withTint(UiCalls.padding(fillWidth, spacing, 12), CornerRadii.uniform(20)), ColorRoles.surface((ColorScheme) composer.consume(ColorLocal.INSTANCE)), ActionParser.defaultShape);
                    MeasurePolicy measurePolicy = LayoutFactory.create(AlignmentValues.center, LayoutTokens.defaultStyle, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.rememberModifierScoped(composer, background);
                    ComposeHelpers.INSTANCE.getClass();
                    Function0 factory = ComposeNodeSetters.ctor;
                    composer.startNode();
                    // A new node is created on first composition; on recomposition the existing
                    // node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                    Updater.set(composer, ComposeNodeSetters.setDensity, localMap);
                    Function2 setCompositeKey = ComposeNodeSetters.setCompositeKey;
                    // The composite key is written only on insert or when it differs from the
                    // remembered one, to avoid redundant node updates.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.updateCompositeKey(keyHash, composer, keyHash, setCompositeKey);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    SettingsWidgets.SettingsItem("管理模型", "查看、启用/禁用模型", null, null, 0L, this.provider, false, false, 0L, null, null, 0.0f, composer, 12582966, 0, 3932);
                    // Closes the node opened by startNode above; the spacer that follows sits
                    // outside the box.
                    composer.endNode();
                    // Leaves a 16 gap below the settings box.
                    SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier, spacing));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // This kind has no skip check, so it recomposes on every call.
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AnimatedVisibility");
                Modifier padded = UiCalls.padding(ComposeUtils.onGloballyPositioned(OpaqueKey.INSTANCE, new DrawBlock(24)), 8);
                ComposableLambdaImpl content = AnimatedBoxContent.content;
                AppUtils4.ClickableBox(this.provider, padded, false, null, null, content, composer, 196608, 28);
                return Unit.INSTANCE;
            }
            case 2: {
                Transformer2 topAppBar = (Transformer2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(topAppBar, "$this$TopAppBar");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    ComposableLambdaImpl content = SpringPresets.LOW;
                    AppUtils4.ClickableBox(this.provider, null, false, null, null, content, composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                LazyItemScope item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(item, "$this$item");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    OpaqueKey modifier = OpaqueKey.INSTANCE;
                    // A 12 gap sits above the full-width, 16-padded widget.
                    SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier, 12));
                    Modifier padded = UiCalls.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 16, 0.0f, 2);
                    ComposableLambdaImpl content = SpinnerDefaults.content;
                    ComposeWidgets.render(this.provider, padded, false, null, null, null, null, null, null, content, composer, 805306416, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Transformer2 topAppBar = (Transformer2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(topAppBar, "$this$TopAppBar");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    ComposableLambdaImpl content = DividerDefaults.content;
                    ComposeWidgets.renderTopBar(this.provider, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                LazyItemScope item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(item, "$this$item");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    Modifier fillWidth = SizeKt.fillMaxWidth(OpaqueKey.INSTANCE, 1.0f);
                    MeasurePolicy rowMeasure = RememberHelper.rememberCachedValue(AlignmentValues.start, LayoutTokens.spacing, composer, 6);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.rememberModifierScoped(composer, fillWidth);
                    ComposeHelpers.INSTANCE.getClass();
                    Function0 factory = ComposeNodeSetters.ctor;
                    composer.startNode();
                    // Same create-or-reuse and key update sequence as kind 0, this time around a
                    // row.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowMeasure);
                    Updater.set(composer, ComposeNodeSetters.setDensity, localMap);
                    Function2 setCompositeKey = ComposeNodeSetters.setCompositeKey;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.updateCompositeKey(keyHash, composer, keyHash, setCompositeKey);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    ComposableLambdaImpl content = DefaultTokens2.Extended;
                    ComposeUtils.showOptionsMenuPlain(this.provider, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    // Closes the row node; the options menu above is its only child.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope settingsSection = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(settingsSection, "$this$SettingsSection");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // Full width and clickable, with the provider passed as the click target.
                    Modifier clickable = SettingsWidgets.assistDotColorForKey(SizeKt.fillMaxWidth(OpaqueKey.INSTANCE, 1.0f), true, this.provider);
                    ListItemColors colors = SettingsWidgets.defaultTextStyle(composer);
                    SurfaceCard.render(FieldDescriptors.label, clickable, null, null, FieldDescriptors.description, FieldDescriptors.trailing, colors, 0.0f, 0.0f, composer, 221190, 396);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
