/*
 * Composable content lambda that captures many state holders, callbacks and services and hands
 * subsets of them to three slot lambdas laid out by CardLayoutScreen.layout. Each time it is not
 * skipped, it builds a background draw modifier from the current theme and picks top-app-bar
 * colors from the theme's primary color at 92% alpha. It also gets view-tree owners, whose
 * lifecycleOwner goes to the layout. BotHeaderContent receives the styling and header state;
 * HeaderControls gets the checked and enabled flags and two callbacks; ModelDetailContent gets the
 * body slots, services and five extra state holders.
 */
package app.core;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.material3.TopAppBarColors;
import com.priviren.app.compose.UiDefaults;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenContent3 implements Function2 {
    /**
     * Several captured values feed more than one slot: $colors, $titleStyle and $shapes reach both
     * BotHeaderContent and ModelDetailContent, and $onLongPress reaches both HeaderControls and
     * ModelDetailContent.
     */
    public final ChatViewModel $colors;
    public final MutableState $background;
    public final Thunk $bodySlot;
    public final boolean $checked;
    public final UnaryFunction $focusRequester;
    public final MutableState $footer;
    public final Thunk $footerSlot;
    public final MutableState $leadingIcon;
    public final ReflectionDao $layoutHints;
    public final MutableState $tint;
    public final MutableState $border;
    public final MutableState $extraSlot1;
    public final MutableState $extraSlot2;
    public final MutableState $extraSlot3;
    public final MutableState $extraSlot4;
    public final MutableState $extraSlot5;
    public final BotRepository $motion;
    public final MutableState $contentColor;
    public final boolean $enabled;
    public final CacheTask $typography;
    public final Thunk $onSelect;
    public final Thunk $onLongPress;
    public final MutableState $captionStyle;
    public final CoroutineScope $shapes;
    public final MutableState $titleStyle;
    public final MutableState $subtitleStyle;
    public final MutableState $trailingIcon;
    public final SettingsStore $insets;
    public final MutableState $badge;
    public final MutableState $headerSlot;
    public final Thunk $titleSlot;
    public final MutableState $elevation;
    public final EventBus $density;
    public final FileCacheStore $scrollState;

    /**
     * Each parameter is stored one-to-one in a field, but their order differs from the field
     * declarations. Callers must follow the constructor order, where many neighbours share the
     * MutableState type and a swap would still compile.
     */
    public ScreenContent3(ChatViewModel colors, CacheTask typography, MutableState titleStyle, MutableState subtitleStyle, MutableState captionStyle, CoroutineScope shapes, MutableState leadingIcon, MutableState trailingIcon, MutableState badge, MutableState footer, SettingsStore insets, MutableState background, MutableState contentColor, MutableState border, MutableState elevation, boolean checked, Thunk onLongPress, Thunk onSelect, boolean enabled, MutableState tint, MutableState headerSlot, Thunk titleSlot, Thunk bodySlot, Thunk footerSlot, EventBus density, ReflectionDao layoutHints, FileCacheStore scrollState, UnaryFunction focusRequester, BotRepository motion, MutableState extraSlot1, MutableState extraSlot2, MutableState extraSlot3, MutableState extraSlot4, MutableState extraSlot5) {
        this.$colors = colors;
        this.$typography = typography;
        this.$titleStyle = titleStyle;
        this.$subtitleStyle = subtitleStyle;
        this.$captionStyle = captionStyle;
        this.$shapes = shapes;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$badge = badge;
        this.$footer = footer;
        this.$insets = insets;
        this.$background = background;
        this.$contentColor = contentColor;
        this.$border = border;
        this.$elevation = elevation;
        this.$checked = checked;
        this.$onLongPress = onLongPress;
        this.$onSelect = onSelect;
        this.$enabled = enabled;
        this.$tint = tint;
        this.$headerSlot = headerSlot;
        this.$titleSlot = titleSlot;
        this.$bodySlot = bodySlot;
        this.$footerSlot = footerSlot;
        this.$density = density;
        this.$layoutHints = layoutHints;
        this.$scrollState = scrollState;
        this.$focusRequester = focusRequester;
        this.$motion = motion;
        this.$extraSlot1 = extraSlot1;
        this.$extraSlot2 = extraSlot2;
        this.$extraSlot3 = extraSlot3;
        this.$extraSlot4 = extraSlot4;
        this.$extraSlot5 = extraSlot5;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        // When the low two bits of $changed equal 2 and the composer reports skipping, the whole
        // layout is skipped and the previous output stays.
        if ((((Number) $changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The background color is read from the current theme during composition and captured
            // in the DrawingAction that drawWithContent runs.
            Modifier backgroundModifier = androidx.compose.ui.draw.DrawModifierKt.drawWithContent(Modifier.Companion, new DrawingAction(0, ThemeStyles.current(composer).background));
            WeakHashMap cache = ViewHolderState.cache;
            ViewHolderState viewTreeOwners = AppHelpers5.rememberViewHolder(composer);
            float primary = UiDefaults.getTopAppBarExpandedHeight();
            // The first two color arguments are the same value: the theme's primary color at 92%
            // alpha.
            TopAppBarColors colors = UiDefaults.topAppBarColors(Color2.withAlpha(ColorRoles.primary(AppTheme.current(composer)), 0.92f), Color2.withAlpha(ColorRoles.primary(AppTheme.current(composer)), 0.92f), 28, composer, 0);
            // Argument order: header content lambda, background modifier, controls lambda, then
            // the ModelDetailContent body lambda, each wrapped by ActionParser.composeLambda under
            // its own fixed integer key, followed by the lifecycle owner and the bar colors.
            CardLayoutScreen.layout(ActionParser.composeLambda(-2050041920, new BotHeaderContent(this.$colors, this.$typography, this.$titleStyle, this.$subtitleStyle, this.$captionStyle, this.$shapes, this.$leadingIcon, this.$trailingIcon, this.$badge, this.$footer, this.$insets, this.$background, this.$contentColor, this.$border, this.$elevation), composer), backgroundModifier, ActionParser.composeLambda(-276690878, new HeaderControls(this.$checked, this.$onLongPress, this.$onSelect, this.$enabled), composer), ActionParser.composeLambda(224298539, new ModelDetailContent(this.$tint, this.$colors, this.$headerSlot, this.$titleSlot, this.$bodySlot, this.$footerSlot, this.$density, this.$layoutHints, this.$scrollState, this.$titleStyle, this.$focusRequester, this.$shapes, this.$motion, this.$onLongPress, this.$extraSlot1, this.$extraSlot2, this.$extraSlot3, this.$extraSlot4, this.$extraSlot5), composer), 68, viewTreeOwners.lifecycleOwner, colors, composer, 28038, 128);
        }
        return Unit.INSTANCE;
    }
}
