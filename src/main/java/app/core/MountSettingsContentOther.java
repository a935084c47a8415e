// Screens 0-4, 6-10 and the default of MountSettingsContent (app/core/MountSettingsContent.java, R8-merged
// two-argument composable lambdas behind a `screenId` switch), with the private body of screen 10. No file constructs
// them (RechargeScreen builds 5, the recharge amount picker, in the build; ProjectModeContent, out, builds 9, the
// member-mode pills: ComposableHostAdapter, ComposableHost2, ModeSelectAction in no file), and
// each needs classes or members that no file holds: 0-2 and 4 action buttons (ActionButtonKt, StateActionRunner,
// ButtonSpecs, IconButtonSpecs, ActionContents); 3 a path and name form (StateSetter3, StyledTextField, labelText,
// LayoutFactory.measureBox); 6 a content slot (ContentSlot); 7 a sheet (sheetColors); 8 the project draft's name field
// (ProjectDraft, ComposableHostAdapter, TextTransforms, ValueChangeAction); 10 an options menu (ToggleAction kind 4,
// MenuDefaults.menuColors); the default a JSON paste box. The constructor is repeated here so the class stands whole.
// They move back, bodies unchanged but for name joins, once something constructs them.
package app.core;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.material3.MenuDefaults;
import app.chat.ShapeFactory;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import androidx.compose.foundation.layout.LayoutWeightElement;
import com.priviren.app.R;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.Pair;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import com.priviren.app.compose.UiCalls;

/**
 * Called with a Composer and an integer of changed bits. screenId picks which body is emitted into
 * that composer. The two states are the ones each body reads and hands to the click or change
 * handlers it remembers.
 */
public final class MountSettingsContentOther implements Function2 {
   public final int screenId;
   /**
    * What this state holds depends on screenId: a String for screen 3, a ProjectDraft for 8 and a
    * TeamDialogState for 9. A mismatch fails with a ClassCastException at that screen's cast.
    */
   public final MutableState valueState;
   /**
    * Screen 3 reads and writes this as the String of its second text field. The other screens hand
    * it on to their handlers.
    */
   public final MutableState textState;
   public MountSettingsContentOther(int screenId, MutableState valueState, MutableState textState) {
      this.screenId = screenId;
      this.valueState = valueState;
      this.textState = textState;
   }



