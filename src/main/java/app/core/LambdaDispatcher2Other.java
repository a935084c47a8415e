// Tags of LambdaDispatcher2 (app/core/LambdaDispatcher2.java, an R8-merged lambda class behind a tag switch) that no
// file in the build constructs. Tags 2 to 7, 17, 18, 22 and 23 need classes that no file holds (LetterSpacingPickerKt,
// Rounding, ClickHolder,
// RequestHolder, ItemSource, BrowserRootConfig, FileBrowserState, OutlinePainter, OutlineDrawScope, AccountStore,
// AccountCoroutine; for 18, the correction context of a chat's recent messages: CorrectionContextBuilder,
// MessageExcerpt, RoleTextPair, TermSegmenter, ComparatorChain...; NotesViewModel, RecordValue, ProviderEntry). Tag 20
// is the Compose runtime's search of a composition's slot table for the group (and slot) that holds a value, library
// code R8 merged into the app's lambda class; its builder, ExceptionForwarder2, is a copy of the runtime's composition
// error context, and it waits for the slot table internals it reads (ItemKeyedProvider, CompositionState, SlotStore,
// SlotCursor, GroupSlot, WrappedValue...). Tags 9, 10, 12, 27 and 28 moved here when LambdaDispatcher2 came into the build:
// 9 and 10 wait for BackupViewModel's backupState, localLabel and categoriesState, EmptyListValue, EmptySetValue and the
// local record's downloadId; 12 for DeliveryResult.message (destination or reason: not shown); 27 for ConnectorOption;
// 28 for ActivityActions.invoke(Thunk, Activity). All belong to LambdaDispatcher2: they move back there, bodies unchanged but
// for name joins, once these compile.
package app.core;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.navigation.NavHostController;
import com.priviren.app.data.model.ThinkingLevel;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import com.priviren.app.data.db.ConnectorEntity;
import com.priviren.app.data.db.MemoryReflectionEntity;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Triple;
import androidx.compose.runtime.MutableState;

/**
 * Runs one of several unrelated actions picked by tag, each reading its inputs from the two
 * captured objects; tags 18, 20 and 22 return a computed value, the other cases return Unit, and
 * an unmatched tag throws.
 */
public final class LambdaDispatcher2Other implements Thunk {
    /**
     * Picks the switch branch in invoke; any value without a case reaches the default and throws
     * IllegalStateException with the tag in its message.
     */
    public final int tag;
    /**
     * The runtime type of target and payload depends on tag; invoke casts them without checks, so
     * a mismatched pairing fails with ClassCastException only when invoke runs.
     */
    public final Object target;
    public final Object payload;

