/*
 * Composable content for the skills settings screen, sharing the skills list, the search query and
 * the filtered list as Compose state. kind 1 builds the outer scaffold: a search field shown only
 * when there are skills, then an InfoRow section whose content is a new kind 0 instance built from
 * the same state, then a spacer. kind 0 fills that section with one of three bodies. It shows an
 * empty-state panel when there are no skills, or a no-match message when the filter leaves none.
 * Otherwise it shows one settings row per filtered skill, with a plain-text preview stripped from
 * the skill's markdown.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.layout.ColumnScope;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;


import androidx.compose.material3.Typography;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;

public final class SkillsSettingsLambda implements TripleFunction {
    /**
     * Full skill list; whether it is empty decides if the search field and the empty-state panel
     * appear.
     */
    public final MutableState skills;
    /**
     * Current search text, read by the field and the no-match message and written by the field's
     * change handler.
     */
    public final MutableState searchQuery;
    /**
     * Skills left after filtering; each element is a Pair read through nextPage, content and
     * description.
     */
    public final State filteredSkills;
    /**
     * Called with the chosen skill when a row is clicked.
     */
    public final UnaryFunction onSelect;
    /**
     * Handed to each row's trailing content.
     */
    public final EventBus onMenu;
    /**
     * 0 draws the section body; any other value draws the scaffold.
     */
    public final int kind;

    /**
     * The two constructors differ only in the positions of the ValueHolder2 and the second
     * MutableState<Any?>. The static argument types choose the constructor, and so the kind.
     */
    public SkillsSettingsLambda(MutableState skills, State filteredSkills, MutableState searchQuery,
                        UnaryFunction onSelect, EventBus onMenu) {
        kind = 0;
        this.skills = skills;
        this.filteredSkills = filteredSkills;
        this.searchQuery = searchQuery;
        this.onSelect = onSelect;
        this.onMenu = onMenu;
    }

    public SkillsSettingsLambda(MutableState skills, MutableState searchQuery, State filteredSkills,
            UnaryFunction onSelect, EventBus onMenu) {
        kind = 1;
        this.skills = skills;
        this.searchQuery = searchQuery;
        this.filteredSkills = filteredSkills;
        this.onSelect = onSelect;
        this.onMenu = onMenu;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns when nothing has been stored in the slot yet.
        Object empty = ComposerCompanion.Empty;
        MutableState searchQuery = this.searchQuery;
        Modifier.Companion emptyModifier = Modifier.Companion;
        switch (kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) o;
                Composer composer = (Composer) o1;
                int changed = ((Number) o2).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsSection");
                // When the masked changed flags equal 16 and the composer allows skipping, the
                // whole body is skipped and its previous output kept.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int marker = SkillsSettingsScreen.stableMarker;
                    // No skills at all: show the empty-state panel rather than a no-match message.
                    if (((List) this.skills.getValue()).isEmpty()) {
                        composer.startReplaceableGroup(1214186592);
                        Modifier modifier = UiCalls.padding(SizeKt.fillMaxWidth(emptyModifier,
                                1.0F), 16, 24);
                        Alignment.Horizontal alignment = LayoutTokens.horizontalAlignment;
                        // A column policy with spacing 6 and the shared horizontal alignment
                        // places the icon and the two texts.
                        MeasurePolicy policy = BoxAlignment.columnPolicy(Alignments.spacing(6), alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap entry = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.rememberModifierScoped(composer, modifier);
                        ComposeHelpers.INSTANCE.getClass();
                        Function0 factory = ComposeNodeSetters.Constructor;
                        // Emits the column's layout node by hand: a node is created only while
                        // inserting, otherwise the existing one is reused, and the endNode call
                        // below must pair with this startNode.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, policy);
                        Updater.set(composer, ComposeNodeSetters.setLocalMap, entry);
                        Function2 keyHashSetter = ComposeNodeSetters.setKeyHash;
                        // The key hash is written only on insertion or when it differs from the
                        // remembered value, so an unchanged node is not updated.
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                            ComposerUtils.updateNode(hashCode, composer, hashCode, keyHashSetter);
                        }
                        Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                        ImageVector icon = OffsetMath.skillsIcon();
                        Modifier iconModifier = UiCalls.size(emptyModifier, 36);
                        CompositionLocal colorKey = ColorLocal.key;
                        // The icon is drawn at size 36 in the onSurfaceVariant color at 0.3 alpha.
                        UiIcon.Icon(icon, null, iconModifier, Color2.withAlpha(ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey)), 0.3F), composer, 432, 0);
                        String title = AppUiHelpers.getStringRes(R.string.skill_empty_title, composer);
                        CompositionLocal typographyKey = LocalColorScheme.key;
                        TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getTitleMedium();
                        UiText.Text(title, null, ColorRoles.onSurface((ColorScheme) composer.consume(colorKey)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, titleStyle, composer, 0, 0, 65530);
                        String action = AppUiHelpers.getStringRes(R.string.skill_empty_action, composer);
                        TextStyle actionStyle = ((Typography) composer.consume(typographyKey)).getLabelLarge();
                        UiText.Text(action, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, actionStyle, composer, 0, 0, 65530);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        State filteredSkills = this.filteredSkills;
                        // Skills exist but the filter matched none: show a message formatted with
                        // the current query.
                        if (((List) filteredSkills.getValue()).isEmpty()) {
                            composer.startReplaceableGroup(1215504216);
                            String message = AppUiHelpers.getFormattedString(R.string.skills_search_no_match,
                                    new Object[]{(String) searchQuery.getValue()}, composer);
                            TextStyle actionStyle = ((Typography) composer.consume(LocalColorScheme.key)).getLabelLarge();
                            long mutedColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.key));
                            UiText.Text(message, UiCalls.padding(SizeKt.fillMaxWidth(emptyModifier,
                                    1.0F), 16, 24), mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, actionStyle, composer, 48, 0, 65528);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(1215972285);
                            Iterator iterator = ((List) filteredSkills.getValue()).iterator();
                            int index = 0;
                            // Walks the filtered list with a running index, which decides whether
                            // each row gets a divider.
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                int nextIndex = index + 1;
                                // The index turns negative only after int overflow past
                                // Integer.MAX_VALUE items, and that case is reported as an index
                                // overflow.
                                if (index < 0) {
                                    ListFactory.throwIndexOverflow();
                                    throw null;
                                }
                                Pair skill = (Pair) next;
                                // styleFor maps the skill's nextPage to a Pair whose digits is the
                                // icon and whose digitsExpanded is the boxed tint color.
                                Pair style = SkillStyles.styleFor(skill.nextPage);
                                ImageVector icon = (ImageVector) style.digits;
                                long tint = Color2.unbox(style.digitsExpanded);
                                String content = skill.content;
                                // Empty content is treated like no content, so the row gets a null
                                // preview.
                                if (content.length() <= 0) {
                                    content = null;
                                }
                                String preview;
                                // Fenced code blocks are removed first, so the single-backtick
                                // rule cannot pair their fences. Inline code and link or image
                                // syntax are then unwrapped to their inner text, so ![logo](img)
                                // becomes logo. The innermost replaceAll call runs first.
                                if (content != null) {
                                    // Strip markdown syntax to build a short plain-text preview.
                                    String withoutLinks = RegexHelper.replaceAll("!?\\[([^\\]]+)\\]\\([^)]+\\)", "compile(...)",
                                            RegexHelper.replaceAll("`([^`]+)`", "compile(...)",
                                            RegexHelper.replaceAll("```[\\s\\S]*?```", "compile(...)", content, "", "replaceAll(...)"),
                                            "$1", "replaceAll(...)"), "$1", "replaceAll(...)");
                                    RegexFlag ignoreCase = RegexFlag.IGNORE_CASE;
                                    // Removes a leading run of # followed by a space, so '##
                                    // Setup' at the start becomes 'Setup'.
                                    Pattern headingPattern = Pattern.compile("^#+ ", PatternFlags.normalize(8));
                                    AppUtilsKt2.checkNotNullExpression(headingPattern, "compile(...)");
                                    String withoutHeadings = headingPattern.matcher(withoutLinks).replaceAll("");
                                    AppUtilsKt2.checkNotNullExpression(withoutHeadings, "replaceAll(...)");
                                    // Removes a leading '> ' quote marker the same way.
                                    Pattern quotePattern = Pattern.compile("^> ", PatternFlags.normalize(8));
                                    AppUtilsKt2.checkNotNullExpression(quotePattern, "compile(...)");
                                    String withoutQuotes = quotePattern.matcher(withoutHeadings).replaceAll("");
                                    AppUtilsKt2.checkNotNullExpression(withoutQuotes, "replaceAll(...)");
                                    // Double-marker emphasis is stripped before single markers. In
                                    // the other order, '**bold**' would become '*bold*', because
                                    // the single-star rule matches the inner '*bold*' and leaves
                                    // the outer stars.
                                    String withoutEmphasis = RegexHelper.replaceAll("_([^_]+)_", "compile(...)",
                                            RegexHelper.replaceAll("\\*([^*]+)\\*", "compile(...)",
                                            RegexHelper.replaceAll("__([^_]+)__", "compile(...)",
                                            RegexHelper.replaceAll("\\*\\*([^*]+)\\*\\*", "compile(...)", withoutQuotes, "$1", "replaceAll(...)"),
                                            "$1", "replaceAll(...)"), "$1", "replaceAll(...)"), "$1",
                                            "replaceAll(...)");
                                    // Newlines and runs of whitespace collapse to single spaces,
                                    // then the result is trimmed and cut to at most 120
                                    // characters.
                                    Pattern whitespacePattern = Pattern.compile("\\s+");
                                    AppUtilsKt2.checkNotNullExpression(whitespacePattern, "compile(...)");
                                    String collapsed = whitespacePattern.matcher(withoutEmphasis).replaceAll(" ");
                                    AppUtilsKt2.checkNotNullExpression(collapsed, "replaceAll(...)");
                                    preview = StringExtensions.take(120, StringExtensions.trim(collapsed).toString());
                                } else {
                                    preview = null;
                                }
                                // Every row but the last gets a divider: with three skills,
                                // indices 0 and 1 get one and index 2 does not.
                                boolean showDivider = index < ((List) filteredSkills.getValue()).size() - 1;
                                composer.startReplaceableGroup(-746230989);
                                UnaryFunction onSelect = this.onSelect;
                                boolean selectChanged = composer.changed(onSelect) | composer.changed(skill);
                                Object remembered = composer.rememberedValue();
                                // The click handler is rebuilt only when onSelect or the skill
                                // changes, or when the slot is still empty, so a row keeps the
                                // same lambda across recompositions.
                                if (selectChanged || remembered == empty) {
                                    remembered = new LambdaDispatcher4(onSelect, skill, 18);
                                    composer.updateRememberedValue(remembered);
                                }
                                Function0 onClick = (Function0) remembered;
                                composer.endReplaceGroup();
                                // The trailing content is a remembered composable carrying the
                                // icon, tint, skill and menu bus.
                                ComposableBlock trailing = ActionParser.rememberComposableLambda(1817346866, new ToolCardContent(icon, tint, skill, this.onMenu, 1), composer);
                                // The row's title is the skill's description and its subtitle is
                                // the preview, which may be null.
                                SettingsWidgets.SettingsItem(skill.description, preview, null, null, 0L, onClick, true, showDivider, 0L, trailing, null, 0.0F, composer, 806879232, 0,
                                        3356);
                                index = nextIndex;
                            }
                            composer.endReplaceGroup();
                        }
                    }
                }
                return unit;
            }
            default: {
                ColumnScope scope = (ColumnScope) o;
                Composer composer = (Composer) o1;
                int changed = ((Number) o2).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsScaffold");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This group wraps the conditional search field, so whether the field is
                    // present does not shift the slots that follow.
                    composer.startReplaceableGroup(-1303248866);
                    MutableState skills = this.skills;
                    // The search field appears only when at least one skill exists.
                    if (!((List) skills.getValue()).isEmpty()) {
                        String query = (String) searchQuery.getValue();
                        String placeholder = AppUiHelpers.getStringRes(R.string.skills_search_placeholder, composer);
                        Modifier fieldModifier = UiCalls.padding(UiCalls.padding(SizeKt.fillMaxWidth(emptyModifier,
                                1.0F), 16, 0.0F, 2), 0.0F, 12, 0.0F, 0.0F, 13);
                        composer.startReplaceableGroup(-1303245297);
                        Object remembered = composer.rememberedValue();
                        // Stored once with no keys; the setter writes new text into searchQuery.
                        if (remembered == empty) {
                            remembered = new StateSetterLambda(searchQuery, 15);
                            composer.updateRememberedValue(remembered);
                        }
                        UnaryFunction onQueryChange = (UnaryFunction) remembered;
                        composer.endReplaceGroup();
                        AppHelpers3.StyledTextField(query, onQueryChange, fieldModifier, placeholder, false, true, false, false, 0, null, null, null, null, null, null, composer,
                                197040, 0, 32720);
                    }
                    composer.endReplaceGroup();
                    String sectionTitle = AppUiHelpers.getStringRes(R.string.skill_section_installed, composer);
                    String sectionFooter = AppUiHelpers.getStringRes(R.string.skill_section_footer, composer);
                    UnaryFunction onSelect = this.onSelect;
                    EventBus onMenu = this.onMenu;
                    // The arguments are MutableState, State and MutableState, which only the first
                    // constructor accepts, so the section content is a kind 0 instance sharing
                    // this state.
                    SettingsWidgets.InfoRow(sectionTitle, sectionFooter, null, null, ActionParser.rememberComposableLambda(-1583241911, new SkillsSettingsLambda(skills, this.filteredSkills, this.searchQuery, onSelect, onMenu), composer), composer, 24576,
                            12);
                    // A spacer of height 24 follows the section.
                    SettingsWidgets.Spacer(composer, UiCalls.height(emptyModifier, 24));
                }
                return unit;
            }
        }
    }
}
