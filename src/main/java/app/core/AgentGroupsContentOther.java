// The default kind of AgentGroupsContent (app/core/AgentGroupsContent.java), moved here unchanged with the class's
// fields and constructor: the agent-loop groups screen body (a message when there are no groups, else a lazy list).
// It waits for the names Colors (the scaffold's PaddingValues) and ComposableScaffold.lazyList (LazyColumn); it moves
// back once these compile (LambdaDispatch2, whose kind 1 builds the list items, is in the build).
// No file in the build constructs this kind (LambdaDispatch2 does).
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
 * Called as a composable lambda with the scaffold padding, the Composer and the changed-bit flags.
 * Every kind value takes the same default branch, so kind changes nothing in this body.
 */
public final class AgentGroupsContentOther implements Function3 {
   public final int kind;
   public final List groups;
   /**
    * Keyed on together with groups: a change reported for this holder rebuilds the remembered list
    * content.
    */
   public final MutableState selectedIds;
   /**
    * Only handed on to the list content. A new holder here alone does not rebuild the remembered
    * content.
    */
   public final MutableState groupStates;

   public AgentGroupsContentOther(List groups, MutableState selectedIds, MutableState groupStates, int kind) {
      this.kind = kind;
      this.groups = groups;
      this.selectedIds = selectedIds;
      this.groupStates = groupStates;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch(this.kind) {
      default: {
         Colors padding = (Colors) first;
         Composer composer = (Composer) second;
         int changed = ((Number) third).intValue();
         AppUtilsKt2.checkParameterNotNull(padding, "padding");
         // If the padding bits (mask 6) are unset, the padding is compared, giving 4 if it changed
         // and 2 if equal. The group is skipped only when the masked flags equal 18 and the
         // composer is skipping. Example: changed 0 with an equal padding becomes 2, and 2 & 0x13
         // is 2, so the body runs; changed 16 with an equal padding becomes 18, which allows a
         // skip.
         if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            List groups = this.groups;
            if (groups.isEmpty()) {
               // The two branches use different group keys, so going from no groups to some, or
               // back, replaces the slot contents instead of reusing the other branch's nodes.
               composer.startReplaceGroup(-872431418);
               Modifier boxModifier = UiCalls.padding(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), padding), 16);
               MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.center, false);
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposeUtils.rememberModifierScoped(composer, boxModifier);
               ComposeHelpers.Companion.getClass();
               Function0 constructor = ComposeNodeSetters.constructor;
               composer.startReusableNode();
               // A fresh node is created only on the first composition of this slot; later passes
               // reuse the node already in the tree.
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, boxPolicy);
               Updater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
               Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
               // The key hash is written on insertion or when the remembered value differs from
               // the current hash, which skips the update on recompositions where it is unchanged.
               if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                  ComposerUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
               String message = AppUiHelpers.getStringRes(R.string.agent_loop_section_no_available_groups, composer);
               TextStyle style = ((Typography) composer.consume(LocalColorScheme.LOCAL)).getTitleMedium();
               UiText.Text(message, null, ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.LOCAL)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
               // endNode closes the Box opened by startReusableNode and must come before
               // endReplaceGroup, so node and group nesting match.
               composer.endNode();
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-871783828);
               Modifier listModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), padding);
               composer.startReplaceGroup(1080261238);
               boolean groupsChanged = composer.changedInstance(groups);
               MutableState selectedIds = this.selectedIds;
               // Uses | rather than || so both change checks run on every pass, keeping the
               // composer's slot reads in the same order each time.
               boolean invalid = groupsChanged | composer.changed(selectedIds);
               Object content = composer.rememberedValue();
               // The content is rebuilt when either key changed or the slot still holds
               // ThemeDefaults2.defaultSpacing, the value compared here as the empty-slot marker.
               if (invalid || content == ThemeDefaults2.defaultSpacing) {
                  // The arguments go in the order groups, groupStates, selectedIds, which differs
                  // from this class's field order.
                  content = new LambdaDispatch2((Object) groups, (Object) this.groupStates, (Object) selectedIds, 1);
                  composer.updateRememberedValue(content);
               }

               Function1 listContent = (Function1) content;
               composer.endReplaceGroup();
               ComposableScaffold.lazyList(listModifier, null, null, false, null, null, null, false, null, listContent, composer, 0, 510);
               composer.endReplaceGroup();
            }
         }

         // Both the skipped path and the composed path reach this return with Unit.
         return Unit.INSTANCE;
      }
      }
   }
}
