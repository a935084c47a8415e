/*
 * Supplies small composable slot contents as shared Function2 singletons, one constant per slot,
 * told apart only by the kind index given to the constructor. invoke receives a Composer and a
 * boxed changed-flags Integer, switches on kind and emits one piece of UI. That piece is an icon
 * through PreferenceText, a label through Text, or, for kinds 0 and 26, a layout node assembled by
 * hand through the Composer. Three icons (extension, vertical-align-top, camera) are built from
 * path data the first time they are needed and stored in static fields, so later compositions
 * reuse the same ImageVector. Every branch returns Unit.INSTANCE and skips its content when
 * Compose reports nothing changed.
 */
package app.core;
import com.priviren.app.compose.UiCalls;

import com.priviren.app.R;

import java.util.ArrayList;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;

/**
 * Instances hold no state but kind, so one constant can be handed to any number of callers. A new
 * instance built with an existing kind renders exactly the same content.
 */
public final class ScreenContentLambda4 implements Function2 {
    /**
     * The constructor argument picks the switch branch in invoke. Indexes 0 to 28 have explicit
     * cases, while CAMERA's 29 and any other value fall to the default branch.
     */
    public static final ScreenContentLambda4 CARD_SLOT = new ScreenContentLambda4(0);
    public static final ScreenContentLambda4 CLEAR_SEARCH = new ScreenContentLambda4(1);
    public static final ScreenContentLambda4 BACK = new ScreenContentLambda4(2);
    public static final ScreenContentLambda4 DELETE = new ScreenContentLambda4(3);
    public static final ScreenContentLambda4 OPEN_TERMINAL = new ScreenContentLambda4(4);
    public static final ScreenContentLambda4 TERMINAL = new ScreenContentLambda4(5);
    public static final ScreenContentLambda4 OPEN_BROWSER = new ScreenContentLambda4(6);
    public static final ScreenContentLambda4 LANGUAGE = new ScreenContentLambda4(7);
    public static final ScreenContentLambda4 BROWSE_CHAT_FILES = new ScreenContentLambda4(8);
    public static final ScreenContentLambda4 DESCRIPTION = new ScreenContentLambda4(9);
    public static final ScreenContentLambda4 SKILLS = new ScreenContentLambda4(10);
    public static final ScreenContentLambda4 PLUG = new ScreenContentLambda4(11);
    public static final ScreenContentLambda4 MCPS = new ScreenContentLambda4(12);
    public static final ScreenContentLambda4 MORE = new ScreenContentLambda4(13);
    public static final ScreenContentLambda4 EXTENSION = new ScreenContentLambda4(14);
    public static final ScreenContentLambda4 MEMORY = new ScreenContentLambda4(15);
    public static final ScreenContentLambda4 PSYCHOLOGY = new ScreenContentLambda4(16);
    public static final ScreenContentLambda4 ENHANCED_CACHE = new ScreenContentLambda4(17);
    public static final ScreenContentLambda4 ENHANCED_CACHE_ICON = new ScreenContentLambda4(18);
    public static final ScreenContentLambda4 FAST_MODE = new ScreenContentLambda4(19);
    public static final ScreenContentLambda4 FAST_MODE_ICON = new ScreenContentLambda4(20);
    public static final ScreenContentLambda4 AUTO_COMPACT = new ScreenContentLambda4(21);
    public static final ScreenContentLambda4 AUTO_COMPACT_ICON = new ScreenContentLambda4(22);
    public static final ScreenContentLambda4 EDIT_BOT = new ScreenContentLambda4(23);
    public static final ScreenContentLambda4 SCROLL_TO_PREVIOUS = new ScreenContentLambda4(24);
    public static final ScreenContentLambda4 SCROLL_TO_BOTTOM = new ScreenContentLambda4(25);
    public static final ScreenContentLambda4 MOVE_TO_SECTION = new ScreenContentLambda4(26);
    public static final ScreenContentLambda4 ATTACH = new ScreenContentLambda4(27);
    public static final ScreenContentLambda4 TAKE_PHOTO = new ScreenContentLambda4(28);
    public static final ScreenContentLambda4 CAMERA = new ScreenContentLambda4(29);
    /**
     * Read once per invoke to choose the branch; never changed after construction.
     */
    public final int kind;

