/*
 * Renders one of three Compose screens, picked by screenId, from two MutableState objects that the
 * screens read and write in different ways. Screen 10 reads valueState as a Boolean and shows an
 * options-menu button whose remembered action works on textState. Screen 5 builds a recharge-style
 * form: a header row, a row of preset amount boxes, and a text input. Selections and typing write
 * valueState (as an Integer) and textState (as a String), and the form checks the entered amount
 * and shows an error below it. Any other screenId shows a monospace editor bound to valueState (a
 * String), with textState (a nullable String) shown as an error line.
 */
package app.core;

import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.layout.MeasurePolicy;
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
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;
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

// Composable content lambdas sharing two states; screenId selects which one is rendered.
public final class MountSettingsContent implements Function2 {

   /**
    * Chooses the branch in invoke: 5 and 10 have their own branches, and every other value falls
    * through to the default editor screen.
    */
   public final int screenId;
   /**
    * What this holds depends on the screen. Screen 10 casts it to Boolean, screen 5 to a nullable
    * Integer holding the selected preset, and the default screen to String holding the editor
    * text.
    */
   public final MutableState valueState;
   /**
    * Screen 5 casts it to String holding the typed amount. The default screen casts it to a
    * nullable String and shows it as an error when non-null. Screen 10 only hands it to the
    * remembered ToggleAction.
    */
   public final MutableState textState;
   /**
    * Stores both states as given. Which state types are valid depends on screenId, as noted on the
    * fields.
    */
   public MountSettingsContent(int screenId, MutableState valueState, MutableState textState) {
      this.screenId = screenId;
      this.valueState = valueState;
      this.textState = textState;
   }


