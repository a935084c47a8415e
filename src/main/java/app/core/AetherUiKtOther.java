// Members of AetherUiKt (app/core/AetherUiKt.java) that wait for files still out of the build. They belong to
// AetherUiKt and move back there, bodies unchanged but for name joins, once what they wait for compiles:
// - Compose screens and rows (scheduled-task form, editor and action card, agent policy row, date picker,
//   captions, sheet frame, keyed content): ScopeState.kt and the missing restart/lambda classes (ScheduledTaskLambdas,
//   TextRowRestarter, ...) and the composer member joins (the permissions sheet and its rows are back in AetherUiKt);
// - icon getters: ImageVectorBuilder.java, IconIdGen and the path helpers;
// - createModelClient: GeminiProvider.java, DeviceTokenManager.java and the missing OpenAi/Xai/Kimi auth classes,
//   RisSettings, ProviderResult, ModelClient;
// - diffSettings: StateSnapshot.java; roundRect,
//   roundRectFromPacked, isUniform: RoundRectShape.java; skipGroupsUntil: GapBuffer; scrollCursorIntoView: the text
//   field classes; requestPinShortcut: ShortcutQuery, ShortcutApi29/33; navigatorName: NavigatorRegistry;
//   mainAxisSize: ScrollLayoutInfo; coerceInRange: ClosedFloatRange; invokeWithNull: Acquirable;
//   rememberStyleState: DelegatingStyle.java; stateContainer: ScreenHolder, SaveableRegistry.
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
 * Static helpers with no fields of their own. They cover the scheduled-task composables built
 * directly against the Composer, icon getters that cache their ImageVector in AetherUiKt fields,
 * createModelClient, and small map, geometry and slot-table utilities. The composables share one
 * scheme: each argument owns a 3-bit slot in the changed masks (bits 1–3, 4–6, …). The composer's
 * check writes the slot's higher bit for "changed" and its lower bit for "unchanged". A body is
 * skipped only when every slot's lower bit is set, bit 0 is clear and the composer is skipping.
 */
public abstract class AetherUiKtOther {
   /**
    * Calls lock.tryAcquire with a null argument and returns its boolean result as is. Nothing runs
    * before or after that call.
    */
   public static boolean invokeWithNull(Acquirable lock) {
      return lock.tryAcquire(null);
   }