    /**
     * Arguments come in the order target, tag, payload, which differs from the field order, so
     * callers must pass the tag in the middle.
     */
    public LambdaDispatcher2Other(Object target, int tag, Object payload) {
        this.tag = tag;
        this.target = target;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke() {
        switch (tag) {
            case 6: {
                // Case 6: the float state holds a step index, e.g. 7.6 rounds to 8 and, with five
                // sizes, is clamped to 4, so the state becomes 4.0 and the callback receives the
                // fifth size.
                ParcelableFloatState sizeIndex = (ParcelableFloatState) payload;
                int idx = Rounding.roundToInt(sizeIndex.getFloatValue());
                List sizes = LetterSpacingPickerKt.fontSizeSteps;
                int newIdx = AetherUiKt.coerceIn(idx, 0, CollectionOverflow.getLastIndex(sizes));
                // Writing the clamped index back keeps the state inside the list's bounds even
                // when the incoming value went past either end.
                sizeIndex.setFloatValue(newIdx);
                ((Function1) target).invoke(sizes.get(newIdx));
                return Unit.INSTANCE;
            }
            case 2: {
                // Case 2: the click callback is optional; the selection reset runs after it
                // whether or not it was present.
                Thunk onClick = ((ClickHolder) target).thunk;
                if (onClick != null) onClick.invoke();
                ((ClipboardController) payload).resetSelection();
                return Unit.INSTANCE;
            }
            case 3: {
                // Case 3: the payload thunk's result overwrites the holder's job field; whatever
                // was stored there before is not touched.
                Object fx = ((Thunk) payload).invoke();
                ((RequestHolder) target).job = fx;
                return Unit.INSTANCE;
            }
            case 4: {
                ((ItemSource) target).invoke(payload);
                return Unit.INSTANCE;
            }
            case 5: {
                // Case 5: the rootfs directory is resolved through the application context, not
                // the passed context itself.
                RootfsManager rfm = RootfsManager.Companion.create(((Context) target).getApplicationContext());
                File rootfsDir = rfm.rootfsDir;
                // The defaults go into a static field before navigate, so they are already set
                // when the file_browser destination is opened; they pair the rootfs directory with
                // the path "/".
                FileBrowserState.defaults = new BrowserRootConfig(rootfsDir, null, "/", null, null, null, null, 122);
                UiSupport.navigate((NavHostController) payload, "file_browser", null);
                return Unit.INSTANCE;
            }
            case 7: {
                OutlinePainter p = (OutlinePainter) target;
                OutlineDrawScope drawScope = (OutlineDrawScope) payload;
                // Case 7: the outline is rebuilt from the current size and layout direction on
                // each call, so it follows resizes and direction changes.
                p.outline = p.shapeProvider.createSession(drawScope.params.getSize(), drawScope.getLayoutDirection(), drawScope);
                return Unit.INSTANCE;
            }
            case 17: {
                // Case 17: the coroutine is launched without keeping its job, so invoke returns
                // before AccountCoroutine runs and nothing here can cancel it.
                CoroutineLaunchers.launch((CoroutineScope) target, null, null, new AccountCoroutine((AccountStore) payload, null), 3);
                return Unit.INSTANCE;
            }
            case 18: {
                // Builds a term digest and message excerpts from the most recent chat history.
                CorrectionContextBuilder contextBuilder = CorrectionContextBuilder.INSTANCE;
                // Case 18 reads a single snapshot of the message list; initialize runs before the
                // static segmenter and escaper are read, and if either is null the result is
                // CorrectionResult.EMPTY.
                Iterable messages = (List) ((MutableStateFlow) ((ChatSession) payload).uiState.messages).getValue();
                contextBuilder.initialize((Context) target);
                TermSegmenter segmenter = CorrectionContextBuilder.segmenter;
                TermLookup escaper = CorrectionContextBuilder.escaper;
                if (segmenter == null || escaper == null) {
                    return CorrectionResult.EMPTY;
                }
                ArrayList<RoleTextPair> history = new ArrayList<>();
                // Only the roles user and assistant are kept. Assistant messages with parts use
                // their text-kind parts joined by newlines, falling back to p.text when that join
                // is blank.
                for (ChatPart p : (Iterable<ChatPart>) messages) {
                    String rt = p.role;
                    MessageRole role = AppUtilsKt2.areEqual(rt, "user") ? MessageRole.USER
                            : (AppUtilsKt2.areEqual(rt, "assistant") ? MessageRole.ASSISTANT : null);
                    if (role != null) {
                        String body;
                        if (role == MessageRole.ASSISTANT && !p.parts.isEmpty()) {
                            ArrayList<Object> textParts = new ArrayList<>();
                            for (Object item : p.parts) {
                                if (AppUtilsKt2.areEqual(((MessagePart) item).kind, "text")) {
                                    textParts.add(item);
                                }
                            }
                            String text = CollectionUtils.joinToString(textParts, "\n", null, null, new SelectorLambda(16), 30);
                            body = StringUtils.isBlank(text) ? p.text : text;
                        } else {
                            body = p.text;
                        }
                        // The attached-files block is stripped before the blank check, so a
                        // message holding nothing but attachments is dropped from history.
                        String cleaned = AppUtilsKt.stripAttachedFilesBlock(body);
                        RoleTextPair roleTextPair = StringUtils.isBlank(cleaned) ? null : new RoleTextPair(role, cleaned);
                        if (roleTextPair != null) {
                            history.add(roleTextPair);
                        }
                    }
                }
                if (history.isEmpty()) {
                    return CorrectionResult.EMPTY;
                }
                // Timing starts after history filtering, so durationMs covers term scoring and
                // excerpt selection only.
                long startMillis = System.currentTimeMillis();
                // Newest first, at most twelve messages.
                Iterable recent = CollectionUtils.reversed(CollectionUtils.takeLast(12, history));
                // terms maps the lowercased raw token to Triple(highest score, occurrence count,
                // first-seen spelling), so "API" and "api" merge under whichever spelling appeared
                // first in newest-first order.
                HashMap<String, Triple> terms = new HashMap<>();
                ArrayList<MessageExcerpt> excerpts = new ArrayList<>();
                Iterator recentIterator = recent.iterator();
                // messageIndex is the position in the newest-first list and advances even for
                // messages whose trimmed text is empty, e.g. an empty newest message leaves the
                // next one at index 1.
                int messageIndex = 0;
                while (recentIterator.hasNext()) {
                    int nextIndex = messageIndex + 1;
                    RoleTextPair pair = (RoleTextPair) recentIterator.next();
                    String text = StringUtils.trim(pair.text).toString();
                    if (text.length() != 0) {
                        // Each message is passed through truncate with 2000 before it is split
                        // into sentences.
                        ArrayList sentences = TextSplitter.split(StringUtils.truncate(2000, text));
                        ArrayList<ScoredSentence> scoredSentences = new ArrayList<>(CollectionSizes.sizeOrDefault(sentences, 10));
                        for (String sentence : (ArrayList<String>) sentences) {
                            Object tokens;
                            try {
                                // A segmenter failure is caught and its sentence gets an empty
                                // token list and score 0, instead of aborting the whole build.
                                tokens = (List) segmenter.invoke(sentence);
                            } catch (Throwable e) {
                                tokens = ResultFactory.createFailure(e);
                            }
                            if (ResultValues.exceptionOrNull(tokens) != null) {
                                tokens = EmptyListValue.instance;
                            }
                            int bestScore = 0;
                            for (String token : (List<String>) tokens) {
                                // Scoring runs on the normalized term, while the map key below
                                // comes from the raw token.
                                String term = StringHelpers.normalizeTerm(token, "term", token);
                                int length = term.length();
                                // 0 means the term is ignored; higher scores mark more distinctive terms.
                                int score;
                                // Only the break scoring exits keep the computed score; every
                                // other way out of this block, including plain breaks from the
                                // inner while and the loop running out, reaches score = 0.
                                scoring: {
                                    // Empty terms and terms longer than 24 characters score 0.
                                    if (length != 0 && term.length() <= 24) {
                                        int pos = 0;
                                        // The while only searches for the first character that is
                                        // a letter or lies in U+4E00 to U+9FFF; if none exists the
                                        // loop ends and the score is 0, and once one is found the
                                        // body scores the term once and never loops back.
                                        while (pos < term.length()) {
                                            char ch = term.charAt(pos);
                                            boolean letter = Character.isLetter(ch);
                                            if (!letter && ('\u4e00' > ch || ch >= '\ua000')) {
                                                pos++;
                                                continue;
                                            }
                                            // A non-null escaper result excludes the term with
                                            // score 0.
                                            if (escaper.invoke(term) != null) {
                                                break;
                                            }
                                            StringBuilder hanziBuilder = new StringBuilder();
                                            for (int i = 0; i < term.length(); i++) {
                                                char c = term.charAt(i);
                                                if ('\u4e00' <= c && c < '\ua000') {
                                                    hanziBuilder.append(c);
                                                }
                                            }
                                            String hanzi = hanziBuilder.toString();
                                            boolean hasHanzi = hanzi.length() > 0;
                                            StringBuilder latinBuilder = new StringBuilder();
                                            for (int i = 0; i < term.length(); i++) {
                                                char c = term.charAt(i);
                                                if ('a' <= c && c <= 'z' || 'A' <= c && c <= 'Z') {
                                                    latinBuilder.append(c);
                                                }
                                            }
                                            String latin = latinBuilder.toString();
                                            boolean hasLatin = latin.length() > 0;
                                            boolean hasDigit = false;
                                            for (int i = 0; i < term.length(); i++) {
                                                char c = term.charAt(i);
                                                if ('0' <= c && c <= '9') {
                                                    hasDigit = true;
                                                    break;
                                                }
                                            }
                                            // 90 is kept for a term mixing hanzi with ASCII
                                            // letters, and for an ASCII-letter term that contains
                                            // a digit, such as "v2".
                                            score = 90;
                                            if (hasHanzi && hasLatin) {
                                                break scoring;
                                            }
                                            if (hasLatin) {
                                                if (hasDigit) {
                                                    break scoring;
                                                }
                                                // ASCII-letter terms without digits keep 90 when
                                                // they have an inner capital like "getValue", are
                                                // all caps with two or more letters like "JSON", or
                                                // contain one of -, _, ., /; a plain word like
                                                // "hello" gets 20, below the 40 threshold.
                                                boolean innerUpper = false;
                                                String tail = StringUtils.drop(1, latin);
                                                for (int i = 0; i < tail.length(); i++) {
                                                    if (Character.isUpperCase(tail.charAt(i))) {
                                                        innerUpper = true;
                                                        break;
                                                    }
                                                }
                                                boolean allUpper = false;
                                                if (latin.length() >= 2) {
                                                    allUpper = true;
                                                    for (int i = 0; i < latin.length(); i++) {
                                                        if (!Character.isUpperCase(latin.charAt(i))) {
                                                            allUpper = false;
                                                            break;
                                                        }
                                                    }
                                                }
                                                boolean hasSeparator = false;
                                                for (int i = 0; i < term.length(); i++) {
                                                    if (StringUtils.containsChar("-_./", term.charAt(i))) {
                                                        hasSeparator = true;
                                                        break;
                                                    }
                                                }
                                                if (!innerUpper && !allUpper && !hasSeparator) {
                                                    score = 20;
                                                }
                                                break scoring;
                                            }
                                            // A term whose letters are neither ASCII nor in the
                                            // hanzi range, such as Cyrillic, scores 0 here.
                                            if (!hasHanzi) {
                                                break;
                                            }
                                            // A hanzi counts as rare when the CommonHanzi table
                                            // has no entry for it.
                                            int rareCount = 0;
                                            for (int i = 0; i < hanzi.length(); i++) {
                                                Character character = hanzi.charAt(i);
                                                if (!CommonHanzi.table.chars.containsKey(character)) {
                                                    rareCount++;
                                                }
                                            }
                                            // A lone hanzi scores 75 when rare, otherwise 0.
                                            if (hanzi.length() == 1) {
                                                score = rareCount == 1 ? 75 : 0;
                                                break scoring;
                                            }
                                            // Longer hanzi runs score 40 plus the rare fraction
                                            // scaled to 50: one rare in two gives round(25) + 40 =
                                            // 65, all common gives 40, all rare gives 90.
                                            score = (int) Math.round((double) rareCount / hanzi.length() * 50.0) + 40;
                                            break scoring;
                                        }
                                    }
                                    score = 0;
                                }
                                // Terms from 40 up enter the digest map, but only 60 and above
                                // mark the sentence, so an all-common multi-hanzi term (40) can
                                // reach the digest without making its sentence eligible in older
                                // messages.
                                if (score >= 40) {
                                    String key = token.toLowerCase(Locale.ROOT);
                                    Triple existing = terms.get(key);
                                    Triple updated;
                                    if (existing == null) {
                                        updated = new Triple(score, 1, token);
                                    } else {
                                        // Repeat sightings keep the higher score, add one to the
                                        // count and keep the first spelling.
                                        updated = new Triple(Math.max(((Number) existing.getFirst()).intValue(), score),
                                                ((Number) existing.getSecond()).intValue() + 1, existing.getThird());
                                    }
                                    terms.put(key, updated);
                                }
                                if (score >= 60) {
                                    bestScore = Math.max(bestScore, score);
                                }
                            }
                            // bestScore stays 0 when no token in the sentence reached 60.
                            scoredSentences.add(new ScoredSentence(sentence, bestScore));
                        }
                        excerpts.add(new MessageExcerpt(pair.role, messageIndex, scoredSentences));
                    }
                    messageIndex = nextIndex;
                }
                // Digest order is whatever the comparator chain defines; the loop below then fills
                // greedily in that order.
                List sortedTerms = CollectionUtils.sortedWith(terms.values(),
                        new ComparatorChain(4, new ComparatorChain(3, new ComparatorLambdas(26))));
                ArrayList<Object> digestTerms = new ArrayList<>();
                int digestLength = 0;
                for (Triple t : (List<Triple>) sortedTerms) {
                    // Each term costs its length plus one separator when it is not first; a term
                    // that would pass 200 is skipped, yet later shorter ones can still fit, e.g.
                    // at 195 a 4-character term reaches 200 and is kept, a 5-character one is
                    // skipped.
                    int candidate = ((String) t.getThird()).length() + (!digestTerms.isEmpty() ? 1 : 0) + digestLength;
                    if (candidate <= 200) {
                        digestTerms.add(t.getThird());
                        digestLength = candidate;
                    }
                }
                // The digest is null when no term scored 40 or more.
                String digest = digestTerms.isEmpty() ? null
                        : CollectionUtils.joinToString(digestTerms, "、", null, null, null, 62);
                ArrayList<Pair> picked = new ArrayList<>();
                // One budget of 4800 characters is shared by all excerpts, spent in newest-first
                // order, so newer messages claim it first; selection stops once 80 or fewer
                // characters remain.
                int budget = 4800;
                for (MessageExcerpt excerpt : excerpts) {
                    if (budget <= 80) {
                        break;
                    }
                    // Positions 0 and 1 take sentences in order regardless of score up to 500
                    // characters; older messages allow 600 but only scored sentences; both limits
                    // are capped by the remaining budget.
                    boolean latestTwo = excerpt.index < 2;
                    int limit = Math.min(latestTwo ? 500 : 600, budget);
                    ArrayList<Object> chosen = new ArrayList<>();
                    IntBox used = new IntBox(0);
                    ArrayList sentences = excerpt.sentences;
                    Iterator sentenceIterator = sentences.iterator();
                    if (!latestTwo) {
                        // Older messages only contribute sentences that contain a scored term.
                        while (sentenceIterator.hasNext()) {
                            ScoredSentence sentence = (ScoredSentence) sentenceIterator.next();
                            // Unscored sentences are skipped, and the first scored sentence
                            // tryAppend rejects ends this message.
                            if (sentence.score > 0 && !ExcerptBudget.tryAppend(limit, used, chosen, sentence.text)) {
                                break;
                            }
                        }
                    } else {
                        // For the two newest positions the first sentence tryAppend rejects stops
                        // the message, so later, possibly shorter, sentences are never tried.
                        while (sentenceIterator.hasNext()
                                && ExcerptBudget.tryAppend(limit, used, chosen, ((ScoredSentence) sentenceIterator.next()).text)) {
                        }
                    }
                    if (!chosen.isEmpty()) {
                        int index = excerpt.index;
                        // Position 0 gets a fixed label; other positions show index + 1 between
                        // two fixed strings, e.g. index 3 shows 4.
                        String position = index == 0 ? "最新" : StringHelpers.concat(index + 1, "前第", "条");
                        String roleLabel = excerpt.role.label;
                        String joined = CollectionUtils.joinToString(chosen, "", null, null, null, 62);
                        String block = StringBuilders.of("【", roleLabel, "·", position, "】").append(joined).toString();
                        // The header adds characters beyond the sentence limit, so a block can
                        // exceed the remaining budget; it is then dropped whole, the budget is
                        // unchanged, and later messages may still use it.
                        if (block.length() <= budget) {
                            picked.add(new Pair(index, block));
                            budget -= block.length();
                        }
                    }
                }
                // Picked blocks are reordered by ComparatorLambdas(27) and only their texts are
                // kept.
                Iterable ordered = CollectionUtils.sortedWith(picked, new ComparatorLambdas(27));
                ArrayList<String> excerptTexts = new ArrayList<>(CollectionSizes.sizeOrDefault(ordered, 10));
                for (Pair c : (Iterable<Pair>) ordered) {
                    excerptTexts.add((String) c.getSecond());
                }
                // The log compares messages with non-empty text among the newest twelve to all
                // kept history, and the excerpt and digest sizes to their fixed 4800 and 200 caps.
                int keptMessages = excerpts.size();
                int totalMessages = history.size();
                int excerptChars = 0;
                for (String excerptText : excerptTexts) {
                    excerptChars += excerptText.length();
                }
                int digestChars = digest != null ? digest.length() : 0;
                long durationMs = System.currentTimeMillis() - startMillis;
                StringBuilder logLine = StringHelpers.builderOf("[Context] messages=", keptMessages, "/", totalMessages,
                        " excerptChars=");
                StringHelpers.appendPair(logLine, excerptChars, "/4800 digestChars=", digestChars, "/200 durationMs=");
                Log.i("CorrectionContext", logLine.append(durationMs).toString());
                return new CorrectionResult(digest, excerptTexts);
            }
            case 22: {
                // Case 22: each note becomes a record with key, note and created_at, the timestamp
                // formatted with the payload's formatter; output order follows the repository's
                // list.
                Iterable<NoteRecord> notes = (Iterable<NoteRecord>) ((MutableStateFlow) ((NotesViewModel) target).repository.notes).getValue();
                SimpleDateFormat fmt = (SimpleDateFormat) payload;
                ArrayList<Object> items = new ArrayList<>(CollectionSizes.sizeOrDefault(notes, 10));
                for (NoteRecord note : notes) {
                    Pair[] pairs = new Pair[3];
                    pairs[0] = new Pair("key", new StringValue(note.key));
                    pairs[1] = new Pair("note", new StringValue(note.note));
                    pairs[2] = new Pair("created_at", new StringValue(fmt.format(new Date(note.createdAt))));
                    items.add(new RecordValue(MapUtils.mapOf(pairs)));
                }
                return new ArrayValue(items);
            }
            case 23: {
                ((Function1) target).invoke((ProviderEntry) payload);
                return Unit.INSTANCE;
            }
            case 20: {
                // Case 20 returns the empty list unless the composition is active and a group or
                // slot holding the payload is found.
                Collection result = EmptyListValue.instance;
                GroupSlot found = null;
                CompositionState state = ((ItemKeyedProvider) target).host;
                if (state.active) {
                    SlotStore slots = state.slots;
                    SlotCursor cursor = slots.openReader();
                    try {
                        int next;
                        search:
                        for (int group = 0; group < slots.groupCount; group = next) {
                            groupKey: {
                                if (cursor.hasObjectKey(group)) {
                                    Object key = cursor.groupObjectKey(group);
                                    if (key != payload) {
                                        WrappedValue wrapped = key instanceof WrappedValue ? (WrappedValue) key : null;
                                        if ((wrapped != null ? wrapped.value : null) != payload) {
                                            break groupKey;
                                        }
                                    }
                                    found = new GroupSlot(group, null);
                                    // This unlabeled break sits inside the groupKey block but
                                    // exits the for loop, ending the search with a null slot.
                                    break;
                                }
                            }
                            int[] groups = cursor.groups;
                            int slotStart = SlotMath.slotStart(groups, group);
                            next = group + 1;
                            // The slot count is the next group's entry at offset 4 of its five-int
                            // record, or the reader's total slot count for the last group, minus
                            // this group's start.
                            int slotCount = (next < cursor.groupCount ? groups[next * 5 + 4] : cursor.slotCount) - slotStart;
                            int index = 0;
                            while (index < slotCount) {
                                Object value = cursor.slot(group, index);
                                if (value != payload) {
                                    WrappedValue wrapped = value instanceof WrappedValue ? (WrappedValue) value : null;
                                    if ((wrapped != null ? wrapped.value : null) != payload) {
                                        index++;
                                        continue;
                                    }
                                }
                                found = new GroupSlot(group, index);
                                break search;
                            }
                        }
                    } finally {
                        // Closed in finally so the reader is released even when a lookup throws.
                        cursor.close();
                    }
                    if (found != null) {
                        int group = found.group;
                        Integer slot = found.slot;
                        // active is checked again before a second reader is opened for collecting.
                        if (state.active) {
                            SlotCursor reader = slots.openReader();
                            try {
                                result = SlotQueries.collectFrom(reader, group, slot);
                            } finally {
                                reader.close();
                            }
                        }
                        // Extra items are appended only after a match; if the composition went
                        // inactive in between, the result holds just those extras.
                        result = CollectionUtils.plus(result, state.extraItems());
                    }
                }
                return result;
            }
            // Case 9 clears the payload state and resets backupState to the empty list.
            case 9: {
                ((MutableState) payload).setValue(null);
                ((BackupViewModel) target).backupState.update(null, EmptyListValue.instance);
                return Unit.INSTANCE;
            }
            case 10: {
                BackupViewModel vm = (BackupViewModel) payload;
                // Case 10 deletes recursively what the local record's downloadId names only when a
                // record exists; the label, categories and callback are handled either way.
                Record r = (Record) vm.localLabel.getValue();
                if (r != null) {
                    FileUtils.deleteRecursively(r.downloadId);
                }
                vm.localLabel.setValue(null);
                vm.categoriesState.update(null, EmptySetValue.instance);
                ((Function1) target).invoke("");
                return Unit.INSTANCE;
            }
            case 12: {
                // Case 12 forwards the result's message field unchanged to the callback.
                String repoId = ((DeliveryResult) payload).message;
                ((Function1) target).invoke(repoId);
                return Unit.INSTANCE;
            }
            case 27: {
                ((Function1) target).invoke((ConnectorOption) payload);
                return Unit.INSTANCE;
            }
            case 28: {
                // The log line is written only after ActivityActions.invoke returns normally; if
                // it throws, nothing is logged.
                ActivityActions.invoke((Thunk) target, (Activity) payload);
                Log.i("CrashFreqDetector", "file picker cancelled — 24h suppress applied");
                return Unit.INSTANCE;
            }
            default:
                // Tags without a case here fail loudly rather than returning null.
                throw new IllegalStateException("LambdaDispatcher2 tag " + tag);
        }
    }
}
