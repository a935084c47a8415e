// Kept out of the build: variants 1 and up of MultiSlotContent (app/core/MultiSlotContent.java), moved here unchanged
// (variant 0, the usage route, is back there):
// variants 1 (a download row: ChatItem, AccountStore, TaskRunnable) and 2 (a pasted-text card: ItemClickLambda, ItemCardKt),
// built only by LambdaDispatch2Other, and 3 (a folder row: Alignment.getFolderIcon, AnimationFactory.ListRow, TaskRunnable)
// and the others (a locale picker row: the palette's accent/textPrimary/textSecondary, TextOverflow.emphasized), built by
// no file, wait for classes or members in no file. They move back to MultiSlotContent once these compile.
package app.core;


import kotlin.jvm.functions.Function0;
import androidx.compose.animation.AnimatedContentScope;
import com.priviren.app.compose.UiDivider;
import androidx.compose.foundation.layout.BoxKt;
import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;
import com.priviren.app.data.db.FolderEntity;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose lazy-list item content called with a LazyItemScope, an index, a Composer and change
 * flags, returning Unit. The variant picks which row it draws. In every branch first is the List
 * that the index reads from, while second and third carry per-variant inputs such as a store, a
 * view model, a map, a callback or a state.
 */
public final class MultiSlotContentOther implements Function4 {
    /**
     * Set once in the constructor and never changed. Values 1, 2 and 3 select their own cases, and
     * any other value falls through to the locale row.
     */
    public final int variant;
    /**
     * List of row items read at the index argument. Its element type depends on variant: ChatItem
     * for 1, PastedText for 2, FolderEntity for 3, Locale otherwise.
     */
    public final Object first;
    /**
     * Per-variant input: AccountStore for 1, ChatViewModel for 2, a Map from folder id to Integer
     * count for 3, and a Thunk for the locale row.
     */
    public final Object second;
    /**
     * Per-variant input: Context for 1, the MutableState handed to ItemClickLambda for 2, a
     * UnaryFunction for 3, and the MutableState holding the selected Locale for the locale row.
     */
    public final Object third;