   public static Comparable coerceInRange(Float value, ClosedFloatRange range) {
      // An empty range, as reported by range.b(), is rejected before any comparison, and the
      // message includes the range's own string form.
      if (range.b()) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
      }
      // value becomes start when range.d(value, start) holds but range.d(start, value) does not.
      // Otherwise it becomes end under the mirrored test against end. At most one bound is
      // applied, and a value that fires neither test is returned untouched.
      float start = range.a;
      if (range.d(value, start) && !range.d(start, value)) {
         value = start;
      } else {
         float end = range.b;
         if (range.d(end, value) && !range.d(value, end)) {
            value = end;
         }
      }
      return value;
   }

   /**
    * Builds the ModelClient for one provider instance by switching on instance.kind's ordinal,
    * then pairs it with the kind's enum name in a ProviderResult. Four inputs steer every branch:
    * the resolved base URL (null means the branch's built-in default), instance.authMode, the
    * optional Context (needed for stored credentials and token managers) and the routing settings
    * chosen first. apiKey is the fallback credential. A stored manual bearer token replaces it in
    * the branches that look one up.
    */
   public static ProviderResult createModelClient(ProviderInstance instance, String apiKey, ModelConfig model, Context context) {
      String key = apiKey;
      String baseUrl = instance.resolveBaseUrl();
      RisSettings routing;
      // Routing is enabled only when the instance asks for it and
      // ProviderValidator.isInstanceValid accepts the instance; otherwise RisSettings.NONE is
      // used. The chosen value is passed to the key-based OpenAiProvider paths of ordinals 2, 3,
      // 4, 5 and 8 and to the token-reader paths of 4 and 5.
      if (instance.routingEnabled && ProviderValidator.isInstanceValid(instance)) {
         String target = instance.routingTarget;
         routing = new RisSettings(true, target);
      } else {
         routing = RisSettings.NONE;
      }
      ProviderKind kind = instance.kind;
      int ordinal = kind.ordinal();
      LayoutTokens tokens = LayoutTokens.shared;
      String instanceId = instance.id;
      ProviderType authMode = instance.authMode;
      ModelClient client;
      switch (ordinal) {
         // The oauth flag comes straight from authMode. instance.customValue is passed only
         // together with a resolved base URL. Without one, the built-in endpoint is used and null
         // goes in its place.
         case 0: {
            boolean oauth = true;
            if (authMode != ProviderType.oauth) {
               oauth = false;
            }
            client = baseUrl != null ? new AnthropicProvider(apiKey, model, baseUrl, oauth, instance.customValue)
                  : new AnthropicProvider(apiKey, model, "https://api.anthropic.com", oauth, null);
            break;
         }
         case 1:
            // Only the base URL varies here: the resolved one if set, else the built-in default.
            // authMode, routing and stored tokens are not consulted.
            client = baseUrl != null ? new GeminiProvider(apiKey, model, baseUrl)
                  : new GeminiProvider(apiKey, model, "https://generativelanguage.googleapis.com/v1beta");
            break;
         case 2:
         // Ordinals 2 and 8 share this branch. A manual bearer token is looked up only when a
         // Context exists and authMode is oauth, because CredentialFactory.forInstance needs the
         // context. A missing context or a null store leaves manualToken null.
         case 8: {
            String manualToken;
            if (context != null && authMode == ProviderType.oauth) {
               CredentialStoreCompanion companion = CredentialStore.companion;
               CredentialStore store = CredentialFactory.forInstance(context, instance);
               if (store != null) {
                  manualToken = store.getString("manual_bearer_token");
               } else {
                  manualToken = null;
               }
            } else {
               manualToken = null;
            }
            OpenAiProvider provider;
            // The token-reader path needs all four conditions: oauth, no non-empty manual token,
            // no resolved base URL and a Context. It passes a null key with an OpenAiTokenReader
            // over OpenAiAuthManager and the stored account_id. If any condition fails, for
            // example oauth with a stored manual token, the key-based path below is taken.
            if (authMode == ProviderType.oauth && (manualToken == null || manualToken.length() == 0) && baseUrl == null && context != null) {
               OpenAiAuthManager authManager = new OpenAiAuthManager(context, instanceId);
               OpenAiTokenReader tokenReader = new OpenAiTokenReader(authManager, null);
               String accountId = authManager.read("account_id");
               provider = new OpenAiProvider(null, tokenReader, model, null, null, accountId, false, false, null, false, null, null, null, 8152);
            } else {
               // Key-based path: the base URL falls back to the built-in default, and a non-empty
               // manual token overrides apiKey. An empty stored token counts as absent, so oauth
               // with "" still sends apiKey.
               if (baseUrl == null) {
                  baseUrl = "https://api.openai.com/v1";
               }
               if (manualToken != null && manualToken.length() != 0) {
                  key = manualToken;
               }
               boolean responsesApi;
               // The responses API is on when the instance's useResponsesApi flag is set or the
               // kind is openAIResponses. Only when both are false is it off.
               if (!instance.useResponsesApi && kind != ProviderKind.openAIResponses) {
                  responsesApi = false;
               } else {
                  responsesApi = true;
               }
               String customValue = instance.customValue;
               boolean extraFlag = instance.extraFlag;
               String extraValue = instance.extraValue;
               provider = new OpenAiProvider(key, model, baseUrl, null, responsesApi, customValue, extraFlag, extraValue, routing, null, 520);
            }
            client = provider;
            break;
         }
         case 3: {
            // Ordinal 3 ignores the resolved base URL, authMode and any stored token. It always
            // uses its fixed endpoint, apiKey, the two fixed HTTP-Referer and X-Title headers, and
            // the routing settings.
            Map headers = MapUtils.mapOf(new Pair("HTTP-Referer", "https://project.example/source"),
                  new Pair("X-Title", "Example App"));
            client = new OpenAiProvider(apiKey, model, "https://openrouter.ai/api/v1", headers, false, null, false, null, routing, null, 752);
            break;
         }
         case 4: {
            // Unlike ordinals 2 and 8, this branch fills in the default base URL before the auth
            // decision. The token-reader path below is therefore taken even when a custom base URL
            // is set.
            if (baseUrl == null) {
               baseUrl = "https://api.x.ai/v1";
            }
            String manualToken;
            if (context != null && authMode == ProviderType.oauth) {
               CredentialStoreCompanion companion = CredentialStore.companion;
               CredentialStore store = CredentialFactory.forInstance(context, instance);
               if (store != null) {
                  manualToken = store.getString("manual_bearer_token");
               } else {
                  manualToken = null;
               }
            } else {
               manualToken = null;
            }
            // With oauth, a Context and no non-empty manual token, the provider is built with a
            // null key and an XaiTokenReader over XaiAuthManager. Both paths of this branch set
            // isXai, so the flag does not depend on the auth mode.
            if (authMode == ProviderType.oauth && (manualToken == null || manualToken.length() == 0) && context != null) {
               XaiAuthManager authManager = new XaiAuthManager(context, instanceId);
               XaiTokenReader tokenReader = new XaiTokenReader(authManager, null);
               OpenAiProvider provider = new OpenAiProvider(null, tokenReader, model, baseUrl, null, null, false, true, null, false, null, routing, null, 6000);
               provider.isXai = true;
               client = provider;
               break;
            }
            // Key-based fallback: a non-empty manual token wins, otherwise key is used, which
            // still equals apiKey in this branch.
            String token = manualToken != null && manualToken.length() != 0 ? manualToken : key;
            OpenAiProvider provider = new OpenAiProvider(token, model, baseUrl, null, false, null, false, null, routing, null, 760);
            provider.isXai = true;
            client = provider;
            break;
         }
         case 5: {
            // Same decision as ordinal 4, using KimiAuthManager and KimiTokenReader and without
            // setting isXai. A custom base URL, if present, is kept on both paths.
            if (baseUrl == null) {
               baseUrl = "https://api.kimi.com/coding/v1";
            }
            String manualToken;
            if (context != null && authMode == ProviderType.oauth) {
               CredentialStoreCompanion companion = CredentialStore.companion;
               CredentialStore store = CredentialFactory.forInstance(context, instance);
               if (store != null) {
                  manualToken = store.getString("manual_bearer_token");
               } else {
                  manualToken = null;
               }
            } else {
               manualToken = null;
            }
            if (authMode == ProviderType.oauth && (manualToken == null || manualToken.length() == 0) && context != null) {
               KimiAuthManager authManager = new KimiAuthManager(context, instanceId);
               KimiTokenReader tokenReader = new KimiTokenReader(authManager, null);
               client = new OpenAiProvider(null, tokenReader, model, baseUrl, null, null, false, true, null, false, null, routing, null, 6000);
            } else {
               String token = manualToken != null && manualToken.length() != 0 ? manualToken : key;
               client = new OpenAiProvider(token, model, baseUrl, null, false, null, false, null, routing, null, 760);
            }
            break;
         }
         case 6: {
            // Ordinals 6 and 7 ignore apiKey, authMode, routing and the resolved base URL. The
            // provider gets an empty key and a DeviceTokenManager from LayoutTokens.shared for a
            // fixed host; the last argument is false here and true for ordinal 7. The base URL is
            // that same host plus /v1, and context is passed through even when it is null.
            DeviceTokenManager tokenManager = tokens.deviceTokenManager(context, "https://ai.service.example", false);
            client = new OpenAiProvider("", model, "https://ai.service.example/v1", null, false, null, false, null, null, tokenManager, 504);
            break;
         }
         case 7: {
            DeviceTokenManager tokenManager = tokens.deviceTokenManager(context, "https://free.service.example", true);
            client = new OpenAiProvider("", model, "https://free.service.example/v1", null, false, null, false, null, null, tokenManager,
                  504);
            break;
         }
         // Ordinals 9 and 10 have no client and throw Failure2Unsupported. Any other ordinal
         // throws NoWhenBranchMatchedException, so a new ProviderKind constant needs its own case
         // here.
         case 9:
         case 10:
            throw new Failure2Unsupported();
         default:
            throw new NoWhenBranchMatchedException();
      }
      OpenAiProvider openAiClient;
      // Every OpenAiProvider result, whichever branch built it, gets the instance id after
      // construction. AnthropicProvider and GeminiProvider results are returned without it.
      if (client instanceof OpenAiProvider) {
         openAiClient = (OpenAiProvider) client;
      } else {
         openAiClient = null;
      }
      if (openAiClient != null) {
         openAiClient.instanceId = instanceId;
      }
      // kind.name() is the constant's declared identifier. It does not depend on the ordinal the
      // switch used.
      String kindName = kind.name();
      return new ProviderResult(client, kindName);
   }

   public static ChangeSet2 diffSettings(Map previous, Map current) {
      // Compares two maps of StateSnapshot by key and returns the changed, added and removed keys
      // as lists, in key-set iteration order. A key is changed when previous lacks it, or its
      // content differs by equals, or its version differs. added is the part of changed that
      // previous does not contain. For example, previous {a:(x,v1), b:(y,v1)} and current
      // {a:(x,v2), c:(z,v1)} give changed [a, c], added [c] and removed [b].
      Iterable currentKeys = (Iterable) current.keySet();
      ArrayList changedKeys = new ArrayList<>();
      for (Object key : currentKeys) {
         String name = (String) key;
         StateSnapshot before = (StateSnapshot) previous.get(name);
         if (before != null) {
            Object afterValue = current.get(name);
            // A key present in both maps must not map to null in current, or checkNotNull throws a
            // NullPointerException. A key mapped to null in previous counts as changed but not as
            // added, because containsKey still finds it.
            Intrinsics.checkNotNull(afterValue);
            StateSnapshot after = (StateSnapshot) afterValue;
            if (Intrinsics.areEqual(before.content, after.content)) {
               Object againValue = current.get(name);
               Intrinsics.checkNotNull(againValue);
               StateSnapshot again = (StateSnapshot) againValue;
               if (before.version == again.version) {
                  continue;
               }
            }
         }
         changedKeys.add(key);
      }
      List changed = CollectionUtils.toList(changedKeys);
      ArrayList added = new ArrayList<>();
      Iterator iterator = changed.iterator();
      while (iterator.hasNext()) {
         Object key = iterator.next();
         if (!previous.containsKey((String) key)) {
            added.add(key);
         }
      }
      Iterable previousKeys = (Iterable) previous.keySet();
      ArrayList removedKeys = new ArrayList<>();
      // removed is computed from previous alone. A key found only in previous therefore appears in
      // removed but never in changed or added.
      for (Object key : previousKeys) {
         if (!current.containsKey((String) key)) {
            removedKeys.add(key);
         }
      }
      List removed = CollectionUtils.toList(removedKeys);
      return new ChangeSet2(changed, added, removed);
   }

   public static final int mainAxisSize(ScrollLayoutInfo layoutInfo) {
      // viewportSize() packs two ints into one long. Vertical takes the low 32 bits and every
      // other orientation the high 32. For example, 1080 in the high half and 2400 in the low half
      // give 2400 vertically and 1080 horizontally.
      return (int) (layoutInfo.orientation == Orientation.Vertical ? layoutInfo.viewportSize() & 0xffffffffL : layoutInfo.viewportSize() >> 32);
   }

   public static String navigatorName(Class navigatorClass) {
      // The shared NavigatorRegistry.names map is consulted first; the NavigatorName annotation is
      // read by reflection only on a miss. A missing annotation or an empty value throws
      // IllegalArgumentException naming the class's simple name, and nothing is stored, so the
      // next call checks again. A found value is stored: a class annotated "dialog" returns
      // "dialog" on every call, but its annotation is read once.
      LinkedHashMap names = NavigatorRegistry.names;
      String name = (String) names.get(navigatorClass);
      if (name == null) {
         NavigatorName annotation = (NavigatorName) navigatorClass.getAnnotation(NavigatorName.class);
         if (annotation != null) {
            name = annotation.value();
         } else {
            name = null;
         }
         if (name == null || name.length() <= 0) {
            String message = "No @Navigator.Name annotation found for ".concat(navigatorClass.getSimpleName());
            throw new IllegalArgumentException(message.toString());
         }
         names.put(navigatorClass, name);
      }
      Intrinsics.checkNotNull(name);
      return name;
   }

   public static final ImageVector getPauseIcon() {
      // Builds Filled.Pause on the first call, stores it in AetherUiKt.pauseIcon and returns that
      // same instance afterwards. Every size argument is 24, matching the path coordinates. The
      // first bar starts at (6,19), runs to (10,19) and up to (10,5), and
      // ComposerUtils.lineVerticalClose completes it with (6, 5, 14). The second bar is drawn in
      // full: (14,5) down to (14,19), across to (18,19), up to (18,5) and back, a 4 by 14
      // rectangle.
      ImageVector cached = AetherUiKt.pauseIcon;
      if (cached != null) {
         return cached;
      }
      ImageVector.Builder builder = UiCalls.imageVectorBuilder("Filled.Pause", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      int fillType = IconIdGen.cachedIcon;
      SolidColor fill = UiCalls.solidColor(Color2.black);
      PathBuilder path = new PathBuilder();
      path.moveTo(6.0F, 19.0F);
      path.horizontalLineToRelative(4.0F);
      path.lineTo(10.0F, 5.0F);
      ComposerUtils.lineVerticalClose(path, 6.0F, 5.0F, 14.0F);
      path.moveTo(14.0F, 5.0F);
      path.verticalLineToRelative(14.0F);
      path.horizontalLineToRelative(4.0F);
      path.lineTo(18.0F, 5.0F);
      path.horizontalLineToRelative(-4.0F);
      path.close();
      // Both bars go into a single addPath call with the black SolidColor and an empty path name,
      // so they share one fill.
      UiCalls.addPath(builder, path.getNodes(), 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
      return AetherUiKt.pauseIcon = builder.build();
   }

   public static final ImageVector getPdfIcon() {
      // Cached in AetherUiKt.pdfIcon in the same way as the pause icon. The page corners are
      // relative cubics with control points 1.1 along a 2-unit side, about 0.55 of the radius, the
      // usual cubic approximation of a quarter circle of radius 2.
      ImageVector cached = AetherUiKt.pdfIcon;
      if (cached != null) {
         return cached;
      }
      ImageVector.Builder builder = UiCalls.imageVectorBuilder("Filled.PictureAsPdf", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      int fillType = IconIdGen.cachedIcon;
      SolidColor fill = UiCalls.solidColor(Color2.black);
      PathBuilder path = ComposeHelpers.startPathWithHorizontalLine(20.0F, 2.0F, 8.0F, 2.0F);
      path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
      path.verticalLineToRelative(12.0F);
      path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
      path.horizontalLineToRelative(12.0F);
      path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
      path.lineTo(22.0F, 4.0F);
      path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
      path.close();
      // Three inner subpaths follow, starting at (11.5,9.5), (16.5,11.5) and (20.5,8.5). Each is
      // closed before the next moveTo, so they stay separate shapes inside the one path.
      path.moveTo(11.5F, 9.5F);
      path.curveToRelative(0.0F, 0.83F, -0.67F, 1.5F, -1.5F, 1.5F);
      path.lineTo(9.0F, 11.0F);
      path.verticalLineToRelative(2.0F);
      path.lineTo(7.5F, 13.0F);
      path.lineTo(7.5F, 7.0F);
      path.lineTo(10.0F, 7.0F);
      path.curveToRelative(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F);
      path.verticalLineToRelative(1.0F);
      path.close();
      path.moveTo(16.5F, 11.5F);
      path.curveToRelative(0.0F, 0.83F, -0.67F, 1.5F, -1.5F, 1.5F);
      path.horizontalLineToRelative(-2.5F);
      path.lineTo(12.5F, 7.0F);
      path.lineTo(15.0F, 7.0F);
      path.curveToRelative(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F);
      path.verticalLineToRelative(3.0F);
      path.close();
      path.moveTo(20.5F, 8.5F);
      ComposeHelpers.horizontalVerticalHorizontal(path, 19.0F, 8.5F, 1.0F, 1.5F);
      path.lineTo(20.5F, 11.0F);
      ComposeHelpers.horizontalVerticalHorizontal(path, 19.0F, 11.0F, 2.0F, -1.5F);
      ComposeHelpers.lineHorizontalVerticalClose(path, 17.5F, 7.0F, 3.0F, 1.5F);
      PathHelpers.moveHorizontalVertical(path, 9.0F, 9.5F, 1.0F, -1.0F);
      ComposerUtils.lineVerticalClose(path, 9.0F, 8.5F, 1.0F);
      // The last outline runs from (4,6) to (2,6), down to y 20, curves to (4,22), goes across to
      // (18,22), up to (18,20) and back to (4,20). ComposeHelpers.lineCloseMove then closes it and
      // moves on to the small square at (14,11.5).
      path.moveTo(4.0F, 6.0F);
      path.lineTo(2.0F, 6.0F);
      path.verticalLineToRelative(14.0F);
      path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
      path.horizontalLineToRelative(14.0F);
      path.verticalLineToRelative(-2.0F);
      path.lineTo(4.0F, 20.0F);
      ComposeHelpers.lineCloseMove(path, 4.0F, 6.0F, 14.0F, 11.5F);
      path.horizontalLineToRelative(1.0F);
      path.verticalLineToRelative(-3.0F);
      path.horizontalLineToRelative(-1.0F);
      path.verticalLineToRelative(3.0F);
      path.close();
      UiCalls.addPath(builder, path.getNodes(), 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
      return AetherUiKt.pdfIcon = builder.build();
   }

   public static final ImageVector getRefreshIcon() {
      // Cached in AetherUiKt.refreshIcon. Reflective curves mirror the previous control point,
      // which keeps the arc smooth where its two halves meet.
      ImageVector cached = AetherUiKt.refreshIcon;
      if (cached != null) {
         return cached;
      }
      ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      int fillType = IconIdGen.cachedIcon;
      SolidColor fill = UiCalls.solidColor(Color2.black);
      PathBuilder path = SharedHelpers.pathMoveTo(17.65F, 6.35F);
      path.curveTo(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
      path.curveToRelative(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
      path.reflectiveCurveToRelative(3.57F, 8.0F, 7.99F, 8.0F);
      path.curveToRelative(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
      path.horizontalLineToRelative(-2.08F);
      path.curveToRelative(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
      path.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
      path.reflectiveCurveToRelative(2.69F, -6.0F, 6.0F, -6.0F);
      path.curveToRelative(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
      // The closing segments run from (13,11) to (20,11), up to (20,4), and by (-2.35, 2.35) back
      // to the starting point (17.65, 6.35), so close() adds no visible edge.
      path.lineTo(13.0F, 11.0F);
      path.horizontalLineToRelative(7.0F);
      path.verticalLineTo(4.0F);
      path.lineToRelative(-2.35F, 2.35F);
      path.close();
      UiCalls.addPath(builder, path.getNodes(), 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
      return AetherUiKt.refreshIcon = builder.build();
   }

   public static final ImageVector getTranslateIcon() {
      // Cached in AetherUiKt.translateIcon. The main outline and the inner triangle are separate
      // closed subpaths of one path.
      ImageVector cached = AetherUiKt.translateIcon;
      if (cached != null) {
         return cached;
      }
      ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.Translate", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      int fillType = IconIdGen.cachedIcon;
      SolidColor fill = UiCalls.solidColor(Color2.black);
      PathBuilder path = ComposerUtils.startPathWithLine(12.87F, 15.07F, -2.54F, -2.51F);
      path.lineToRelative(0.03F, -0.03F);
      path.curveToRelative(1.74F, -1.94F, 2.98F, -4.17F, 3.71F, -6.53F);
      path.lineTo(17.0F, 6.0F);
      path.lineTo(17.0F, 4.0F);
      path.horizontalLineToRelative(-7.0F);
      path.lineTo(10.0F, 2.0F);
      path.lineTo(8.0F, 2.0F);
      path.verticalLineToRelative(2.0F);
      path.lineTo(1.0F, 4.0F);
      path.verticalLineToRelative(1.99F);
      path.horizontalLineToRelative(11.17F);
      path.curveTo(11.5F, 7.92F, 10.44F, 9.75F, 9.0F, 11.35F);
      path.curveTo(8.07F, 10.32F, 7.3F, 9.19F, 6.69F, 8.0F);
      path.horizontalLineToRelative(-2.0F);
      path.curveToRelative(0.73F, 1.63F, 1.73F, 3.17F, 2.98F, 4.56F);
      path.lineToRelative(-5.09F, 5.02F);
      path.lineTo(4.0F, 19.0F);
      path.lineToRelative(5.0F, -5.0F);
      ComposerUtils.twoLinesClose(path, 3.11F, 3.11F, 0.76F, -2.04F);
      path.moveTo(18.5F, 10.0F);
      ComposerUtils.horizontalLineHorizontal(path, -2.0F, 12.0F, 22.0F, 2.0F);
      path.lineToRelative(1.12F, -3.0F);
      ComposerUtils.horizontalLineHorizontal(path, 4.75F, 21.0F, 22.0F, 2.0F);
      path.lineToRelative(-4.5F, -12.0F);
      path.close();
      // The triangle runs (15.88,17) → (17.5,12.67) → (19.12,17) and back, with a base of 3.24,
      // since 19.12 − 15.88 = 3.24 and 15.88 + 1.62 = 17.5 for its apex.
      path.moveTo(15.88F, 17.0F);
      path.lineToRelative(1.62F, -4.33F);
      path.lineTo(19.12F, 17.0F);
      path.horizontalLineToRelative(-3.24F);
      path.close();
      UiCalls.addPath(builder, path.getNodes(), 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
      return AetherUiKt.translateIcon = builder.build();
   }

   /**
    * Shows a settings item titled with R.string.perm_agent_policy, plus a dropdown of policies for
    * toolId, inside one Box node. Two remembered states drive it. policyState is seeded from
    * SessionPolicy.policyFor(toolId); menuOpen starts false. The item's click handler is
    * SettingsCallback(menuOpen, 14) and the dropdown's dismiss handler is
    * SettingsCallback(menuOpen, 15). The menu items receive toolId, policyState and menuOpen.
    */
   public static final void agentPolicyRow(String toolId, Composer composer, int changed) {
      composer.startRestartGroup(1675256307);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(toolId) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      // The second slot tracks the constant true, which is checked with composer.changed(true) and
      // later forwarded as settingsItem's eighth argument.
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(true) ? 32 : 16;
      }
      if ((dirty & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceGroup(-1344927082);
         Object policyValue = composer.rememberedValue();
         EmptySlot empty = ThemeDefaults2.defaultSpacing;
         // policyState is created only while its slot is empty and is not keyed on toolId. A later
         // call with another toolId keeps the value read on first composition for as long as this
         // slot lives.
         if (policyValue == empty) {
            SessionPolicy policy = SessionPolicy.INSTANCE;
            policyValue = ResultKt.stateOf(SessionPolicy.policyFor(toolId));
            composer.updateRememberedValue(policyValue);
         }
         MutableState policyState = (MutableState) policyValue;
         Object menuValue = BackupUtils.writeAndRead(-1344924144, composer, false);
         if (menuValue == empty) {
            menuValue = ResultKt.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(menuValue);
         }
         MutableState menuOpen = (MutableState) menuValue;
         composer.endReplaceGroup();
         androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.topStart, false);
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
         // The composite key hash is written when the node is inserted, or when the remembered
         // value no longer equals it. A reused node therefore picks up the current hash.
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ComposerUtils.applyCompositeKeyHash(keyHash, composer, keyHash, hashSetter);
         }
         Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
         String title = AppUiHelpers.getStringRes(R.string.perm_agent_policy, composer);
         composer.startReplaceGroup(-188127712);
         Object openValue = composer.rememberedValue();
         if (openValue == empty) {
            openValue = new SettingsCallback(menuOpen, 14);
            composer.updateRememberedValue(openValue);
         }
         Thunk openMenu = (Thunk) openValue;
         composer.endReplaceGroup();
         // dirty << 18 & 0x1c00000 moves the second slot (bits 4–6) to bits 22–24, settingsItem's
         // eighth argument, which is that same true. For example, 16 becomes 4194304.
         SettingsWidgets.settingsItem(title, null, null, null, 0L, openMenu, true, true, 0L,
               CardColors.rememberLambda(1175858396, new ActionLambda5(policyState, 18), composer), null, 0.0F, composer,
               dirty << 18 & 0x1c00000 | 0x301b0000, 0, 3358);
         // expanded is read from menuOpen on every composition. A write to that state from either
         // callback is what changes the dropdown's expanded argument.
         boolean expanded = (Boolean) menuOpen.getValue();
         composer.startReplaceGroup(-188088767);
         Object dismissValue = composer.rememberedValue();
         MutableState menuState;
         if (dismissValue == empty) {
            // The dismiss callback is remembered once, like the open callback. menuState and
            // menuOpen are the same state object, so the menu items and both callbacks work on one
            // flag.
            dismissValue = new SettingsCallback(menuState = menuOpen, 15);
            composer.updateRememberedValue(dismissValue);
         } else {
            menuState = menuOpen;
         }
         Thunk dismissMenu = (Thunk) dismissValue;
         composer.endReplaceGroup();
         ConnectorUi.dropdownMenu(expanded, dismissMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null, 0.0F, true,
               CardColors.rememberLambda(1790542036, new PolicyMenuItems(toolId, policyState, menuState, 2), composer), composer, 48, 3456, 4092);
         composer.endNode();
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new StringRowRestarter(toolId, changed, 11));
      }
   }

   /**
    * Shows a date-picker dialog seeded with selectedMillis. onDismiss serves as the dialog's
    * dismiss request and, through DismissCallback, as its dismiss button. onConfirm reaches the
    * confirm content together with the picker state. The state comes from rememberSaveable, with a
    * saver built from NodeSetter.datePickerStateSave and DatePickerStateRestorer.
    */
   public static final void datePickerRow(Long selectedMillis, Thunk onDismiss, Function1 onConfirm, Composer composer, int changed) {
      composer.startRestartGroup(2017861826);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(selectedMillis) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
      }
      int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onConfirm) ? 256 : 128) : dirty;
      // Three slots: selectedMillis, onDismiss and onConfirm. 0x93 keeps bit 0 and each slot's low
      // bit, and 146 requires all three unchanged with bit 0 clear.
      if ((dirtyAll & 0x93) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         float tokenValue = PickerTokens.height;
         IntRange yearRange = PickerDefaults.yearRange;
         SelectableDates allDates = PickerDefaults.allDates;
         Locale locale = ColorUtils.currentLocale(composer);
         Object[] inputs = new Object[0];
         StateSaver saver = SaverFactory.create(NodeSetter.datePickerStateSave, new DatePickerStateRestorer(allDates, 13, locale));
         // The first term reads selectedMillis's slot. With 4 (changed), (4^6)=2 is not above 4,
         // but (4&6)==4 holds. With 2 (unchanged), 2^6=4 and 2&6=2, so it is false. With 0
         // (unknown), 0^6=6 exceeds 4, so the composer is asked. Further composer checks on
         // selectedMillis, yearRange, 0, allDates and locale follow.
         boolean invalid = ((dirtyAll & 0xe ^ 6) > 4 && composer.changed(selectedMillis) || (dirtyAll & 6) == 4) | composer.changed(selectedMillis)
               | composer.changedInstance(yearRange) | composer.changed(0) | composer.changed(allDates) | composer.changedInstance(locale);
         Object factory = composer.rememberedValue();
         if (invalid || factory == ThemeDefaults2.defaultSpacing) {
            DeferredCreator creator = new DeferredCreator(selectedMillis, selectedMillis, yearRange, 0, allDates, locale);
            composer.l0(creator);
            factory = creator;
         }
         // rememberSaveable receives an empty inputs array. The DeferredCreator factory passed in
         // is rebuilt whenever invalid is true.
         SlotHolder state = (SlotHolder) ResultKt.rememberSaveable(inputs, saver, null, (Thunk) factory, composer, 0, 4);
         // selectableDates is set back to PickerDefaults.allDates on every composition, after any
         // restore.
         state.selectableDates.setValue(allDates);
         // dirtyAll >> 3 & 0xe moves onDismiss's slot (bits 4–6) into bits 1–3, the slot of
         // datePickerDialog's first argument, which is onDismiss.
         DatePickerDialogs.datePickerDialog(onDismiss, CardColors.rememberLambda(1420360560, new ComposableContent2(state, 25, onConfirm), composer), null,
               CardColors.rememberLambda(-197079890, new DismissCallback(onDismiss, 11), composer), null,
               0.0F, null, null, CardColors.rememberLambda(1155412537, new ComposeLambda3(17, state), composer), composer,
               dirtyAll >> 3 & 0xe | 0x6000c30);
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new RecomposeCallback(selectedMillis, onDismiss, onConfirm, changed, 4));
      }
   }

   /**
    * Lays out the scheduled-task form in one scrolling column: name, target choice with its
    * session and message rows, time picker, repeat choice with weekday chips for CUSTOM, start and
    * end dates, prompt or rerun note, model row, and the Save, Run now and Delete buttons. The
    * form keeps only a TimePickerState and five booleans saying which picker dialog is open; every
    * value shown comes from the caller. The picker dialogs are emitted after the column, each
    * gated by its boolean.
    */
   public static final void scheduledTaskForm(PaddingValues contentPadding, String name, Function1 onNameChange, String prompt,
         Function1 onPromptChange, boolean showPrompt, int hour, int minute, Function2 onTimeChange, RepeatMode repeatMode,
         Function1 onRepeatModeChange, Set weekdays, Function1 onWeekdaysChange, TargetMode targetMode, Function1 onTargetModeChange,
         String sessionTitle, Function2 onSessionPicked, String messagePreview, Function2 onMessagePicked, String sessionId,
         String modelSelection, String modelLabel, Function2 onModelPicked, Long startDate, Function1 onStartDateChange,
         Long endDate, Function1 onEndDateChange, ScheduledTaskViewModel viewModel, boolean isNew, boolean canSave,
         boolean canRunNow, Thunk onSave, Thunk onRunNow, Thunk onDelete, Composer composer, int changed, int changed1,
         int changed2, int changed3) {
      // The modifier is fixed to Modifier.Companion. The form takes no modifier argument, so outer
      // spacing comes only from contentPadding and the constant 16.
      androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
      composer.startRestartGroup(-644205097);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (composer.changed(contentPadding) ? 4 : 2);
      } else {
         dirty = changed;
      }
      // These locals are reused below as ready-made marks. low32 is the "changed" mark of bits
      // 4–6; the others are the "unchanged" mark of their slot. For example, low8192 = 2^13 is the
      // "unchanged" mark of bits 13–15.
      int low32 = 32;
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(name) ? 32 : 16;
      }
      int low128 = 128;
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onNameChange) ? 256 : 128;
      }
      int low1024 = 1024;
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(prompt) ? 2048 : 1024;
      }
      int low8192 = 8192;
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(onPromptChange) ? 16384 : 8192;
      }
      int low65536 = 65536;
      if ((changed & 0x30000) == 0) {
         dirty |= composer.changed(showPrompt) ? 131072 : 65536;
      }
      int low524288 = 524288;
      if ((changed & 0x180000) == 0) {
         dirty |= composer.changed(hour) ? 1048576 : 524288;
      }
      int low4194304 = 4194304;
      if ((changed & 0xc00000) == 0) {
         dirty |= composer.changed(minute) ? 8388608 : 4194304;
      }
      int low33554432 = 33554432;
      if ((changed & 0x6000000) == 0) {
         dirty |= composer.changedInstance(onTimeChange) ? 67108864 : 33554432;
      }
      int low268435456 = 268435456;
      // changed covers the first ten arguments (contentPadding to repeatMode), changed1 the next
      // ten (onRepeatModeChange to sessionId), changed2 the next ten (modelSelection to canSave),
      // and changed3 the last four (canRunNow to onDelete).
      int dirtyA = (changed & 0x30000000) == 0 ? dirty | (composer.changed(repeatMode) ? 536870912 : 268435456) : dirty;
      int dirty1;
      if ((changed1 & 6) == 0) {
         dirty1 = changed1 | (composer.changedInstance(onRepeatModeChange) ? 4 : 2);
      } else {
         dirty1 = changed1;
      }
      if ((changed1 & 0x30) == 0) {
         dirty1 |= composer.changedInstance(weekdays) ? 32 : 16;
      }
      if ((changed1 & 0x180) == 0) {
         dirty1 |= composer.changedInstance(onWeekdaysChange) ? 256 : 128;
      }
      if ((changed1 & 0xc00) == 0) {
         dirty1 |= composer.changed(targetMode) ? 2048 : 1024;
      }
      if ((changed1 & 0x6000) == 0) {
         dirty1 |= composer.changedInstance(onTargetModeChange) ? 16384 : 8192;
      }
      String sessionTitleValue;
      if ((changed1 & 0x30000) == 0) {
         sessionTitleValue = sessionTitle;
         dirty1 |= composer.changed(sessionTitle) ? 131072 : 65536;
      } else {
         sessionTitleValue = sessionTitle;
      }
      if ((changed1 & 0x180000) == 0) {
         dirty1 |= composer.changedInstance(onSessionPicked) ? 1048576 : 524288;
      }
      String messagePreviewValue = messagePreview;
      if ((changed1 & 0xc00000) == 0) {
         dirty1 |= composer.changed(messagePreview) ? 8388608 : 4194304;
      }
      if ((changed1 & 0x6000000) == 0) {
         dirty1 |= composer.changedInstance(onMessagePicked) ? 67108864 : 33554432;
      }
      int dirtyB = (changed1 & 0x30000000) == 0 ? dirty1 | (composer.changed(sessionId) ? 536870912 : 268435456) : dirty1;
      int dirty2;
      if ((changed2 & 6) == 0) {
         dirty2 = changed2 | (composer.changed(modelSelection) ? 4 : 2);
      } else {
         dirty2 = changed2;
      }
      if ((changed2 & 0x30) == 0) {
         dirty2 |= composer.changed(modelLabel) ? 32 : 16;
      }
      if ((changed2 & 0x180) == 0) {
         dirty2 |= composer.changedInstance(onModelPicked) ? 256 : 128;
      }
      if ((changed2 & 0xc00) == 0) {
         dirty2 |= composer.changed(startDate) ? 2048 : 1024;
      }
      if ((changed2 & 0x6000) == 0) {
         dirty2 |= composer.changedInstance(onStartDateChange) ? 16384 : low8192;
      }
      if ((0x30000 & changed2) == 0) {
         dirty2 |= composer.changed(endDate) ? 131072 : low65536;
      }
      if ((changed2 & 0x180000) == 0) {
         dirty2 |= composer.changedInstance(onEndDateChange) ? 1048576 : low524288;
      }
      if ((changed2 & 0xc00000) == 0) {
         dirty2 |= composer.h(viewModel) ? 8388608 : low4194304;
      }
      if ((changed2 & 0x6000000) == 0) {
         dirty2 |= composer.changed(isNew) ? 67108864 : low33554432;
      }
      int dirtyC = (changed2 & 0x30000000) == 0 ? dirty2 | (composer.changed(canSave) ? 536870912 : low268435456) : dirty2;
      int dirty3;
      if ((changed3 & 6) == 0) {
         dirty3 = (composer.changed(canRunNow) ? 4 : 2) | changed3;
      } else {
         dirty3 = changed3;
      }
      if ((changed3 & 0x30) == 0) {
         // The ternary is written the other way round here, with the same result: 16 when onSave
         // is unchanged, 32 when it changed.
         dirty3 |= !composer.changedInstance(onSave) ? 16 : low32;
      }
      if ((changed3 & 0x180) == 0) {
         dirty3 |= composer.changedInstance(onRunNow) ? 256 : low128;
      }
      if ((changed3 & 0xc00) == 0) {
         dirty3 |= composer.changedInstance(onDelete) ? 2048 : low1024;
      }
      // All 34 slots must read unchanged. 0x12492493 keeps bit 0 and the low bit of each of ten
      // slots, and 306783378 is that mask without bit 0. 0x493 and 1170 do the same for dirty3's
      // four slots.
      if ((dirtyA & 0x12492493) == 306783378 && ((dirtyB & 0x12492493) == 306783378 && (dirtyC & 0x12492493) == 306783378
            && (dirty3 & 0x493) == 1170 && composer.getSkipping())) {
         composer.skipToGroupEnd();
      } else {
         // dirtyA >> 18 moves hour's slot (bits 19–21) to 1–3 and minute's (22–24) to 4–6, the
         // first two slots of rememberTimePickerState. For example, a changed hour, 1048576,
         // becomes 4.
         int timeFlags = dirtyA >> 18;
         TimePickerState timeState = TimePickers.rememberTimePickerState(hour, minute, composer, timeFlags & 0xe | 0x180 | timeFlags & 0x70);
         Integer selectedHour = timeState.hour();
         Integer selectedMinute = timeState.minuteState.getIntValue();
         composer.startReplaceGroup(1789381091);
         // The sync effect is rebuilt when onTimeChange's slot reads 67108864, the "changed" mark
         // of bits 25–27, or when the state instance differs. It is passed to launchedEffect2
         // together with the picker's current hour and minute.
         boolean timeChanged = (dirtyA & 0xe000000) == 67108864 | composer.changedInstance(timeState);
         Object timeEffectValue = composer.rememberedValue();
         EmptySlot empty = ThemeDefaults2.defaultSpacing;
         if (timeChanged || timeEffectValue == empty) {
            timeEffectValue = new TimeSyncEffect(onTimeChange, timeState, null);
            composer.updateRememberedValue(timeEffectValue);
         }
         Function2 timeEffect = (Function2) timeEffectValue;
         composer.endReplaceGroup();
         CoroutineLauncher.launchedEffect2(selectedHour, selectedMinute, timeEffect, composer);
         composer.startReplaceGroup(1789383667);
         // Five booleans, all false at first, record which picker dialog is open: session,
         // message, model, start date and end date. They are remembered without keys, so argument
         // changes do not reset them.
         Object sessionPickerValue = composer.rememberedValue();
         if (sessionPickerValue == empty) {
            sessionPickerValue = ResultKt.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(sessionPickerValue);
         }
         MutableState sessionPickerOpen = (MutableState) sessionPickerValue;
         Object messagePickerValue = ComposeHelpers.nextGroupValue(1789385715, composer);
         if (messagePickerValue == empty) {
            messagePickerValue = ResultKt.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(messagePickerValue);
         }
         MutableState messagePickerOpen = (MutableState) messagePickerValue;
         Object modelPickerValue = ComposeHelpers.nextGroupValue(1789387699, composer);
         if (modelPickerValue == empty) {
            modelPickerValue = ResultKt.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(modelPickerValue);
         }
         MutableState modelPickerOpen = (MutableState) modelPickerValue;
         Object startPickerValue = ComposeHelpers.nextGroupValue(1789389683, composer);
         if (startPickerValue == empty) {
            startPickerValue = ResultKt.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(startPickerValue);
         }
         MutableState startPickerOpen = (MutableState) startPickerValue;
         Object endPickerValue = ComposeHelpers.nextGroupValue(1789391603, composer);
         if (endPickerValue == empty) {
            endPickerValue = ResultKt.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(endPickerValue);
         }
         MutableState endPickerOpen = (MutableState) endPickerValue;
         composer.endReplaceGroup();
         // The column's modifiers apply in this order: c.d on Modifier.Companion, then
         // contentPadding, then vertical scrolling, then 16 of padding. contentPadding stays
         // outside the scroll, while the 16 scrolls with the content.
         Modifier columnModifier = UiCalls.padding(ScrollHelpers.verticalScroll(androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.c.d(modifier),
               contentPadding), ScrollHelpers.rememberScrollState(composer)), 16);
         Arrangement.HorizontalOrVertical spacing = Alignments.spacedBy(20);
         Alignment.Horizontal start = LayoutTokens.start;
         // Children are spaced 20 apart and start-aligned. Each section below opens its own nested
         // node and must close it with endNode before the next section starts.
         MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(spacing, start, composer, 6);
         int keyHash = Long.hashCode(CoroutineLauncher.compositeKeyHash(composer));
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposeUtils.rememberModifierScoped(composer, columnModifier);
         Function0 factory = ComposeHelpers.startNodeFactory(ComposeUiNode.Companion, composer);
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Function2 hashSetter = ComposeHelpers.setColumnPolicyAndLocals(composer, columnPolicy, composer, localMap);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ComposerUtils.applyCompositeKeyHash(keyHash, composer, keyHash, hashSetter);
         }
         Updater.set(composer, ComposeNodeSetters.modifierSetter(), materialized);
         Modifier nameModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
         ComposableLambdaImpl nameLabel = ScheduledTaskLambdas.nameLabel;
         int nameFlags = dirtyA >> 3;
         // nameFlags moves name's slot (bits 4–6) and onNameChange's (7–9) into
         // outlinedTextField's value and callback slots.
         TextFields.outlinedTextField(name, onNameChange, nameModifier, false, false, null, nameLabel, null, null, null, null, null, null, false, null, null, null, true,
               0, 0, null, null, null, composer, nameFlags & 0xe | 0x180180 | nameFlags & 0x70, 12582912, 0, 8257464);
         Arrangement.Vertical top = Alignments.topArrangement;
         MeasurePolicy targetPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
         int targetKeyHash = Long.hashCode(CoroutineLauncher.compositeKeyHash(composer));
         CompositionLocalMap targetLocals = composer.getCurrentCompositionLocalMap();
         Modifier targetModifier = ComposeUtils.rememberModifierScoped(composer, modifier);
         Function0 targetFactory = ComposeNodeSetters.constructorFactory();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(targetFactory);
         } else {
            composer.useNode();
         }
         Function2 targetHashSetter = ComposeHelpers.setColumnPolicyAndLocals(composer, targetPolicy, composer, targetLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), targetKeyHash)) {
            ComposerUtils.applyCompositeKeyHash(targetKeyHash, composer, targetKeyHash, targetHashSetter);
         }
         Updater.set(composer, ComposeNodeSetters.modifierSetter(), targetModifier);
         subtitleText(AppUiHelpers.getStringRes(R.string.scheduled_task_field_target, composer), composer, 0);
         float gap = 8;
         SettingsWidgets.spacer(composer, UiCalls.height(modifier, gap));
         // Target options in display order are NEW, FOLLOW_UP and RERUN, each paired with its
         // string resource. ScreenBlocks receives the list, the current targetMode and
         // onTargetModeChange.
         Pair[] targets = new Pair[3];
         TargetMode newTarget = TargetMode.NEW;
         targets[0] = ResultKt.pairOf(newTarget, R.string.scheduled_task_target_new);
         targets[1] = ResultKt.pairOf(TargetMode.FOLLOW_UP, R.string.scheduled_task_target_followup);
         TargetMode rerunTarget = TargetMode.RERUN;
         targets[2] = ResultKt.pairOf(rerunTarget, R.string.scheduled_task_target_rerun);
         List targetOptions = ListFactory.listOf(targets);
         SegmentedRows.segmentedRow(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, CardColors.rememberLambda(-685566632, new ScreenBlocks(targetOptions, targetMode, onTargetModeChange, 18), composer),
               composer, 390);
         composer.startReplaceGroup(-1828050318);
         // The session row appears for every target except NEW. It shows sessionTitle, or the
         // pick-session string when the title is null, and its opener is a remembered ToggleAction
         // over sessionPickerOpen.
         if (targetMode != newTarget) {
            String sessionLabel = ComposeHelpers.spacerAndString(modifier, gap, composer, R.string.scheduled_task_field_session, composer);
            composer.startReplaceGroup(-1828043591);
            String sessionText = sessionTitle == null ? AppUiHelpers.getStringRes(R.string.scheduled_task_pick_session, composer) : sessionTitleValue;
            Object openSessionValue = ComposeHelpers.nextGroupValue(-1828040245, composer);
            if (openSessionValue == empty) {
               openSessionValue = new ToggleAction(sessionPickerOpen, 27);
               composer.updateRememberedValue(openSessionValue);
            }
            Thunk openSessionPicker = (Thunk) openSessionValue;
            composer.endReplaceGroup();
            formFieldRow(sessionLabel, sessionText, false, openSessionPicker, null, composer, 3072, 20);
         }
         composer.endReplaceGroup();
         composer.startReplaceGroup(-1828037406);
         MutableState messagePickerState;
         // The message row appears only for RERUN and is clickable only once a sessionId exists.
         // RERUN with a null sessionId still shows the row, but passes false for clickable.
         if (targetMode == rerunTarget) {
            String messageLabel = ComposeHelpers.spacerAndString(modifier, gap, composer, R.string.scheduled_task_field_message, composer);
            composer.startReplaceGroup(-1828030701);
            String messageText = messagePreview == null ? AppUiHelpers.getStringRes(R.string.scheduled_task_pick_message, composer) : messagePreviewValue;
            composer.endReplaceGroup();
            boolean hasSession = sessionId != null;
            composer.startReplaceGroup(-1828024760);
            // The opener holds sessionId, so it is rebuilt when sessionId's slot reads 536870912,
            // the "changed" mark of bits 28–30 in dirtyB.
            int sessionChanged = (dirtyB & 0x70000000) == 536870912 ? 1 : 0;
            Object openMessageValue = composer.rememberedValue();
            if (sessionChanged == 0 && openMessageValue != empty) {
               messagePickerState = messagePickerOpen;
            } else {
               openMessageValue = new MessagePickerOpener(sessionId, messagePickerState = messagePickerOpen, 3);
               composer.updateRememberedValue(openMessageValue);
            }
            Thunk openMessagePicker = (Thunk) openMessageValue;
            composer.endReplaceGroup();
            formFieldRow(messageLabel, messageText, hasSession, openMessagePicker, null, composer, 0, 16);
         } else {
            messagePickerState = messagePickerOpen;
         }
         composer.endReplaceGroup();
         // This closes the target column. The time column that follows holds its heading, an 8 gap
         // and the picker bound to timeState.
         composer.endNode();
         MeasurePolicy timePolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
         int timeKeyHash = Long.hashCode(CoroutineLauncher.compositeKeyHash(composer));
         CompositionLocalMap timeLocals = composer.getCurrentCompositionLocalMap();
         Modifier timeModifier = ComposeUtils.rememberModifierScoped(composer, modifier);
         Function0 timeFactory = ComposeNodeSetters.constructorFactory();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(timeFactory);
         } else {
            composer.useNode();
         }
         Function2 timeHashSetter = ComposeHelpers.setColumnPolicyAndLocals(composer, timePolicy, composer, timeLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), timeKeyHash)) {
            ComposerUtils.applyCompositeKeyHash(timeKeyHash, composer, timeKeyHash, timeHashSetter);
         }
         Updater.set(composer, ComposeNodeSetters.modifierSetter(), timeModifier);
         subtitleText(AppUiHelpers.getStringRes(R.string.scheduled_task_field_time, composer), composer, 0);
         SettingsWidgets.spacer(composer, UiCalls.height(modifier, gap));
         TimePickers.timePicker(0, composer, null, null, timeState);
         composer.endNode();
         MeasurePolicy repeatPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
         int repeatKeyHash = Long.hashCode(CoroutineLauncher.compositeKeyHash(composer));
         CompositionLocalMap repeatLocals = composer.getCurrentCompositionLocalMap();
         Modifier repeatModifier = ComposeUtils.rememberModifierScoped(composer, modifier);
         Function0 repeatFactory = ComposeNodeSetters.constructorFactory();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(repeatFactory);
         } else {
            composer.useNode();
         }
         Function2 repeatHashSetter = ComposeHelpers.setColumnPolicyAndLocals(composer, repeatPolicy, composer, repeatLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), repeatKeyHash)) {
            ComposerUtils.applyCompositeKeyHash(repeatKeyHash, composer, repeatKeyHash, repeatHashSetter);
         }
         Updater.set(composer, ComposeNodeSetters.modifierSetter(), repeatModifier);
         subtitleText(AppUiHelpers.getStringRes(R.string.scheduled_task_field_repeat, composer), composer, 0);
         SettingsWidgets.spacer(composer, UiCalls.height(modifier, gap));
         // Repeat options in display order are ONCE, DAILY, WEEKDAYS and CUSTOM. Only CUSTOM adds
         // the row of weekday chips below.
         Pair[] repeats = new Pair[4];
         repeats[0] = ResultKt.pairOf(RepeatMode.ONCE, R.string.scheduled_task_repeat_once);
         repeats[1] = ResultKt.pairOf(RepeatMode.DAILY, R.string.scheduled_task_repeat_daily);
         repeats[2] = ResultKt.pairOf(RepeatMode.WEEKDAYS, R.string.scheduled_task_repeat_weekdays);
         RepeatMode customRepeat = RepeatMode.CUSTOM;
         repeats[3] = ResultKt.pairOf(customRepeat, R.string.scheduled_task_repeat_custom);
         List repeatOptions = ListFactory.listOf(repeats);
         SegmentedRows.segmentedRow(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, CardColors.rememberLambda(-1574985200, new ScreenBlocks(repeatOptions, repeatMode, onRepeatModeChange, 19), composer),
               composer, 390);
         composer.startReplaceGroup(-1827979631);
         if (repeatMode == customRepeat) {
            SettingsWidgets.spacer(composer, UiCalls.height(modifier, 12));
            Arrangement.HorizontalOrVertical chipSpacing = Alignments.spacedBy(6);
            Modifier chipRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy chipPolicy = RowPolicies.rowMeasurePolicy(chipSpacing, LayoutTokens.top, composer, 6);
            int chipKeyHash = Long.hashCode(CoroutineLauncher.compositeKeyHash(composer));
            CompositionLocalMap chipLocals = composer.getCurrentCompositionLocalMap();
            Modifier chipModifier = ComposeUtils.rememberModifierScoped(composer, chipRowModifier);
            Function0 chipFactory = ComposeNodeSetters.constructorFactory();
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(chipFactory);
            } else {
               composer.useNode();
            }
            Function2 chipHashSetter = ComposeHelpers.setRowPolicyAndLocals(composer, chipPolicy, composer, chipLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), chipKeyHash)) {
               ComposerUtils.applyCompositeKeyHash(chipKeyHash, composer, chipKeyHash, chipHashSetter);
            }
            Updater.set(composer, ComposeNodeSetters.modifierSetter(), chipModifier);
            // Calendar day numbers: Sunday is 1, Monday is 2.
            Iterable weekdayOptions = ListFactory.listOf(new Pair[]{ResultKt.pairOf(2, "Mon"), ResultKt.pairOf(3, "Tue"), ResultKt.pairOf(4, "Wed"),
                  ResultKt.pairOf(5, "Thu"), ResultKt.pairOf(6, "Fri"), ResultKt.pairOf(7, "Sat"), ResultKt.pairOf(1, "Sun")});
            composer.startReplaceGroup(902455028);
            // A chip is selected when weekdays contains its day number. Its toggle is rebuilt when
            // onWeekdaysChange's slot reads 256 (bits 7–9 of dirtyB), when
            // composer.changedInstance(weekdays) is true, or when the day differs.
            for (Pair option : (Iterable<Pair>) weekdayOptions) {
               int day = ((Number) option.getFirst()).intValue();
               String dayLabel = (String) option.getSecond();
               boolean selected = weekdays.contains(day);
               composer.startReplaceGroup(-52101565);
               boolean toggleChanged = (dirtyB & 0x380) == 256 | (composer.changedInstance(weekdays) | composer.changed(day));
               Object toggleValue = composer.rememberedValue();
               if (toggleChanged || toggleValue == empty) {
                  toggleValue = new WeekdayToggle(weekdays, onWeekdaysChange, day);
                  composer.updateRememberedValue(toggleValue);
               }
               Thunk toggleDay = (Thunk) toggleValue;
               composer.endReplaceGroup();
               ComposableLambdaImpl chipLabel = CardColors.rememberLambda(-1039299392, new LabelLambda(dayLabel, 26), composer);
               // The weight is the literal 1, so this check passes. Every chip gets
               // LayoutWeightElement(1, true), and the seven chips share the row width equally.
               if (!(1.0F > 0.0)) {
                  InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero");
               }
               FilterChips.filterChip(selected, toggleDay, chipLabel, new LayoutWeightElement(coerceAtMost(1.0F, Float.MAX_VALUE), true), false, null, null,
                     null, null, null, null, null, composer, 384, 0, 4080);
            }
            composer.endReplaceGroup();
            composer.endNode();
         }
         composer.endReplaceGroup();
         composer.endNode();
         // The active-window section is a column with its heading and a row, spaced 8 apart, of
         // two equally weighted boxes: the start date on the left and the end date on the right.
         ColumnMeasurePolicy windowPolicy = ColumnPolicies.columnMeasurePolicy(Alignments.top, LayoutTokens.start, composer, 0);
         int windowKeyHash = Long.hashCode(CoroutineLauncher.compositeKeyHash(composer));
         CompositionLocalMap windowLocals = composer.getCurrentCompositionLocalMap();
         Modifier windowModifier = ComposeUtils.rememberModifierScoped(composer, modifier);
         Function0 windowFactory = ComposeHelpers.startNodeFactory(ComposeUiNode.Companion, composer);
         if (composer.getInserting()) {
            composer.createNode(windowFactory);
         } else {
            composer.useNode();
         }
         Function2 windowHashSetter = ComposeHelpers.setColumnPolicyAndLocals(composer, windowPolicy, composer, windowLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), windowKeyHash)) {
            ComposerUtils.applyCompositeKeyHash(windowKeyHash, composer, windowKeyHash, windowHashSetter);
         }
         Updater.set(composer, ComposeNodeSetters.modifierSetter(), windowModifier);
         subtitleText(AppUiHelpers.getStringRes(R.string.scheduled_task_field_active_window, composer), composer, 0);
         SettingsWidgets.spacer(composer, UiCalls.height(modifier, gap));
         MeasurePolicy datesPolicy = RowPolicies.rowMeasurePolicy(Alignments.spacedBy(gap), LayoutTokens.top, composer, 6);
         int datesKeyHash = Long.hashCode(CoroutineLauncher.compositeKeyHash(composer));
         CompositionLocalMap datesLocals = composer.getCurrentCompositionLocalMap();
         Modifier datesModifier = ComposeUtils.rememberModifierScoped(composer, modifier);
         Function0 datesFactory = ComposeNodeSetters.constructorFactory();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(datesFactory);
         } else {
            composer.useNode();
         }
         Function2 datesHashSetter = ComposeHelpers.setRowPolicyAndLocals(composer, datesPolicy, composer, datesLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), datesKeyHash)) {
            ComposerUtils.applyCompositeKeyHash(datesKeyHash, composer, datesKeyHash, datesHashSetter);
         }
         Updater.set(composer, ComposeNodeSetters.modifierSetter(), datesModifier);
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         Modifier startBoxModifier = RowScopeHelpers.weight(rowScope, modifier);
         BoxAlignmentValue topStart = LayoutTokens.topStart;
         MeasurePolicy startBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
         int startKeyHash = Long.hashCode(CoroutineLauncher.compositeKeyHash(composer));
         CompositionLocalMap startLocals = composer.getCurrentCompositionLocalMap();
         Modifier startModifier = ComposeUtils.rememberModifierScoped(composer, startBoxModifier);
         Function0 startFactory = ComposeNodeSetters.constructorFactory();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(startFactory);
         } else {
            composer.useNode();
         }
         Function2 startHashSetter = ComposeHelpers.setBoxPolicyAndLocals(composer, startBoxPolicy, composer, startLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), startKeyHash)) {
            ComposerUtils.applyCompositeKeyHash(startKeyHash, composer, startKeyHash, startHashSetter);
         }
         Updater.set(composer, ComposeNodeSetters.modifierSetter(), startModifier);
         String startLabel = AppUiHelpers.getStringRes(R.string.scheduled_task_field_start_date, composer);
         String startFormatted;
         if (startDate != null) {
            long startMillis = startDate.longValue();
            // Dates are shown as "MMM d" in the default locale; for example, March 5 shows as "Mar
            // 5" in English. A null date shows the scheduled_task_date_any string instead.
            startFormatted = new SimpleDateFormat("MMM d", Locale.getDefault()).format(new Date(startMillis));
         } else {
            startFormatted = null;
         }
         composer.startReplaceGroup(-52070945);
         String startText = startFormatted == null ? AppUiHelpers.getStringRes(R.string.scheduled_task_date_any, composer) : startFormatted;
         Object openStartValue = ComposeHelpers.nextGroupValue(-52066233, composer);
         MutableState startPickerState;
         if (openStartValue == empty) {
            openStartValue = new StateToggle(startPickerState = startPickerOpen, 2);
            composer.updateRememberedValue(openStartValue);
         } else {
            startPickerState = startPickerOpen;
         }
         Thunk openStartPicker = (Thunk) openStartValue;
         composer.endReplaceGroup();
         composer.startReplaceGroup(-52064211);
         Thunk clearStart;
         // A clear action exists only while a start date is set, and formFieldRow adds a trailing
         // icon only for a non-null action. It is rebuilt when onStartDateChange's slot reads
         // 16384, the "changed" mark of bits 13–15.
         if (startDate != null) {
            composer.startReplaceGroup(-52063416);
            int startCallbackChanged = (dirtyC & 0xe000) == 16384 ? 1 : 0;
            Object clearStartValue = composer.rememberedValue();
            if (startCallbackChanged != 0 || clearStartValue == empty) {
               clearStartValue = new ClearValueAction(4, onStartDateChange);
               composer.updateRememberedValue(clearStartValue);
            }
            clearStart = (Thunk) clearStartValue;
            composer.endReplaceGroup();
         } else {
            clearStart = null;
         }
         composer.endReplaceGroup();
         formFieldRow(startLabel, startText, false, openStartPicker, clearStart, composer, 3072, 4);
         composer.endNode();
         Modifier endBoxModifier = RowScopeHelpers.weight(rowScope, modifier);
         MeasurePolicy endBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
         int endKeyHash = Long.hashCode(CoroutineLauncher.compositeKeyHash(composer));
         CompositionLocalMap endLocals = composer.getCurrentCompositionLocalMap();
         Modifier endModifier = ComposeUtils.rememberModifierScoped(composer, endBoxModifier);
         Function0 endFactory = ComposeNodeSetters.constructorFactory();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(endFactory);
         } else {
            composer.useNode();
         }
         Function2 endHashSetter = ComposeHelpers.setBoxPolicyAndLocals(composer, endBoxPolicy, composer, endLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), endKeyHash)) {
            ComposerUtils.applyCompositeKeyHash(endKeyHash, composer, endKeyHash, endHashSetter);
         }
         Updater.set(composer, ComposeNodeSetters.modifierSetter(), endModifier);
         String endLabel = AppUiHelpers.getStringRes(R.string.scheduled_task_field_end_date, composer);
         String endFormatted;
         if (endDate != null) {
            long endMillis = endDate.longValue();
            endFormatted = new SimpleDateFormat("MMM d", Locale.getDefault()).format(new Date(endMillis));
         } else {
            endFormatted = null;
         }
         composer.startReplaceGroup(-52054563);
         String endText = endFormatted == null ? AppUiHelpers.getStringRes(R.string.scheduled_task_date_any, composer) : endFormatted;
         Object openEndValue = ComposeHelpers.nextGroupValue(-52049915, composer);
         MutableState endPickerState;
         if (openEndValue == empty) {
            openEndValue = new StateToggle(endPickerState = endPickerOpen, 3);
            composer.updateRememberedValue(openEndValue);
         } else {
            endPickerState = endPickerOpen;
         }
         Thunk openEndPicker = (Thunk) openEndValue;
         composer.endReplaceGroup();
         composer.startReplaceGroup(-52047959);
         Thunk clearEnd;
         if (endDate != null) {
            composer.startReplaceGroup(-52047226);
            // Same rule for the end date, using onEndDateChange's mark 1048576 in bits 19–21.
            int endCallbackChanged = (dirtyC & 0x380000) == 1048576 ? 1 : 0;
            Object clearEndValue = composer.rememberedValue();
            if (endCallbackChanged != 0 || clearEndValue == empty) {
               clearEndValue = new ClearValueAction(5, onEndDateChange);
               composer.updateRememberedValue(clearEndValue);
            }
            clearEnd = (Thunk) clearEndValue;
            composer.endReplaceGroup();
         } else {
            clearEnd = null;
         }
         composer.endReplaceGroup();
         formFieldRow(endLabel, endText, false, openEndPicker, clearEnd, composer, 3072, 4);
         // These three endNode calls close the end box, the dates row and the active-window
         // column, in that order.
         composer.endNode();
         composer.endNode();
         composer.endNode();
         // showPrompt chooses between the prompt field and a 12 sp note in the muted content
         // color. With false, the prompt value is neither shown nor editable here.
         if (showPrompt) {
            composer.startReplaceGroup(1763828765);
            Modifier promptModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            ComposableLambdaImpl promptLabel = ScheduledTaskLambdas.promptLabel;
            ComposableLambdaImpl promptPlaceholder = ScheduledTaskLambdas.promptPlaceholder;
            // promptFlags moves prompt's slot (bits 10–12) and onPromptChange's (13–15) into
            // outlinedTextField's first two slots.
            int promptFlags = dirtyA >> 9;
            TextFields.outlinedTextField(prompt, onPromptChange, promptModifier, false, false, null, promptLabel, promptPlaceholder, null, null, null, null, null, false, null, null, null,
                  false, 0, 4, null, null, null, composer, promptFlags & 0xe | 0xd80180 | promptFlags & 0x70, 805306368, 0, 7864120);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1764230525);
            String rerunNote = AppUiHelpers.getStringRes(R.string.scheduled_task_rerun_note, composer);
            long noteSize = ResultKt.sp(12);
            TextStyleProvider.text(rerunNote, null, ((ColorScheme) composer.consume(ColorLocal.current)).mutedContentColor(), noteSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                  null, null, composer, 3072, 0, 131058);
            composer.endReplaceGroup();
         }
         String modelFieldLabel = AppUiHelpers.getStringRes(R.string.scheduled_task_field_model, composer);
         composer.startReplaceGroup(-1051456587);
         // The model row shows modelLabel, or the default-model string when it is null. Its opener
         // is a StateToggle over modelPickerOpen. A clear action wrapping onModelPicked exists
         // only with a label and is rebuilt when that callback's slot, bits 7–9 of dirtyC, reads
         // 256.
         String modelText = modelLabel == null ? AppUiHelpers.getStringRes(R.string.scheduled_task_model_default, composer) : modelLabel;
         Object openModelValue = ComposeHelpers.nextGroupValue(-1051453654, composer);
         MutableState modelPickerState;
         if (openModelValue == empty) {
            openModelValue = new StateToggle(modelPickerState = modelPickerOpen, 4);
            composer.updateRememberedValue(openModelValue);
         } else {
            modelPickerState = modelPickerOpen;
         }
         Thunk openModelPicker = (Thunk) openModelValue;
         composer.endReplaceGroup();
         composer.startReplaceGroup(-1051452015);
         Thunk clearModel;
         if (modelLabel != null) {
            composer.startReplaceGroup(-1051451189);
            int modelCallbackChanged = (dirtyC & 0x380) == 256 ? 1 : 0;
            Object clearModelValue = composer.rememberedValue();
            if (modelCallbackChanged != 0 || clearModelValue == empty) {
               clearModelValue = new ClearModelAction(17, onModelPicked);
               composer.updateRememberedValue(clearModelValue);
            }
            clearModel = (Thunk) clearModelValue;
            composer.endReplaceGroup();
         } else {
            clearModel = null;
         }
         composer.endReplaceGroup();
         formFieldRow(modelFieldLabel, modelText, false, openModelPicker, clearModel, composer, 3072, 4);
         Dividers.horizontalDivider(null, 0.0F, 0L, composer, 0, 7);
         Modifier saveModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
         ComposableLambdaImpl saveLabel = ScheduledTaskLambdas.saveLabel;
         // dirtyC >> 21 puts viewModel's slot (bits 22–24) at 1–3 and canSave's (28–30) at 7–9.
         // Save takes the 0x380 part, canSave's, for its enabled position; sectionCard below takes
         // the 0xe part, viewModel's.
         int viewModelFlags = dirtyC >> 21;
         Buttons.filledButton(onSave, saveModifier, canSave, null, null, null, null, null, null, saveLabel, composer, dirty3 >> 3 & 0xe | 0x30000030 | viewModelFlags & 0x380, 504);
         // dirty3 >> 6 brings onRunNow's slot (7–9) down to 1–3, and dirty3 << 6 lifts canRunNow's
         // (1–3) to 7–9. These are the same callback and enabled positions used for Save.
         Buttons.outlinedButton(onRunNow, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), canRunNow, null, null, null, null, null, null, ScheduledTaskLambdas.runNowLabel, composer,
               dirty3 >> 6 & 0xe | 0x30000030 | dirty3 << 6 & 0x380, 504);
         composer.startReplaceGroup(-1051432234);
         // The Delete button exists only for a saved task (isNew false). Its outlined colors are
         // built from the scheme's dangerColor.
         if (!isNew) {
            ButtonColorsCompanion colorsCompanion = ButtonColorsFactory.INSTANCE;
            ButtonColors deleteColors = ButtonColorsFactory.outlinedColors(((ColorScheme) composer.consume(ColorLocal.current)).dangerColor(), composer);
            Buttons.filledButton(onDelete, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), false, null, deleteColors, null, null, null, null, ScheduledTaskLambdas.deleteLabel, composer,
                  dirty3 >> 9 & 0xe | 0x30000030, 492);
         }
         composer.endReplaceGroup();
         composer.endNode();
         composer.startReplaceGroup(1789654040);
         // The dialogs are emitted after the column's endNode, so they are siblings of the form,
         // not children. Each is gated by its boolean and given a remembered dismiss wrapper over
         // that same state.
         if (readFlag(sessionPickerOpen)) {
            composer.startReplaceGroup(1789656238);
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
               dismissValue = new StateToggle(sessionPickerOpen, 5);
               composer.updateRememberedValue(dismissValue);
            }
            Thunk dismissSessionPicker = (Thunk) dismissValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1789657289);
            int pickedChanged = (dirtyB & 0x380000) == 1048576 ? 1 : 0;
            Object pickedValue = composer.rememberedValue();
            if (pickedChanged != 0 || pickedValue == empty) {
               // The session result handler holds sessionPickerOpen and onSessionPicked. It is
               // rebuilt when onSessionPicked's slot reads 1048576 (bits 19–21 of dirtyB).
               pickedValue = new PickResultHandler(onSessionPicked, sessionPickerOpen, 1);
               composer.updateRememberedValue(pickedValue);
            }
            Function2 sessionPicked = (Function2) pickedValue;
            composer.endReplaceGroup();
            sectionCard(viewModel, dismissSessionPicker, sessionPicked, composer, viewModelFlags & 0xe | 0x30);
         }
         composer.endReplaceGroup();
         composer.startReplaceGroup(1789660628);
         // The message dialog needs both its flag and a sessionId. If sessionId becomes null while
         // the flag is true, the dialog is not emitted, but the flag stays true, and the dialog
         // shows again once a sessionId returns.
         if (isExpanded(messagePickerState) && sessionId != null) {
            composer.startReplaceGroup(1789664558);
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
               dismissValue = new ToggleAction(messagePickerState, 28);
               composer.updateRememberedValue(dismissValue);
            }
            Thunk dismissMessagePicker = (Thunk) dismissValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1789665613);
            int pickedChanged = (dirtyB & 0xe000000) == 67108864 ? 1 : 0;
            Object pickedValue = composer.rememberedValue();
            if (pickedChanged != 0 || pickedValue == empty) {
               pickedValue = new PickResultHandler(onMessagePicked, messagePickerState, 2);
               composer.updateRememberedValue(pickedValue);
            }
            Function2 messagePicked = (Function2) pickedValue;
            composer.endReplaceGroup();
            // taskActionCard receives viewModel's slot, 0x180 for the dismiss wrapper, and
            // sessionId's slot moved from bits 28–30 to 4–6 by dirtyB >> 24.
            taskActionCard(viewModel, sessionId, dismissMessagePicker, messagePicked, composer, viewModelFlags & 0xe | 0x180 | dirtyB >> 24 & 0x70);
         }
         composer.endReplaceGroup();
         ModelRegistry registry = viewModel.modelRegistry();
         composer.startReplaceGroup(1789686259);
         // The model dialog also needs a non-null modelRegistry(). The registry's state is
         // collected here and read for both the preselection and the dialog.
         if (isFlagOn(modelPickerState) && registry != null) {
            MutableState registryState = ResultKt.collectAsState(registry.state, composer);
            composer.startReplaceGroup(1789705979);
            boolean registryChanged = composer.changed(registryState);
            Object lookupValue = composer.rememberedValue();
            if (registryChanged || lookupValue == empty) {
               lookupValue = new EntryLookup(registryState, 24);
               composer.updateRememberedValue(lookupValue);
            }
            Function1 entryLookup = (Function1) lookupValue;
            composer.endReplaceGroup();
            JSONObject selection;
            // A selection that fails to parse becomes a Failure through ResultKt.createFailure and
            // is then treated as no selection.
            if (modelSelection != null) {
               Object parsed;
               try {
                  parsed = new JSONObject(modelSelection);
               } catch (Throwable e) {
                  parsed = ResultKt.createFailure(e);
               }
               selection = (JSONObject) (Results.isFailure(parsed) ? null : parsed);
            } else {
               selection = null;
            }
            String selectionType;
            if (selection != null) {
               selectionType = selection.optString("type");
            } else {
               selectionType = null;
            }
            String selectedEntryId;
            // Preselection rules: type "entry" uses its entryId, and an empty id means none. Type
            // "group" takes the first id in that group's entryIds for which entryLookup is
            // non-null. Anything else, including a missing or unparsable selection, does the same
            // for activeGroupId. For example, {"type":"group","groupId":"g1"} with g1 holding [e1,
            // e2], and e1 unknown to entryLookup, preselects e2.
            if (!Intrinsics.areEqual(selectionType, "entry")) {
               if (Intrinsics.areEqual(selectionType, "group")) {
                  Iterator groups = ((ModelRegistryState) registryState.getValue()).groups.iterator();
                  Object match;
                  do {
                     if (!groups.hasNext()) {
                        match = null;
                        break;
                     }
                     match = groups.next();
                  } while (!Intrinsics.areEqual(((ModelGroup) match).id, selection.optString("groupId")));
                  ModelGroup group = (ModelGroup) match;
                  Iterable entryIds;
                  if (group != null && (entryIds = group.entryIds()) != null) {
                     Iterator entries = entryIds.iterator();
                     Object candidate;
                     do {
                        if (!entries.hasNext()) {
                           candidate = null;
                           break;
                        }
                        candidate = entries.next();
                     } while (entryLookup.invoke((String) candidate) == null);
                     selectedEntryId = (String) candidate;
                  } else {
                     selectedEntryId = null;
                  }
               } else {
                  Iterator groups = ((ModelRegistryState) registryState.getValue()).groups.iterator();
                  Object match;
                  do {
                     if (!groups.hasNext()) {
                        match = null;
                        break;
                     }
                     match = groups.next();
                  } while (!Intrinsics.areEqual(((ModelGroup) match).id, ((ModelRegistryState) registryState.getValue()).activeGroupId));
                  ModelGroup group = (ModelGroup) match;
                  Iterable entryIds;
                  if (group != null && (entryIds = group.entryIds()) != null) {
                     Iterator entries = entryIds.iterator();
                     Object candidate;
                     do {
                        if (!entries.hasNext()) {
                           candidate = null;
                           break;
                        }
                        candidate = entries.next();
                     } while (entryLookup.invoke((String) candidate) == null);
                     selectedEntryId = (String) candidate;
                  } else {
                     selectedEntryId = null;
                  }
               }
            } else {
               selectedEntryId = selection.optString("entryId");
               Intrinsics.checkNotNull(selectedEntryId);
               if (selectedEntryId.length() <= 0) {
                  selectedEntryId = null;
               }
            }
            ModelRegistryState registryValue = (ModelRegistryState) registryState.getValue();
            composer.startReplaceGroup(1789754978);
            // The selection handler holds entryLookup, onModelPicked and modelPickerState. It is
            // rebuilt when entryLookup changes or onModelPicked's slot reads 256.
            boolean selectChanged = composer.changed(entryLookup) | (dirtyC & 0x380) == 256;
            Object selectValue = composer.rememberedValue();
            if (selectChanged || selectValue == empty) {
               selectValue = new ModelSelectionHandler(entryLookup, onModelPicked, modelPickerState);
               composer.updateRememberedValue(selectValue);
            }
            Function1 onModelSelected = (Function1) selectValue;
            Object dismissValue = ComposeHelpers.nextGroupValue(1789764300, composer);
            if (dismissValue == empty) {
               dismissValue = new ToggleAction(modelPickerState, 29);
               composer.updateRememberedValue(dismissValue);
            }
            Thunk dismissModelPicker = (Thunk) dismissValue;
            composer.endReplaceGroup();
            ComposeUtils.modelPickerDialog(selectedEntryId, registryValue, onModelSelected, dismissModelPicker, null, composer, 3072, 16);
         }
         composer.endReplaceGroup();
         composer.startReplaceGroup(1789766025);
         // The start-date dialog gets startDate's slot, moved from bits 10–12 of dirtyC to 1–3 by
         // >> 9. Its confirm handler follows the same 16384 mark as the clear action.
         if (isSelected(startPickerState)) {
            composer.startReplaceGroup(1789768396);
            Object dismissValue = composer.rememberedValue();
            MutableState startState;
            if (dismissValue == empty) {
               dismissValue = new StateToggle(startState = startPickerState, 0);
               composer.updateRememberedValue(dismissValue);
            } else {
               startState = startPickerState;
            }
            Thunk dismissStart = (Thunk) dismissValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1789769367);
            int startCallbackChanged = (0xe000 & dirtyC) == 16384 ? 1 : 0;
            Object confirmValue = composer.rememberedValue();
            if (startCallbackChanged != 0 || confirmValue == empty) {
               confirmValue = new DateSelectionHandler(onStartDateChange, startState, 3);
               composer.updateRememberedValue(confirmValue);
            }
            Function1 confirmStart = (Function1) confirmValue;
            composer.endReplaceGroup();
            datePickerRow(startDate, dismissStart, confirmStart, composer, dirtyC >> 9 & 0xe | 0x30);
         }
         composer.endReplaceGroup();
         // The end-date dialog mirrors the start one: endDate's slot (bits 16–18) moves down by
         // 15, and its handler follows onEndDateChange's 1048576 mark.
         if (isVisible(endPickerState)) {
            composer.startReplaceGroup(1789774314);
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
               dismissValue = new StateToggle(endPickerState, 1);
               composer.updateRememberedValue(dismissValue);
            }
            Thunk dismissEnd = (Thunk) dismissValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1789775219);
            int endCallbackChanged = (dirtyC & 0x380000) == 1048576 ? 1 : 0;
            Object confirmValue = composer.rememberedValue();
            if (endCallbackChanged != 0 || confirmValue == empty) {
               confirmValue = new DateSelectionHandler(onEndDateChange, endPickerState, 4);
               composer.updateRememberedValue(confirmValue);
            }
            Function1 confirmEnd = (Function1) confirmValue;
            composer.endReplaceGroup();
            datePickerRow(endDate, dismissEnd, confirmEnd, composer, dirtyC >> 15 & 0xe | 0x30);
         }
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda keeps all 34 arguments and the four original changed masks, not the
         // computed dirty values.
         scope.updateScope(new ScheduleTaskLambda(contentPadding, name, onNameChange, prompt, onPromptChange, showPrompt, hour, minute, onTimeChange,
               repeatMode, onRepeatModeChange, weekdays, onWeekdaysChange, targetMode, onTargetModeChange, sessionTitle, onSessionPicked,
               messagePreview, onMessagePicked, sessionId, modelSelection, modelLabel, onModelPicked, startDate, onStartDateChange, endDate,
               onEndDateChange, viewModel, isNew, canSave, canRunNow, onSave, onRunNow, onDelete, changed, changed1, changed2, changed3));
      }
   }

   public static final boolean isUniform(RoundRectShape shape) {
      long radius = shape.topLeftRadius;
      // True only when the top-left radius has equal halves and all four corners hold that same
      // packed long. The halves are compared as raw float bits, so 4f (0x40800000) in both halves
      // passes, while 0.0f and -0.0f count as different.
      return radius >>> 32 == (0xffffffffL & radius) && radius == shape.topRightRadius && radius == shape.bottomRightRadius
            && radius == shape.bottomLeftRadius;
   }

   // scrollCursorIntoView: moved unchanged to AetherUiKtLibraryCopies.java (foundation's TextFieldDelegate.notifyFocusedRect).

   public static final void skipGroupsUntil(GapBuffer writer, SlotSink sink, int group) {
      while (true) {
         // Climbs out of enclosing groups until group lies strictly between the current parent and
         // currentGroupEnd, or until parent and group are both 0. Each pass skips to the end of
         // the current group, calls sink.up() only when the parent being left is a node, and then
         // ends that group. The sink's depth therefore tracks node nesting rather than group
         // nesting.
         int parent = writer.parent;
         if (group > parent && group < writer.currentGroupEnd || parent == 0 && group == 0) {
            return;
         }
         writer.skipToGroupEnd();
         if (writer.isNode(writer.parent)) {
            sink.up();
         }
         writer.endGroup();
      }
   }

   // renderKeyedContent: moved unchanged to AetherUiKtLibraryCopies.java (material3's FadeInFadeOutWithScale).

   public static final DelegatingStyle rememberStyleState(StyleSource source, StyleMarker marker, StyleValue value, boolean enabled, Composer composer) {
      // Keeps one DelegatingStyle per call site. It is rebuilt only when composer.f(marker) is
      // true or the slot is empty; source is fixed at construction, so a new source alone does not
      // replace it. value and enabled are written into the style's states on every call, even when
      // the object is reused.
      boolean markerChanged = composer.f(marker);
      Object remembered = composer.rememberedValue();
      if (markerChanged || remembered == ThemeDefaults2.defaultSpacing) {
         remembered = new DelegatingStyle(source, marker);
         composer.updateRememberedValue(remembered);
      }
      DelegatingStyle style = (DelegatingStyle) remembered;
      style.valueState.setValue(value);
      Boolean enabledValue = enabled;
      style.enabledState.setValue(enabledValue);
      return style;
   }

   /**
    * Shows a settings section titled and subtitled from titleRes and subtitleRes.
    * SettingsIconRowContent carries the icon, tint, value text or resource, enabled flag, both
    * action labels and both handlers. Only onSecondaryClick can be omitted (defaults bit 0x400).
    * Its slot is then preset to 6, so it never blocks skipping, and it becomes null in the body.
    */
   public static final void settingsIconRow(ImageVector icon, long tint, int titleRes, int subtitleRes, String valueText, int valueRes,
         boolean enabled, int actionLabelRes, int secondaryLabelRes, Thunk onClick, Thunk onSecondaryClick, Composer composer,
         int changed, int changed1, int defaults) {
      composer.startRestartGroup(-1550435753);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(icon) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(tint) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(titleRes) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(subtitleRes) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(valueText) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changed(valueRes) ? 131072 : 65536;
      }
      if ((0x180000 & changed) == 0) {
         dirty |= composer.changed(enabled) ? 1048576 : 524288;
      }
      if ((0xc00000 & changed) == 0) {
         dirty |= composer.changed(actionLabelRes) ? 8388608 : 4194304;
      }
      if ((0x6000000 & changed) == 0) {
         dirty |= composer.changed(secondaryLabelRes) ? 67108864 : 33554432;
      }
      if ((0x30000000 & changed) == 0) {
         dirty |= composer.changedInstance(onClick) ? 536870912 : 268435456;
      }
      int secondaryDefault = defaults & 0x400;
      int dirty1;
      Thunk secondaryClick;
      if (secondaryDefault != 0) {
         dirty1 = changed1 | 6;
         secondaryClick = onSecondaryClick;
      } else {
         secondaryClick = onSecondaryClick;
         dirty1 = (changed1 & 6) == 0 ? changed1 | (composer.changedInstance(onSecondaryClick) ? 4 : 2) : changed1;
      }
      // dirty's ten slots and dirty1's one slot must all read unchanged. (dirty1 & 3) == 2 checks
      // that slot's low bit and that bit 0 is clear.
      if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (secondaryDefault != 0) {
            secondaryClick = null;
         }
         SettingsWidgets.settingsSection(AppUiHelpers.getStringRes(titleRes, composer), AppUiHelpers.getStringRes(subtitleRes, composer), null, null,
               CardColors.rememberLambda(-2033988838, new SettingsIconRowContent(valueText, valueRes, icon, tint, secondaryClick, enabled, secondaryLabelRes, onClick, actionLabelRes), composer),
               composer, 24576, 12);
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new SettingsIconRowRestarter(icon, tint, titleRes, subtitleRes, valueText, valueRes, enabled, actionLabelRes,
               secondaryLabelRes, onClick, secondaryClick, changed, changed1, defaults));
      }
   }

   /**
    * Builds a ShortcutInfo from the fields of shortcut and asks the ShortcutManager to pin it,
    * returning the manager's boolean; no callback intent is passed. The long label is set only
    * when non-empty, extras only when present, and the rank is always 0.
    */
   public static boolean requestPinShortcut(Context context, ShortcutQuery shortcut) {
      int sdk = Build.VERSION.SDK_INT;
      ShortcutManager manager = context.getSystemService(ShortcutManager.class);
      ShortcutInfo.Builder builder = new ShortcutInfo.Builder((Context) shortcut.context, (String) shortcut.id)
            .setShortLabel((String) shortcut.shortLabel).setIntents((Intent[]) shortcut.intents);
      builder.setIcon(((IconCompat) shortcut.icon).toIcon((Context) shortcut.context));
      if (!TextUtils.isEmpty((String) shortcut.longLabel)) {
         builder.setLongLabel((String) shortcut.longLabel);
      }
      if (!TextUtils.isEmpty(null)) {
         builder.setDisabledMessage(null);
      }
      builder.setRank(0);
      PersistableBundle extras = (PersistableBundle) shortcut.extras;
      if (extras != null) {
         builder.setExtras(extras);
      }
      // From API 29, ShortcutApi29.applyLongLived is applied. Below that, extras get
      // "extraLongLived" set to false. That branch writes into shortcut.extras and creates a
      // bundle when there was none, so the caller's ShortcutQuery is changed and its extras are
      // set on the builder again.
      if (sdk >= 29) {
         ShortcutApi29.applyLongLived(builder);
      } else {
         if ((PersistableBundle) shortcut.extras == null) {
            shortcut.extras = new PersistableBundle();
         }
         ((PersistableBundle) shortcut.extras).putBoolean("extraLongLived", false);
         builder.setExtras((PersistableBundle) shortcut.extras);
      }
      // ShortcutApi33.applyExcludedSurfaces runs on API 33 and above, after whichever branch ran
      // above.
      if (sdk >= 33) {
         ShortcutApi33.applyExcludedSurfaces(builder);
      }
      return manager.requestPinShortcut(builder.build(), null);
   }

   /**
    * Shows an alert dialog of one session's messages. The messages state starts null and is handed
    * to SessionMessagesLoader, which is launched with sessionId. ScheduledListContent receives
    * onPicked and that state.
    */
   public static final void taskActionCard(ScheduledTaskViewModel viewModel, String sessionId, Thunk onDismiss, Function2 onPicked, Composer composer, int changed) {
      composer.startRestartGroup(539477550);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.h(viewModel) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(sessionId) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
      }
      int dirtyAll = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onPicked) ? 2048 : 1024) : dirty;
      if ((dirtyAll & 0x493) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceGroup(1891432331);
         Object messagesValue = composer.rememberedValue();
         EmptySlot empty = ThemeDefaults2.defaultSpacing;
         if (messagesValue == empty) {
            messagesValue = ResultKt.stateOf(null);
            composer.updateRememberedValue(messagesValue);
         }
         MutableState messages = (MutableState) messagesValue;
         composer.endReplaceGroup();
         composer.startReplaceGroup(1891435817);
         // The loader holds sessionId, so it is rebuilt when sessionId's slot reads 32, the
         // "changed" mark of bits 4–6, or when composer.h(viewModel) is true.
         boolean loaderChanged = (dirtyAll & 0x70) == 32 | composer.h(viewModel);
         Object loaderValue = composer.rememberedValue();
         if (loaderChanged || loaderValue == empty) {
            loaderValue = new SessionMessagesLoader(viewModel, sessionId, messages, null);
            composer.updateRememberedValue(loaderValue);
         }
         Function2 loader = (Function2) loaderValue;
         composer.endReplaceGroup();
         CoroutineLauncher.launchedEffect(composer, loader, sessionId);
         // dirtyAll >> 6 & 0xe hands onDismiss's slot (bits 7–9) to alertDialog's first argument,
         // onDismiss.
         AlertDialogs.alertDialog(onDismiss, ScheduledTaskLambdas.messagePickerConfirm, null, CardColors.rememberLambda(-527121500, new DismissCallback(onDismiss, 12), composer), null,
               ScheduledTaskLambdas.messagePickerTitle, CardColors.rememberLambda(1180933313, new ScheduledListContent(onPicked, messages, 0), composer), null, 0L, 0L, 0L, 0L, 0.0F, null,
               composer, dirtyAll >> 6 & 0xe | 0x1b0c30, 0, 16276);
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new MessagePickerRestarter(viewModel, sessionId, onDismiss, onPicked, changed, 17));
      }
   }

   /**
    * Draws a full-width outlined text field that shows value, labelled through a LabelLambda. Taps
    * go to onClick only when clickable. The field's change callback is a LabelKey(18) remembered
    * once; it holds no reference to any argument, so typing never reaches the caller's values.
    */
   public static final void formFieldRow(String label, String value, boolean clickable, Thunk onClick, Thunk onClear, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-853957531);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(label) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(value) ? 32 : 16;
      }
      // Bit 4 (clickable) and bit 0x10 (onClear) of defaults mark omitted arguments. Their slots
      // are preset to 0x180 and 0x6000, and in the body clickable becomes true and onClear null.
      // For example, the form's call with false and defaults 20 (16+4) ends up clickable.
      int clickableDefault = defaults & 4;
      if (clickableDefault != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= composer.changed(clickable) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
      }
      int clearDefault = defaults & 0x10;
      Thunk clearAction;
      if (clearDefault != 0) {
         dirty |= 0x6000;
         clearAction = onClear;
      } else if ((changed & 0x6000) == 0) {
         clearAction = onClear;
         dirty |= composer.changedInstance(onClear) ? 16384 : 8192;
      } else {
         clearAction = onClear;
      }
      // Five slots: 0x2493 keeps bit 0 and each slot's low bit, and 9362 is that mask without bit
      // 0.
      if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (clickableDefault != 0) {
            clickable = true;
         }
         if (clearDefault != 0) {
            clearAction = null;
         }
         composer.startReplaceGroup(2002683537);
         // A trailing icon exists only with a clear action, which it wraps in DismissCallback(…,
         // 13).
         ComposableLambdaImpl trailingIcon = clearAction != null ? CardColors.rememberLambda(-804463801, new DismissCallback(clearAction, 13), composer) : null;
         composer.endReplaceGroup();
         Modifier base = Modifier.Companion;
         Modifier fieldModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F)
               .then(clickable ? UiCalls.clickable(base, false, null, onClick, 15) : base);
         composer.startReplaceGroup(2002679693);
         Object onChangeValue = composer.rememberedValue();
         if (onChangeValue == ThemeDefaults2.defaultSpacing) {
            onChangeValue = new LabelKey(18);
            composer.updateRememberedValue(onChangeValue);
         }
         Function1 ignoreChange = (Function1) onChangeValue;
         composer.endReplaceGroup();
         // dirty >> 3 & 0xe passes value's slot (bits 4–6) as the field's first slot. label only
         // reaches the field inside its lambda.
         TextFields.outlinedTextField(value, ignoreChange, fieldModifier, false, true, null, CardColors.rememberLambda(1156420235, new LabelLambda(label, 27), composer), null, null, trailingIcon, null, null, null,
               false, null, null, null, false, 0, 0, null, null, null, composer, dirty >> 3 & 0xe | 0x186c30, 0, 0, 8388000);
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new FormRow(label, value, clickable, onClick, clearAction, changed, defaults));
      }
   }

   public static final RoundRectShape roundRect(float left, float top, float right, float bottom, float radiusX, float radiusY) {
      // Packs radiusX into the high 32 bits and radiusY into the low 32 as raw float bits, and
      // uses that one long for all four corners. For example, (8f, 8f) gives 0x4100000041000000,
      // which passes isUniform; unequal halves fail it.
      long radius = (long) Float.floatToRawIntBits(radiusX) << 32 | Float.floatToRawIntBits(radiusY) & 0xffffffffL;
      return new RoundRectShape(left, top, right, bottom, radius, radius, radius, radius);
   }


   public static final RoundRectShape roundRectFromPacked(float left, float top, float right, float bottom, long radius) {
      // Splits radius in the same layout, high half to radiusX and low half to radiusY, and
      // rebuilds through roundRect, so all four corners get that radius.
      return roundRect(left, top, right, bottom, Float.intBitsToFloat((int) (radius >> 32)), Float.intBitsToFloat((int) (radius & 0xffffffffL)));
   }

   public static final void captionText(String text, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(-478546239);
      // Draws text in labelSmall and onSurfaceVariant on a padded Modifier.Companion. The modifier
      // slot is preset to 0x30, so only text decides skipping. The modifier argument is not
      // applied, and after a run the restart lambda receives Modifier.Companion.
      int dirty = ((changed & 6) == 0 ? (composer.changed(text) ? 4 : 2) | changed : changed) | 0x30;
      Modifier usedModifier;
      if ((dirty & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         usedModifier = modifier;
      } else {
         androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
         TextStyle style = ((Typography) composer.consume(TypographyLocal.current)).getLabelSmall();
         long color = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.current));
         TextStyleProvider.text(text, UiCalls.padding(base, 0.0F, 0.0F, 0.0F, 6, 7), color, 0L, null, null, null, 0L,
               null, null, 0L, 0, false, 0, 0, null, style, composer, dirty & 0xe, 0, 65528);
         usedModifier = base;
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new TextRowRestarter(text, usedModifier, changed, 10));
      }
   }

   public static final void scheduleEditorScreen(String taskId, Thunk onBack, Function1 onOpenSession, Composer composer, int changed) {
      // Hosts the task editor. It resolves a ScheduledTaskViewModel, keeps every field in its own
      // remembered state, and loads an existing task through SessionScheduleState. Its scaffold
      // content, ScreensList2, receives all states plus the derived needsPrompt, canSave and valid
      // values. The status from viewModel.statusFlow adds one of three alert dialogs.
      composer.startRestartGroup(-165475357);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(taskId) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onBack) ? 32 : 16;
      }
      int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onOpenSession) ? 256 : 128) : dirty;
      if ((dirtyAll & 0x93) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         ViewModelFactory2 factory = new ViewModelFactory2(context, 0);
         ViewModelStoreOwner owner = ViewModelOwners.current(composer);
         // Without a ViewModelStoreOwner in composition, the screen throws IllegalStateException.
         // Creation extras come from the owner's default factory when it has one, else
         // FallbackElement.EMPTY.
         if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         }
         CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : FallbackElement.EMPTY;
         ScheduledTaskViewModel viewModel = (ScheduledTaskViewModel) ViewModelKt.resolve(Reflection.getOrCreateKotlinClass(ScheduledTaskViewModel.class), owner, null, factory, extras, composer);
         Object scopeValue = composer.rememberedValue();
         EmptySlot empty = ThemeDefaults2.defaultSpacing;
         if (scopeValue == empty) {
            scopeValue = CoroutineLauncher.rememberScope(composer);
            composer.updateRememberedValue(scopeValue);
         }
         CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
         boolean isNew;
         if (taskId == null) {
            isNew = true;
         } else {
            isNew = false;
         }
         // Starting values: empty name and prompt, DAILY, no weekdays, 9:00, enabled, createdAt
         // taken at first composition, target NEW, and null for last run, status, error, session,
         // message, model and dates. readyState starts as isNew, so an existing task starts not
         // ready.
         composer.startReplaceGroup(778537254);
         Object nameValue = composer.rememberedValue();
         if (nameValue == empty) {
            nameValue = ResultKt.stateOf("");
            composer.updateRememberedValue(nameValue);
         }
         MutableState nameState = (MutableState) nameValue;
         Object promptValue = BackupUtils.writeAndRead(778538854, composer, false);
         if (promptValue == empty) {
            promptValue = ResultKt.stateOf("");
            composer.updateRememberedValue(promptValue);
         }
         MutableState promptState = (MutableState) promptValue;
         Object repeatValue = BackupUtils.writeAndRead(778540605, composer, false);
         if (repeatValue == empty) {
            repeatValue = ResultKt.stateOf(RepeatMode.DAILY);
            composer.updateRememberedValue(repeatValue);
         }
         MutableState repeatState = (MutableState) repeatValue;
         Object weekdaysValue = BackupUtils.writeAndRead(778543064, composer, false);
         if (weekdaysValue == empty) {
            weekdaysValue = ResultKt.stateOf(EmptySet.INSTANCE);
            composer.updateRememberedValue(weekdaysValue);
         }
         MutableState weekdaysState = (MutableState) weekdaysValue;
         Object hourValue = BackupUtils.writeAndRead(778545157, composer, false);
         MutableState hourState = (MutableState) (hourValue == empty ? ComposerUtils.rememberIntState(9, composer) : hourValue);
         Object minuteValue = BackupUtils.writeAndRead(778546725, composer, false);
         MutableState minuteState = (MutableState) (minuteValue == empty ? ComposerUtils.rememberIntState(0, composer) : minuteValue);
         Object enabledValue = BackupUtils.writeAndRead(778548328, composer, false);
         if (enabledValue == empty) {
            enabledValue = ResultKt.stateOf(Boolean.TRUE);
            composer.updateRememberedValue(enabledValue);
         }
         MutableState enabledState = (MutableState) enabledValue;
         Object readyValue = BackupUtils.writeAndRead(778549993, composer, false);
         MutableState readyState = (MutableState) (readyValue == empty ? SharedHelpers.rememberBooleanState(isNew, composer) : readyValue);
         Object createdAtValue = BackupUtils.writeAndRead(778551806, composer, false);
         if (createdAtValue == empty) {
            createdAtValue = ResultKt.stateOf(System.currentTimeMillis());
            composer.updateRememberedValue(createdAtValue);
         }
         MutableState createdAtState = (MutableState) createdAtValue;
         Object lastRunAtValue = BackupUtils.writeAndRead(778554319, composer, false);
         ComposableLambdaImpl dismissButton = null;
         if (lastRunAtValue == empty) {
            lastRunAtValue = ResultKt.stateOf(null);
            composer.updateRememberedValue(lastRunAtValue);
         }
         MutableState lastRunAtState = (MutableState) lastRunAtValue;
         Object lastStatusValue = BackupUtils.writeAndRead(778556561, composer, false);
         if (lastStatusValue == empty) {
            lastStatusValue = ResultKt.stateOf(null);
            composer.updateRememberedValue(lastStatusValue);
         }
         MutableState lastStatusState = (MutableState) lastStatusValue;
         Object lastErrorValue = BackupUtils.writeAndRead(778558929, composer, false);
         if (lastErrorValue == empty) {
            lastErrorValue = ResultKt.stateOf(null);
            composer.updateRememberedValue(lastErrorValue);
         }
         MutableState lastErrorState = (MutableState) lastErrorValue;
         Object targetValue = BackupUtils.writeAndRead(778563410, composer, false);
         if (targetValue == empty) {
            targetValue = ResultKt.stateOf(TargetMode.NEW);
            composer.updateRememberedValue(targetValue);
         }
         MutableState targetState = (MutableState) targetValue;
         Object sessionIdValue = BackupUtils.writeAndRead(778565681, composer, false);
         if (sessionIdValue == empty) {
            sessionIdValue = ResultKt.stateOf(null);
            composer.updateRememberedValue(sessionIdValue);
         }
         MutableState sessionIdState = (MutableState) sessionIdValue;
         Object sessionTitleValue = BackupUtils.writeAndRead(778568017, composer, false);
         if (sessionTitleValue == empty) {
            sessionTitleValue = ResultKt.stateOf(null);
            composer.updateRememberedValue(sessionTitleValue);
         }
         MutableState sessionTitleState = (MutableState) sessionTitleValue;
         Object messageIdValue = BackupUtils.writeAndRead(778570257, composer, false);
         if (messageIdValue == empty) {
            messageIdValue = ResultKt.stateOf(null);
            composer.updateRememberedValue(messageIdValue);
         }
         MutableState messageIdState = (MutableState) messageIdValue;
         Object messagePreviewValue = BackupUtils.writeAndRead(778572657, composer, false);
         if (messagePreviewValue == empty) {
            messagePreviewValue = ResultKt.stateOf(null);
            composer.updateRememberedValue(messagePreviewValue);
         }
         MutableState messagePreviewState = (MutableState) messagePreviewValue;
         Object modelSelectionValue = BackupUtils.writeAndRead(778584593, composer, false);
         if (modelSelectionValue == empty) {
            modelSelectionValue = ResultKt.stateOf(null);
            composer.updateRememberedValue(modelSelectionValue);
         }
         MutableState modelSelectionState = (MutableState) modelSelectionValue;
         Object modelLabelValue = BackupUtils.writeAndRead(778586737, composer, false);
         if (modelLabelValue == empty) {
            modelLabelValue = ResultKt.stateOf(null);
            composer.updateRememberedValue(modelLabelValue);
         }
         MutableState modelLabelState = (MutableState) modelLabelValue;
         Object startDateValue = BackupUtils.writeAndRead(778588847, composer, false);
         if (startDateValue == empty) {
            startDateValue = ResultKt.stateOf(null);
            composer.updateRememberedValue(startDateValue);
         }
         MutableState startDateState = (MutableState) startDateValue;
         Object endDateValue = BackupUtils.writeAndRead(778590831, composer, false);
         if (endDateValue == empty) {
            endDateValue = ResultKt.stateOf(null);
            composer.updateRememberedValue(endDateValue);
         }
         MutableState endDateState = (MutableState) endDateValue;
         composer.endReplaceGroup();
         composer.startReplaceGroup(778595242);
         // The loader is rebuilt when taskId's slot reads 4, when composer.h(viewModel) is true,
         // or when onBack's slot reads 32, and it is launched with taskId. The field states are
         // not keyed on taskId, so the same state objects stay in place for another task.
         boolean loadChanged = (dirtyAll & 0xe) == 4 | composer.h(viewModel) | (dirtyAll & 0x70) == 32;
         Object loadValue = composer.rememberedValue();
         if (loadChanged || loadValue == empty) {
            SessionScheduleState loader = new SessionScheduleState(taskId, viewModel, readyState, onBack, nameState, promptState, repeatState,
                  weekdaysState, hourState, minuteState, enabledState, createdAtState, lastRunAtState, lastStatusState, lastErrorState,
                  startDateState, endDateState, targetState, sessionIdState, messageIdState, modelSelectionState, modelLabelState,
                  sessionTitleState, null);
            composer.l0(loader);
            loadValue = loader;
         }
         Function2 loadEffect = (Function2) loadValue;
         composer.endReplaceGroup();
         CoroutineLauncher.launchedEffect(composer, loadEffect, taskId);
         ScheduleValue statusState = ResultKt.collectAsState(viewModel.statusFlow, composer);
         boolean needsPrompt;
         // needsPrompt is false only for RERUN. For ordinal 1 a sessionId is required, and for
         // ordinal 2 both sessionId and messageId; these are the ordinals buildScheduledTask maps
         // to follow-up and rerun targets. The prompt must then be non-blank unless needsPrompt is
         // false, so a target other than RERUN with prompt "   " is invalid.
         if ((TargetMode) targetState.getValue() != TargetMode.RERUN) {
            needsPrompt = true;
         } else {
            needsPrompt = false;
         }
         int ordinal = ((TargetMode) targetState.getValue()).ordinal();
         boolean valid;
         check: {
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     throw new NoWhenBranchMatchedException();
                  }
                  if ((String) sessionIdState.getValue() == null || (String) messageIdState.getValue() == null) {
                     valid = false;
                     break check;
                  }
               } else if ((String) sessionIdState.getValue() == null) {
                  valid = false;
                  break check;
               }
            }
            if (!needsPrompt || !StringUtil.isBlank((String) promptState.getValue())) {
               valid = true;
            } else {
               valid = false;
            }
         }
         boolean canSave;
         // canSave also requires a status other than RUNNING, and a null status counts as not
         // running. A valid form during a run therefore has valid true but canSave false.
         if (valid) {
            ScheduleState status = (ScheduleState) statusState.getValue();
            if ((status != null ? status.status : null) != ScheduleStatus.RUNNING) {
               canSave = true;
            } else {
               canSave = false;
            }
         } else {
            canSave = false;
         }
         boolean isNewTask;
         // isNewTask equals isNew. The top bar's StatusContent receives onBack and that flag.
         Scaffolds.scaffold(null, CardColors.rememberLambda(-1541512537, new StatusContent(2, onBack, isNewTask = isNew), composer), null, null, null, 0, 0L, 0L, null,
               CardColors.rememberLambda(-2132386062,
                     new ScreensList2(needsPrompt, viewModel, isNewTask, canSave, valid, taskId, coroutineScope, onBack, readyState, nameState, promptState,
                           hourState, minuteState, repeatState, weekdaysState, targetState, sessionIdState, sessionTitleState, messageIdState,
                           messagePreviewState, modelSelectionState, modelLabelState, startDateState, endDateState, enabledState, createdAtState,
                           lastRunAtState, lastStatusState, lastErrorState), composer), composer, 805306416, 509);
         ScheduleState status = (ScheduleState) statusState.getValue();
         if (status != null) {
            // Status ordinal 0 shows the running dialog, 1 the done dialog and 2 the failed one.
            // Each dialog's dismiss is a StatusDismissAction over viewModel, rebuilt only when
            // composer.h(viewModel) is true. Any other ordinal throws through
            // ComposerUtils.noWhenBranchMatched.
            int statusOrdinal = status.status.ordinal();
            if (statusOrdinal != 0) {
               if (statusOrdinal != 1) {
                  if (statusOrdinal != 2) {
                     throw ComposerUtils.noWhenBranchMatched(778817126, composer, false);
                  }
                  composer.startReplaceGroup(-1624243658);
                  composer.startReplaceGroup(778890752);
                  boolean viewModelChanged = composer.h(viewModel);
                  Object dismissValue = composer.rememberedValue();
                  if (viewModelChanged || dismissValue == empty) {
                     dismissValue = new StatusDismissAction(viewModel, 2);
                     composer.updateRememberedValue(dismissValue);
                  }
                  Thunk dismissStatus = (Thunk) dismissValue;
                  composer.endReplaceGroup();
                  AlertDialogs.alertDialog(dismissStatus, CardColors.rememberLambda(1226164150, new NavigationAction(viewModel, 0), composer), null, null, null,
                        ScheduledTaskLambdas.failedDialogTitle, ScheduledTaskLambdas.failedDialogText, null, 0L, 0L, 0L,
                        0L, 0.0F, null, composer, 1769520, 0, 16284);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-1625516549);
                  composer.startReplaceGroup(778877485);
                  // The done dialog gets its extra button only when the status carries a
                  // sessionId. Its confirm content, OpenSessionAction, holds the status, viewModel
                  // and onOpenSession.
                  if (status.sessionId != null) {
                     dismissButton = CardColors.rememberLambda(-816877385, new NavigationAction(viewModel, 2), composer);
                  }
                  composer.endReplaceGroup();
                  composer.startReplaceGroup(778848992);
                  boolean viewModelChanged = composer.h(viewModel);
                  Object dismissValue = composer.rememberedValue();
                  if (viewModelChanged || dismissValue == empty) {
                     dismissValue = new StatusDismissAction(viewModel, 1);
                     composer.updateRememberedValue(dismissValue);
                  }
                  Thunk dismissStatus = (Thunk) dismissValue;
                  composer.endReplaceGroup();
                  AlertDialogs.alertDialog(dismissStatus, CardColors.rememberLambda(-651104745, new OpenSessionAction(status, viewModel, onOpenSession, 13), composer), null, dismissButton, null,
                        ScheduledTaskLambdas.doneDialogTitle, ScheduledTaskLambdas.doneDialogText, null, 0L,
                        0L, 0L, 0L, 0.0F, null, composer, 1769520, 0, 16276);
                  composer.endReplaceGroup();
               }
            } else {
               composer.startReplaceGroup(-1626456531);
               composer.startReplaceGroup(778819040);
               boolean viewModelChanged = composer.h(viewModel);
               Object dismissValue = composer.rememberedValue();
               if (viewModelChanged || dismissValue == empty) {
                  dismissValue = new StatusDismissAction(viewModel, 0);
                  composer.updateRememberedValue(dismissValue);
               }
               Thunk dismissStatus = (Thunk) dismissValue;
               composer.endReplaceGroup();
               AlertDialogs.alertDialog(dismissStatus, CardColors.rememberLambda(1669697902, new NavigationAction(viewModel, 1), composer), null, null, null,
                     ScheduledTaskLambdas.runningDialogTitle, ScheduledTaskLambdas.runningDialogText, null, 0L, 0L, 0L, 0L,
                     0.0F, null, composer, 1769520, 0, 16284);
               composer.endReplaceGroup();
            }
         }
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new EditorRestarter(taskId, onBack, onOpenSession, changed, 1));
      }
   }

   public static final void sheetFrame(Modifier modifier, ComposableLambdaImpl content, Composer composer, int changed) {
      composer.startRestartGroup(-1247940281);
      // Wraps content in a full-width Surface with SheetTokens' shape, container color and
      // horizontal padding. The modifier slot is preset to 6, so only content decides skipping.
      // The modifier argument is not applied, and the restart lambda gets Modifier.Companion after
      // a run.
      int dirty = changed | 6;
      Modifier usedModifier;
      if ((((changed & 0x30) == 0 ? dirty | (composer.changedInstance(content) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         usedModifier = modifier;
      } else {
         androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
         long containerColor = SheetTokens.containerColor(composer);
         RoundedCornerShape shape = SheetTokens.shape;
         Surfaces.surface(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), SheetTokens.horizontalPadding,
               0.0F, 2), shape, containerColor, 0L, 0.0F, 0.0F, null, CardColors.rememberLambda(-246144628, new ComposableContent(content, 2), composer), composer, 12582960, 120);
         usedModifier = base;
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new SheetRestarter(usedModifier, content, changed, 6));
      }
   }

   public static final void dividerLine(int changed, Composer composer) {
      // Draws a horizontal divider with SheetTokens' start inset and thickness, in outlineVariant
      // at 0.4 alpha. With no parameters of its own, it skips whenever changed is 0 and the
      // composer is skipping.
      composer.startRestartGroup(-1302973771);
      if (changed == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Dividers.horizontalDivider(UiCalls.padding(Modifier.Companion, SheetTokens.dividerStartInset, 0.0F, 0.0F, 0.0F, 14), SheetTokens.dividerThickness,
               Color2.withAlpha(ColorRoles.outlineVariant((ColorScheme) composer.consume(ColorLocal.current)), 0.4F), composer, 54, 0);
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new DividerRestarter(changed, 18));
      }
   }

   public static final void captionSmall(String text, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(291982411);
      // Same shape as captionText, in bodySmall, padded with SheetTokens.horizontalPadding and
      // captionTopPadding. The modifier slot is preset to 0x30 in the same way, and the argument
      // is not applied.
      int dirty = ((changed & 6) == 0 ? (composer.changed(text) ? 4 : 2) | changed : changed) | 0x30;
      Modifier usedModifier;
      if ((dirty & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         usedModifier = modifier;
      } else {
         androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
         TextStyle style = ((Typography) composer.consume(TypographyLocal.current)).getBodySmall();
         float padding = SheetTokens.horizontalPadding;
         long color = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.current));
         float horizontal = SheetTokens.horizontalPadding;
         TextStyleProvider.text(text, UiCalls.padding(base, horizontal, SheetTokens.captionTopPadding, horizontal, 0.0F, 8), color, 0L, null, null, null,
               0L, null, null, 0L, 0, false, 0, 0, null, style, composer, dirty & 0xe, 0, 65528);
         usedModifier = base;
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new TextRowRestarter(text, usedModifier, changed, 9));
      }
   }

   public static final void captionMuted(String text, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(-2126095939);
      // Heading variant of captionText in titleMedium, SemiBold and onSurface, padded with the
      // horizontal padding and captionBottomPadding. Its modifier is handled the same way.
      int dirty = ((changed & 6) == 0 ? (composer.changed(text) ? 4 : 2) | changed : changed) | 0x30;
      Modifier usedModifier;
      if ((dirty & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         usedModifier = modifier;
      } else {
         androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
         TextStyle style = ((Typography) composer.consume(TypographyLocal.current)).getTitleMedium();
         FontWeight weight = FontWeight.Companion.getSemiBold();
         long color = ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.current));
         float horizontal = SheetTokens.horizontalPadding;
         TextStyleProvider.text(text, UiCalls.padding(base, horizontal, 0.0F, horizontal, SheetTokens.captionBottomPadding, 2), color, 0L, null, weight, null, 0L,
               null, null, 0L, 0, false, 0, 0, null, style, composer, dirty & 0xe | 0x30000, 0, 65496);
         usedModifier = base;
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new TextRowRestarter(text, usedModifier, changed, 8));
      }
   }

   public static final void subtitleText(String text, Composer composer, int changed) {
      // Text in Medium weight and onSurface, with a single slot for text. The form uses it for
      // each section heading.
      composer.startRestartGroup(-1982170113);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((dirty & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         FontWeight weight = FontWeight.Companion.getMedium();
         TextStyleProvider.text(text, null, ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.current)), 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
               dirty & 0xe | 0x30000, 0, 131034);
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new StringRowRestarter(text, changed, 16));
      }
   }

   public static final void sectionCard(ScheduledTaskViewModel viewModel, Thunk onDismiss, Function2 onPicked, Composer composer, int changed) {
      // Shows the session-picker dialog. The sessions state starts null and goes to
      // SessionListLoader, which is launched with Unit.INSTANCE, a constant key, and is rebuilt
      // only when composer.h(viewModel) is true. dirtyAll >> 3 & 0xe hands onDismiss's slot to
      // alertDialog's first argument.
      composer.startRestartGroup(-432651928);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.h(viewModel) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
      }
      int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onPicked) ? 256 : 128) : dirty;
      if ((dirtyAll & 0x93) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceGroup(1994821786);
         Object sessionsValue = composer.rememberedValue();
         EmptySlot empty = ThemeDefaults2.defaultSpacing;
         if (sessionsValue == empty) {
            sessionsValue = ResultKt.stateOf(null);
            composer.updateRememberedValue(sessionsValue);
         }
         MutableState sessions = (MutableState) sessionsValue;
         composer.endReplaceGroup();
         Unit unit = Unit.INSTANCE;
         composer.startReplaceGroup(1994825099);
         boolean viewModelChanged = composer.h(viewModel);
         Object loaderValue = composer.rememberedValue();
         if (viewModelChanged || loaderValue == empty) {
            loaderValue = new SessionListLoader(viewModel, sessions, null);
            composer.updateRememberedValue(loaderValue);
         }
         Function2 loader = (Function2) loaderValue;
         composer.endReplaceGroup();
         CoroutineLauncher.launchedEffect(composer, loader, unit);
         AlertDialogs.alertDialog(onDismiss, ScheduledTaskLambdas.sessionPickerConfirm, null, CardColors.rememberLambda(-311698254, new DismissCallback(onDismiss, 15), composer), null,
               ScheduledTaskLambdas.sessionPickerTitle, CardColors.rememberLambda(205543989, new ScheduledListContent(onPicked, sessions, 1), composer), null, 0L, 0L, 0L, 0L, 0.0F, null,
               composer, dirtyAll >> 3 & 0xe | 0x1b0c30, 0, 16276);
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new RecomposeCallback(viewModel, onDismiss, onPicked, changed, 5));
      }
   }

   // stateContainer: moved unchanged to AetherUiKtLibraryCopies.java (material3's SnackbarHost).

   public static final ScheduledTask buildScheduledTask(MutableState nameState, MutableState promptState, MutableState hourState,
         MutableState minuteState, MutableState repeatState, MutableState weekdaysState, MutableState enabledState,
         MutableState createdAtState, MutableState lastRunAtState, MutableState lastStatusState, MutableState lastErrorState,
         MutableState targetState, MutableState sessionIdState, MutableState messageIdState, MutableState modelSelectionState,
         MutableState startDateState, MutableState endDateState, ScheduledTaskViewModel viewModel, String taskId) {
      // Snapshots every editor state into a ScheduledTask. Name and prompt are trimmed, weekdays
      // are kept only for CUSTOM, and a null taskId gets an id from SharedHelpers.randomUuid. For
      // example, DAILY with weekdays {2, 4} stores an empty set, and "  Gym " is saved as "Gym".
      String name = (String) nameState.getValue();
      String prompt = (String) promptState.getValue();
      int hour = ((Number) hourState.getValue()).intValue();
      int minute = ((Number) minuteState.getValue()).intValue();
      RepeatMode repeat = (RepeatMode) repeatState.getValue();
      Set weekdays = (Set) weekdaysState.getValue();
      boolean enabled = (Boolean) enabledState.getValue();
      long createdAt = ((Number) createdAtState.getValue()).longValue();
      Long lastRunAt = (Long) lastRunAtState.getValue();
      String lastStatus = (String) lastStatusState.getValue();
      String lastError = (String) lastErrorState.getValue();
      TargetMode targetMode = (TargetMode) targetState.getValue();
      String sessionId = (String) sessionIdState.getValue();
      String messageId = (String) messageIdState.getValue();
      String modelSelection = (String) modelSelectionState.getValue();
      Long startDate = (Long) startDateState.getValue();
      Long endDate = (Long) endDateState.getValue();
      // Ordinal 1 with a sessionId gives RepeatTargetFollowUp, and ordinal 2 with both ids gives
      // RepeatTargetRerun. Any missing id falls back to NewTarget.INSTANCE, so an incomplete
      // follow-up or rerun is saved with a new-session target instead of failing.
      int ordinal = targetMode.ordinal();
      NewTarget newTarget = NewTarget.INSTANCE;
      TaskTarget target;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               throw new NoWhenBranchMatchedException();
            }
            if (sessionId != null && messageId != null) {
               target = new RepeatTargetRerun(sessionId, messageId);
            } else {
               target = newTarget;
            }
         } else if (sessionId != null) {
            target = new RepeatTargetFollowUp(sessionId);
         } else {
            target = newTarget;
         }
      } else {
         target = newTarget;
      }
      String modelId = null;
      Object resolved = null;
      // modelId is resolved only for type "entry" whose non-empty entryId matches an id in
      // viewModel.modelEntries(). Groups, unknown ids and JSON that fails to parse leave modelId
      // null, while modelSelection is still saved as given.
      if (modelSelection != null) {
         Object lookup;
         try {
            JSONObject selection = new JSONObject(modelSelection);
            if (Intrinsics.areEqual(selection.optString("type"), "entry")) {
               String entryId = selection.optString("entryId");
               Intrinsics.checkNotNull(entryId);
               if (entryId.length() <= 0) {
                  entryId = null;
               }
               if (entryId != null) {
                  Iterator iterator = viewModel.modelEntries().iterator();
                  Object match;
                  do {
                     if (!iterator.hasNext()) {
                        match = null;
                        break;
                     }
                     match = iterator.next();
                  } while (!Intrinsics.areEqual(((ModelEntryRecord) match).id, entryId));
                  ModelEntryRecord entry = (ModelEntryRecord) match;
                  if (entry != null) {
                     lookup = entry.modelId;
                  } else {
                     lookup = null;
                  }
               } else {
                  lookup = null;
               }
            } else {
               lookup = null;
            }
         } catch (Throwable e) {
            lookup = ResultKt.createFailure(e);
         }
         if (!(lookup instanceof Failure)) {
            resolved = lookup;
         }
         modelId = (String) resolved;
         resolved = modelId;
      }
      return new ScheduledTask(taskId == null ? SharedHelpers.randomUuid("toString(...)") : taskId, StringUtil.trim(name).toString(), hour, minute, repeat,
            repeat == RepeatMode.CUSTOM ? weekdays : EmptySet.INSTANCE, StringUtil.trim(prompt).toString(), target, modelId, modelSelection, enabled,
            createdAt, startDate, endDate, lastRunAt, lastStatus, lastError, 131072);
   }
}