    public ScreenContentLambda4(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument arrives boxed as a Number. Only its low two bits are examined in
        // each branch below.
        int $changed = ((Number) obj2).intValue();
        // Each case casts the first argument to Composer itself, so a caller must always pass a
        // Composer regardless of kind.
        switch (this.kind) {
            case 0:
                {
                    Composer $composer = (Composer) obj;
                    // Low bits equal to 2 mean the caller reports no changed inputs. If the
                    // composer is also skipping, skipToGroupEnd reuses the previous output;
                    // otherwise the content is emitted. For example, $changed 6 gives 6 & 3 = 2
                    // and may skip, while $changed 1 gives 1 and always emits.
                    if ((($changed & 3) != 2 || !$composer.getSkipping())) {
                        Modifier.Companion modifier = Modifier.Companion;
                        // The outer container spans the full width; the padding below is applied
                        // on top of it.
                        Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                        // The value 4 is used twice: as a padding argument on the next line and as
                        // the height of the inner bar.
                        float height = 4;
                        Modifier padded = UiCalls.padding(fullWidth, 0.0f, 6, 0.0f, height, 5);
                        // Measure policy for the outer box, created before the node is opened so
                        // it can be set right after.
                        BoxLayoutPolicy boxPolicy = BoxLayout.policyFor(a1.h, false);
                        // The key hash and the local map are read before the node is opened, and
                        // applied to it once it exists.
                        int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.materializeModifier($composer, padded);
                        NodeFactoryHolder.COMPANION.getClass();
                        Function0 constructor = NodeSetters.CONSTRUCTOR;
                        // Opens a layout node that must be matched by endNode. On first
                        // composition a node is created from the constructor; on later
                        // compositions the existing node is reused.
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(constructor);
                        } else {
                            $composer.useNode();
                        }
                        // The measure policy and local map are set on every pass; NodeUpdater.set
                        // is responsible for skipping unchanged values.
                        NodeUpdater.set($composer, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
                        NodeUpdater.set($composer, NodeSetters.SET_LOCAL_MAP, localMap);
                        Function2 setKeyHash = NodeSetters.SET_KEY_HASH;
                        // The key hash is written only on first insertion or when the remembered
                        // value differs, so unchanged recompositions avoid the update.
                        if ($composer.getInserting() || !AppUtilsKt2.areEqual($composer.rememberedValue(), keyHash)) {
                            ComposerUtils.updateKeyHash(keyHash, $composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set($composer, NodeSetters.SET_MODIFIER, materialized);
                        // The only child is a box 32 wide and 4 high, filled with onSurfaceVariant
                        // from the theme's color scheme at alpha 0.4, with shape rounded(2).
                        BoxLayout.box(UiCalls.background(UiCalls.height(UiCalls.width(modifier, 32), height), Color2.withAlpha(ColorRoles.onSurfaceVariant((ColorScheme) $composer.consume(ColorLocal.COLOR_SCHEME)), 0.4f), ShapeValues.rounded(2)), $composer, 0);
                        // Closes the node opened by startReusableNode. Without it, content emitted
                        // after this slot would be nested inside the box.
                        $composer.endNode();
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // The clear icon is drawn at size 18 with the localized search-clear
                        // string as its second argument, leaving the tint at its default 0L.
                        PreferenceTextKt.PreferenceText(SkillUiUtils.getClearIcon(), AppUiHelpers.resourceString(R.string.model_picker_search_clear, $composer), UiCalls.size(Modifier.Companion, 18), 0L, $composer, 384, 8);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Unlike most labels here, "Back" is a fixed string, not a string
                        // resource.
                        PreferenceTextKt.PreferenceText(LambdasAndShapes.U(), "Back", null, 0L, $composer, 48, 12);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // The delete icon has no label string and is tinted with the error role
                        // read from the color scheme composition local.
                        PreferenceTextKt.PreferenceText(AetherUtil.getDeleteIcon(), null, null, ColorRoles.error((ColorScheme) $composer.consume(ColorLocal.COLOR_SCHEME)), $composer, 48, 4);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Renders the localized open-terminal label with every style argument left
                        // at its default value.
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.resourceString(R.string.chat_menu_open_terminal, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Terminal icon with no label and default tint, using the same argument
                        // pattern as the other plain icon cases.
                        PreferenceTextKt.PreferenceText(AppHelpers4.getTerminalIcon(), null, null, 0L, $composer, 48, 12);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Open-browser label, rendered with default text style.
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.resourceString(R.string.chat_menu_open_browser, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Language icon, no label, default tint.
                        PreferenceTextKt.PreferenceText(AppUtils4.getLanguageIcon(), null, null, 0L, $composer, 48, 12);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Browse-chat-files label, rendered with default text style.
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.resourceString(R.string.chat_menu_browse_chat_files, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Description icon, no label, default tint.
                        PreferenceTextKt.PreferenceText(AppHelpers.getDescriptionIcon(), null, null, 0L, $composer, 48, 12);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Skills section title from resources.
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.resourceString(R.string.session_skills_title, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Plug icon, no label, default tint.
                        PreferenceTextKt.PreferenceText(ColorConverter2.getPlugIcon(), null, null, 0L, $composer, 48, 12);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // MCPs section title from resources.
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.resourceString(R.string.session_mcps_title, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // The "More" icon uses a fixed English string rather than a resource, like
                        // the Back case.
                        PreferenceTextKt.PreferenceText(OffsetMath.getMoreIcon(), "More", null, 0L, $composer, 48, 12);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Static cache: null only until the first composition that reaches this
                        // branch builds the icon.
                        ImageVector extensionIcon = AppHelpers2.extensionIcon;
                        if (extensionIcon == null) {
                            // A 24 by 24 viewport, so every coordinate below lies in the 0 to 24
                            // range.
                            IconBuilder builder = new IconBuilder("Filled.Extension", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = PathDefaults.FILL_TYPE;
                            SolidColor fill = UiCalls.solidColor(Color2.BLACK);
                            // The path starts at (20.5, 11). H19 moves to (19, 11) and V7 to (19,
                            // 7). The relative curve then ends at (17, 5), h-4 reaches (13, 5) and
                            // V3.5 reaches (13, 3.5).
                            PathSteps path = new PathSteps(2);
                            path.moveTo(20.5f, 11.0f);
                            path.horizontalLineTo(19.0f);
                            path.verticalLineTo(7.0f);
                            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path.horizontalLineToRelative(-4.0f);
                            path.verticalLineTo(3.5f);
                            path.curveTo(13.0f, 2.12f, 11.88f, 1.0f, 10.5f, 1.0f);
                            path.reflectiveCurveTo(8.0f, 2.12f, 8.0f, 3.5f);
                            path.verticalLineTo(5.0f);
                            path.horizontalLineTo(4.0f);
                            path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                            path.verticalLineToRelative(3.8f);
                            path.horizontalLineTo(3.5f);
                            // This curve and the reflective one after it bulge out 2.7 units and
                            // then return, forming the rounded tab on the left edge.
                            path.curveToRelative(1.49f, 0.0f, 2.7f, 1.21f, 2.7f, 2.7f);
                            path.reflectiveCurveToRelative(-1.21f, 2.7f, -2.7f, 2.7f);
                            path.horizontalLineTo(2.0f);
                            path.verticalLineTo(20.0f);
                            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path.horizontalLineToRelative(3.8f);
                            path.verticalLineToRelative(-1.5f);
                            path.curveToRelative(0.0f, -1.49f, 1.21f, -2.7f, 2.7f, -2.7f);
                            path.curveToRelative(1.49f, 0.0f, 2.7f, 1.21f, 2.7f, 2.7f);
                            path.verticalLineTo(22.0f);
                            path.horizontalLineTo(17.0f);
                            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.verticalLineToRelative(-4.0f);
                            path.horizontalLineToRelative(1.5f);
                            path.curveToRelative(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f);
                            path.reflectiveCurveTo(21.88f, 11.0f, 20.5f, 11.0f);
                            path.close();
                            // Adds the finished path to the builder with a solid black fill.
                            IconBuilder.addPath(builder, path.nodes, 0, "", fill, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                            // Stores the built vector in the static field, so later compositions
                            // skip the whole path construction.
                            extensionIcon = AppHelpers2.extensionIcon = builder.build();
                        }
                        // The extension icon is shown with no label and default tint.
                        PreferenceTextKt.PreferenceText(extensionIcon, null, null, 0L, $composer, 48, 12);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Memory section title from resources.
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.resourceString(R.string.session_memory_title, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Psychology icon, no label, default tint.
                        PreferenceTextKt.PreferenceText(AppHelpers4.getPsychologyIcon(), null, null, 0L, $composer, 48, 12);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Enhanced-cache label; ENHANCED_CACHE_ICON supplies its matching icon.
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.resourceString(R.string.chat_menu_enhanced_cache, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // The same settings icon is also used by FAST_MODE_ICON, so these two
                        // slots render identical content.
                        PreferenceTextKt.PreferenceText(AbstractWebElement.getSettingIcon(), null, null, 0L, $composer, 48, 12);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Fast-mode label; paired with the icon slot that follows.
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.resourceString(R.string.chat_menu_fast_mode, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Same settings icon as kind 18.
                        PreferenceTextKt.PreferenceText(AbstractWebElement.getSettingIcon(), null, null, 0L, $composer, 48, 12);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Auto-compact label; AUTO_COMPACT_ICON supplies its matching icon.
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.resourceString(R.string.chat_menu_auto_compact, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Compact icon, no label, default tint.
                        PreferenceTextKt.PreferenceText(CardContent.getCompactIcon(), null, null, 0L, $composer, 48, 12);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Edit-bot label from resources.
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.resourceString(R.string.team_edit_bot, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Built lazily and cached in ScrollIcons, in the same way as the extension
                        // icon.
                        ImageVector alignTopIcon = ScrollIcons.alignTopIcon;
                        if (alignTopIcon == null) {
                            IconBuilder builder = new IconBuilder("Filled.VerticalAlignTop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = PathDefaults.FILL_TYPE;
                            SolidColor fill = UiCalls.solidColor(Color2.BLACK);
                            PathSteps path = new PathSteps(2);
                            // Arrow: from (8, 11), h3 goes to (11, 11) and v10 goes down to (11,
                            // 21). h2 reaches (13, 21), V11 goes back up, and h3 reaches (16, 11).
                            // The two relative lines then meet at the tip (12, 7) and return to
                            // (8, 11).
                            path.moveTo(8.0f, 11.0f);
                            path.horizontalLineToRelative(3.0f);
                            path.verticalLineToRelative(10.0f);
                            path.horizontalLineToRelative(2.0f);
                            path.verticalLineTo(11.0f);
                            path.horizontalLineToRelative(3.0f);
                            path.lineToRelative(-4.0f, -4.0f);
                            path.lineToRelative(-4.0f, 4.0f);
                            path.close();
                            // Bar: a separate subpath from (4, 3) to (20, 5), closed into a 16 by
                            // 2 rectangle along the top edge.
                            path.moveTo(4.0f, 3.0f);
                            path.verticalLineToRelative(2.0f);
                            path.horizontalLineToRelative(16.0f);
                            path.verticalLineTo(3.0f);
                            path.horizontalLineTo(4.0f);
                            path.close();
                            IconBuilder.addPath(builder, path.nodes, 0, "", fill, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                            // Assigns the static cache and the local variable in one expression,
                            // so the icon shown below is the freshly built one.
                            alignTopIcon = ScrollIcons.alignTopIcon = builder.build();
                        }
                        // Drawn at size 20 with a fixed English label string.
                        PreferenceTextKt.PreferenceText(alignTopIcon, "Scroll to previous message", UiCalls.size(Modifier.Companion, 20), 0L, $composer, 432, 8);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Uses the keyboard-arrow-down icon at size 20 with a fixed English label,
                        // mirroring the scroll-to-previous slot.
                        PreferenceTextKt.PreferenceText(AppHelpers.getKeyboardArrowDownIcon(), "Scroll to bottom", UiCalls.size(Modifier.Companion, 20), 0L, $composer, 432, 8);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        Modifier.Companion modifier = Modifier.Companion;
                        // Vertical placement handed to the row policy below.
                        VerticalPlacement verticalAlignment = a1.w;
                        float verticalPadding = 2;
                        // The value 2 is passed in both the second and fourth positions; 8 and 12
                        // fill the other two.
                        Modifier padded = UiCalls.padding(modifier, 8, verticalPadding, 12, verticalPadding);
                        // The row policy is obtained through RememberHelper.rememberCachedValue
                        // from the row arrangement and the alignment above.
                        RowLayoutPolicy rowPolicy = RememberHelper.rememberCachedValue(AlignmentValues.ROW_ARRANGEMENT, verticalAlignment, $composer, 48);
                        int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.materializeModifier($composer, padded);
                        NodeFactoryHolder.COMPANION.getClass();
                        Function0 constructor = NodeSetters.CONSTRUCTOR;
                        // Opens the outer row node. Every child emitted until the matching endNode
                        // at the end of this branch becomes part of the row.
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(constructor);
                        } else {
                            $composer.useNode();
                        }
                        // The setters are held in locals because the inner box node below reuses
                        // them.
                        Function2 setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        NodeUpdater.set($composer, setMeasurePolicy, rowPolicy);
                        Function2 setLocalMap = NodeSetters.SET_LOCAL_MAP;
                        NodeUpdater.set($composer, setLocalMap, localMap);
                        Function2 setKeyHash = NodeSetters.SET_KEY_HASH;
                        if ($composer.getInserting() || !AppUtilsKt2.areEqual($composer.rememberedValue(), keyHash)) {
                            ComposerUtils.updateKeyHash(keyHash, $composer, keyHash, setKeyHash);
                        }
                        Function2 setModifier = NodeSetters.SET_MODIFIER;
                        NodeUpdater.set($composer, setModifier, materialized);
                        // The inner box is 15 in size, with a 1-wide circular border in the
                        // theme's subtle color.
                        Modifier bordered = BorderModifiers.border(UiCalls.size(modifier, 15), 1, AppTheme.colors($composer).subtle, ShapeValues.CIRCLE);
                        BoxLayoutPolicy boxPolicy = BoxLayout.policyFor(a1.q, false);
                        int boxKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                        CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposeUtils.materializeModifier($composer, bordered);
                        // Opens a second node nested inside the row. It repeats the same
                        // create-or-reuse, set-policy, set-key-hash and set-modifier sequence as
                        // the row.
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(constructor);
                        } else {
                            $composer.useNode();
                        }
                        NodeUpdater.set($composer, setMeasurePolicy, boxPolicy);
                        NodeUpdater.set($composer, setLocalMap, boxLocalMap);
                        // The inner box's key hash is compared separately, because it was read
                        // after the row node was opened and may differ from the row's.
                        if ($composer.getInserting() || !AppUtilsKt2.areEqual($composer.rememberedValue(), boxKeyHash)) {
                            ComposerUtils.updateKeyHash(boxKeyHash, $composer, boxKeyHash, setKeyHash);
                        }
                        NodeUpdater.set($composer, setModifier, boxModifier);
                        // The move icon is drawn at size 10 and tinted in the same subtle color as
                        // the border around it.
                        PreferenceTextKt.PreferenceText(AppUtilsKt2.getMoveIcon(), null, UiCalls.size(modifier, 10), AppTheme.colors($composer).subtle, $composer, 432, 0);
                        // Closes the inner box, so the spacer and text that follow become siblings
                        // inside the row rather than children of the box.
                        $composer.endNode();
                        // A 6-wide gap between the bordered icon and the label.
                        Spacers.spacer($composer, UiCalls.width(modifier, 6));
                        long fontSize = TextUnits.sp(11);
                        TextWeight weight = TextWeight.MEDIUM;
                        // Fixed label with an ellipsis character, drawn at 11 sp, medium weight
                        // and subtle color. It uses different flag values from the default-styled
                        // labels because color, size and weight are supplied here.
                        com.priviren.app.compose.UiText.Text("Move to\u2026", null, AppTheme.colors($composer).subtle, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199686, 0, 131026);
                        // Closes the row opened at the start of this branch; this pairing keeps
                        // later slots out of the row.
                        $composer.endNode();
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // The add icon is drawn at size 20 with a fixed "Attach" label and tinted
                        // with onSurfaceVariant from the color scheme.
                        PreferenceTextKt.PreferenceText(AppUtilsKt2.getAddIcon(), "Attach", UiCalls.size(Modifier.Companion, 20), ColorRoles.onSurfaceVariant((ColorScheme) $composer.consume(ColorLocal.COLOR_SCHEME)), $composer, 432, 0);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Take-photo label from resources.
                        com.priviren.app.compose.UiText.Text(AppUiHelpers.resourceString(R.string.chat_attach_take_photo, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Handles CAMERA and any kind outside 0 to 28, so an unexpected index renders
                    // the camera icon instead of failing.
                    Composer $composer = (Composer) obj;
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        // Cached in ComposeUtils and built only while the field is still null.
                        ImageVector cameraIcon = ComposeUtils.cameraIcon;
                        if (cameraIcon == null) {
                            IconBuilder builder = new IconBuilder("Filled.CameraAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = PathDefaults.FILL_TYPE;
                            long fillColor;
                            // fillColor is captured here so the body path below uses the same
                            // black as the lens.
                            SolidColor lensFill = UiCalls.solidColor(fillColor = Color2.BLACK);
                            ArrayList lensNodes = new ArrayList<>(32);
                            // Lens: start at (12, 12), then move -3.2 to (8.8, 12). Two
                            // half-circle arcs of radius 3.2, going +6.4 and then -6.4, close a
                            // full circle centered on (12, 12).
                            lensNodes.add(new MoveToNode(12.0f, 12.0f));
                            lensNodes.add(new RelativeMoveToNode(-3.2f, 0.0f));
                            lensNodes.add(new RelativeArcToNode(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f));
                            lensNodes.add(new RelativeArcToNode(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f));
                            // The lens is added as its own path before the body, so it is drawn
                            // first.
                            IconBuilder.addPath(builder, lensNodes, 0, "", lensFill, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                            SolidColor bodyFill = UiCalls.solidColor(fillColor);
                            // Body outline: the path sets off from the top edge around y = 2, runs
                            // to (4, 4), down the left side, across the bottom, up to (22, 6) and
                            // back along the top.
                            PathSteps path = PathStarts.moveThenLine(9.0f, 2.0f, 7.17f, 4.0f);
                            path.lineTo(4.0f, 4.0f);
                            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path.verticalLineToRelative(12.0f);
                            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path.horizontalLineToRelative(16.0f);
                            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.lineTo(22.0f, 6.0f);
                            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path.horizontalLineToRelative(-3.17f);
                            PathSegments.addLinesAndClose(path, 15.0f, 2.0f, 9.0f, 2.0f);
                            // Inner ring: from (12, 17), relative curves of 5 reach (7, 12), then
                            // (12, 7), then (17, 12) and back to (12, 17), giving a circle of
                            // radius 5 centered on (12, 12) around the lens.
                            path.moveTo(12.0f, 17.0f);
                            path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            path.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f);
                            path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
                            path.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f);
                            path.close();
                            // The body and ring share one path with the same fill settings as the
                            // lens.
                            IconBuilder.addPath(builder, path.nodes, 0, "", bodyFill, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                            cameraIcon = builder.build();
                            // Stores the built vector so later compositions skip rebuilding it.
                            ComposeUtils.cameraIcon = cameraIcon;
                        }
                        // The camera icon is shown with no label and default tint.
                        PreferenceTextKt.PreferenceText(cameraIcon, null, null, 0L, $composer, 48, 12);
                        return Unit.INSTANCE;
                    } else $composer.skipToGroupEnd();
                    // Every branch, skipped or not, returns Unit.INSTANCE, so callers always
                    // receive the same Unit result.
                    return Unit.INSTANCE;
                }
        }
    }
}