    /**
     * Argument order differs from field order: the three objects come first and the variant comes
     * last.
     */
    public MultiSlotContentOther(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // app.core.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Every branch repeats the same opening. It casts the four arguments and folds change bits
        // for the scope and the index into the flags. It then either emits the row or skips the
        // whole group.
        switch (this.variant) {
            // case 0 (the usage route) is back in MultiSlotContent.
            case 1:
                LazyItemScope itemScope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // When the scope's bits under mask 6 are still zero, the composer is asked, and 4
                // (changed) or 2 (same) is ORed into the flags.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= true != composer2.changed(itemScope) ? 2 : 4;
                }
                // The index gets the same treatment under mask 48: 32 when changed, 16 when the
                // same. For example, incoming flags of 128 with both inputs the same become
                // 128|2|16 = 146.
                if ((intValue2 & 48) == 0) {
                    intValue2 |= true != composer2.changed(intValue) ? 16 : 32;
                }
                // The first argument is false only when the flags masked by 147 equal exactly 146,
                // meaning both inputs are the same and the lowest bit is clear. Only then may the
                // composer skip; otherwise the row body runs.
                if (composer2.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                    // The index is not range-checked here, so an index outside the list makes get
                    // throw before any group is started.
                    ChatItem item = (ChatItem) ((List) this.first).get(intValue);
                    composer2.startReplaceGroup(-216608293);
                    composer2.startReplaceGroup(408657429);
                    AccountStore accountStore = (AccountStore) this.second;
                    // The remembered action is stale when either the store or the item is a
                    // different instance; either change rebuilds it.
                    boolean changed4 = composer2.changedInstance(accountStore) | composer2.changedInstance(item);
                    Object cached4 = composer2.rememberedValue();
                    // A new TaskRunnable (mode 1, over the store and the item) is built when an
                    // input changed or the slot still holds ThemeDefaults2.defaultSpacing. It is
                    // then stored, so later recompositions reuse the same instance.
                    if (changed4 || cached4 == ThemeDefaults2.defaultSpacing) {
                        cached4 = new TaskRunnable(accountStore, 1, item);
                        composer2.updateRememberedValue(cached4);
                    }
                    // The cast holds because this group's slot only ever receives the TaskRunnable
                    // stored just above.
                    Thunk thunk4 = (Thunk) cached4;
                    composer2.endReplaceGroup();
                    // The second action gets its own replace group so the two remembered slots
                    // stay apart. It is TaskRunnable mode 2 over the Context and the item.
                    composer2.startReplaceGroup(408659831);
                    Context context = (Context) this.third;
                    boolean changed5 = composer2.changedInstance(context) | composer2.changedInstance(item);
                    Object cached5 = composer2.rememberedValue();
                    if (changed5 || cached5 == ThemeDefaults2.defaultSpacing) {
                        cached5 = new TaskRunnable(context, 2, item);
                        composer2.updateRememberedValue(cached5);
                    }
                    Thunk thunk5 = (Thunk) cached5;
                    composer2.endReplaceGroup();
                    // Both remembered actions go to the download row, and a horizontal divider
                    // follows each row.
                    ComposeUtils.DownloadItemRow(item, thunk4, thunk5, composer2, 0);
                    UiDivider.HorizontalDivider(null, 0.0f, 0L, composer2, 0, 7);
                    composer2.endReplaceGroup();
                } else {
                    // On a skip the row emitted earlier stays as it is, and nothing is read from
                    // first.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= true != composer3.changed(itemScope2) ? 2 : 4;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= true != composer3.changed(intValue3) ? 16 : 32;
                }
                if (composer3.shouldExecute((intValue4 & 147) != 146, intValue4 & 1)) {
                    PastedText pastedText = (PastedText) ((List) this.first).get(intValue3);
                    composer3.startReplaceGroup(1039288206);
                    composer3.startReplaceGroup(-936302338);
                    // The pasted text is compared by equality (changed), while the view model is
                    // compared by identity (changedInstance). Either difference rebuilds the click
                    // action.
                    boolean pastedChanged = composer3.changed(pastedText);
                    ChatViewModel chatViewModel = (ChatViewModel) this.second;
                    boolean changed6 = composer3.changedInstance(chatViewModel) | pastedChanged;
                    Object cached6 = composer3.rememberedValue();
                    if (changed6 || cached6 == ThemeDefaults2.defaultSpacing) {
                        // The action captures the text, the view model and the shared MutableState
                        // from third, with mode 4.
                        cached6 = new ItemClickLambda(pastedText, chatViewModel, (MutableState) this.third, 4);
                        composer3.updateRememberedValue(cached6);
                    }
                    Thunk thunk6 = (Thunk) cached6;
                    composer3.endReplaceGroup();
                    // The card receives the text and the remembered click action. Unlike variant
                    // 1, no divider follows.
                    ItemCardKt.ItemCard(pastedText, thunk6, composer3, 0);
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                LazyItemScope itemScope3 = (LazyItemScope) obj;
                int intValue5 = ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= true != composer4.changed(itemScope3) ? 2 : 4;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= true != composer4.changed(intValue5) ? 16 : 32;
                }
                if (composer4.shouldExecute((intValue6 & 147) != 146, intValue6 & 1)) {
                    FolderEntity folderEntity = (FolderEntity) ((List) this.first).get(intValue5);
                    composer4.startReplaceGroup(-1831307211);
                    String id = folderEntity.getId();
                    // The chat count comes from the map by folder id, and a missing id counts as
                    // 0.
                    Integer num = (Integer) ((Map) this.second).get(id);
                    int intValue7 = num != null ? num.intValue() : 0;
                    String name = folderEntity.getName();
                    String description = folderEntity.getDescription();
                    // Null, empty and blank descriptions are treated alike, so the fallback below
                    // replaces all three.
                    if (description == null || StringUtils.isBlank(description)) {
                        description = null;
                    }
                    composer4.startReplaceGroup(218029462);
                    // Fallback subtitle: a count of 3 gives group_n_chats formatted with 3, while
                    // a count of 0, a missing id or any count not above 0 gives group_empty. A
                    // non-blank description is shown unchanged whatever the count.
                    if (description == null) {
                        if (intValue7 > 0) {
                            // The formatted branch sits in its own replace group, and group_empty
                            // gets its own key too. This keeps the slot layouts of the two
                            // branches apart when the count crosses zero.
                            composer4.startReplaceGroup(218032395);
                            description = AppUiHelpers.getFormattedString(R.string.group_n_chats, new Object[]{Integer.valueOf(intValue7)}, composer4);
                            composer4.endReplaceGroup();
                        } else {
                            description = StringBuilders.groupedString(composer4, 218035042, R.string.group_empty, composer4, false);
                        }
                    }
                    composer4.endReplaceGroup();
                    ImageVector icon = Alignment.getFolderIcon();
                    composer4.startReplaceGroup(218039307);
                    UnaryFunction unaryFunction = (UnaryFunction) this.third;
                    // Both the callback and the folder are compared by equality, and a change
                    // rebuilds the TaskRunnable (mode 12) that wraps them.
                    boolean changed7 = composer4.changed(unaryFunction) | composer4.changed(folderEntity);
                    Object cached7 = composer4.rememberedValue();
                    if (changed7 || cached7 == ThemeDefaults2.defaultSpacing) {
                        cached7 = new TaskRunnable(unaryFunction, 12, folderEntity);
                        composer4.updateRememberedValue(cached7);
                    }
                    Thunk thunk7 = (Thunk) cached7;
                    composer4.endReplaceGroup();
                    // The list row receives the name, the resolved subtitle, the folder icon and
                    // the remembered click action.
                    AnimationFactory.ListRow(name, description, icon, thunk7, null, composer4, 0, 16);
                    composer4.endReplaceGroup();
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope itemScope4 = (LazyItemScope) obj;
                int intValue8 = ((Number) obj2).intValue();
                Composer composer5 = (Composer) obj3;
                int intValue9 = ((Number) obj4).intValue();
                if ((intValue9 & 6) == 0) {
                    intValue9 |= true != composer5.changed(itemScope4) ? 2 : 4;
                }
                if ((intValue9 & 48) == 0) {
                    intValue9 |= true != composer5.changed(intValue8) ? 16 : 32;
                }
                // The skip check is inverted and returns early here, so everything below runs only
                // when the row must be emitted.
                if (!composer5.shouldExecute((intValue9 & 147) != 146, intValue9 & 1)) {
                    composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Locale locale = (Locale) ((List) this.first).get(intValue8);
                composer5.startReplaceGroup(2071617948);
                // The row counts as selected when this locale's language tag equals the tag of the
                // Locale held in third. For example, "en-US" against "en-US" is selected, but "en"
                // against "en-US" is not.
                boolean equal = AppUtilsKt2.objectsEqual(locale.toLanguageTag(), ((Locale) ((MutableState) this.third).getValue()).toLanguageTag());
                Modifier.Companion emptyModifier = Modifier.Companion;
                Modifier fillWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
                composer5.startReplaceGroup(1867946817);
                boolean localeChanged = composer5.changedInstance(locale);
                // The click action is TaskRunnable mode 24 over the locale and the Thunk from
                // second. It is rebuilt when the locale instance or the thunk changes.
                Thunk thunk8 = (Thunk) this.second;
                boolean changed8 = localeChanged | composer5.changed(thunk8);
                Object cached8 = composer5.rememberedValue();
                if (changed8 || cached8 == ThemeDefaults2.defaultSpacing) {
                    cached8 = new TaskRunnable(locale, 24, thunk8);
                    composer5.updateRememberedValue(cached8);
                }
                Thunk thunk9 = (Thunk) cached8;
                composer5.endReplaceGroup();
                // Padding is applied after clickable, so the whole padded full-width area reacts
                // to taps.
                Modifier clickable = UiCalls.clickable(fillWidth, false, null, thunk9, 15);
                // 20 is reused for padding and for the check icon size, and 12 for padding and for
                // the gap between the badge and the text.
                float largeSpacing = 20;
                float smallSpacing = 12;
                Modifier padded = UiCalls.padding(clickable, largeSpacing, smallSpacing);
                Alignment.Vertical alignmentVertical = LayoutTokens.rowAlignment;
                MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue(Alignments.rowArrangement, alignmentVertical, composer5, 48);
                // Each layout node below follows the same steps. It reads the position hash and
                // the composition locals, remembers its modifier, and starts a reusable node. It
                // then sets policy, locals, key hash and modifier on that node.
                int positionHashCode = Long.hashCode(composer5.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer5.getCurrentCompositionLocalMap();
                Modifier scoped = ComposeUtils.rememberModifierScoped(composer5, padded);
                ComposeHelpers.companion.getClass();
                Function0 compositionLocalDefaults = ComposeNodeSetters.nodeFactory;
                composer5.startReusableNode();
                // The node is created only while inserting; on later passes useNode binds to the
                // existing node, so the setters update it in place instead of adding a duplicate.
                if (composer5.getInserting()) {
                    composer5.createNode(compositionLocalDefaults);
                } else {
                    composer5.useNode();
                }
                Function2 nodeSetter = ComposeNodeSetters.measurePolicySetter;
                Updater.set(composer5, nodeSetter, rowPolicy);
                Function2 nodeSetter2 = ComposeNodeSetters.localMapSetter;
                Updater.set(composer5, nodeSetter2, localMap);
                Function2 nodeSetter3 = ComposeNodeSetters.keyHashSetter;
                // The key hash is written on insert, or when the remembered value differs from the
                // current hash, so an unchanged position causes no update.
                if (composer5.getInserting() || !AppUtilsKt2.objectsEqual(composer5.rememberedValue(), positionHashCode)) {
                    ComposerUtils.updateKeyHash(positionHashCode, composer5, positionHashCode, nodeSetter3);
                }
                Function2 nodeSetter4 = ComposeNodeSetters.modifierSetter;
                Updater.set(composer5, nodeSetter4, scoped);
                // The badge is a box of size 30 filled with the accent color in the
                // CornerRadii.DEFAULT shape, with its content placed by LayoutTokens.boxAlignment.
                Modifier badgeModifier = UiCalls.background(UiCalls.size(emptyModifier, 30), AppTheme.colors(composer5).accent, CornerRadii.DEFAULT);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.boxAlignment, false);
                int positionHashCode2 = Long.hashCode(composer5.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = composer5.getCurrentCompositionLocalMap();
                Modifier scoped2 = ComposeUtils.rememberModifierScoped(composer5, badgeModifier);
                composer5.startReusableNode();
                if (composer5.getInserting()) {
                    composer5.createNode(compositionLocalDefaults);
                } else {
                    composer5.useNode();
                }
                Updater.set(composer5, nodeSetter, boxPolicy);
                Updater.set(composer5, nodeSetter2, localMap2);
                if (composer5.getInserting() || !AppUtilsKt2.objectsEqual(composer5.rememberedValue(), positionHashCode2)) {
                    ComposerUtils.updateKeyHash(positionHashCode2, composer5, positionHashCode2, nodeSetter3);
                }
                Updater.set(composer5, nodeSetter4, scoped2);
                String language = locale.getLanguage();
                AppUtilsKt2.checkNotNullExpressionValue(language, "getLanguage(...)");
                String upperCase = language.toUpperCase(Locale.ROOT);
                AppUtilsKt2.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                // The badge text is the language code upper-cased with Locale.ROOT, so the device
                // locale cannot alter the casing, and then cut to at most two characters. For
                // example, "en" gives "EN" and "fil" gives "FI".
                String badgeText = StringUtils.take(2, upperCase);
                long badgeFontSize = ResultKt.intToPackedFloat(11);
                TextOverflow textOverflow = TextOverflow.emphasized;
                UiText.Text(badgeText, null, AppTheme.colors(composer5).textPrimary, badgeFontSize, null, textOverflow, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 199680, 0, 131026);
                // This closes the badge box; the row node stays open for the gap and the text
                // column.
                composer5.endNode();
                SettingsWidgets.ColumnBox(composer5, UiCalls.size(emptyModifier, smallSpacing));
                if (!(1.0f > 0.0f)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                // A weight of 1 with fill set lets the text column take the width left over after
                // the badge, the gap and the optional check icon.
                LayoutWeightElement layoutWeightElement = new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                MeasurePolicy columnPolicy = BoxAlignment.measurePolicy(Alignments.columnArrangement, LayoutTokens.columnAlignment, composer5, 0);
                int positionHashCode3 = Long.hashCode(composer5.getCompositeKeyHashCode());
                CompositionLocalMap localMap3 = composer5.getCurrentCompositionLocalMap();
                Modifier scoped3 = ComposeUtils.rememberModifierScoped(composer5, layoutWeightElement);
                composer5.startReusableNode();
                if (composer5.getInserting()) {
                    composer5.createNode(compositionLocalDefaults);
                } else {
                    composer5.useNode();
                }
                Updater.set(composer5, nodeSetter, columnPolicy);
                Updater.set(composer5, nodeSetter2, localMap3);
                if (composer5.getInserting() || !AppUtilsKt2.objectsEqual(composer5.rememberedValue(), positionHashCode3)) {
                    ComposerUtils.updateKeyHash(positionHashCode3, composer5, positionHashCode3, nodeSetter3);
                }
                Updater.set(composer5, nodeSetter4, scoped3);
                // The name is shown in the locale's own language. When that name is empty, the
                // language tag is shown instead.
                String displayName = locale.getDisplayName(locale);
                if (displayName.length() == 0) {
                    displayName = locale.toLanguageTag();
                }
                AppUtilsKt2.checkNotNullExpressionValue(displayName, "ifEmpty(...)");
                UiText.Text(displayName, null, AppTheme.colors(composer5).textPrimary, ResultKt.intToPackedFloat(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 3072, 0, 131058);
                String languageTag = locale.toLanguageTag();
                AppUtilsKt2.checkNotNullExpressionValue(languageTag, "toLanguageTag(...)");
                UiText.Text(languageTag, null, AppTheme.colors(composer5).textSecondary, ResultKt.intToPackedFloat(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 3072, 0, 131058);
                // This closes the text column, so the check icon below becomes the row's last
                // child.
                composer5.endNode();
                composer5.startReplaceGroup(-1386306151);
                // The check icon appears only for the selected locale. It has a content
                // description from speech_lang_picker_selected and is tinted with
                // ColorRoles.primary of the consumed ColorScheme.
                if (equal) {
                    UiIcon.Icon(AppUtilsKt2.getCheckIcon(), AppUiHelpers.getStringRes(R.string.speech_lang_picker_selected, composer5), UiCalls.size(emptyModifier, largeSpacing), ColorRoles.primary((ColorScheme) composer5.consume(ColorLocal.local)), composer5, 384, 0);
                }
                BackupUtils.closeGroups(composer5, false, true, false);
                return Unit.INSTANCE;
        }
    }
}
