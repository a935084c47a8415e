// Members of AetherUiKt (app/core/AetherUiKtOther.java) that are copies of Compose library code R8 merged into the
// app's class, moved unchanged from AetherUiKtOther.java. Nothing in the build calls them, and the real libraries on the
// class path serve what they stand for, so this file stays out of the build under "copy of a library class":
// - scrollCursorIntoView: foundation's TextFieldDelegate.notifyFocusedRect (no focus: return; the bounding box of
//   selection.max through the offset mapping, the previous character's at the end, a 1 px rect of the default text height
//   when empty; localToRoot of its top-left; TextInputSession.notifyFocusedRect, sent only while the session is the
//   service's current one);
// - renderKeyedContent: material3's FadeInFadeOutWithScale (its FadeInFadeOutAnimationItem list rebuilt when the key
//   changes, a Box with each item keyed, and the runtime's inlined currentRecomposeScope: "no recompose scope found",
//   flags |= 1 = used);
// - stateContainer: material3's SnackbarHost (LaunchedEffect on the current snackbar data with the accessibility
//   manager, then FadeInFadeOutWithScale with the default content { Snackbar(it) }).
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.layout.PaddingValues;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.ranges.ClosedFloatRange;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.Density;
import kotlin.collections.EmptySet;
import androidx.compose.material3.FadeInFadeOutAnimationItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.input.GapBuffer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.foundation.gestures.Orientation;
import kotlin.Pair;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.internal.Reflection;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.SelectableDates;
import androidx.compose.foundation.text.TextDelegate;
import androidx.compose.ui.text.input.TextInputSession;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.ui.text.TextRange;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import androidx.lifecycle.ViewModelStoreOwner;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.Spanned;
import android.text.TextUtils;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.graphics.drawable.IconCompat;
import com.priviren.app.R;
import com.priviren.app.accessibility.AetherAccessibilityService;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.SolidColor;
import com.priviren.app.compose.UiCalls;

/**
 * Holds three static helpers that share no fields. Everything they read or change reaches them
 * through their parameters, the composer's remembered slots or the holder objects they are given.
 */
