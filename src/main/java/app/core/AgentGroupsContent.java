/*
 * Emits one lazy-list item: a rounded card that stacks one selectable row per model group, each
 * row showing a radio-style icon, the group name and a subtitle built from the display names of
 * its member models. The groups list, the selected-id state and the provider configuration state
 * all arrive through the constructor; both states are read on each pass, and a remembered
 * GroupToggle receives the selection state so a click can change it. Each UI node is opened with
 * startReusableNode and closed with endNode, and each startReplaceGroup with endReplaceGroup, so
 * the calls must stay balanced in the order written. Only kind 0 has a body; any other kind
 * throws.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.BoxKt;
import app.SnapshotBuilder;
import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.material3.Typography;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The two MutableState fields are read inside invoke rather than copied here, so a change to their
 * values is seen the next time this item composes.
 */
public final class AgentGroupsContent implements Function3 {
   public final int kind;
   public final List groups;
   public final MutableState selectedIds;
   public final MutableState groupStates;

   public AgentGroupsContent(List groups, MutableState selectedIds, MutableState groupStates, int kind) {
      this.kind = kind;
      this.groups = groups;
      this.selectedIds = selectedIds;
      this.groupStates = groupStates;
   }

   /**
    * Receives the item scope, the Composer and the changed-flags int, in that order, as the
    * Function3 contract for lazy item content requires.
    */
   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch(this.kind) {
      case 0: {
         LazyItemScope itemScope = (LazyItemScope) first;
         Composer composer = (Composer) second;
         int changed = ((Number) third).intValue();
         AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
         // When the changed flags report no parameter change and the composer allows skipping, the
         // previous output is kept and none of the nodes below are emitted.
         if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            Modifier.Companion modifier = Modifier.Companion;
            float padding = 16;
            // Padding is applied before the background, so the surfaceContainer fill and its
            // 12-radius corners sit inside the 16 margin.
            Modifier outer = UiCalls.padding(modifier, padding, padding);
            long background = ColorRoles.surfaceContainer((ColorScheme) composer.consume(ColorLocal.LOCAL));
            float radius = 12;
            Modifier card = UiCalls.background(outer, background, CornerRadii.uniform(radius));
            Arrangement.Vertical top = AlignmentValues.top;
            Alignment.Horizontal start = LayoutTokens.start;
            // Column-style measure policy for the card: top arrangement and start alignment, so
            // rows appear in list order.
            MeasurePolicy columnPolicy = BoxAlignment.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier cardModifier = ComposeUtils.rememberModifierScoped(composer, card);
            ComposeHelpers.Companion.getClass();
            Function0 constructor = ComposeNodeSetters.constructor;
            // An existing node is reused when recomposing and a new one is created only while
            // inserting; the setters below run in both cases, with the key hash applied only when
            // new or different from the remembered one.
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
            Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
               ComposerUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }

            Updater.set(composer, ComposeNodeSetters.setModifier, cardModifier);
            composer.startReplaceGroup(311141415);
            List groups = this.groups;
            Iterator iterator = groups.iterator();
            int index = 0;

            while (iterator.hasNext()) {
               Object next = iterator.next();
               int nextIndex = index + 1;
               // index becomes negative only after the int wraps past Integer.MAX_VALUE items;
               // that case throws instead of producing wrong shapes.
               if (index < 0) {
                  ListFactory.throwIndexOverflow();
                  throw null;
               }

               ModelGroup group = (ModelGroup) next;
               MutableState selection = this.selectedIds;
               // Membership is tested against the current value of the selected-id set, so a row
               // is drawn checked exactly when its group id is in that set.
               boolean selected = ((Set) selection.getValue()).contains(group.id);
               // The corner shape depends on position so the rows together look like one rounded
               // block: a lone group gets all four 12-radius corners, the first row only the top
               // ones, the last row only the bottom ones and middle rows none. With three groups:
               // index 0 is rounded on top, index 1 is square, index 2 is rounded on the bottom.
               Shape shape = groups.size() == 1 ? CornerRadii.uniform(radius)
                     : index == 0 ? CornerRadii.of(radius, radius, 0.0F, 0.0F, 12)
                     : index == groups.size() - 1 ? CornerRadii.of(0.0F, 0.0F, radius, radius, 3) : CornerRadii.uniform(0);
               ArrayList names = new ArrayList<>();
               // Each member id is resolved by a linear scan of the provider's model entries;
               // members with no matching entry, no config or no display name are left out, so
               // names can be shorter than memberEntryIds.
               for (String memberId : (List<String>) group.memberEntryIds) {
                  Iterator modelIterator = ((ProviderConfig) this.groupStates.getValue()).modelEntries.iterator();
                  Object found;
                  do {
                     if (!modelIterator.hasNext()) {
                        found = null;
                        break;
                     }
                     found = modelIterator.next();
                  } while (!AppUtilsKt2.objectsEqual(((ModelEntry3) found).id, memberId));

                  ModelEntry3 entry = (ModelEntry3) found;
                  ModelConfig config;
                  String displayName;
                  if (entry != null && (config = entry.config()) != null) {
                     displayName = config.displayName;
                  } else {
                     displayName = null;
                  }

                  if (displayName != null) {
                     names.add(displayName);
                  }
               }

               // Worked case: names A, B, C, D, E give "A, B, C +2"; exactly three names give "A,
               // B, C"; when no member resolves to a name, the string resource for an empty group
               // is shown instead.
               composer.startReplaceGroup(311174041);
               // Up to three model names, then a count of the remaining ones.
               String subtitle = names.isEmpty() ? AppUiHelpers.getStringRes(R.string.agent_loop_section_empty_group_subtitle, composer)
                     : names.size() <= 3 ? CollectionUtils.joinToString(names, ", ", null, null, null, 62)
                     : CollectionUtils.joinToString(CollectionUtils.take(names, 3), ", ", null, null, null, 62) + " +" + (names.size() - 3);
               composer.endReplaceGroup();
               Modifier rowShape = ComposeUtils.withTint(SizeKt.fillMaxWidth(modifier, 1.0F), shape);
               composer.startReplaceGroup(603284109);
               // The click handler is rebuilt only when selected or the group instance changes, or
               // when the slot holds ThemeDefaults2.defaultSpacing; otherwise the remembered
               // GroupToggle is reused.
               boolean invalid = composer.changed(selected) | composer.changedInstance(group);
               Object toggle = composer.rememberedValue();
               if (invalid || toggle == ThemeDefaults2.defaultSpacing) {
                  toggle = new GroupToggle(selected, group, selection, 0);
                  composer.updateRememberedValue(toggle);
               }

               Thunk onClick = (Thunk) toggle;
               composer.endReplaceGroup();
               // Clickable is applied before the padding, so the click area includes the padded
               // space around the row content.
               Modifier rowModifier = UiCalls.padding(UiCalls.clickable(rowShape, false, null, onClick, 15), padding, 13);
               Alignment.Vertical centerVertically = LayoutTokens.centerVertically;
               // Row node with children laid out from the start and centered vertically; it holds
               // the icon, a 10-wide spacer and the weighted text column.
               MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue(AlignmentValues.start, centerVertically, composer, 48);
               int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier rowMaterialized = ComposeUtils.rememberModifierScoped(composer, rowModifier);
               ComposeHelpers.Companion.getClass();
               Function0 rowConstructor = ComposeNodeSetters.constructor;
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(rowConstructor);
               } else {
                  composer.useNode();
               }

               Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
               Updater.set(composer, setMeasurePolicy, rowPolicy);
               Function2 setLocalMap = ComposeNodeSetters.setLocalMap;
               Updater.set(composer, setLocalMap, rowLocalMap);
               Function2 setRowKeyHash = ComposeNodeSetters.setCompositeKeyHash;
               if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), rowKeyHash)) {
                  ComposerUtils.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
               }

               Function2 setModifier = ComposeNodeSetters.setModifier;
               Updater.set(composer, setModifier, rowMaterialized);
               // A selected row shows the checked icon with a fixed tint; otherwise it shows the
               // unchecked radio icon in onSurface at 30% alpha.
               ImageVector icon = selected ? ListFactory2.getCheckedIcon() : SnapshotBuilder.getRadioButtonUncheckedIcon();
               composer.startReplaceGroup(-1210050956);
               long tint = selected ? AppUtilsKt2.shiftToHighBits(4280182517L) : Color2.withAlpha(ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.LOCAL)), 0.3F);
               composer.endReplaceGroup();
               UiIcon.Icon(icon, null, UiCalls.size(modifier, 20), tint, composer, 432, 0);
               SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier, 10));
               if (!(1.0F > 0.0)) {
                  IllegalArgument.throwIllegalArgument("invalid weight; must be greater than zero");
               }

               // Weight 1 with fill makes the text column take all the width left after the
               // 20-size icon and the 10-wide spacer.
               LayoutWeightElement weight = new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
               MeasurePolicy textPolicy = BoxAlignment.measurePolicy(AlignmentValues.top, start, composer, 0);
               int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier textModifier = ComposeUtils.rememberModifierScoped(composer, weight);
               // Nested column node for the two text lines; it reuses the row's constructor and
               // setters and must close before the row does, hence the two endNode calls after the
               // subtitle.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(rowConstructor);
               } else {
                  composer.useNode();
               }

               Updater.set(composer, setMeasurePolicy, textPolicy);
               Updater.set(composer, setLocalMap, textLocalMap);
               if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), textKeyHash)) {
                  ComposerUtils.applyCompositeKeyHash(textKeyHash, composer, textKeyHash, setRowKeyHash);
               }

               Updater.set(composer, setModifier, textModifier);
               String name = group.name;
               ProvidableCompositionLocal typographyLocal = LocalColorScheme.LOCAL;
               TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
               // The group name is drawn in titleMedium with medium weight, then the subtitle in
               // bodySmall with onSurface at 50% alpha.
               UiText.Text(name, null, 0L, 0L, null, FontWeights.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65502);
               TextStyle subtitleStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
               ProvidableCompositionLocal colorLocal = ColorLocal.LOCAL;
               UiText.Text(subtitle, null, Color2.withAlpha(ColorRoles.onSurface((ColorScheme) composer.consume(colorLocal)), 0.5F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530);
               composer.endNode();
               composer.endNode();
               composer.startReplaceGroup(311249672);
               // Dividers only go between rows: three groups get two dividers and one group gets
               // none.
               if (index < groups.size() - 1) {
                  Dividers.horizontal(UiCalls.padding(modifier, 46, 0.0F, padding, 0.0F, 10), 0.0F, Color2.withAlpha(ColorRoles.outline((ColorScheme) composer.consume(colorLocal)), 0.3F), composer, 6, 2);
               }

               composer.endReplaceGroup();
               index = nextIndex;
            }

            // Closes the replace group opened before the loop and then the card node, matching the
            // two opens above.
            composer.endReplaceGroup();
            composer.endNode();
         }

         return Unit.INSTANCE;
      }
      // The default kind (the screen body: the empty message or the lazy list, whose items LambdaDispatch2 kind 1
      // builds) waits in AgentGroupsContentOther.java until LambdaDispatch2 compiles.
      default:
         throw new IllegalArgumentException("AgentGroupsContent kind " + this.kind);
      }
   }
}
