/*
 * Groups unrelated static helpers: an in-place XOR over an okio buffer, two calendar helpers that
 * truncate a timestamp to local midnight and label its month and day, a factory that maps a
 * configured provider instance to a speech client, and two composables, a full-width preview of
 * one stored definition and a full workflow screen. The helpers share no state, and each call
 * works only on its arguments. Both composables follow the Compose calling convention: the
 * trailing int carries per-argument change bits, and each one ends by registering a lambda that
 * reruns it with the same arguments.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.data.db.WorkflowDefinitionEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;

import org.json.JSONObject;

/**
 * Abstract and holding only static members, so callers reach everything through the class name
 * rather than through instances.
 */
public abstract class WorkflowHelpers {
    /**
     * XORs every byte the cursor can reach with the key repeated end to end, changing the buffer
     * in place, so running it twice with the same key restores the bytes. The cursor must already
     * be attached to a buffer, because its buffer is read with a not-null check. A zero-length key
     * makes the modulo below throw ArithmeticException as soon as a segment has data.
     */
    public static void xorStream(Buffer.UnsafeCursor cursor, byte[] key) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(key, "key");
        int keyLength = key.length;
        // Running key position, carried across segments so the key continues where the previous
        // segment stopped instead of restarting at each segment boundary.
        int toggleIndex = 0;
        long position;
        // XOR every readable segment with the repeating key until the cursor runs out
        do {
            // Before the first seek the cursor holds no segment, so data is null and the XOR step
            // is skipped.
            byte[] bArrData = cursor.data;
            int offset = cursor.start;
            int bufferSize = cursor.end;
            if (bArrData != null) {
                while (offset < bufferSize) {
                    // Example with a 3-byte key and segments of 5 and 4 bytes: the first segment
                    // uses key indices 0,1,2,0,1 and leaves toggleIndex at 2, so the second uses
                    // 2,0,1,2.
                    int keyIndex = toggleIndex % keyLength;
                    bArrData[offset] ^= key[keyIndex];
                    offset++;
                    toggleIndex = keyIndex + 1;
                }
            }
            long jL = cursor.offset;
            Buffer importerBuffer = cursor.buffer;
            Intrinsics.checkNotNull(importerBuffer);
            // Throws if the cursor already sits at the buffer's end when a step begins; an empty
            // buffer ends the loop at the first seek instead.
            if (jL == importerBuffer.size()) {
                throw new IllegalStateException("no more bytes");
            }
            // An offset of -1 means the cursor is not yet positioned, so the next seek goes to 0;
            // otherwise it jumps past the segment just processed. seek returns -1 once the target
            // equals the buffer size, which ends the loop.
            position = cursor.offset;
        } while (cursor.seek(position == -1L ? 0L : position + (cursor.end - cursor.start)) != -1);
    }

    /**
     * Returns the epoch millis of local midnight at the start of the day containing the timestamp,
     * using the default time zone. Fields 11 to 14 are the Calendar constants for hour of day,
     * minute, second and millisecond, all cleared, so 14:35:20.123 becomes 00:00:00.000 on that
     * same day.
     */
    public static long startOfDay(long timestampMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestampMillis);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Builds a month-day label in the default time zone, with no zero padding and no year; the
     * seventh of March gives 3-7.
     */
    public static String formatDayLabel(long timestampMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestampMillis);
        // Calendar field 2 is MONTH, counted from 0, hence the +1; field 5 is DAY_OF_MONTH.
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        return month + "-" + day;
    }

    /**
     * Maps a provider instance to a speech client by its kind's ordinal and, for the shared kinds,
     * by substrings of its base URL. Returns null for kinds listed without a client, and for kind
     * 0 when its URL does not match. When a base URL is configured, it is passed on with its
     * original case; otherwise each branch supplies its own default host. apiKey is passed through
     * as given and may be null.
     */
    public static TtsProvider createVoiceProvider(ProviderInstance instance, String apiKey) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        String customBaseURL = instance.customBaseURL;
        // A missing base URL becomes an empty string only for matching, so the substring checks
        // never see null; Locale.ROOT keeps the lowercasing independent of the device language.
        String lowerCase = (customBaseURL == null ? "" : customBaseURL).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");

        // Branches follow the declaration order of the kind enum, so reordering its constants
        // changes which client each stored instance gets.
        switch (instance.providerType.ordinal()) {
            case 0:
                // Kind 0 gets a client only when its URL contains this name; any other base URL
                // for this kind yields null.
                if (StringUtils.contains(lowerCase, "minimax", false)) {
                    String baseUrl = customBaseURL;
                    if (baseUrl == null) {
                        baseUrl = "https://api.minimax.io";
                    }
                    return new MiniMaxTtsProvider(instance.id, baseUrl, apiKey);
                }
                return null;
            case 1:
                Object geminiCompanion = GeminiVoiceProvider.Companion;
                String baseUrl2 = customBaseURL;
                if (baseUrl2 == null) {
                    baseUrl2 = "https://generativelanguage.googleapis.com/v1beta";
                }
                Intrinsics.checkNotNullParameter(instance.id, "providerId");
                return new GeminiVoiceProvider(instance.id, baseUrl2, apiKey);
            case 2:
            case 3:
            case 8:
                // Cases 2, 3 and 8 share one branch, so the openRouter kind is singled out first
                // and never reaches the URL checks.
                if (instance.providerType == ProviderKind.openRouter) {
                    Object openRouterCompanion = OpenRouterVoiceProvider.Companion;
                    String baseUrl3 = customBaseURL;
                    if (baseUrl3 == null) {
                        baseUrl3 = "https://openrouter.ai/api";
                    }
                    Intrinsics.checkNotNullParameter(instance.id, "providerId");
                    return new OpenRouterVoiceProvider(instance.id, baseUrl3, apiKey);
                }
                if (StringUtils.contains(lowerCase, "", false)) {
                    String baseUrl4 = customBaseURL;
                    if (baseUrl4 == null) {
                        baseUrl4 = "https://api.groq.com/openai";
                    }
                    Intrinsics.checkNotNullParameter(instance.id, "providerId");
                    return new WhisperTurboModel(instance.id, baseUrl4, apiKey);
                }
                if (StringUtils.contains(lowerCase, "dashscope", false)) {
                    String baseUrl5 = customBaseURL;
                    if (baseUrl5 == null) {
                        baseUrl5 = "https://dashscope.aliyuncs.com/compatible-mode";
                    }
                    Intrinsics.checkNotNullParameter(instance.id, "providerId");
                    return new DashScopeConfig(instance.id, baseUrl5, apiKey);
                }
                if (StringUtils.contains(lowerCase, "minimax", false)) {
                    String baseUrl6 = customBaseURL;
                    if (baseUrl6 == null) {
                        baseUrl6 = "https://api.minimax.io";
                    }
                    return new MiniMaxTtsProvider(instance.id, baseUrl6, apiKey);
                }
                // This client always gets its fixed host, whatever base URL is configured; the
                // configured URL only selects the branch. The log line records the lowercased base
                // and the key length, with -1 for a null key.
                if (StringUtils.contains(lowerCase, "openspeech.bytedance", false) || StringUtils.contains(lowerCase, "volcano", false)) {
                    Log.i("VoiceFactory", "Doubao voice provider: base=" + lowerCase + " keyLen=" + (apiKey != null ? apiKey.length() : -1));
                    Intrinsics.checkNotNullParameter(instance.id, "providerId");
                    return new DoubaoTtsProvider(instance.id, "https://openspeech.bytedance.com", apiKey);
                }
                if (StringUtils.contains(lowerCase, "", false)) {
                    List list;
                    // A null or empty key gives an empty list. Otherwise the key is split, each
                    // part is trimmed and empty parts are dropped, so stray separators or spaces
                    // do not count as credentials.
                    if (apiKey != null && apiKey.length() != 0) {
                        Iterable strings = StringUtils.split(apiKey, new char[0], 0, 6);
                        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(strings, 10));
                        for (String part : (Iterable<String>) strings) {
                            arrayList.add(StringUtils.trim(part).toString());
                        }
                        ArrayList arrayList2 = new ArrayList();
                        for (Object item : arrayList) {
                            if (((String) item).length() > 0) {
                                arrayList2.add(item);
                            }
                        }
                        list = arrayList2;
                    } else {
                        list = EmptyListHolder.INSTANCE;
                    }
                    // Needs at least three non-empty parts. The first three are passed in order
                    // and any extras are ignored, while fewer parts yield null.
                    if (list.size() >= 3) {
                        return new SplitCredentialsProvider(instance.id, (String) list.get(0), (String) list.get(1), (String) list.get(2));
                    }
                    return null;
                }
                if (StringUtils.contains(lowerCase, "xiaomimimo", false)) {
                    Object xiaomiCompanion = XiaomiTtsProvider.Companion;
                    String baseUrl7 = customBaseURL;
                    if (baseUrl7 == null) {
                        baseUrl7 = "https://api.xiaomimimo.com";
                    }
                    Intrinsics.checkNotNullParameter(instance.id, "providerId");
                    return new XiaomiTtsProvider(instance.id, baseUrl7, apiKey);
                }
                if (StringUtils.contains(lowerCase, "elevenlabs", false)) {
                    String baseUrl8 = customBaseURL;
                    if (baseUrl8 == null) {
                        baseUrl8 = "https://api.elevenlabs.io";
                    }
                    Intrinsics.checkNotNullParameter(instance.id, "providerId");
                    return new ElevenLabsTtsProvider(instance.id, baseUrl8, apiKey);
                }
                if (StringUtils.contains(lowerCase, "tts.speech.microsoft.com", false)) {
                    String stringC0 = customBaseURL;
                    if (stringC0 == null) {
                        stringC0 = "https://eastasia.tts.speech.microsoft.com";
                    }
                    String baseUrl9 = stringC0;
                    // A base ending in /cognitiveservices has that suffix removed before it
                    // reaches the client, so both forms of the endpoint give the same base.
                    if (StringUtils2.endsWith(stringC0, "/cognitiveservices", false)) {
                        baseUrl9 = StringUtils.removeSuffix(stringC0, "/cognitiveservices");
                    }
                    Intrinsics.checkNotNullParameter(instance.id, "providerId");
                    return new AzureTtsProvider(instance.id, baseUrl9, apiKey);
                }
                if (StringUtils.contains(lowerCase, "deepgram", false)) {
                    String baseUrl10 = customBaseURL;
                    if (baseUrl10 == null) {
                        baseUrl10 = "https://api.deepgram.com";
                    }
                    Intrinsics.checkNotNullParameter(instance.id, "providerId");
                    return new DeepgramSpeechService(instance.id, baseUrl10, apiKey);
                }
                // Instances in this shared branch whose URL matches none of the checks above fall
                // back to the generic client with its own default host.
                Object defaultCompanion = TtsProvider.Companion;
                String baseUrl11 = customBaseURL;
                if (baseUrl11 == null) {
                    baseUrl11 = "https://api.openai.com";
                }
                return new TtsProvider(instance.id, baseUrl11, apiKey);
            case 4:
                String baseUrl12 = customBaseURL;
                if (baseUrl12 == null) {
                    baseUrl12 = "https://api.x.ai";
                }
                Intrinsics.checkNotNullParameter(instance.id, "providerId");
                return new GrokTtsProvider(instance.id, baseUrl12, apiKey);
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
                return null;
            default:
                // Reached only for an ordinal above 10, that is, a kind constant this switch does
                // not list.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Renders one stored workflow definition at full width. Its JSON is parsed once per distinct
     * string, and the parsed definition (null when parsing fails) goes with the expand flag and
     * both callbacks into the inner composable lambda.
     */
    public static final void DefinitionPreview(WorkflowDefinitionEntity entity, boolean expanded, Thunk onExpand, Thunk onCollapse, Composer composer, int i) {
        composer.startRestartGroup(605908991);
        int i2;
        // Each parameter owns three bits of i. When the caller has not already settled a
        // parameter, the composer compares it with the last call and sets 4 for changed or 2 for
        // unchanged, shifted into that parameter's slot.
        if ((i & 6) == 0) {
            i2 = (composer.changed(entity) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(expanded) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(onExpand) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(onCollapse) ? 2048 : 1024;
        }
        // 1171 masks the unchanged bits of all four parameters plus bit 1. The body is skipped
        // only when every parameter reported unchanged (1170) and the composer allows skipping.
        if ((i2 & 1171) != 1170 || !composer.getSkipping()) {
            String definitionJson = entity.getDefinitionJson();
            composer.startReplaceGroup(-1757151382);
            boolean zF = composer.changed(definitionJson);
            Object objO = composer.rememberedValue();
            // Reparses when the JSON string changed or when the slot still holds the marker value
            // for nothing remembered; otherwise the earlier result is reused across
            // recompositions.
            if (zF || objO == ThemeDefaults2.defaultSpacing) {
                Object parsed;
                try {
                    parsed = WorkflowDefinition.Companion.fromJson(entity.getDefinitionJson());
                } catch (Throwable th) {
                    // Any Throwable from parsing is captured as a failure value rather than
                    // propagated, so a malformed definition still renders, just with a null
                    // definition.
                    parsed = ComposeSupport.createFailure(th);
                }
                objO = (WorkflowDefinition) (parsed instanceof Failure ? null : parsed);
                composer.updateRememberedValue(objO);
            }
            WorkflowDefinition workflowDefinitionB = (WorkflowDefinition) objO;
            composer.endReplaceGroup();
            AbstractWebElement.render(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), null, null, null, null, ActionParser.composableLambda(-185326387, new ComposeBlock(expanded, onExpand, onCollapse, entity, workflowDefinitionB), composer), composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a lambda that reruns this function with the same arguments and
        // flags, so Compose can recompose it on its own.
        ScopeUpdateScope scopeStateT = composer.endRestartGroup();
        if (scopeStateT != null) {
            scopeStateT.updateScope(new HandleListEffect((Object) entity, expanded, (Object) onExpand, (Object) onCollapse, i, 10));
        }
    }

    /**
     * Hosts the workflow screen. It gets the view model from the nearest store owner, collects its
     * UI state and keeps screen-local dialog and editor state in remembered slots. It then draws
     * the scaffold, plus an editor dialog and a message dialog when their states call for them.
     */
    public static final void WorkflowScreen(Thunk onBack, Function2 onOpenRun, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(onOpenRun, "onOpenRun");
        composer.startRestartGroup(1827916331);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(onBack) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(onOpenRun) ? 32 : 16;
        }
        // 19 masks the two parameters' unchanged bits plus bit 1; 18 means both callbacks are
        // unchanged, so the body can be skipped.
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Intrinsics.checkNotNullParameter(context, "context");
            // The factory receives the current context to build the view model with. The store
            // owner scopes the instance, so recompositions under the same owner get the same view
            // model back.
            ViewModelFactory2 viewModelFactory2 = new ViewModelFactory2(context, 1);
            ViewModelStoreOwner hasStateA = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            // Throws when the screen is composed outside any view model store owner, since the
            // view model would have nowhere to live.
            if (hasStateA == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners that offer default creation extras pass them on; all others get the empty
            // set.
            androidx.lifecycle.viewmodel.CreationExtras historyA = hasStateA instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) hasStateA).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            WorkflowViewModel workflowViewModel = (WorkflowViewModel) ViewModelKt.viewModel((kotlin.reflect.KClass) ReflectionBridge.createClass(WorkflowViewModel.class), hasStateA, null, viewModelFactory2, historyA, composer, 0, 0);
            MutableState mutableState2Z6 = ComposeSupport.collectAsState(workflowViewModel.uiState, composer);
            Object objO = composer.rememberedValue();
            Object abstractMap2 = ThemeDefaults2.defaultSpacing;
            // Created only on the first pass, while the slot still holds the marker; later passes
            // reuse the same scope.
            if (objO == abstractMap2) {
                Object unaryFunction = CoroutineLauncher.rememberScope(composer);
                composer.updateRememberedValue(unaryFunction);
                objO = unaryFunction;
            }
            CoroutineScope coroutineScope = (CoroutineScope) objO;
            // The remembered reads in this group are positional, so their order must stay the same
            // on every pass, or each read would get another slot's value.
            composer.startReplaceGroup(-701658349);
            Object objO2 = composer.rememberedValue();
            if (objO2 == abstractMap2) {
                // This flag decides whether the editor dialog below is drawn.
                objO2 = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objO2);
            }
            MutableState mutableState2 = (MutableState) objO2;
            Object objWriteAndRead = BackupUtils.writeAndRead(-701656495, composer, false);
            if (objWriteAndRead == abstractMap2) {
                // The editor text starts as a sample two-node workflow: node B's shell command
                // reads node A's output through a placeholder, and an edge orders A before B.
                objWriteAndRead = ComposeSupport.mutableStateOf("{\n  \"id\": \"example-echo-chain\",\n  \"name\": \"Example: echo chain\",\n  \"nodes\": [\n    { \"id\": \"A\", \"type\": \"SHELL\", \"params\": { \"command\": \"echo hello\" } },\n    { \"id\": \"B\", \"type\": \"SHELL\", \"params\": { \"command\": \"echo got: {{A.outputs.output}}\" } }\n  ],\n  \"edges\": [ { \"from\": \"A\", \"to\": \"B\" } ]\n}");
                composer.updateRememberedValue(objWriteAndRead);
            }
            MutableState mutableState22 = (MutableState) objWriteAndRead;
            Object objWriteAndRead2 = BackupUtils.writeAndRead(-701653701, composer, false);
            if (objWriteAndRead2 == abstractMap2) {
                objWriteAndRead2 = ComposeSupport.mutableStateOf(null);
                composer.updateRememberedValue(objWriteAndRead2);
            }
            MutableState mutableState23 = (MutableState) objWriteAndRead2;
            Object objWriteAndRead3 = BackupUtils.writeAndRead(-701651661, composer, false);
            if (objWriteAndRead3 == abstractMap2) {
                objWriteAndRead3 = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objWriteAndRead3);
            }
            MutableState mutableState24 = (MutableState) objWriteAndRead3;
            Object objWriteAndRead4 = BackupUtils.writeAndRead(-701649893, composer, false);
            if (objWriteAndRead4 == abstractMap2) {
                objWriteAndRead4 = ComposeSupport.mutableStateOf(null);
                composer.updateRememberedValue(objWriteAndRead4);
            }
            // While this holds a string, a message dialog is shown below, and that dialog's
            // dismiss action gets this same state.
            MutableState mutableState25 = (MutableState) objWriteAndRead4;
            Object objWriteAndRead5 = BackupUtils.writeAndRead(-701647845, composer, false);
            if (objWriteAndRead5 == abstractMap2) {
                objWriteAndRead5 = ComposeSupport.mutableStateOf(null);
                composer.updateRememberedValue(objWriteAndRead5);
            }
            MutableState mutableState26 = (MutableState) objWriteAndRead5;
            composer.endReplaceGroup();
            WorkflowScreenContentLambda7 workflowScreenContentLambda7 = new WorkflowScreenContentLambda7(onBack, 16);
            // The scaffold's content lambda gets the UI state, the view model, the run callback
            // and two of the remembered states; the other states feed the dialogs.
            ScreenScaffold.render(null, ActionParser.composableLambda(444214511, workflowScreenContentLambda7, composer), null, null, ActionParser.composableLambda(8694130, new ScreenContentLambda6(mutableState2, 4), composer), 0, 0L, 0L, null, ActionParser.composableLambda(-1269654982, new SettingsLambda(mutableState2Z6, workflowViewModel, onOpenRun, mutableState26, mutableState25, 23), composer), composer, 805330992, 493);
            composer.startReplaceGroup(-701568670);
            // The dismiss action and the dialog's lambdas each receive the visibility flag, so
            // each can close the dialog. The confirm lambda also gets the coroutine scope, the
            // view model, the editor text and one nullable state.
            if ((Boolean) mutableState2.getValue()) {
                composer.startReplaceGroup(-701568489);
                Object objO3 = composer.rememberedValue();
                if (objO3 == abstractMap2) {
                    // Built only while the slot holds the marker, so the same dismiss action
                    // object is reused on later passes instead of being rebuilt.
                    objO3 = new StateActionRunner(27, mutableState24, mutableState2);
                    composer.updateRememberedValue(objO3);
                }
                Thunk thunk = (Thunk) objO3;
                composer.endReplaceGroup();
                AbstractWebElement.alertDialog(thunk, ActionParser.composableLambda(-1460692162, new ConfirmImportLambda(coroutineScope, workflowViewModel, mutableState24, mutableState22, mutableState2, mutableState23), composer), null, ActionParser.composableLambda(-785532036, new MountSettingsContent(10, mutableState24, mutableState2), composer), null, DialogTitles.editorTitle, ActionParser.composableLambda(-1920275495, new MountSettingsContent(11, mutableState22, mutableState23), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0, 16276);
            }
            composer.endReplaceGroup();
            // Read once into a local, so the null check and the dialog text see the same value
            // during this pass.
            final String str = (String) mutableState25.getValue();
            if (str != null) {
                composer.startReplaceGroup(-289176957);
                Object objO4 = composer.rememberedValue();
                if (objO4 == abstractMap2) {
                    objO4 = new Callback2(mutableState25, 2);
                    composer.updateRememberedValue(objO4);
                }
                Thunk thunk2 = (Thunk) objO4;
                composer.endReplaceGroup();
                AbstractWebElement.alertDialog(thunk2, ActionParser.composableLambda(648632437, new ScreenContentLambda6(mutableState25, 5), composer), null, null, null, DialogTitles.messageTitle, ActionParser.composableLambda(1967117562, new MessageTextLambda(str, 6), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1769526, 0, 16284);
            }
        }
        // As in the preview, the restart lambda recomposes this screen with the original callbacks
        // and flags.
        ScopeUpdateScope scopeStateT = composer.endRestartGroup();
        if (scopeStateT != null) {
            scopeStateT.updateScope(new SwitchingInvoker(onBack, onOpenRun, i, 1));
        }
    }
}
