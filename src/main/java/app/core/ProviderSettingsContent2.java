/*
 * Composable content that picks one of four layouts by mode: a custom API base and bearer token
 * form (0), a single menu item (1), one menu item per PermissionLevel (2), and a padded body that
 * is either an editable field or a scaffold (any other mode). Every branch is fed by the same
 * three captured values, a String and two MutableState objects, but each branch reads them
 * differently. Callbacks are cached through composer.rememberedValue and compared against
 * ThemeDefaults2.EMPTY to detect an empty slot. Each cache lookup sits in its own replaceable
 * group, which is closed before the widget that uses it is emitted.
 */
package app.core;
import java.util.Iterator;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;

import java.util.List;
import kotlin.Unit;
import kotlin.enums.EnumEntries;

public final class ProviderSettingsContent2 implements TripleFunction {

    /**
     * Chooses the branch in invoke. Values 0, 1 and 2 have their own layouts, and every other
     * value, including 3, falls to the default one.
     */
    public final int mode;
    public final MutableState baseUrl;
    /**
     * In mode 0 this goes into the first text field call. In modes 1 and 2 it keys the cached
     * click handler, and in the default mode it keys the scaffold content lambda.
     */
    public final String bearerToken;
    /**
     * Holds a String in mode 0, where its value fills the second text field, but a Boolean in the
     * default mode, where it picks editable or read-only. A caller must pass the type the chosen
     * mode reads, or the cast throws ClassCastException.
     */
    public final MutableState enabled;

    // Always runs the default branch (mode 3)
    public ProviderSettingsContent2(MutableState baseUrl, String bearerToken, MutableState enabled) {
        this.mode = 3;
        this.baseUrl = baseUrl;
        this.bearerToken = bearerToken;
        this.enabled = enabled;
    }