public final class AetherUiKtLibraryCopies {
   /**
    * Takes the offset that offsetMapping.r gives for TextRange.e(value.b) and gets a rect for it
    * from the layout. It moves that rect's top-left corner into root space through coordinates.a0,
    * keeping the width and height, and hands the result to session.b.a.
    */
   public static void scrollCursorIntoView(TextFieldValue value, TextDelegate delegate, TextLayoutResultProxy layout,
         LayoutCoordinates coordinates, TextInputSession session, boolean hasFocus, OffsetMapping offsetMapping) {
      // Without focus, the method returns before it touches the layout, the coordinates or the
      // session.
      if (!hasFocus) {
         return;
      }
      int offset = offsetMapping.r(TextRange.e(value.b));
      String defaultText = TextFieldSizing.defaultText;
      Rect cursor;
      // An offset inside the text is looked up directly. An offset at the end of non-empty text is
      // stepped back by one so the lookup stays below the text length. For example, text of length
      // 5 with offset 5 is looked up at 4.
      if (offset < layout.a_4.a_4.b.length()) {
         cursor = layout.b(offset);
      } else if (offset != 0) {
         offset--;
         cursor = layout.b(offset);
      } else {
         // Empty text with offset 0 has no character to measure. The rect is therefore built 1 px
         // wide, from (0,0), with the low 32 bits of TextFieldSizing.computeDefaultSize's packed
         // result as its bottom.
         Density density = delegate.g;
         FontFamilyResolver fontResolver = delegate.h;
         long defaultSize = TextFieldSizing.computeDefaultSize(delegate.b, density, fontResolver);
         cursor = new Rect(0.0F, 0.0F, 1.0F, (int) (defaultSize & 0xffffffffL));
      }
      float left = cursor.a_4;
      // The corner travels as one long: x's raw float bits in the high 32 bits and y's in the low
      // 32. The returned long is split the same way back into rootX and rootY.
      long leftBits = Float.floatToRawIntBits(left);
      float top = cursor.b;
      long rootOffset = coordinates.a0(leftBits << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
      float rootX = Float.intBitsToFloat((int) (rootOffset >> 32));
      float rootY = Float.intBitsToFloat((int) (rootOffset & 0xffffffffL));
      long rootXBits = Float.floatToRawIntBits(rootX);
      long packedOffset = Float.floatToRawIntBits(rootY) & 0xffffffffL | rootXBits << 32;
      // The size is taken from the local rect, so only the position changes between local and root
      // space. For example, a local rect (10,20)-(12,40) keeps its 2 by 20 size at the new origin.
      float width = cursor.c - left;
      float height = cursor.d - top;
      Rect rootRect = RectFactory.fromOffsetAndSize(packedOffset, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
      // The rect is passed on only when the session held in session.a_4.b is this very session
      // object. With any other session, nothing is sent.
      if (Intrinsics.areEqual((TextInputSession) session.a_4.b.get(), session)) {
         session.b.a(rootRect);
      }
   }

   /**
    * Keeps a remembered ItemsHolder with the current key and a list of keyed
    * FadeInFadeOutAnimationItem entries. When the key changes, it rebuilds that list. It then
    * emits one Box node whose children are each item's content. The holder, including the
    * recompose scope stored on it, is also handed to every ItemBuilder it creates.
    */
   public static final void renderKeyedContent(ScreenKey key, Modifier modifier, Function3 content, Composer composer, int changed) {
      composer.startRestartGroup(-1316639904);
      int dirty;
      // Each argument owns a 3-bit slot: key bits 1–3, modifier 4–6, content 7–9. A slot the
      // caller left at 0 is filled from the composer's check: 4, 32 or 256 when the argument
      // differs, and 2, 16 or 128 when it does not.
      if ((changed & 6) == 0) {
         dirty = (composer.f(key) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(modifier) ? 32 : 16;
      }
      // 0x93 keeps bit 0 and the low bit of each slot. 146 (2+16+128) is reached only when all
      // three slots read unchanged and bit 0 is clear. Only then, and only while the composer is
      // skipping, is the body skipped.
      if ((((changed & 0x180) == 0 ? dirty | (composer.changedInstance(content) ? 256 : 128) : dirty) & 0x93) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // On first composition the slot still holds the ThemeDefaults2.defaultSpacing marker. A
         // holder is then stored with a fresh Object as its current key and an empty item list,
         // and every later pass reuses that same holder.
         Object holderValue = composer.rememberedValue();
         if (holderValue == ThemeDefaults2.defaultSpacing) {
            ItemsHolder created = new ItemsHolder();
            holderValue = created;
            created.currentKey = new Object();
            created.items = new ArrayList<>();
            composer.updateRememberedValue(holderValue);
         }
         ItemsHolder holder = (ItemsHolder) holderValue;
         composer.startReplaceGroup(-1256811491);
         boolean sameKey = Intrinsics.areEqual(key, holder.currentKey);
         ArrayList items = holder.items;
         // On a key change, the keys of the existing items are collected, the new key is appended
         // if absent, nulls are dropped, and every remaining key gets a fresh item. For example,
         // items [A] with new key B give [A, B]. Switching back to A keeps [A, B], because A is
         // already listed.
         if (!sameKey) {
            holder.currentKey = key;
            ArrayList keys = new ArrayList<>(items.size());
            int count = items.size();
            for (int index = 0; index < count; index++) {
               keys.add(((FadeInFadeOutAnimationItem) items.get(index)).key);
            }
            ArrayList allKeys = CollectionUtils.toMutableList(keys);
            if (!allKeys.contains(key)) {
               allKeys.add(key);
            }
            // The old list is cleared only after its keys were copied into allKeys. Clearing it
            // earlier would lose the previous keys that stay on screen alongside the new one.
            items.clear();
            ArrayList presentKeys = new ArrayList<>(allKeys.size());
            int allCount = allKeys.size();
            for (int index = 0; index < allCount; index++) {
               Object candidate = allKeys.get(index);
               // Null keys are filtered here. A null key, which the contains check above may have
               // appended, therefore never gets an item.
               if (candidate != null) {
                  presentKeys.add(candidate);
               }
            }
            int presentCount = presentKeys.size();
            for (int index = 0; index < presentCount; index++) {
               ScreenKey itemKey = (ScreenKey) presentKeys.get(index);
               FadeInFadeOutAnimationItem item = new FadeInFadeOutAnimationItem(itemKey,
                     CardColors.rememberLambda(-1654683077, new ItemBuilder(itemKey, key, allKeys, holder, 1), composer));
               items.add(item);
            }
         }
         composer.endReplaceGroup();
         // The Box node takes its measure policy, composition-local map, composite key hash and
         // modifier in this order. The hash is written only on insertion, or when the remembered
         // value no longer equals the current hash.
         IntrinsicMeasurePolicy measurePolicy = BoxKt.measurePolicy(LayoutTokens.topStart, false);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposeUtils.rememberModifierScoped(composer, modifier);
         Function0 factory = ComposeNodeSetters.constructor;
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
         Updater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
         Function2 hashSetter = ComposeNodeSetters.setCompositeKeyHash;
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ComposerUtils.applyCompositeKeyHash(keyHash, composer, keyHash, hashSetter);
         }
         Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
         // A recompose scope must be current here, otherwise IllegalStateException is thrown. Bit
         // 0 of its flags is set, and the scope is kept on holder.scope, where the ItemBuilder
         // lambdas created above can reach it through the holder.
         ScopeState recomposeScope = composer.z();
         if (recomposeScope == null) {
            throw new IllegalStateException("no recompose scope found");
         }
         recomposeScope.flags |= 1;
         holder.scope = recomposeScope;
         composer.startReplaceGroup(1748085441);
         int size = items.size();
         // For each item, the caller's content is wrapped in a ComposableContentLambda carrying
         // that item's key. It is handed to item.content with flags 6, inside a pair made of
         // composer.Y with the key and endReplaceGroup.
         for (int index = 0; index < size; index++) {
            FadeInFadeOutAnimationItem item = (FadeInFadeOutAnimationItem) items.get(index);
            ScreenKey itemKey = item.key;
            composer.Y(1201076541, itemKey);
            ComposableLambdaImpl itemContent = CardColors.rememberLambda(-1135367807, new ComposableContentLambda(content, 13, itemKey), composer);
            Integer itemFlags = 6;
            item.content.invoke(itemContent, composer, itemFlags);
            composer.endReplaceGroup();
         }
         composer.endReplaceGroup();
         composer.endNode();
      }
      // The restart lambda gets the caller's original changed mask, not dirty, together with the
      // same key, modifier and content.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ComposableInvoker2(key, modifier, content, changed, 5));
      }
   }

   /**
    * Reads holder.currentScreen and launches a LocalEffect built from that screen and the registry
    * from SaveableLocals.current. It then renders the screen through renderKeyedContent.
    */
   public static final void stateContainer(ScreenHolder holder, Modifier modifier, Function3 content, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(464178177);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.f(holder) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      // Bit 2 of defaults marks an omitted modifier. Its slot is preset to 0x30, so it can never
      // block skipping, and Modifier.Companion is substituted in the body.
      int modifierDefault = defaults & 2;
      if (modifierDefault != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         dirty |= composer.changed(modifier) ? 32 : 16;
      }
      // 0x180 fills the content slot without asking the composer. Only holder, modifier and bit 0
      // can therefore make this group run again.
      int dirtyAll = dirty | 0x180;
      if ((dirtyAll & 0x93) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            modifier = androidx.compose.ui.Modifier.Companion;
         }
         // content is set to ContentDefaults.defaultContent at this point, before rendering and
         // before usedContent hands it to the restart lambda.
         content = ContentDefaults.defaultContent;
         ScreenKey current = (ScreenKey) holder.currentScreen.getValue();
         SaveableRegistry registry = (SaveableRegistry) composer.j(SaveableLocals.current);
         // The effect is rebuilt when composer.f(current) or composer.h(registry) is true, or when
         // nothing is stored yet. It is passed to launchedEffect together with current.
         boolean invalid = composer.f(current) | composer.h(registry);
         Object effectValue = composer.rememberedValue();
         if (invalid || effectValue == ThemeDefaults2.defaultSpacing) {
            effectValue = new LocalEffect(current, registry, null);
            composer.updateRememberedValue(effectValue);
         }
         CoroutineLauncher.launchedEffect(composer, (Function2) effectValue, current);
         // Only 0x3f0, the modifier and content slots (bits 4–9), is passed on. The key slot
         // arrives as 0, so renderKeyedContent checks the screen key itself. holder.currentScreen
         // is read a second time here.
         renderKeyedContent((ScreenKey) holder.currentScreen.getValue(), modifier, content, composer, dirtyAll & 0x3f0);
      }
      Modifier usedModifier = modifier;
      Function3 usedContent = content;
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new RecomposeLambda(holder, usedModifier, usedContent, changed, defaults, 2));
      }
   }
}