   /**
    * Emits a padded layout node containing one equal-width, clickable box per mode option. The
    * option whose key matches the member mode in valueState is drawn in the primary colours. Each
    * emitted node is opened and closed in matching pairs.
    */
   private Object composeModeOptions(Object composerRef, Object changedBits) {
      Composer composer = (Composer) composerRef;
      // When the low two bits of changedBits equal 2 and the composer reports it is skipping, the
      // whole group is skipped and nothing is emitted. Every screen below uses the same test.
      if((((Number) changedBits).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Modifier modifier = UiCalls.padding(Modifier.Companion, 3);
         // The node's measure policy is built from a start alignment and a vertical arrangement,
         // with padding 3 applied to its modifier.
         MeasurePolicy measurePolicy = RememberHelper.rememberCachedValue(AlignmentValues.startAlignment, LayoutTokens.verticalArrangement, composer, 0);
         int hash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier scopeModifier = ComposeUtils.rememberModifierScoped(composer, modifier);
         ComposeHelpers.instance.getClass();
         Function0 factory = ComposeNodeSetters.nodeFactory;
         // A node is created only while the composer is inserting. On recomposition the existing
         // node is reused, and the setters below refresh its properties.
         composer.startNode();
         if(composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(composer, ComposeNodeSetters.measurePolicySetter, measurePolicy);
         Updater.set(composer, ComposeNodeSetters.localMapSetter, localMap);
         Function2 hashSetter = ComposeNodeSetters.hashSetter;
         // The composite key hash is written only on first insertion, or when the remembered hash
         // differs, which avoids needless writes on recomposition.
         if(composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hash)) {
            ComposerUtils.updateCompositeKey(hash, composer, hash, hashSetter);
         }

         Updater.set(composer, ComposeNodeSetters.modifierSetter, scopeModifier);
         composer.startReplaceableGroup(-307614351);
         // Each pair holds a stable key, "auto" or "manual", and a localized label. Only the key
         // is compared with memberMode, so the label text never affects selection.
         Pair[] options = new Pair[2];
         String autoLabel = AppUiHelpers.getStringRes(R.string.project_mode_auto, composer);
         options[0] = new Pair("auto", autoLabel);
         String manualLabel = AppUiHelpers.getStringRes(R.string.project_mode_manual, composer);
         options[1] = new Pair("manual", manualLabel);

         for (Pair option : (List<Pair>)ListFactory.asList(options)) {
            String key = (String) option.getFirst();
            String label = (String) option.getSecond();
            ComposableHostAdapter hostAdapter = ComposableHost2.adapter;
            MutableState valueStateLocal = this.valueState;
            // Selection is an equality test between the stored memberMode and this option's key. A
            // memberMode matching neither key leaves both options unselected.
            boolean selected = AppUtilsKt2.objectsEqual(((TeamDialogState) valueStateLocal.getValue()).memberMode, key);
            float weight = 1.0F;
            // Weights must be positive; the value here is 1.
            if(!(weight > 0.0)) {
               IllegalArgument.check("invalid weight; must be greater than zero");
            }

            // Both options carry weight 1, so each gets half the row's width. Each box is given a
            // height of 40.
            Modifier o = UiCalls.height(new LayoutWeightElement(AetherUiKt.coerceAtMost(weight, Float.MAX_VALUE), true), 40);
            Modifier a = ComposeUtils.withTint(o, CornerRadii.percent(50));
            composer.startReplaceableGroup(-307600045);
            // An unselected option has an unspecified background colour, so only the selected one
            // is filled with the primary colour.
            long color = selected?ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.localColors)):Color2.unspecified;
            composer.endReplaceGroup();
            Modifier bgA = UiCalls.background(a, color, ProviderKeys.defaultShape);
            composer.startReplaceableGroup(957947838);
            // The click handler is rebuilt when either the state object or the option key changes.
            // Otherwise the remembered one is reused across recompositions.
            boolean changed = composer.changed(valueStateLocal) | composer.changed(key);
            Object lambda = composer.rememberedValue();
            if(changed || lambda == ComposerDefaults.empty) {
               lambda = new ModeSelectAction(key, valueStateLocal, this.textState, 1);
               composer.updateRememberedValue(lambda);
            }

            Thunk onClick = (Thunk)lambda;
            composer.endReplaceGroup();
            Modifier clickableA = UiCalls.clickable(bgA, false, null,
                                                                           onClick, 15);
            // Each option is a separate box node carrying the clickable, coloured modifier. Its
            // content is laid out by a cached box measure policy.
            MeasurePolicy measurePolicyA = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.contentAlignment, false);
            int hashA = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMapA = composer.getCurrentCompositionLocalMap();
            Modifier modifierA = ComposeUtils.rememberModifierScoped(composer, clickableA);
            ComposeHelpers.instance.getClass();
            Function0 factoryA = ComposeNodeSetters.nodeFactory;
            composer.startNode();
            if(composer.getInserting()) {
               composer.createNode(factoryA);
            } else {
               composer.useNode();
            }

            Updater.set(composer, ComposeNodeSetters.measurePolicySetter, measurePolicyA);
            Updater.set(composer, ComposeNodeSetters.localMapSetter, localMapA);
            Function2 hashSetterA = ComposeNodeSetters.hashSetter;
            if(composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashA)) {
               ComposerUtils.updateCompositeKey(hashA, composer, hashA, hashSetterA);
            }