   /**
    * Screen 10 body. The button is enabled only while valueState is false, and its click handler
    * is remembered once per composition slot.
    */
   private Object composeActionButton(Object composerRef, Object changedBits) {
      Composer composer = (Composer) composerRef;
      // Low bits equal to 2 mean the caller reported no changed arguments. If the composer also
      // allows skipping, the whole group is skipped and the previous output is kept.
      if((((Number) changedBits).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         boolean enabled = !((Boolean)this.valueState.getValue()).booleanValue();
         // Remember pattern used throughout this class. The stored slot value is compared with the
         // ComposerDefaults.empty sentinel, and a new action is built and stored only on first
         // composition, so recompositions reuse the same handler instance.
         composer.startReplaceableGroup(-289182010);
         Object action = composer.rememberedValue();
         if(action == ComposerDefaults.empty) {
            action = new ToggleAction(this.textState, 4);
            composer.updateRememberedValue(action);
         }

         Thunk onClick = (Thunk)action;
         composer.endReplaceGroup();
         // The remembered action and the enabled flag are passed to showOptionsMenuPlain along
         // with MenuDefaults.menuColors. The trailing integers are the call's change and default
         // masks.
         ComposeUtils.showOptionsMenuPlain(onClick, null, enabled, null,
                                                null, null, null, null,
                                                null, MenuDefaults.menuColors, composer, 805306374, 506);
      }

      return Unit.INSTANCE;
   }


   /**
    * Entry point called by Compose with a Composer and a changed-bits Integer. It dispatches on
    * screenId and always returns Unit.
    */
   @Override
   public final Object invoke(Object composerRef, Object changedBits) {
      Modifier rootModifier = Modifier.Companion;
      Object emptyMarker = ComposerDefaults.empty;
      Unit unit = Unit.INSTANCE;
      MutableState textState = this.textState;
      MutableState valueState = this.valueState;
      // Case 5 renders inline, case 10 delegates to composeActionButton, and every other id
      // renders the editor.
      switch (this.screenId) {
         case 5: {
            Composer composer = (Composer) composerRef;
            // Composes when arguments changed or skipping is not allowed. Otherwise the else
            // branch near the end of this case skips the group.
            if ((((Number) changedBits).intValue() & 3) != 2 || !composer.getSkipping()) {
               Alignment.Vertical centerVertically = LayoutTokens.centerVertically;
               Modifier modifierA = rootModifier;
               // Header row. Its measure policy is built from startAlignment and centerVertically,
               // and it holds the icon, an 8-unit gap and the title text, until the endNode after
               // the title.
               MeasurePolicy measurePolicyA = RememberHelper.rememberCachedValue(AlignmentValues.startAlignment, centerVertically, composer, 48);
               int hashA = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localMapA = composer.getCurrentCompositionLocalMap();
               Modifier modifierCombined = ComposeUtils.rememberModifierScoped(composer, modifierA);
               ComposeHelpers.instance.getClass();
               Function0 factoryA = ComposeNodeSetters.nodeFactory;
               // Layout node emission. startNode, then createNode while inserting or useNode when
               // updating, then the measure policy, local map, composite hash and modifier are
               // set. Each startNode must be matched by one endNode, or the slot table goes out of
               // step.
               composer.startNode();
               if(composer.getInserting()) {
                  composer.createNode(factoryA);
               } else {
                  composer.useNode();
               }

               Function2 measurePolicySetter = ComposeNodeSetters.measurePolicySetter;
               Updater.set(composer, measurePolicySetter, measurePolicyA);
               Function2 localMapSetter = ComposeNodeSetters.localMapSetter;
               Updater.set(composer, localMapSetter, localMapA);
               Function2 hashSetterA = ComposeNodeSetters.hashSetter;
               // The composite key hash is only written when the node is new or the remembered
               // value differs from the current hash, so unchanged recompositions skip this
               // update.
               if(composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashA)) {
                  ComposerUtils.updateCompositeKey(hashA, composer, hashA, hashSetterA);
               }

               Function2 modifierSetter = ComposeNodeSetters.modifierSetter;
               Updater.set(composer, modifierSetter, modifierCombined);
               // The payments icon is kept in a static field and built only the first time it is
               // found null. Every later composition reuses the same ImageVector.
               ImageVector paymentIcon = AppUiHelpers.cachedIcon;
               if(paymentIcon == null) {

                  // Builds a 24×24 vector named "Filled.Payments" from the path commands below,
                  // filled with a solid brush of Color2.surfaceColor.
                  ImageVector.Builder paymentBuilder = UiCalls.imageVectorBuilder(
                          "Filled.Payments", 24.0F, 24.0F,
                          24.0F, 24.0F, 0L, 0, false, 96);
                  int nextIconId = IconIdGen.nextId;
                  SolidColor paymentBrush = UiCalls.solidColor(Color2.surfaceColor);
                  HeadersBuilder path = StringBuilders.startPath(19.0F, 14.0F, 19.0F, 6.0F);
                  path.addRelativeCurveTo(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                  path.addMoveTo(3.0F, 4.0F);
                  path.addRelativeCurveTo(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                  path.addRelativeVerticalTo(8.0F);
                  path.addRelativeCurveTo(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                  path.addRelativeHorizontalTo(14.0F);
                  path.addRelativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                  path.addTerminator();
                  path.addLineTo(10.0F, 13.0F);
                  path.addRelativeCurveTo(-1.66F, 0.0F, -3.0F, -1.34F, -3.0F, -3.0F);
                  path.addRelativeQuadTo(1.34F, -3.0F, 3.0F, -3.0F);
                  path.addRelativeQuadTo(3.0F, 1.34F, 3.0F, 3.0F);
                  path.addRelativeQuadTo(-1.34F, 3.0F, -3.0F, 3.0F);
                  path.addTerminator();
                  path.addLineTo(23.0F, 7.0F);
                  path.addRelativeVerticalTo(11.0F);
                  path.addRelativeCurveTo(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                  StringBuilders.addRect(path, 4.0F, 20.0F, -2.0F, 17.0F);
                  path.addMoveTo(21.0F, 7.0F);
                  path.addRelativeHorizontalTo(2.0F);
                  path.addTerminator();
                  // The collected path entries go into the builder with the solid brush. build()
                  // produces the immutable ImageVector that is then cached.
                  UiCalls.addPath(paymentBuilder, path.entries, 0,
                          "", paymentBrush,
                          1.0F, 1.0F, 1.0F,
                          2, 1.0F, 14336);
                  paymentIcon = paymentBuilder.build();
                  AppUiHelpers.cachedIcon = paymentIcon;
               }

               ProvidableCompositionLocal localColors = ColorLocal.localColors;
               // The tint is read from the current ColorScheme through the localColors composition
               // local, so it follows whatever theme encloses this content.
               long onSurfaceColor = ColorRoles.onSurface((ColorScheme) composer.consume(localColors));
               float iconSize = 20;
               com.priviren.app.compose.UiIcon.Icon(paymentIcon, null, UiCalls.size(rootModifier, iconSize), onSurfaceColor, composer, 432, 0);
               float smallGap = 8;
               AetherUiUtils.ColumnBox(composer, UiCalls.width(rootModifier, smallGap));
               ProvidableCompositionLocal localTypography = LocalColorScheme.localTypography;
               TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getHeadlineSmall();
               // Title text at headline-small size with TextWeight.EMPHASIS, placed after the icon
               // and gap in the header row.
               com.priviren.app.compose.UiText.Text("\u5145\u503c\u91d1\u989d", null, 0L, 0L,
                       null, TextWeight.EMPHASIS, null, 0L,
                       null, null, 0L, 0, false, 0,
                       0, null, titleStyle, composer, 196614, 0, 65502);
               // Closes the header row node. The hint text below is emitted into the enclosing
               // parent, not into the row.
               composer.endNode();
               TextStyle bodyStyle = ((Typography) composer.consume(localTypography)).getBodySmall();
               long hintColor = ColorRoles.onSurface((ColorScheme) composer.consume(localColors));
               // Hint line in body-small style with 4 units of padding applied through
               // UiCalls.padding. It is followed by a 12-unit height gap.
               com.priviren.app.compose.UiText.Text("\u9009\u62e9\u5145\u503c\u91d1\u989d\u6216\u81ea\u5b9a\u4e49\u8f93\u5165", UiCalls.padding(rootModifier, 0.0F, 4, 0.0F, 0.0F, 13), hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 54, 0, 65528);
               float mediumGap = 12;
               AetherUiUtils.ColumnBox(composer, UiCalls.height(rootModifier, mediumGap));
               // Row for the preset amounts, with its children spaced 8 units apart through
               // spacedBy(smallGap). It reuses the node factory and setters fetched for the header
               // row.
               MeasurePolicy measurePolicy2 = RememberHelper.rememberCachedValue(AlignmentValues.spacedBy(smallGap), LayoutTokens.verticalArrangement, composer, 6);
               int hash2 = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
               Modifier modifier2 = ComposeUtils.rememberModifierScoped(composer, rootModifier);
               composer.startNode();
               if(composer.getInserting()) {
                  composer.createNode(factoryA);
               } else {
                  composer.useNode();
               }

               Updater.set(composer, measurePolicySetter, measurePolicy2);
               Updater.set(composer, localMapSetter, localMap2);
               if(composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hash2)) {
                  ComposerUtils.updateCompositeKey(hash2, composer, hash2, hashSetterA);
               }

               Updater.set(composer, modifierSetter, modifier2);
               // A replaceable group wraps the loop so the number of preset boxes can change
               // between compositions without misaligning later slots.
               composer.startReplaceableGroup(-1016894424);
               Iterator amountIterator = InputLimits.sizeOptions.iterator();

               Shape amountShape;
               // Emits one box per entry of InputLimits.sizeOptions, read as ints.
               while (true) {
                  boolean hasNext = amountIterator.hasNext();
                  // Assigned on every pass, including the final one that breaks. So amountShape is
                  // set to uniform(12) even when sizeOptions is empty, and it is reused later for
                  // the price field background.
                  amountShape = CornerRadii.uniform(12);
                  if (!hasNext) {
                     break;
                  }
                  int amount = ((Number) amountIterator.next()).intValue();
                  Brush accentBrushA = RechargeScreenKt.gradientBrush;
                  Integer selectedAmount = (Integer) valueState.getValue();
                  int selectedFlag;
                  // A box is marked selected only when valueState equals this amount and textState
                  // has text according to StringUtils.hasText. Example: valueState 50 with text
                  // "50" selects the 50 box, while valueState 50 with empty text selects none.
                  if (selectedAmount != null && selectedAmount == amount && StringUtils.hasText((String) textState.getValue())) {
                     selectedFlag = 1;
                  } else {
                     selectedFlag = 0;
                  }

                  float weightW = 1.0F;
                  // LayoutWeightElement needs a positive weight. With 1.0 the check passes, and
                  // coerceAtMost caps the weight at Float.MAX_VALUE.
                  if (!(weightW > 0.0)) {
                     IllegalArgument.check("invalid weight; must be greater than zero");
                  }

                  // Each box takes an equal weighted share of the row width, is 52 units tall, and
                  // is clipped by withTint with 12-unit corners.
                  Modifier amountModifier = ComposeUtils.withTint(UiCalls.height(new LayoutWeightElement(AetherUiKt.coerceAtMost(weightW, Float.MAX_VALUE), true), 52), CornerRadii.uniform(mediumGap));
                  composer.startReplaceableGroup(-1016884155);
                  // Selected boxes get the accent color at 0.08 alpha as background, and the
                  // others get the theme's surfaceVariant. The color lookup sits in its own group
                  // because only one branch consumes a composition local.
                  long containerColor = selectedFlag != 0 ? Color2.withAlpha(RechargeScreenKt.accentColor, 0.08F) : ColorRoles.surfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors));
                  composer.endReplaceGroup();
                  // Only a selected box adds a 1.5-unit accent border. Unselected boxes chain the
                  // plain Modifier, which leaves the background unchanged.
                  Modifier amountModifier2 = UiCalls.background(amountModifier, containerColor, amountShape).then((selectedFlag != 0 ? ConnectorUi.border(rootModifier, (float) 1.5, RechargeScreenKt.accentColor, CornerRadii.uniform(mediumGap)) : rootModifier));
                  composer.startReplaceableGroup(-100947782);
                  // Unlike the other remembered handlers, this one is keyed on the amount. If a
                  // slot's amount changes, a new DeferredTask holding that amount and both states
                  // replaces the stored one.
                  boolean changedAmount = composer.changed(amount);
                  Object lambdaAmount = composer.rememberedValue();
                  if (changedAmount || lambdaAmount == emptyMarker) {
                     lambdaAmount = new DeferredTask(amount, valueState, textState);
                     composer.updateRememberedValue(lambdaAmount);
                  }

                  Thunk onAmountClick = (Thunk) lambdaAmount;
                  composer.endReplaceGroup();
                  // Makes the whole box clickable and runs the remembered DeferredTask on click.
                  Modifier amountClickable = UiCalls.clickable(amountModifier2, false, null, onAmountClick, 15);
                  Alignment contentAlignment = LayoutTokens.contentAlignment;
                  // Inner box node that centers the amount text through contentAlignment. It can
                  // also hold the check badge.
                  MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
                  int hash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                  CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                  Modifier amountContent = ComposeUtils.rememberModifierScoped(composer, amountClickable);
                  ComposeHelpers.instance.getClass();
                  Function0 factory2 = ComposeNodeSetters.nodeFactory;
                  composer.startNode();
                  if (composer.getInserting()) {
                     composer.createNode(factory2);
                  } else {
                     composer.useNode();
                  }

                  Function2 measurePolicySetter3 = ComposeNodeSetters.measurePolicySetter;
                  Updater.set(composer, measurePolicySetter3, boxPolicy);
                  Function2 localMapSetter3 = ComposeNodeSetters.localMapSetter;
                  Updater.set(composer, localMapSetter3, localMap3);
                  Function2 hashSetter1 = ComposeNodeSetters.hashSetter;
                  if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hash3)) {
                     ComposerUtils.updateCompositeKey(hash3, composer, hash3, hashSetter1);
                  }

                  Function2 modifierSetter3 = ComposeNodeSetters.modifierSetter;
                  Updater.set(composer, modifierSetter3, amountContent);
                  androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                  // The amount is formatted with the symbol string by
                  // FormatUtils.formatWithSymbol. It is drawn in title-medium style with the
                  // EMPHASIS weight.
                  String formattedAmount = FormatUtils.formatWithSymbol(amount, "\u00a5");
                  TextStyle amountStyle = ((Typography) composer.consume(LocalColorScheme.localTypography)).getTitleMedium();
                  FontWeight amountOverflow = TextWeight.EMPHASIS;
                  composer.startReplaceableGroup(1753915541);
                  long amountTextColor;
                  // Selected text uses the accent color, and unselected text reads
                  // onSurfaceVariant from the theme inside the surrounding group.
                  if (selectedFlag != 0) {
                     amountTextColor = RechargeScreenKt.accentColor;
                  } else {
                     amountTextColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColors));
                  }

                  composer.endReplaceGroup();
                  com.priviren.app.compose.UiText.Text(formattedAmount, null, amountTextColor, 0L, null, amountOverflow, null, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, composer, 196608, 0, 65498);
                  composer.startReplaceableGroup(1753920069);
                  // Check badge shown only for the selected box: an 18-unit accent box aligned by
                  // alignmentKey inside the parent box, holding a 12-unit white check icon. The
                  // surrounding group keeps slot positions stable when it appears or disappears.
                  if (selectedFlag != 0) {

                     Modifier checkModifier = UiCalls.background(UiCalls.size(boxScope.align(rootModifier, LayoutTokens.alignmentKey), 18), RechargeScreenKt.accentColor, CornerRadii.of(0.0F, 0.0F, 0.0F, 10, 7));
                     MeasurePolicy checkPolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
                     int hash4 = Long.hashCode(composer.getCompositeKeyHashCode());
                     CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                     Modifier checkContent = ComposeUtils.rememberModifierScoped(composer, checkModifier);
                     composer.startNode();
                     if (composer.getInserting()) {
                        composer.createNode(factory2);
                     } else {
                        composer.useNode();
                     }

                     Updater.set(composer, measurePolicySetter3, checkPolicy);
                     Updater.set(composer, localMapSetter3, localMap4);
                     if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hash4)) {
                        ComposerUtils.updateCompositeKey(hash4, composer, hash4, hashSetter1);
                     }

                     Updater.set(composer, modifierSetter3, checkContent);
                     ImageVector checkIcon = AppUtilsKt2.getCheckIcon();
                     long checkTint = Color2.white;
                     com.priviren.app.compose.UiIcon.Icon(checkIcon, null, UiCalls.size(rootModifier, mediumGap), checkTint, composer, 3504, 0);
                     composer.endNode();
                  }

