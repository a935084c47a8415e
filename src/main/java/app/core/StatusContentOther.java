// Kept out of the build: StatusContent's kinds 1 to 4 and its default kind (an icon button, two top app bars, a
// progress-or-refresh button and the provider status label), moved here unchanged with the (kind, payload, compact)
// constructor that builds them. No file in the build constructs them (AetherUiKtOther, still out, builds kind 2); they
// wait for ToggleIconContent kinds 9, 12 and 18, NavigationLambda, StatusIcons, TopBars, TopBarDefaults, ColorSchemeLocals and
// ActionButtonLambda's (Thunk, int) constructor. They move back into StatusContent when those compile.
package app.core;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import com.priviren.app.compose.DpCalls;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.SizeKt;

import com.priviren.app.R;

import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;

/**
 * Compose content lambda called with a Composer and changed flags that draws one of five pieces of
 * UI chosen by kind. Kinds 1 to 4 use payload as a click Thunk and the default kind uses it as a
 * label String. In kinds 1, 2 and 4, compact is passed into child content; in kind 3 and the
 * default it picks between two layouts.
 */
public final class StatusContentOther implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 1 to 4 falls through to the label branch
     * rather than failing.
     */
    public final int kind;
    public final boolean compact;
    /**
     * Its type must match kind: a Thunk for kinds 1 to 4, a String or null for the default branch,
     * otherwise the cast in invoke throws ClassCastException.
     */
    public final Object payload;

    /**
     * Nothing is checked here, so a payload of the wrong type only fails when invoke runs during
     * composition.
     */
    public StatusContentOther(int kind, Object payload, boolean compact) {
        this.kind = kind;
        this.compact = compact;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        boolean compact = this.compact;
        // Every branch starts with the same skip test, so when no input changed the composer
        // reuses the previous output instead of running the branch.
        switch (this.kind) {
            case 1:
                {
                    Composer composer = (Composer) arg0;
                    // The low two bits equal to 2 mean no parameter changed; for example flags 6
                    // give 6 & 3 = 2 and the group is skipped if the composer allows it, while
                    // flags 3 give 3 and the branch runs.
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The integer is the key under which the composable lambda is remembered,
                        // so the same lambda instance survives recompositions; compact is captured
                        // by the icon content.
                        ComposableLambdaImpl content = ActionParser.rememberLambda(-262697599,
                                new ToggleIconContent(compact, 9), composer);
                        // The payload Thunk becomes the button's click action and the remembered
                        // lambda its content.
                        IconButtons.iconButton((Thunk) payload, null, false, null, null, content, composer, 196608, 30);
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) arg0;
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Two remembered lambdas fill the bar's slots: a ToggleIconContent built
                        // with compact, and an ActionButtonLambda holding the payload Thunk.
                        TopBars.topAppBar(ActionParser.rememberLambda(-2084549021, new ToggleIconContent(compact, 12), composer),
                                null, ActionParser.rememberLambda(-560786399, new ActionButtonLambda((Thunk) payload, 14), composer),
                                null, 0.0F, null, null, composer, 390, 250);
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) arg0;
                    if ((3 & ((Number) arg1).intValue()) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else if (compact) {
                        composer.startReplaceGroup(-2605726);
                        // When compact is true a small circular progress indicator is shown in
                        // place of the button, so there is nothing to click while it is displayed.
                        ProgressIndicators.circular(UiCalls.size(
                                UiCalls.padding(Modifier.Companion, 0.0F, 0.0F, 12, 0.0F, 11), 18),
                                0L, 2, 0L, 0, composer, 390, 26);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-2281094);
                        // When compact is false the payload Thunk is the click action of an icon
                        // button showing the shared StatusIcons.buttonIcon.
                        ComposableLambdaImpl icon = StatusIcons.buttonIcon;
                        IconButtons.iconButton((Thunk) payload, null, false, null, null, icon, composer, 196608, 30);
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) arg0;
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposableLambdaImpl title = ActionParser.rememberLambda(128526349, new ToggleIconContent(compact, 18), composer);
                        ComposableLambdaImpl navigation = ActionParser.rememberLambda(1024757519,
                                new NavigationLambda((Thunk) payload, 7), composer);
                        float barHeight = TopBarDefaults.height;
                        // The navigation slot gets a NavigationLambda holding the payload Thunk,
                        // and the bar colours come from TopBarDefaults.colors using the colour
                        // scheme's background read from the composition local.
                        TopBars.topAppBar(title, null, navigation, null, 0.0F, null,
                                TopBarDefaults.colors(ColorRoles.background((ColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)),
                                        0L, composer, 30), composer, 390, 186);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) arg0;
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // A null payload is accepted here and shown as empty text in both layouts.
                        String label = (String) payload;
                        if (compact) {
                            // In compact mode the label and a suffix sit in one row; the row
                            // layout node is emitted by hand, setting its measure policy, locals,
                            // key hash and modifier before its children.
                            composer.startReplaceGroup(-2039513160);
                            Alignment.Vertical centerVertically = Alignments.centerVertically;
                            Modifier.Companion emptyModifier = Modifier.Companion;
                            MeasurePolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ModifierMaterializer.materialize(composer, emptyModifier);
                            ComposeHelpers.companion.getClass();
                            Function0 nodeFactory = ComposeNodeKeys.nodeFactory;
                            composer.startReusableNode();
                            // On first composition the node is created with the factory; on later
                            // ones the existing node is reused and only its properties are
                            // updated.
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeUpdater.set(composer, ComposeNodeKeys.setMeasurePolicy, rowPolicy);
                            ComposeUpdater.set(composer, ComposeNodeKeys.setLocalMap, localMap);
                            Function2 setKeyHash = ComposeNodeKeys.setKeyHash;
                            // The key hash is written only when inserting or when it differs from
                            // the remembered value, which avoids needless node updates on
                            // recomposition.
                            if (composer.getInserting() || !AppUtilsKt.objectsEqual(composer.rememberedValue(), keyHash)) {
                                ComposerUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            ComposeUpdater.set(composer, ComposeNodeKeys.setModifier, materialized);
                            Texts.text(label == null ? "" : label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 0, 0, 131070);
                            // The suffix uses the scheme's error colour and the small body text
                            // style so it stands apart from the plain label.
                            Texts.text(" \u00b7 Provider disabled", null,
                                    ColorRoles.error((ColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)), 0L, null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    ((Typography) composer.consume(TypographyLocal.localTypography)).getBodySmall(), composer, 6,
                                    0, 65530);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // Outside compact mode only the label is drawn, with no row node
                            // around it.
                            composer.startReplaceGroup(-2038933119);
                            Texts.text(label == null ? "" : label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 0, 0, 131070);
                            composer.endReplaceGroup();
                        }
                    }
                    return unit;
                }
        }
        return Unit.INSTANCE;
    }
}
