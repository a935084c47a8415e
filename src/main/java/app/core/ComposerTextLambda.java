/*
 * Runs one of two callbacks, picked by tag: tag 0 handles each edit of the chat input field, and
 * tag 1 fills a lazy column with message items. In tag 0, a new TextFieldValue passes a 300 ms
 * debounce, a correction capture for a replaced selection, a newline-to-callback check, and a
 * condensation of very long insertions. It is then stored in textState, mirrored to the
 * ChatViewModel, and finally drives the '@' menu state. Both branches share the fields but hold
 * different types in them: source is a Context or a List, callback a Thunk or ConfigMarker2, and
 * valueState a MutableState or DragHandler.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.TextRange;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import android.content.Context;
import android.util.Log;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlin.text.Regex;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ComposerTextLambda implements UnaryFunction {
    /**
     * Set by the constructor: 0 for the Context constructor and 1 for the List constructor; invoke
     * switches on it, and any value other than 0 runs the list branch.
     */
    public final int tag;
    public final Object source;
    public final boolean mentionEnabled;
    public final Object callback;
    public final ChatViewModel viewModel;
    /**
     * Compared with the current time in tag 0 for the 300 ms window; it is only read here, never
     * written.
     */
    public final MutableState lastEditTime;
    /**
     * Holds the last accepted TextFieldValue; tag 0 reads it as the previous value and writes the
     * new one once every check has passed.
     */
    public final MutableState textState;
    /**
     * When true, a typed newline is kept as text instead of firing the callback.
     */
    public final MutableState suppressFlag;
    public final Object valueState;

    /**
     * Builds the text-change handler (tag 0); valueState must hold the input String last pushed to
     * the view model.
     */
    public ComposerTextLambda(Context context, boolean mentionEnabled, Thunk callback, ChatViewModel viewModel, MutableState lastEditTime, MutableState textState, MutableState suppressFlag, MutableState valueState) {
        this.tag = 0;
        this.source = context;
        this.mentionEnabled = mentionEnabled;
        this.callback = callback;
        this.viewModel = viewModel;
        this.lastEditTime = lastEditTime;
        this.textState = textState;
        this.suppressFlag = suppressFlag;
        this.valueState = valueState;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        int anchor;
        int wordCount;
        boolean tooLong;
        Unit unit = Unit.INSTANCE;
        Object callbackRef = this.callback;
        Object valueRef = this.valueState;
        Object sourceRef = this.source;
        switch (this.tag) {
            case 0:
                TextFieldValue tfv = (TextFieldValue) obj;
                AppUtilsKt2.checkParameterNotNull(tfv, "tfv");
                long currentTimeMillis = System.currentTimeMillis();
                float f = ChatScreenKt.sheetMinWidth;
                // Changes arriving within 300 ms of the last edit are ignored unless the field was cleared
                if (currentTimeMillis - ((Number) this.lastEditTime.getValue()).longValue() < 300 && tfv.text.text.length() > 0) {
                    return unit;
                }
                MutableState textState = this.textState;
                TextFieldValue previous = (TextFieldValue) textState.getValue();
                Context context = (Context) sourceRef;
                AppUtilsKt2.checkParameterNotNull(previous, "previous");
                long selection = previous.selection;
                // A selected span replaced by new text is reported as a correction pair
                if (!TextRanges.isCollapsed(selection)) {
                    // TextRange packs start in the high 32 bits and end in the low 32 bits; a
                    // backward selection has start greater than end, hence the min and max.
                    int selStart = (int) (selection >> 32);
                    int selEnd = (int) (selection & 4294967295L);
                    int min = Math.min(selStart, selEnd);
                    int max = Math.max(selStart, selEnd);
                    String previousText = previous.text.text;
                    // Skips a stale selection that no longer fits the stored text, as well as an
                    // empty span.
                    if (min >= 0 && max <= previousText.length() && min < max) {
                        String selected = previousText.substring(min, max);
                        AppUtilsKt2.requireNonNullNamed(selected, "substring(...)");
                        if (!StringUtils.isBlank(selected)) {
                            String prefix = previousText.substring(0, min);
                            AppUtilsKt2.requireNonNullNamed(prefix, "substring(...)");
                            String suffix = previousText.substring(max);
                            AppUtilsKt2.requireNonNullNamed(suffix, "substring(...)");
                            String newText = tfv.text.text;
                            if (StringUtils2.startsWith(newText, prefix, false) && StringUtils2.endsWith(newText, suffix, false) && newText.length() - prefix.length() >= suffix.length()) {
                                String replacement = newText.substring(prefix.length(), newText.length() - suffix.length());
                                AppUtilsKt2.requireNonNullNamed(replacement, "substring(...)");
                                if (!StringUtils.isBlank(replacement) && !replacement.equals(selected)) {
                                    AppScopeHolder appScopeHolder = AppScopeHolder.instance;
                                    if (!selected.equals(replacement)) {
                                        // The holder is initialized with the context before its
                                        // ioScope is read; if the scope is still null, the capture
                                        // is skipped.
                                        appScopeHolder.initialize(context);
                                        IoScope ioScope = AppScopeHolder.ioScope;
                                        if (ioScope != null) {
                                            CoroutineLauncher.launch(AppScopeHolder.appScope, null, null, new VoiceCorrectionCapture(ioScope, selected, replacement, "zh", null), 3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A single newline typed at the caret triggers the callback instead of editing
                if (this.mentionEnabled && !(Boolean) this.suppressFlag.getValue()) {
                    String oldText = ((TextFieldValue) textState.getValue()).text.text;
                    String currentText = tfv.text.text;
                    // One added character together with exactly one more newline means that
                    // character was a newline; a paste of several characters never qualifies.
                    if (currentText.length() == oldText.length() + 1) {
                        int newLines = 0;
                        for (int k = 0; k < currentText.length(); k++) {
                            if (currentText.charAt(k) == '\n') {
                                newLines++;
                            }
                        }
                        int oldLines = 0;
                        for (int k = 0; k < oldText.length(); k++) {
                            if (oldText.charAt(k) == '\n') {
                                oldLines++;
                            }
                        }
                        if (newLines == oldLines + 1) {
                            // The caret is the selection end in the low 32 bits, and the newline
                            // must sit right before it.
                            int cursor = (int) (tfv.selection & 4294967295L);
                            if (1 <= cursor && cursor <= currentText.length() && currentText.charAt(cursor - 1) == '\n') {
                                ((Thunk) callbackRef).invoke();
                                // Returning here leaves textState unchanged, so the newline never
                                // enters the field.
                                return unit;
                            }
                        }
                    }
                }
                TextFieldValue old = (TextFieldValue) textState.getValue();
                ChatViewModel viewModel = this.viewModel;
                // Invoked only when the insertion is judged too long; its String result replaces
                // the inserted text.
                ChatCallback chatCallback = new ChatCallback(viewModel, 5);
                Regex regex = ItemCardKt.pattern;
                AppUtilsKt2.checkParameterNotNull(old, "old");
                String before = old.text.text;
                String after = tfv.text.text;
                // Very long inserted text is replaced by the callback's result
                if (after.length() - before.length() > 0) {
                    // The inserted span is what lies between the longest common prefix and the
                    // longest common suffix of the two texts.
                    int commonLength = Math.min(before.length(), after.length());
                    int prefixLength = 0;
                    while (prefixLength < commonLength && before.charAt(prefixLength) == after.charAt(prefixLength)) {
                        prefixLength++;
                    }
                    // Bounding the suffix by what remains after the prefix keeps prefix and suffix
                    // from overlapping, so insertEnd never drops below prefixLength.
                    int maxSuffix = Math.min(before.length() - prefixLength, after.length() - prefixLength);
                    int suffixLength = 0;
                    while (suffixLength < maxSuffix) {
                        int oldIndex = (before.length() - 1) - suffixLength;
                        int newIndex = (after.length() - 1) - suffixLength;
                        char oldChar = before.charAt(oldIndex);
                        char newChar = after.charAt(newIndex);
                        if (oldChar != newChar) {
                            break;
                        }
                        suffixLength++;
                    }
                    // With before "hello world" and after "hello big world", the prefix is 6 and
                    // the suffix 5, so insertEnd is 10 and inserted is "big ".
                    int insertEnd = after.length() - suffixLength;
                    if (insertEnd > prefixLength) {
                        String inserted = after.substring(prefixLength, insertEnd);
                        AppUtilsKt2.requireNonNullNamed(inserted, "substring(...)");
                        int insertedLength = inserted.length();
                        int letters = 0;
                        for (int k = 0; k < insertedLength; k++) {
                            char c = inserted.charAt(k);
                            // Counts ASCII letters only, because '[' follows 'Z' and '{' follows
                            // 'z'.
                            if (('A' <= c && c < '[') || ('a' <= c && c < '{')) {
                                letters++;
                            }
                        }
                        // Text that is mostly Latin letters is measured in whitespace-separated
                        // words, and any other text in characters.
                        if (letters > inserted.length() / 2) {
                            List list = StringUtils.split(inserted, new char[]{' ', '\n', '\t', '\r'}, 0, 6);
                            if (list.isEmpty()) {
                                wordCount = 0;
                            } else {
                                Iterator iterator = list.iterator();
                                wordCount = 0;
                                while (iterator.hasNext()) {
                                    // Empty pieces produced by consecutive separators are not
                                    // counted.
                                    if (((String) iterator.next()).length() > 0) {
                                        wordCount++;
                                        // Guards the int counter against wrapping negative; on
                                        // overflow, throwCountOverflow is called.
                                        if (wordCount < 0) {
                                            ListFactory.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                            }
                            tooLong = wordCount > 1000;
                        } else {
                            tooLong = inserted.length() > 1200;
                        }
                        if (tooLong) {
                            String condensed = (String) chatCallback.invoke(inserted);
                            String head = after.substring(0, prefixLength);
                            AppUtilsKt2.requireNonNullNamed(head, "substring(...)");
                            String tail = after.substring(insertEnd);
                            AppUtilsKt2.requireNonNullNamed(tail, "substring(...)");
                            String joined = Strings.concatParts(head, condensed, tail);
                            int cursorPos = condensed.length() + prefixLength;
                            // The caret is placed as a collapsed range right after the condensed
                            // text; with a prefix of 6 and a 20-character result, it lands at 26.
                            tfv = new TextFieldValue(SettingsWidgets.packRange(cursorPos, cursorPos), 4, joined);
                        }
                    }
                }
                // Stored before the view-model sync so the next edit reads this value as the
                // previous one.
                textState.setValue(tfv);
                String currentInput = (String) ((MutableState) valueRef).getValue();
                AnnotatedString modifierSet = tfv.text;
                // The view model is updated only when its input text differs, so caret-only moves
                // cause no writes.
                if (!AppUtilsKt2.objectsEqual(currentInput, modifierSet.getText())) {
                    viewModel.setInputText(modifierSet.getText());
                    ColorConverter2.syncInputText(viewModel, modifierSet.getText());
                }
                int cursorIndex = (int) (tfv.selection & 4294967295L);
                String text = modifierSet.getText();
                AppUtilsKt2.checkParameterNotNull(text, "text");
                // While errorMessage is true, no '@' menu is opened, and an open one is reset.
                if (!((Boolean) viewModel.errorMessage.getValue())) {
                    // The selection end is clamped into the text so the charAt calls below stay in
                    // bounds.
                    int caret = AetherUiKt.coerceIn(cursorIndex, 0, text.length());
                    int scan = caret;
                    // Look back from the caret for an '@' that starts a word
                    while (true) {
                        if (scan <= 0) {
                            anchor = -1;
                            break;
                        }
                        char ch = text.charAt(scan - 1);
                        // Reaching a space-like character before any '@' means the caret is not
                        // inside an '@' word.
                        if (ComposeUtils.isSpaceLike(ch)) {
                            anchor = -1;
                            break;
                        }
                        // Both the ASCII and the full-width at sign count as the anchor.
                        if (ch != '@' && ch != '＠') {
                            scan--;
                        } else {
                            anchor = scan - 1;
                            // The '@' must start the text or follow a space-like character; "hi
                            // @bo" with the caret at 6 gives anchor 3, while "a@b" gives -1.
                            if (anchor != 0 && !ComposeUtils.isSpaceLike(text.charAt(anchor - 1))) {
                                anchor = -1;
                            }
                            break;
                        }
                    }
                    if (anchor < 0) {
                        if (((Boolean) viewModel.botMemoryEnabled.getValue()).booleanValue()) {
                            CardContent.reset(viewModel);
                        }
                        return unit;
                    }
                    // The filter is the text after the '@' up to the caret, which is "bo" for "hi
                    // @bo".
                    String filter = text.substring(anchor + 1, caret);
                    AppUtilsKt2.requireNonNullNamed(filter, "substring(...)");
                    Integer anchorValue = anchor;
                    MutableStateFlow intState = viewModel.pendingSend;
                    intState.getClass();
                    intState.setValue(anchorValue);
                    MutableStateFlow stringState = viewModel.errorState;
                    stringState.getClass();
                    stringState.setValue(filter);
                    MutableStateFlow mutableState = viewModel.botMemoryEnabled;
                    // If botMemoryEnabled is already true, only a negative pendingPromptsState is
                    // raised to 0; other values are kept.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        MutableStateFlow intState2 = viewModel.pendingPromptsState;
                        if (((Number) intState2.getValue()).intValue() < 0) {
                            Integer zero = 0;
                            intState2.setValue(zero);
                        }
                    } else {
                        mutableState.setValue(Boolean.TRUE);
                        Integer zero = 0;
                        viewModel.pendingPromptsState.setValue(zero);
                        String sessionKey = viewModel.activeSessionId;
                        // activeSessionId is preferred, with sessionId2 as the fallback; if both
                        // are empty, no lookup starts.
                        if (sessionKey.length() == 0) {
                            sessionKey = viewModel.sessionId2;
                        }
                        if (sessionKey.length() > 0) {
                            GlobalStore globalStore = (GlobalStore) viewModel.archivedSessions.getValue();
                            globalStore.getClass();
                            long now = System.currentTimeMillis();
                            boolean sameQuery = AppUtilsKt2.objectsEqual(globalStore.lastQuery, sessionKey);
                            boolean recent = now - globalStore.lastQueryTime < globalStore.cacheWindowMs;
                            // A new lookup is skipped only if the same key was queried within
                            // cacheWindowMs and the results are non-empty.
                            if (!sameQuery || !recent || ((Collection) globalStore.results.getValue()).isEmpty()) {
                                globalStore.lastQuery = sessionKey;
                                globalStore.lastQueryTime = now;
                                UUID randomUUID = UUID.randomUUID();
                                // A fresh requestId is recorded and passed to SessionUuidTask, and
                                // any previous job is cancelled before the new one is launched.
                                globalStore.requestId = randomUUID;
                                Channel2 pendingJob = globalStore.pendingJob;
                                if (pendingJob != null) {
                                    pendingJob.cancel(null);
                                }
                                globalStore.pendingJob = CoroutineLauncher.launch(globalStore.scope, null, null, new SessionUuidTask(globalStore, sessionKey, randomUUID, null), 3);
                            }
                        }
                        Log.i("ChatViewModel", "mention menu open anchor=" + anchor + " filter=\"" + filter + "\"");
                    }
                } else if (((Boolean) viewModel.botMemoryEnabled.getValue()).booleanValue()) {
                    CardContent.reset(viewModel);
                }
                return unit;
            default:
                // Adds one lazy item per list entry, using the list for keys and content types,
                // and renders each entry with a MessageItem that receives the shared states.
                LazyListScope LazyColumn = (LazyListScope) obj;
                AppUtilsKt2.checkParameterNotNull(LazyColumn, "$this$LazyColumn");
                LazyColumn.items(((List) sourceRef).size(), new LambdaAdapter(new ItemKeyBuilder(4), 6, (List) sourceRef), new LazyItemType(6, (List) sourceRef), new ComposableLambdaImpl(2039820996, true, new MessageItem((List) sourceRef, (List) sourceRef, this.mentionEnabled, this.lastEditTime, this.viewModel, this.textState, (ConfigMarker2) callbackRef, (DragHandler) valueRef, this.suppressFlag)));
                return unit;
        }
    }

    /**
     * Builds the list renderer (tag 1); source is the message list, callback a ConfigMarker2 and
     * valueState a DragHandler, which the list branch casts back.
     */
    public ComposerTextLambda(List list, boolean mentionEnabled, MutableState lastEditTime, ChatViewModel viewModel, MutableState textState, ConfigMarker2 callback, DragHandler valueState, MutableState suppressFlag) {
        this.tag = 1;
        this.source = list;
        this.mentionEnabled = mentionEnabled;
        this.lastEditTime = lastEditTime;
        this.viewModel = viewModel;
        this.textState = textState;
        this.callback = callback;
        this.valueState = valueState;
        this.suppressFlag = suppressFlag;
    }
}
