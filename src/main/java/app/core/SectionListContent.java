/*
 * Draws a list of section titles as composable content, in one of two forms picked by kind. Kind 0
 * emits a column node holding one clickable text per child of sections, and each click runs a
 * DismissAction built from that child and the shared state. Any other kind draws a rounded,
 * bordered surface whose content is a new kind-0 instance over the same sections and state, so the
 * card wraps the column. Both forms return Unit.
 */
package app.core;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiText;

import androidx.compose.foundation.shape.RoundedCornerShape;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.ColorScheme;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SectionListContent implements Function2
{
    public final int kind;
    public final SectionItem sections;
    public final MutableState state;

    public SectionListContent(SectionItem sections, MutableState state, int kind)
    {
        this.kind = kind;
        this.sections = sections;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1)
    {
        int kind = this.kind;
        Unit u = Unit.INSTANCE;
        switch (kind)
        {
            case 0:
            {
                Composer composer = (Composer)arg0;
                int flags6 = ((Number)arg1).intValue();
                // Work is skipped only when the low two bits of the flags equal 2 and the composer
                // reports that it is skipping; any other value in those bits always recomposes.
                boolean equal = (flags6 & 3) == 2;
                if (equal && composer.getSkipping())
                {
                    composer.skipToGroupEnd();
                    return u;
                }
                Modifier.Companion flags2 = Modifier.Companion;
                Modifier padded = UiCalls.padding(flags2, 0.0F, 4, 1);
                MeasurePolicy policy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                int flags5 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap modified = composer.getCurrentCompositionLocalMap();
                Modifier rememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, padded);
                ComposeNodeSetters instance = ComposeNodeSetters.instance;
                ComposeHelpers factory = NodeSetters.factory;
                // startNode must be paired with the endNode after the loop; a node is created with
                // the factory on first insertion and reused on later compositions.
                composer.startNode();
                if (composer.getInserting())
                {
                    composer.createNode(factory);
                }
                else
                {
                    composer.useNode();
                }
                Updater.set(composer, NodeSetters.measurePolicySetter, policy);
                Updater.set(composer, NodeSetters.localsSetter, modified);
                Function2 keyHashSetter = NodeSetters.keyHashSetter;
                // The key hash is written only when the node is new or when the remembered hash
                // differs from flags5, so an unchanged hash causes no update.
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), flags5))
                {
                    CompositeKeys.update(flags5, composer, flags5, keyHashSetter);
                }
                Updater.set(composer, NodeSetters.modifierSetter, rememberModifierScoped);
                // This group brackets the whole loop and must be ended before endNode, keeping
                // group and node nesting balanced.
                composer.startReplaceGroup(1622386914);
                List<SectionItem> list = (List<SectionItem>)sections.children;
                // An empty children list leaves the column node with no texts.
                for (SectionItem section : list)
                {
                    String w = section.title;
                    TextStyle labelLarge = ((Typography) composer.consume(LocalColorScheme.instance)).getLabelLarge();
                    ColorScheme flags8 = (ColorScheme) composer.consume(ColorLocal.instance);
                    long logs = ColorRoles.onSurface(flags8);
                    composer.startReplaceGroup(1622404756);
                    MutableState state = this.state;
                    boolean session2 = composer.changed(state);
                    boolean session = composer.changedInstance(section);
                    boolean flags7 = session2 | session;
                    Object obj2 = composer.rememberedValue();
                    // The click action is rebuilt when the state or this section differs from the
                    // last composition, or when the slot holds ThemeDefaults.defaultSpacing, which
                    // this code treats as empty; otherwise the stored action is reused, so the
                    // clickable modifier keeps the same lambda.
                    if (flags7 || obj2 == ThemeDefaults.defaultSpacing)
                    {
                        DismissAction obj3 = new DismissAction(section, state, 0);
                        composer.updateRememberedValue(obj3);
                        obj2 = obj3;
                    }
                    Thunk entry = (Thunk)obj2;
                    // The inner group must close before Text is emitted, so each section's
                    // remembered action sits in its own group.
                    composer.endReplaceGroup();
                    Modifier padding = UiCalls.padding(UiCalls.clickable(flags2, false, null, entry, 15), 16, 10);
                    int i13 = 0;
                    int i16 = 3456;
                    UiText.Text(w, padding, logs, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, labelLarge, composer, i13, i16, 53240);
                }
                composer.endReplaceGroup();
                composer.endNode();
                return u;
            }
            default:
            {
                Composer composer2 = (Composer)arg0;
                int flags9 = ((Number)arg1).intValue();
                boolean equal2 = (flags9 & 3) == 2;
                if (equal2 && composer2.getSkipping())
                {
                    composer2.skipToGroupEnd();
                    return u;
                }
                int i3 = 12804096;
                RoundedCornerShape cornerRadius = CornerRadii.uniform(10);
                ColorScheme flags15 = (ColorScheme) composer2.consume(ColorLocal.instance);
                long colors = ColorRoles.surfaceContainer(flags15);
                int i4 = 3;
                long l2 = 0L;
                ColorScheme flags16 = (ColorScheme) composer2.consume(ColorLocal.instance);
                long l = Color2.withAlpha(ColorRoles.outline(flags16), 0.6f);
                BorderStroke border = AppUtilsKt2.border(l, 0.5f);
                // A new kind-0 instance is built on each composition of the card and wrapped by
                // CardColors.composableLambda under key 83588976.
                SectionListContent content = new SectionListContent(sections, state, 0);
                int i8 = 8;
                int i5 = 9;
                AnimatedContent.render(null, cornerRadius, colors, l2, i4, i8, border, CardColors.composableLambda(83588976, content, composer2), composer2, i3, i5);
                return u;
            }
        }
    }
}
