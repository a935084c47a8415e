package app.core;

import com.priviren.app.R;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Two composable bodies share this class. Kind 0 draws the skill list section; kind 1 draws the
 * scaffold with the search field and a section that wraps a kind 0 instance.
 */
public final class SkillsSettingsLambda implements TripleFunction {
    public final MutableState2 skills;
    public final MutableState2 searchQuery;
    public final ValueHolder2 filteredSkills;
    public final UnaryFunction onSelect;
    public final EventBus onMenu;
    public final int kind;

    /**
     * The two constructors differ only in the positions of the ValueHolder2 and the second
     * MutableState2. The static argument types choose the constructor, and so the kind.
     */
    public SkillsSettingsLambda(MutableState2 skills, ValueHolder2 filteredSkills, MutableState2 searchQuery,
                        UnaryFunction onSelect, EventBus onMenu) {
        kind = 0;
        this.skills = skills;
        this.filteredSkills = filteredSkills;
        this.searchQuery = searchQuery;
        this.onSelect = onSelect;
        this.onMenu = onMenu;
    }

    public SkillsSettingsLambda(MutableState2 skills, MutableState2 searchQuery, ValueHolder2 filteredSkills,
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
        UnitResult unit = UnitResult.INSTANCE;
        EmptyMarker empty = ComposerCompanion.Empty;
        MutableState2 searchQuery = this.searchQuery;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        switch (kind) {
            case 0: {
                ColumnLayoutScope scope = (ColumnLayoutScope) o;
                Composer composer = (Composer) o1;
                int changed = ((Number) o2).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsSection");
                // Skips the body when its inputs are unchanged and the composer allows skipping.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int marker = SkillsSettingsScreen.stableMarker;
                    // Three outcomes: no skills installed shows an empty placeholder; installed
                    // skills that the filter removes show a no-match message with the query;
                    // otherwise the filtered list.
                    if (((List) this.skills.getValue()).isEmpty()) {
                        composer.startReplaceableGroup(1214186592);
                        Modifier2 modifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c.e(emptyModifier,
                                1.0F), 16, 24);
                        HorizontalAlignment alignment = LayoutTokens.horizontalAlignment;
                        ColumnMeasurePolicy policy = BoxAlignment.columnPolicy(Alignments.spacing(6), alignment, composer, 54);
                        // The key hash is written to the node only on insert or when it differs
                        // from the remembered value.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        ComposeLayoutEntry entry = composer.getLayoutEntry();
                        Modifier2 materialized = ComposeUtils.rememberModifierScoped(composer, modifier);
                        ComposeHelpers.INSTANCE.getClass();
                        NodeFactory factory = ComposeNodeSetters.Constructor;
                        // Node emission must run in this order: start the node, create it on
                        // insert or reuse it otherwise, then apply the setters.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, policy);
                        Updater.set(composer, ComposeNodeSetters.setLocalMap, entry);
                        KeyHashSetter keyHashSetter = ComposeNodeSetters.setKeyHash;
                        if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                            ComposerUtils.updateNode(hashCode, composer, hashCode, keyHashSetter);
                        }
                        Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                        TextLayoutKey icon = OffsetMath.skillsIcon();
                        Modifier2 iconModifier = androidx.compose.foundation.layout.c.o(emptyModifier, 36);
                        LocalKey colorKey = ColorLocal.key;
                        PreferenceTextKt.PreferenceText(icon, null, iconModifier, Color2.withAlpha(((ColorScheme2) composer.consume(colorKey)).mutedColor, 0.3F), composer, 432, 0);
                        String title = AppUiHelpers.getStringRes(R.string.skill_empty_title, composer);
                        LocalKey typographyKey = LocalColorScheme.key;
                        TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).titleStyle;
                        ComposeUtils2.textField(title, null, ((ColorScheme2) composer.consume(colorKey)).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, titleStyle, composer, 0, 0, 65530);
                        String action = AppUiHelpers.getStringRes(R.string.skill_empty_action, composer);
                        TextStyle actionStyle = ((Typography) composer.consume(typographyKey)).actionStyle;
                        ComposeUtils2.textField(action, null, ((ColorScheme2) composer.consume(colorKey)).mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, actionStyle, composer, 0, 0, 65530);
                        // true closes the emitted column node; the next call closes the
                        // replaceable group opened above.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        ValueHolder2 filteredSkills = this.filteredSkills;
                        if (((List) filteredSkills.getValue()).isEmpty()) {
                            composer.startReplaceableGroup(1215504216);
                            String message = AppUiHelpers.getFormattedString(R.string.skills_search_no_match,
                                    new Object[]{(String) searchQuery.getValue()}, composer);
                            TextStyle actionStyle = ((Typography) composer.consume(LocalColorScheme.key)).actionStyle;
                            long mutedColor = ((ColorScheme2) composer.consume(ColorLocal.key)).mutedColor;
                            ComposeUtils2.textField(message, androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c.e(emptyModifier,
                                    1.0F), 16, 24), mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, actionStyle, composer, 48, 0, 65528);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(1215972285);
                            Iterator iterator = ((List) filteredSkills.getValue()).iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                int nextIndex = index + 1;
                                // index goes negative only if the count overflows int past
                                // Integer.MAX_VALUE items.
                                if (index < 0) {
                                    ListFactory.throwIndexOverflow();
                                    throw null;
                                }
                                AuthCallbackResult skill = (AuthCallbackResult) next;
                                ValuePair style = SkillStyles.styleFor(skill.nextPage);
                                TextLayoutKey icon = (TextLayoutKey) style.digits;
                                long tint = ((Color2) style.digitsExpanded).value;
                                String content = skill.content;
                                // Empty content counts as absent, so the row gets a null preview
                                // instead of an empty one.
                                if (content.length() <= 0) {
                                    content = null;
                                }
                                String preview;
                                // Fenced blocks go first, so the inline-code rule cannot match
                                // backticks inside them. Then inline code keeps its text, and
                                // links or images keep their label: "[docs](x)" becomes "docs".
                                if (content != null) {
                                    // Strip markdown syntax to build a short plain-text preview.
                                    String withoutLinks = RegexHelper.replaceAll("!?\\[([^\\]]+)\\]\\([^)]+\\)", "compile(...)",
                                            RegexHelper.replaceAll("`([^`]+)`", "compile(...)",
                                            RegexHelper.replaceAll("```[\\s\\S]*?```", "compile(...)", content, "", "replaceAll(...)"),
                                            "$1", "replaceAll(...)"), "$1", "replaceAll(...)");
                                    RegexFlag ignoreCase = RegexFlag.IGNORE_CASE;
                                    // Removes a leading run of '#' and its space, e.g. "## Intro"
                                    // becomes "Intro".
                                    Pattern headingPattern = Pattern.compile("^#+ ", PatternFlags.normalize(8));
                                    AppUtilsKt2.checkNotNullExpression(headingPattern, "compile(...)");
                                    String withoutHeadings = headingPattern.matcher(withoutLinks).replaceAll("");
                                    AppUtilsKt2.checkNotNullExpression(withoutHeadings, "replaceAll(...)");
                                    Pattern quotePattern = Pattern.compile("^> ", PatternFlags.normalize(8));
                                    AppUtilsKt2.checkNotNullExpression(quotePattern, "compile(...)");
                                    String withoutQuotes = quotePattern.matcher(withoutHeadings).replaceAll("");
                                    AppUtilsKt2.checkNotNullExpression(withoutQuotes, "replaceAll(...)");
                                    // Double markers are stripped before single ones. With the
                                    // single-star rule first, "**a**" would become "*a*" and keep
                                    // its stars.
                                    String withoutEmphasis = RegexHelper.replaceAll("_([^_]+)_", "compile(...)",
                                            RegexHelper.replaceAll("\\*([^*]+)\\*", "compile(...)",
                                            RegexHelper.replaceAll("__([^_]+)__", "compile(...)",
                                            RegexHelper.replaceAll("\\*\\*([^*]+)\\*\\*", "compile(...)", withoutQuotes, "$1", "replaceAll(...)"),
                                            "$1", "replaceAll(...)"), "$1", "replaceAll(...)"), "$1",
                                            "replaceAll(...)");
                                    // Newlines and whitespace runs collapse to one space, so the
                                    // preview is a single line.
                                    Pattern whitespacePattern = Pattern.compile("\\s+");
                                    AppUtilsKt2.checkNotNullExpression(whitespacePattern, "compile(...)");
                                    String collapsed = whitespacePattern.matcher(withoutEmphasis).replaceAll(" ");
                                    AppUtilsKt2.checkNotNullExpression(collapsed, "replaceAll(...)");
                                    // Trimmed before take(120), so leading spaces do not use up
                                    // the limit.
                                    preview = StringExtensions.take(120, StringExtensions.trim(collapsed).toString());
                                } else {
                                    preview = null;
                                }
                                // Divider on every row but the last: with 3 skills, rows 0 and 1
                                // get one.
                                boolean showDivider = index < ((List) filteredSkills.getValue()).size() - 1;
                                composer.startReplaceableGroup(-746230989);
                                UnaryFunction onSelect = this.onSelect;
                                // The non-short-circuit | makes both changed() calls run every
                                // time, so the composer reads its slots in the same order on every
                                // pass.
                                boolean selectChanged = composer.changed(onSelect) | composer.changed(skill);
                                Object remembered = composer.rememberedValue();
                                // The click lambda is rebuilt only when onSelect or the skill
                                // changes; otherwise the remembered instance is reused.
                                if (selectChanged || remembered == empty) {
                                    remembered = new LambdaDispatcher4(onSelect, skill, 18);
                                    composer.updateRememberedValue(remembered);
                                }
                                NullaryFunction onClick = (NullaryFunction) remembered;
                                composer.endGroup(false);
                                ComposableBlock trailing = ActionParser.rememberComposableLambda(1817346866, new ToolCardContent(icon, tint, skill, this.onMenu, 1), composer);
                                SettingsWidgets.SettingsItem(skill.description, preview, null, null, 0L, onClick, true, showDivider, 0L, trailing, null, 0.0F, composer, 806879232, 0,
                                        3356);
                                index = nextIndex;
                            }
                            composer.endGroup(false);
                        }
                    }
                }
                return unit;
            }
            default: {
                ColumnLayoutScope scope = (ColumnLayoutScope) o;
                Composer composer = (Composer) o1;
                int changed = ((Number) o2).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsScaffold");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Wrapping the conditional field in a group keeps later slots in place when
                    // the field appears or disappears.
                    composer.startReplaceableGroup(-1303248866);
                    MutableState2 skills = this.skills;
                    // The search field is shown only when at least one skill exists.
                    if (!((List) skills.getValue()).isEmpty()) {
                        String query = (String) searchQuery.getValue();
                        String placeholder = AppUiHelpers.getStringRes(R.string.skills_search_placeholder, composer);
                        Modifier2 fieldModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c.e(emptyModifier,
                                1.0F), 16, 0.0F, 2), 0.0F, 12, 0.0F, 0.0F, 13);
                        composer.startReplaceableGroup(-1303245297);
                        Object remembered = composer.rememberedValue();
                        // Remembered once with no change keys, so the setter stays bound to the
                        // searchQuery captured on first composition.
                        if (remembered == empty) {
                            remembered = new StateSetterLambda(searchQuery, 15);
                            composer.updateRememberedValue(remembered);
                        }
                        UnaryFunction onQueryChange = (UnaryFunction) remembered;
                        composer.endGroup(false);
                        AppHelpers3.StyledTextField(query, onQueryChange, fieldModifier, placeholder, false, true, false, false, 0, null, null, null, null, null, null, composer,
                                197040, 0, 32720);
                    }
                    composer.endGroup(false);
                    String sectionTitle = AppUiHelpers.getStringRes(R.string.skill_section_installed, composer);
                    String sectionFooter = AppUiHelpers.getStringRes(R.string.skill_section_footer, composer);
                    UnaryFunction onSelect = this.onSelect;
                    EventBus onMenu = this.onMenu;
                    // The argument order (skills, filteredSkills, searchQuery) selects the kind 0
                    // constructor for the inner list.
                    SettingsWidgets.InfoRow(sectionTitle, sectionFooter, null, null, ActionParser.rememberComposableLambda(-1583241911, new SkillsSettingsLambda(skills, this.filteredSkills, this.searchQuery, onSelect, onMenu), composer), composer, 24576,
                            12);
                    SettingsWidgets.Spacer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 24));
                }
                return unit;
            }
        }
    }
}