            Updater.set(composer, ComposeNodeSetters.modifierSetter, modifierA);
            TextStyle textStyle = ((Typography) composer.consume(LocalColorScheme.localTypography)).getLabelLarge();
            // The selected label ellipsizes on overflow and the others clip, with the text colour
            // paired to the background: onPrimary on primary, onSurface otherwise.
            TextOverflow overflow = selected
                    ?TextOverflow.Ellipsis
                    :TextOverflow.Clip;
            long textColor;
            if(selected) {
               composer.startReplaceableGroup(9131364);
               textColor = ColorRoles.onPrimary((ColorScheme) composer.consume(ColorLocal.localColors));
               composer.endReplaceGroup();
            } else {
               composer.startReplaceableGroup(9134091);
               textColor = ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.localColors));
               composer.endReplaceGroup();
            }

            com.priviren.app.compose.UiText.Text(label, null, textColor, 0L, null, overflow,
                                    null, 0L, null, null, 0L, 0, false,
                                    1, 0, null, textStyle, composer, 0, 3072, 57306);
            // Closes this option's box. The group end and node end after the loop match the group
            // opened before the options and the outer node.
            composer.endNode();
         }

         composer.endReplaceGroup();
         composer.endNode();
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object composerRef, Object changedBits) {
      // These locals are shared by every case below; `emptyMarker` is the sentinel a slot holds
      // before anything is remembered in it.
      Modifier rootModifier = Modifier.Companion;
      AppServices3 emptyMarker = ComposerDefaults.empty;
      Unit unit = Unit.INSTANCE;
      MutableState textState = this.textState;
      MutableState valueState = this.valueState;
      switch (this.screenId) {
         case 9:
            return composeModeOptions(composerRef, changedBits);
         case 0: {
            Composer composer = (Composer) composerRef;
            if ((((Number) changedBits).intValue() & 3) != 2 || !composer.getSkipping()) {
               composer.startReplaceableGroup(1445472019);
               Object lambda = composer.rememberedValue();
               // The runner is created only when the slot is still empty, with no changed() check.
               // It is then reused on every recomposition, holding the two states it was built
               // with. Screens 1, 2 and 4 follow the same pattern with their own runner kinds.
               if (lambda == emptyMarker) {
                  lambda = new StateActionRunner(8, valueState, textState);
                  composer.updateRememberedValue(lambda);
               }

               Thunk onClick = (Thunk) lambda;
               composer.endReplaceGroup();
               // The remembered runner becomes the button's click action.
               ActionButtonKt.ActionButton(onClick, null, false, null,
                       null, null, null,
                       null, null, IconButtonSpecs.colors, composer, 805306374, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            Composer composer = (Composer) composerRef;
            if ((((Number) changedBits).intValue() & 3) != 2 || !composer.getSkipping()) {
               composer.startReplaceableGroup(1892211265);
               Object lambdaA = composer.rememberedValue();
               if (lambdaA == emptyMarker) {
                  lambdaA = new StateActionRunner(10, valueState, textState);
                  composer.updateRememberedValue(lambdaA);
               }

               Thunk onClickA = (Thunk) lambdaA;
               composer.endReplaceGroup();
               ActionButtonKt.ActionButton(onClickA, null, false, null,
                       null, null, null, null,
                       null, ActionContents.content, composer, 805306374, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            Composer composer = (Composer) composerRef;
            if ((((Number) changedBits).intValue() & 3) != 2 || !composer.getSkipping()) {
               composer.startReplaceableGroup(1417089701);
               Object lambdaB = composer.rememberedValue();
               if (lambdaB == emptyMarker) {
                  lambdaB = new StateActionRunner(12, valueState, textState);
                  composer.updateRememberedValue(lambdaB);
               }

               Thunk onClickB = (Thunk) lambdaB;
               composer.endReplaceGroup();
               ActionButtonKt.ActionButton(onClickB, null, false, null,
                       null, null, null, null,
                       null, TokenSpecs.shape, composer, 805306374, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            Composer composer = (Composer) composerRef;
            if ((((Number) changedBits).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Screen 3 emits one node built from a center alignment. Inside it come a label, a
               // 6-unit gap and a text field, repeated twice: the first pair edits valueState, the
               // second textState.
               MeasureResult measureResult = LayoutFactory.measureBox(AlignmentValues.centerAlignment, LayoutTokens.boxAlignment, composer, 0);
               int hash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier modifier = ComposeUtils.rememberModifierScoped(composer, rootModifier);
               ComposeHelpers.instance.getClass();
               Function0 factory = ComposeNodeSetters.nodeFactory;
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               Updater.set(composer, ComposeNodeSetters.measurePolicySetter, measureResult);
               Updater.set(composer, ComposeNodeSetters.localMapSetter, localMap);
               Function2 hashSetter = ComposeNodeSetters.hashSetter;
               if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hash)) {
                  ComposerUtils.updateCompositeKey(hash, composer, hash, hashSetter);
               }

               Updater.set(composer, ComposeNodeSetters.modifierSetter, modifier);
               String label = AppUiHelpers.getStringRes(R.string.mount_quick_custom_path_label, composer);
               ProvidableCompositionLocal localTypography = LocalColorScheme.localTypography;
               TextStyle textStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
               ProvidableCompositionLocal localColors = ColorLocal.localColors;
               com.priviren.app.compose.UiText.Text(label, null,
                       ColorRoles.onSurface((ColorScheme) composer.consume(localColors)), 0L, null,
                       null, null, 0L, null, null, 0L, 0, false, 0, 0,
                       null, textStyle, composer, 0, 0, 65530);
               float smallGap = 6;
               AetherUiUtils.ColumnBox(composer,
                       UiCalls.height(rootModifier, smallGap));
               // valueState must hold a String on this screen; the field shows its current value.
               String value = (String) valueState.getValue();
               composer.startReplaceableGroup(980705172);
               Object lambdaC = composer.rememberedValue();
               if (lambdaC == emptyMarker) {
                  // Built once per slot, so the setter keeps writing to the valueState it was
                  // first given.
                  lambdaC = new StateSetter3(valueState, 6);
                  composer.updateRememberedValue(lambdaC);
               }

               UnaryFunction onValueChange = (UnaryFunction) lambdaC;
               composer.endReplaceGroup();
               AppHelpers3.StyledTextField(value, onValueChange, null,
                       "/storage/emulated/0/Notes", false, true, false, false,
                       0, null, null, null,
                       null, null, null, composer, 199728, 0, 32724);
               // The second label is the mount name label; the 12 passed alongside it is applied
               // with rootModifier.
               String label2 = StringBuilders.labelText(rootModifier, 12, composer, R.string.mount_add_name_label, composer);
               TextStyle textStyle2 = ((Typography) composer.consume(localTypography)).getBodyMedium();
               com.priviren.app.compose.UiText.Text(label2, null,
                       ColorRoles.onSurface((ColorScheme) composer.consume(localColors)), 0L, null,
                       null, null, 0L, null, null, 0L, 0, false, 0, 0,
                       null, textStyle2, composer, 0, 0, 65530);
               AetherUiUtils.ColumnBox(composer,
                       UiCalls.height(rootModifier, smallGap));
               String value2 = (String) textState.getValue();
               composer.startReplaceableGroup(980723828);
               Object lambdaD = composer.rememberedValue();
               if (lambdaD == emptyMarker) {
                  // The same setter class, built over textState with a different kind, feeds the
                  // second field.
                  lambdaD = new StateSetter3(textState, 7);
                  composer.updateRememberedValue(lambdaD);
               }

               UnaryFunction onValueChangeA = (UnaryFunction) lambdaD;
               composer.endReplaceGroup();
               AppHelpers3.StyledTextField(value2, onValueChangeA, null,
                       null, false, true, false, false,
                       0, null, null, null,
                       null, null, null, composer, 196656, 0, 32732);
               // Closes the node opened for screen 3, after both fields.
               composer.endNode();
            }

            return unit;
         }
         case 4: {
            Composer composer = (Composer) composerRef;
            if ((((Number) changedBits).intValue() & 3) != 2 || !composer.getSkipping()) {
               composer.startReplaceableGroup(-1081735579);
               Object lambdaA = composer.rememberedValue();
               if (lambdaA == emptyMarker) {
                  lambdaA = new StateActionRunner(18, valueState, textState);
                  composer.updateRememberedValue(lambdaA);
               }

               Thunk onClickA = (Thunk) lambdaA;
               composer.endReplaceGroup();
               ActionButtonKt.ActionButton(onClickA, null, false, null,
                       null, null, null, null,
                       null, ButtonSpecs.shape, composer, 805306374, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 6: {
            Composer composer = (Composer)composerRef;
            if((((Number)changedBits).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Screen 6 emits one node holding two background slots, 12 units apart. The first
               // slot's content is built over valueState and the second over textState.
               MeasureResult measureResult = LayoutFactory.measureBox(AlignmentValues.centerAlignment, LayoutTokens.boxAlignment, composer, 0);
               int hashA = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier modifierA = ComposeUtils.rememberModifierScoped(composer, rootModifier);
               ComposeHelpers.instance.getClass();
               Function0 factoryA = ComposeNodeSetters.nodeFactory;
               composer.startNode();
               if(composer.getInserting()) {
                  composer.createNode(factoryA);
               } else {
                  composer.useNode();
               }

               Updater.set(composer, ComposeNodeSetters.measurePolicySetter, measureResult);
               Updater.set(composer, ComposeNodeSetters.localMapSetter, localMap);
               Function2 hashSetter = ComposeNodeSetters.hashSetter;
               if(composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashA)) {
                  ComposerUtils.updateCompositeKey(hashA, composer, hashA, hashSetter);
               }

               Updater.set(composer, ComposeNodeSetters.modifierSetter, modifierA);
               SessionListKt.SessionListBackground(ProviderKeys.composableLambda(1000174087, new ContentSlot(valueState, 9), composer), composer, 6);
               AetherUiUtils.ColumnBox(composer, UiCalls.height(rootModifier, 12));
               SessionListKt.SessionListBackground(ProviderKeys.composableLambda(1291629054, new ContentSlot(textState, 10), composer), composer, 6);
               composer.endNode();
            }

            return unit;
         }
         case 7: {
            Composer composer = (Composer) composerRef;
            if ((((Number) changedBits).intValue() & 3) != 2 || !composer.getSkipping()) {
               composer.startReplaceableGroup(564808510);
               // Unlike screens 0 to 4, this runner is rebuilt whenever the valueState object
               // changes, so it always holds the current state.
               boolean changed = composer.changed(valueState);
               Object lambdaA = composer.rememberedValue();
               if (changed || lambdaA == emptyMarker) {
                  lambdaA = new StateActionRunner(22, valueState, textState);
                  composer.updateRememberedValue(lambdaA);
               }

               Thunk onClickA = (Thunk) lambdaA;
               composer.endReplaceGroup();
               // The remembered runner is the icon button's click action.
               IconButtonKt.IconButton(onClickA, null, false, null,
                       null, BottomSheetDefaults.sheetColors, composer, 196608, 30);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 8: {
            Composer composer = (Composer) composerRef;
            if((((Number) changedBits).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ComposableHostAdapter hostAdapter = ComposableHost2.adapter;
               // valueState must hold a ProjectDraft here. Its name is the field's text, shown at
               // full width (fraction 1.0).
               ProjectDraft token = (ProjectDraft) valueState.getValue();
               String name = token.name;
               Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(rootModifier, 1.0F);
               composer.startReplaceableGroup(-673384146);
               // The change handler is rebuilt whenever the valueState object changes, so edits go
               // to the current draft state.
               boolean changed = composer.changed(valueState);
               Object lambda = composer.rememberedValue();
               if (changed || lambda == emptyMarker) {
                  lambda = new ValueChangeAction(20, valueState, textState);
                  composer.updateRememberedValue(lambda);
               }

               UnaryFunction onNameChange = (UnaryFunction) lambda;
               composer.endReplaceGroup();
               // The field's text is the draft's name, and each edit goes through the remembered
               // handler.
               BasicTextFieldKt.BasicTextField(name, onNameChange, modifier, false, false, null, TextTransforms.identity, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 0, 8257464);
            }

            return unit;
         }
      }
   }
}