    /**
     * Parameter order differs from the other constructor: the String comes first and mode comes
     * last.
     */
    public ProviderSettingsContent2(String currentBearerToken, MutableState baseUrl, MutableState enabled, int mode) {
        this.mode = mode;
        this.bearerToken = currentBearerToken;
        this.baseUrl = baseUrl;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        final String currentBearerToken = this.bearerToken;
        final MutableState baseUrl = this.baseUrl;
        final MutableState enabled = this.enabled;

        Unit unit = Unit.INSTANCE;

        // Value the composer returns for an empty remembered slot; each cache check compares
        // against it by identity.
        Object sentinel = ThemeDefaults2.EMPTY;

        switch (this.mode) {
            case 0:
                // Custom API base and bearer token fields
                ColumnScope cardScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(
                        cardScope,
                        "$this$SettingsCardBlock");
                // Composes unless changed & 17 equals 16 while the composer is skipping. For
                // example, changed 16 while skipping jumps to the group end, but changed 17 or a
                // non-skipping composer emits the fields.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    AetherUiKt.showText(AppUiHelpers.getStringRes(R.string.add_provider_custom_api_base_optional, composer), null, composer, 0);
                    List options = ProviderDefaults.options;
                    String value1 = (String) baseUrl.getValue();
                    composer.startReplaceableGroup(2088724395);
                    Object rememberedValue = composer.rememberedValue();
                    // The setter is built only the first time this slot is empty and is not keyed
                    // on baseUrl, so later compositions reuse that first instance.
                    if (rememberedValue == sentinel) {
                        rememberedValue = new ValueSetter(baseUrl, 10);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    UnaryFunction rd = (UnaryFunction) rememberedValue;

                    // Closing the group before the text field is emitted keeps the remembered slot
                    // inside this group. A missing or misplaced end would unbalance the composer's
                    // group stack.
                    composer.endReplaceGroup();
                    // The current baseUrl text is the field value, and bearerToken is passed in
                    // the fourth argument position.
                    TextFieldComponents.OutlinedTextField(value1, rd, null, this.bearerToken, false, true, false, false, 0, null, null, null, null, null, null, null, 0.0f, composer, 196656, 0, 131028);

                    AetherUiKt.showText(StringBuilders.stringResource(Modifier.Companion, 12, composer, R.string.add_provider_bearer_token, composer), null, composer, 0);

                    // Here the state held in enabled is read as a String, not a Boolean.
                    String tokenValue = (String) enabled.getValue();
                    composer.startReplaceableGroup(2088736201);
                    rememberedValue = composer.rememberedValue();
                    if (rememberedValue == sentinel) {
                        rememberedValue = new ValueSetter(enabled, 11);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    UnaryFunction rd2 = (UnaryFunction) rememberedValue;

                    composer.endReplaceGroup();
                    // Unlike the first field, this one gets a new BulletMask and no bearerToken
                    // argument.
                    TextFieldComponents.OutlinedTextField(tokenValue, rd2, null, null, false, true, false, false, 0, null, null, new BulletMask(), null, null, null, null, 0.0f, composer, 196656, 0, 128988);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                // Single menu item
                ColumnScope menuScope = (ColumnScope) receiver;
                Composer menuComposer = (Composer) composerArg;
                int menuChanged = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(menuScope, "$this$AetherMenu");
                if ((menuChanged & 17) != 16 || !menuComposer.getSkipping()) {
                    ComposableLambdaImpl content2 = MenuContents.content;
                    menuComposer.startReplaceableGroup(-642812518);
                    // The click handler is rebuilt when currentBearerToken changes or the slot is
                    // empty, so it captures the latest token together with both states.
                    boolean changed2 = menuComposer.changed(currentBearerToken);
                    Object value2 = menuComposer.rememberedValue();
                    if (changed2 || value2 == sentinel) {
                        value2 = new ItemClickLambda((Object) currentBearerToken, (Object) baseUrl, (Object) enabled, 6);
                        menuComposer.updateRememberedValue(value2);
                    }
                    Thunk onClick2 = (Thunk) value2;
                    menuComposer.endReplaceGroup();
                    MenuComponents.MenuItem(content2, onClick2, null, null, null, false, null, null, null, menuComposer, 6, 508);
                } else {
                    menuComposer.skipToGroupEnd();
                }
                return unit;
            case 2:
                // One menu item per permission level
                ColumnScope levelScope = (ColumnScope) receiver;
                Composer levelComposer = (Composer) composerArg;
                int levelChanged = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(levelScope, "$this$AetherMenu");

                if ((levelChanged & 17) != 16 || !levelComposer.getSkipping()) {
                    // Walks the enum entries in declaration order and emits one MenuItem per
                    // level, so adding a constant adds a menu row.
                    EnumEntries values = PermissionLevel.entries;
                    Iterator iterator = values.iterator();
                    while (iterator.hasNext()) {
                        PermissionLevel level = (PermissionLevel) iterator.next();
                        // Each row's content lambda is remembered under a fixed key, with a
                        // LevelContent for the current level.
                        ComposableLambdaImpl content4 = ActionParser.rememberComposableLambda(
                                638109154,
                                new LevelContent(level, 0),
                                levelComposer);
                        // The group opens and closes once per loop pass, so each level gets its
                        // own cached handler slot.
                        levelComposer.startReplaceableGroup(-1354307772);
                        boolean changed3 = levelComposer.changed(level);
                        String s = this.bearerToken;
                        // The non-short-circuit | makes both composer.changed calls run on every
                        // pass, which keeps the sequence of slot reads the same from one
                        // composition to the next. With ||, the second call would be skipped
                        // whenever the level changed.
                        boolean changed4 = changed3 | levelComposer.changed(s);
                        Object value3 = levelComposer.rememberedValue();
                        if (changed4 || value3 == sentinel) {
                            MutableState enabledState = this.enabled;
                            MutableState baseUrlState = this.baseUrl;
                            // The handler captures the level, the token and both states. It is
                            // rebuilt when either the level or the token changes.
                            value3 = new ActionLambda5(
                                    25, level, s, baseUrlState, enabledState, false);
                            levelComposer.updateRememberedValue(value3);
                        }
                        Thunk onClick = (Thunk) value3;
                        levelComposer.endReplaceGroup();
                        MenuComponents.MenuItem(content4, onClick, null, null, null, false, null, null, null, levelComposer, 6, 508);
                    }
                } else {
                    levelComposer.skipToGroupEnd();
                }
                return unit;
            default:
                // Editable monospace field when enabled, otherwise a read-only view
                PaddingValues contentPadding = (PaddingValues) receiver;
                Composer composer2 = (Composer) composerArg;
                int i = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(contentPadding, "padding");
                // If the parent recorded nothing for the padding (bits 2 and 4 clear), the
                // composer decides: 4 when contentPadding changed, 2 when it did not.
                if ((i & 6) == 0) {
                    i |= composer2.changed(contentPadding) ? 4 : 2;
                }
                // For example, changed 16 with unchanged padding becomes 18, and 18 & 19 equals
                // 18, so a skipping composer jumps to the group end. With changed 0 the value
                // becomes 2 and the body is emitted.
                if ((i & 19) != 18 || !composer2.getSkipping()) {
                    // In this branch enabled must hold a Boolean; true shows the editable field
                    // for baseUrl.
                    if (((Boolean) enabled.getValue()).booleanValue()) {
                        // The two branches open groups with different keys, so switching between
                        // them replaces one subtree with the other instead of reusing its slots.
                        composer2.startReplaceableGroup(422823880);
                        String s2 = (String) baseUrl.getValue();
                        composer2.startReplaceableGroup(-2064567725);
                        // Keyed on the baseUrl state object itself, not its text. Typing does not
                        // rebuild the handler; only a different state object does.
                        boolean changed5 = composer2.changed(baseUrl);
                        Object value5 = composer2.rememberedValue();
                        if (changed5 || value5 == sentinel) {
                            value5 = new StateSetterLambda(baseUrl, 14);
                            composer2.updateRememberedValue(value5);
                        }
                        UnaryFunction onValueChange = (UnaryFunction) value5;
                        composer2.endReplaceGroup();
                        // The modifier fills the available size, applies the scaffold padding,
                        // then adds a further padding of 8 through UiCalls.padding, where the
                        // read-only branch uses 16. The text style merges the body-large
                        // Typography read through Colors.key with FontFamilies.monospace.
                        AppHelpers3.StyledTextField(
                                s2,
                                onValueChange,
                                UiCalls.padding(
                                        PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), contentPadding),
                                        8,
                                        0.0f,
                                        2),
                                null,
                                false,
                                false,
                                false,
                                false,
                                0,
                                null,
                                null,
                                null,
                                null,
                                TextStyle.merge(
                                        ((Typography) composer2.consume(Colors.key)).getBodyLarge(),
                                        0L,
                                        0L,
                                        null,
                                        FontFamilies.monospace,
                                        0L,
                                        0,
                                        0L,
                                        null,
                                        null,
                                        16777183),
                                null,
                                composer2,
                                196608,
                                0,
                                24536);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceableGroup(423271985);
                        Modifier mod = UiCalls.padding(
                                PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), contentPadding),
                                16,
                                0.0f,
                                2);
                        composer2.startReplaceableGroup(-2064549888);
                        // The content lambda is rebuilt only when currentBearerToken changes or
                        // the slot is empty.
                        boolean changed6 = composer2.changed(currentBearerToken);
                        Object value6 = composer2.rememberedValue();
                        if (changed6 || value6 == sentinel) {
                            value6 = new ActionLambda4(currentBearerToken, 22);
                            composer2.updateRememberedValue(value6);
                        }
                        UnaryFunction onContent = (UnaryFunction) value6;
                        composer2.endReplaceGroup();
                        // The Scaffold receives the padded modifier and the remembered content
                        // function; its other arguments are null, false or 0.
                        ComposableScaffold.Scaffold(
                                mod,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                false,
                                null,
                                onContent,
                                composer2,
                                0,
                                510);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