                  composer.endReplaceGroup();
                  // Closes the current amount box. The endReplaceGroup and endNode after the loop
                  // close the loop group and then the preset row.
                  composer.endNode();
               }

               composer.endReplaceGroup();
               composer.endNode();
               AetherUiUtils.ColumnBox(composer, UiCalls.height(rootModifier, mediumGap));
               // Price input surface: full width, 48 units tall, clipped with 12-unit corners, and
               // filled with surfaceVariant using the shape left over from the loop.
               Modifier priceSurface = UiCalls.background(ComposeUtils.withTint(UiCalls.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(rootModifier, 1.0F), 48), CornerRadii.uniform(mediumGap)), ColorRoles.surfaceVariant(ThemeAccess.colors(composer)), amountShape);
               Modifier priceModifier = UiCalls.padding(priceSurface, 14, 0.0F, 2);
               MeasurePolicy columnMeasure = RememberHelper.rememberCachedValue(AlignmentValues.startAlignment, centerVertically, composer, 48);
               int hash5 = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
               Modifier modifier4 = ComposeUtils.rememberModifierScoped(composer, priceModifier);
               ComposeHelpers.instance.getClass();
               Function0 factory4 = ComposeNodeSetters.nodeFactory;
               composer.startNode();
               if(composer.getInserting()) {
                  composer.createNode(factory4);
               } else {
                  composer.useNode();
               }

               Updater.set(composer, ComposeNodeSetters.measurePolicySetter, columnMeasure);
               Updater.set(composer, ComposeNodeSetters.localMapSetter, localMap5);
               Function2 hashSetter4 = ComposeNodeSetters.hashSetter;
               if(composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hash5)) {
                  ComposerUtils.updateCompositeKey(hash5, composer, hash5, hashSetter4);
               }

               Updater.set(composer, ComposeNodeSetters.modifierSetter, modifier4);
               TextStyle currencyStyle = ThemeAccess.typography(composer).getBodyLarge();
               com.priviren.app.compose.UiText.Text("\u00a5", null, ColorRoles.onSurface(ThemeAccess.colors(composer)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, currencyStyle, composer, 6, 0, 65530);
               AetherUiUtils.ColumnBox(composer, UiCalls.width(rootModifier, smallGap));
               Brush gradientOuter = RechargeScreenKt.gradientBrush;
               String customAmount = (String) textState.getValue();
               float weight = 1.0F;
               if (!(weight > 0.0)) {
                  IllegalArgument.check("invalid weight; must be greater than zero");
               }

               // Gives the text field the remaining row width after the symbol and gap.
               LayoutWeightElement element = new LayoutWeightElement(AetherUiKt.coerceAtMost(weight, Float.MAX_VALUE), true);
               KeyboardOptions options = UiCalls.keyboardOptions(null, 3, 0, 123);
               TextStyle inputStyle = com.priviren.app.compose.UiStyles.copyTextStyle(ThemeAccess.typography(composer).getBodyLarge(), ColorRoles.onSurfaceVariant(ThemeAccess.colors(composer)), 0L, null, null, 0L, 0, 0L, null, null, 16777214);
               SolidColor inputBrush = UiCalls.solidColor(ColorRoles.primary(ThemeAccess.colors(composer)));
               composer.startReplaceableGroup(-1016792292);
               Object onInputChangeLambda = composer.rememberedValue();
               MutableState selectedAmount;
               // On first composition the change handler ValueChangeAction(15, textState,
               // valueState) is created and stored. Both branches set selectedAmount to
               // valueState, so the code below reads the same state either way.
               if (onInputChangeLambda == emptyMarker) {
                  onInputChangeLambda = new ValueChangeAction(15, textState, selectedAmount = valueState);
                  composer.updateRememberedValue(onInputChangeLambda);
               } else {
                  selectedAmount = valueState;
               }

               UnaryFunction onInputChange = (UnaryFunction) onInputChangeLambda;
               composer.endReplaceGroup();
               // Text field bound to textState. Edits go to the remembered handler, and the
               // decoration is a composable lambda keyed 1933628070 around
               // SettingsComposables(textState, 1).
               BasicTextFieldKt.BasicTextField(customAmount, onInputChange, element, false, false, inputStyle, options, null, true, 0, 0, null, null, null, inputBrush, (kotlin.jvm.functions.Function3) ActionParser.composableLambda(1933628070, new SettingsComposables(textState, 1), composer), composer, 102236208, 196608, 16024);
               composer.startReplaceableGroup(-1016746680);
               // The clear icon appears while there is typed text or no preset is selected. When a
               // preset is selected and the text is empty, it is hidden.
               if (((String) textState.getValue()).length() > 0 || (Integer) selectedAmount.getValue() == null) {
                  ImageVector clearIcon = SkillUiUtils.getCloseIcon();
                  long clearTint = Color2.withAlpha(ColorRoles.onSurface(ThemeAccess.colors(composer)), 0.5F);
                  Modifier clearModifier = UiCalls.size(rootModifier, iconSize);
                  composer.startReplaceableGroup(-1016734383);
                  Object clearLambda = composer.rememberedValue();
                  if (clearLambda == emptyMarker) {
                     // The clear handler is created once with both states and made clickable on
                     // the 20-unit icon.
                     clearLambda = new StateActionRunner(19, textState, selectedAmount);
                     composer.updateRememberedValue(clearLambda);
                  }

                  Thunk onClearClick = (Thunk) clearLambda;
                  composer.endReplaceGroup();
                  com.priviren.app.compose.UiIcon.Icon(clearIcon, "\u6e05\u9664\u91d1\u989d", UiCalls.clickable(clearModifier, false, null, onClearClick, 15), clearTint, composer, 48, 0);
               }

               composer.endReplaceGroup();
               composer.endNode();
               List amountOptions = InputLimits.sizeOptions;
               String customValue = (String) textState.getValue();
               // The text to validate comes from textState through FormatUtils.ifEmpty.
               String inputText = FormatUtils.ifEmpty(customValue, "text", customValue);
               // The amount is checked in cents: it must be above 0 and at most 1,000,000.
               String errorMessage;
               // Empty input shows no error. Input that fails amountPattern shows the format
               // message, and only matching input reaches the BigDecimal parse.
               if (inputText.length() == 0) {
                  errorMessage = null;
               } else if (!InputLimits.amountPattern.matches(inputText)) {
                  errorMessage = "\u8bf7\u8f93\u5165\u6709\u6548\u91d1\u989d\uff08\u6700\u591a\u4e24\u4f4d\u5c0f\u6570\uff09";
               } else {
                  // Example: "12.345" rounds HALF_UP to 12.35 and becomes 1235 cents. "10000.01"
                  // becomes 1000001 cents and gets the over-limit message. longValueExact throws
                  // ArithmeticException if the result does not fit in a long.
                  long longValueExact = new BigDecimal(inputText).setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
                  errorMessage = longValueExact <= 0L ? "\u91d1\u989d\u9700\u5927\u4e8e 0" : longValueExact > 1000000L ? "\u91d1\u989d\u4e0d\u80fd\u8d85\u8fc7 \u00a510,000" : null;
               }

               // The error line is drawn only when a message was chosen, in the theme's error
               // color with 6 units of padding applied through UiCalls.padding.
               if (errorMessage != null) {
                  TextStyle errorStyle = ThemeAccess.typography(composer).getBodySmall();
                  long errorColor = ColorRoles.error(ThemeAccess.colors(composer));
                  com.priviren.app.compose.UiText.Text(errorMessage, UiCalls.padding(rootModifier, 0.0F, 6, 0.0F, 0.0F, 13), errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 48, 0, 65528);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Delegates to composeActionButton, which does its own skip check.
         case 10:
            return composeActionButton( composerRef, changedBits);
         // Editor screen used for every screenId other than 5 and 10.
         default: {
            Composer composer = (Composer) composerRef;
            if ((3 & ((Number) changedBits).intValue()) != 2 || !composer.getSkipping()) {
               Modifier fill;
               // Single column node holding the description text, the editor and the optional
               // error line.
               androidx.compose.ui.layout.MeasurePolicy measureResult = LayoutFactory.columnPolicy(AlignmentValues.topArrangement, LayoutTokens.columnStart, composer, 0);
               int hashB = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap local = composer.getCurrentCompositionLocalMap();
               Modifier modifierB = ComposeUtils.rememberModifierScoped(composer, rootModifier);
               ComposeHelpers.instance.getClass();
               Function0 factoryB = ComposeNodeSetters.nodeFactory;
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(factoryB);
               } else {
                  composer.useNode();
               }

               Updater.set(composer, ComposeNodeSetters.measurePolicySetter, measureResult);
               Updater.set(composer, ComposeNodeSetters.localMapSetter, local);
               Function2 hashSetterB = ComposeNodeSetters.hashSetter;
               if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashB)) {
                  ComposerUtils.updateCompositeKey(hashB, composer, hashB, hashSetterB);
               }

               Updater.set(composer, ComposeNodeSetters.modifierSetter, modifierB);
               ProvidableCompositionLocal localTypography = LocalColorScheme.localTypography;
               TextStyle localeStyle = ((Typography) composer.consume(localTypography)).getBodySmall();
               ProvidableCompositionLocal localColors = ColorLocal.localColors;
               com.priviren.app.compose.UiText.Text("Paste a WorkflowDefinition JSON.", null, ColorRoles.onSurface((ColorScheme) composer.consume(localColors)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, localeStyle, composer, 6, 0, 65530);
               // The editor shows valueState. Its remembered change handler ValueChangeAction(21,
               // valueState, textState) is created once on first composition.
               String value = (String) valueState.getValue();
               composer.startReplaceableGroup(-914455466);
               Object lambdaB = composer.rememberedValue();
               if (lambdaB == emptyMarker) {
                  lambdaB = new ValueChangeAction(21, valueState, textState);
                  composer.updateRememberedValue(lambdaB);
               }
               UnaryFunction onValueChange = (UnaryFunction) lambdaB;
               composer.endReplaceGroup();
               fill = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(rootModifier, 1.0F);
               // Full-width editor with 180 passed to heightIn, styled by monospaceStyle applied
               // to body-small.
               Modifier modifierC = UiCalls.heightIn(fill, 180, 0.0F, 2);
               TextStyle mergedLocaleStyle = WorkflowsScreenKt.monospaceStyle(((Typography) composer.consume(localTypography)).getBodySmall());
               BasicTextFieldKt.BasicTextField(value, onValueChange, modifierC, false, false, mergedLocaleStyle, null, null, false, 0, 0, null, null, null, null, null, composer, 0, 0, 65496);
               String pasteError = (String) textState.getValue();
               composer.startReplaceableGroup(-914444620);
               // A non-null textState is shown as the error text below the editor with 8 units of
               // padding applied through UiCalls.padding. Null hides it, and the surrounding group
               // keeps slots aligned when it toggles.
               if (pasteError != null) {
                  long errorColor = ColorRoles.error((ColorScheme) composer.consume(localColors));
                  Modifier errorModifier = UiCalls.padding(rootModifier, 0.0F, 8, 0.0F, 0.0F, 13);
                  TextStyle errorStyle = ((Typography) composer.consume(localTypography)).getBodySmall();
                  com.priviren.app.compose.UiText.Text(pasteError, errorModifier, errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 48, 0, 65528);
               }

               composer.endReplaceGroup();
               // Closes the column node opened at the start of this branch, matching its
               // startNode.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
