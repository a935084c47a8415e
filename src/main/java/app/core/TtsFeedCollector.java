/*
 * Three flow collectors, chosen by caseIndex. Case 0 builds the text of an assistant message from
 * stream events and records its final text, stop reason or budget-block text in shared references.
 * Case 1 updates speech UI state from playback events. Any other value feeds a read-aloud queue.
 * It announces newly seen tool blocks and enqueues only the reply text added since the last
 * emission. The reply counters live in state and extra, so repeated emissions do not re-read
 * earlier text.
 */
package app.core;
import kotlin.Triple;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Ref;
import kotlin.text.Regex;
import kotlin.Result;

public final class TtsFeedCollector implements FlowCollector {
    public final int caseIndex;
    /**
     * The five Object fields change meaning with caseIndex and are cast inside each branch of
     * emit.
     */
    public final Object state;
    public final Object extra;
    public final Object target;
    public final Object source;
    public final Object sink;

    /**
     * Always builds case 0. Here state holds the current message id, extra is the text builder,
     * and target, source and sink receive the final text, stop reason and budget text.
     */
    public TtsFeedCollector(Ref.ObjectRef state, StringBuilder extra, Ref.ObjectRef target, Ref.ObjectRef source, Ref.ObjectRef sink) {
        this.caseIndex = 0;
        this.state = state;
        this.extra = extra;
        this.target = target;
        this.source = source;
        this.sink = sink;
    }

    /**
     * The caller picks the case. Case 1 expects MutableState holders, and any other value expects
     * a MutableInt, a ReadAloudManager, a ChatViewModel, a message id and a length state.
     */
    public TtsFeedCollector(Object state, Object target, Object source, Object sink, MutableState extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.target = target;
        this.source = source;
        this.sink = sink;
        this.extra = extra;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        Object extra = this.extra;
        Object sink = this.sink;
        Object source = this.source;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object state = this.state;
        switch (this.caseIndex) {
            case 0:
                ContextCompactedValue event = (ContextCompactedValue) item;
                boolean isStarted = event instanceof AssistantMessageStarted;
                Ref.ObjectRef messageIdHolder = (Ref.ObjectRef) state;
                StringBuilder builder = (StringBuilder) extra;
                if (isStarted) {
                    messageIdHolder.element = ((AssistantMessageStarted) event).messageId;
                    // Clearing the builder at each message start keeps text from an earlier
                    // message out of the new one.
                    builder.setLength(0);
                } else if (event instanceof AssistantDelta) {
                    builder.append(((AssistantDelta) event).text);
                } else if (event instanceof AssistantMessageEnded) {
                    // The text is stored only when the end event's id matches the most recently
                    // started message; ends for other ids are ignored.
                    if (AppUtilsKt2.objectsEqual(((AssistantMessageEnded) event).messageId, messageIdHolder.element)) {
                        ((Ref.ObjectRef) target).element = builder.toString();
                    }
                } else if (event instanceof Finished) {
                    StopReason stopReason = ((Finished) event).stopReason;
                    ((Ref.ObjectRef) source).element = stopReason;
                } else if (event instanceof BudgetBlocked) {
                    String text = ((BudgetBlocked) event).text;
                    ((Ref.ObjectRef) sink).element = text;
                }
                break;
            case 1:
                PlaybackEvent event2 = (PlaybackEvent) item;
                boolean isMarker = event2 instanceof Marker9;
                MutableState speaking = (MutableState) target;
                if (isMarker) {
                    float sheetMinWidth = ChatScreenKt.sheetMinWidth;
                    // A marker event marks speech as active and clears the value held in source.
                    speaking.setValue(true);
                    ((MutableState) source).setValue(null);
                } else if (event2 instanceof PlaybackEnded) {
                    float sheetMinWidth2 = ChatScreenKt.sheetMinWidth;
                    speaking.setValue(false);
                    // The end time is stored in sink as epoch milliseconds.
                    Long now = System.currentTimeMillis();
                    ((MutableState) sink).setValue(now);
                    // enabled is the negation of the Boolean in state. muted is written only when
                    // its current reading differs, which avoids redundant state writes.
                    boolean enabled = !(Boolean)((State)state).getValue();
                    MutableState muted = (MutableState) extra;
                    if (enabled != ChatScreenKt.readEnabled(muted)) {
                        muted.setValue(enabled);
                    }
                } else if (event2 instanceof DataSourceWrapper) {
                    float sheetMinWidth3 = ChatScreenKt.sheetMinWidth;
                    // This event only clears the speaking flag; the timestamp and mute state are
                    // left as they are.
                    speaking.setValue(false);
                }
                break;
            default:
                Triple clauseOutcome = (Triple) item;
                String fullText = (String) clauseOutcome.getFirst();
                boolean streaming = (Boolean) clauseOutcome.getSecond();
                List<AssistantBlock> items = (List<AssistantBlock>) clauseOutcome.getThird();
                int size = items.size();
                MutableInt spokenCount = (MutableInt) state;
                int spoken = spokenCount.value;
                ReadAloudManager reader = (ReadAloudManager) target;
                // Only blocks beyond the count already announced are handled. For example, if the
                // count is 2 and the size is 5, indexes 2 to 4 are announced and the count becomes
                // 5. If the list shrinks, nothing is announced and the count stays the same.
                if (size > spoken) {
                    // The reply text already in the reader's buffer is flushed before any tool
                    // announcement is queued after it.
                    reader.flushBuffer();
                    for (int index = spokenCount.value; index < size; index++) {
                        // getOrNull returns null for an out-of-range index, and null blocks are
                        // skipped without an announcement.
                        AssistantBlock block = (AssistantBlock) CollectionUtils.getOrNull(index, items);
                        if (block != null) {
                            Regex chinesePattern = ToolLabelFormatter.chinesePattern;
                            String title = block.toolTitle;
                            // A blank title counts as no title. The label then falls back to the
                            // arguments, or to the raw tool name.
                            if (StringUtils.isBlank(title)) {
                                title = null;
                            }
                            String toolName = block.toolName;
                            AppUtilsKt2.checkParameterNotNull(toolName, "name");
                            String toolArgs = block.toolArgs;
                            JSONObject args;
                            // Blank or malformed JSON arguments become null, so the fallbacks
                            // below get no path, action or command.
                            if (toolArgs != null && !StringUtils.isBlank(toolArgs)) {
                                Object parsed;
                                try {
                                    parsed = new JSONObject(toolArgs);
                                } catch (Throwable error) {
                                    parsed = ResultUtils.createFailure(error);
                                }
                                if (parsed instanceof Result.Failure) {
                                    parsed = null;
                                }
                                args = (JSONObject) parsed;
                            } else {
                                args = null;
                            }
                            boolean chineseTitle;
                            if (title != null) {
                                // Kotlin's Regex.matches needs the whole title to match, so a
                                // title that is only partly Chinese still gets the English prefix.
                                chineseTitle = ToolLabelFormatter.chinesePattern.matches(title);
                            } else {
                                chineseTitle = false;
                            }
                            // A non-null summary of the title takes priority over anything taken
                            // from the arguments.
                            String detail = ToolLabelFormatter.summarize(title);
                            String spokenLabel;
                            // Announce the tool call, in Chinese when the tool title is Chinese.
                            switch (toolName) {
                                case "file_write":
                                    if (detail == null) {
                                        // With no usable arguments, describePath receives null.
                                        // What it returns then decides the label's detail.
                                        detail = ToolLabelFormatter.describePath(args != null ? args.optString("path") : null, chineseTitle);
                                    }
                                    spokenLabel = (chineseTitle ? "正在写入文件:" : "Writing file: ").concat(detail);
                                    break;
                                case "file_edit":
                                    if (detail == null) {
                                        detail = ToolLabelFormatter.describePath(args != null ? args.optString("path") : null, chineseTitle);
                                    }
                                    spokenLabel = (chineseTitle ? "正在编辑文件:" : "Editing file: ").concat(detail);
                                    break;
                                case "file_read":
                                    if (detail == null) {
                                        detail = ToolLabelFormatter.describePath(args != null ? args.optString("path") : null, chineseTitle);
                                    }
                                    spokenLabel = (chineseTitle ? "正在读取文件:" : "Reading file: ").concat(detail);
                                    break;
                                case "browser_use":
                                    if (detail == null) {
                                        detail = ToolLabelFormatter.summarize(args != null ? args.optString("action") : null);
                                        if (detail == null) {
                                            // An empty detail leaves the label as just its prefix,
                                            // for example "Using browser: ".
                                            detail = "";
                                        }
                                    }
                                    spokenLabel = (chineseTitle ? "正在操作浏览器:" : "Using browser: ").concat(detail);
                                    break;
                                case "shell_execute":
                                    if (detail == null) {
                                        detail = ToolLabelFormatter.summarize(args != null ? args.optString("command") : null);
                                        if (detail == null) {
                                            detail = "";
                                        }
                                    }
                                    spokenLabel = (chineseTitle ? "正在执行脚本:" : "Executing script: ").concat(detail);
                                    break;
                                case "read_image":
                                    if (detail == null) {
                                        detail = ToolLabelFormatter.describePath(args != null ? args.optString("path") : null, chineseTitle);
                                    }
                                    spokenLabel = (chineseTitle ? "正在读取图片:" : "Reading image: ").concat(detail);
                                    break;
                                default:
                                    // For tools not listed here, the title summary replaces the
                                    // raw tool name when one exists.
                                    if (detail != null) {
                                        toolName = detail;
                                    }
                                    spokenLabel = (chineseTitle ? "正在执行:" : "Running: ").concat(toolName);
                                    break;
                            }
                            AppUtilsKt2.checkParameterNotNull(spokenLabel, "text");
                            // Blank labels are dropped rather than queued.
                            if (!StringUtils.isBlank(spokenLabel)) {
                                reader.enqueue(spokenLabel);
                            }
                        }
                    }
                    // The count moves to the full size even when some blocks were null, so those
                    // indexes are not retried.
                    spokenCount.value = size;
                }
                String replyText;
                // With no live text, the reply is taken from the streamed parts. The parts are
                // scanned from the end, so the latest part whose id equals sink wins. If none is
                // found, or its content is null, the method returns without flushing.
                if (fullText == null) {
                    List<ChatPart> list = (List<ChatPart>) ((State)((ChatViewModel)source).streamingFlow.holder).getValue();
                    ListIterator<ChatPart> it = list.listIterator(list.size());
                    ChatPart chatPart;
                    while (true) {
                        if (!it.hasPrevious()) {
                            chatPart = null;
                            break;
                        }
                        ChatPart candidate = it.previous();
                        if (AppUtilsKt2.objectsEqual(candidate.id, (String) sink)) {
                            chatPart = candidate;
                            break;
                        }
                    }
                    replyText = chatPart != null ? chatPart.content : null;
                    if (replyText == null) {
                        return unit;
                    }
                } else {
                    replyText = fullText;
                }
                int length = replyText.length();
                MutableState lastLength = (MutableState) extra;
                // Only growth is fed to speech. For example, a stored length of 10 and a reply of
                // 25 characters gives 15 added characters, taken from offset 10. A shorter or
                // equal reply queues nothing.
                if (length > ((Number) lastLength.getValue()).intValue()) {
                    int added = replyText.length() - ((Number) lastLength.getValue()).intValue();
                    int total = replyText.length();
                    boolean live = fullText != null;
                    Log.i("ReadReplies", FormatUtils.describe("feeding tts +", added, " chars (total=", total, ") live=") + live + " streaming=" + streaming);
                    String newText = replyText.substring(((Number) lastLength.getValue()).intValue());
                    AppUtilsKt2.requireNonNullNamed(newText, "substring(...)");
                    if (newText.length() != 0) {
                        // The new text is appended to the reader's buffer, and each sentence that
                        // SentenceSplitter returns is enqueued in order.
                        for (String sentence : (ArrayList<String>)SentenceSplitter.split(reader.textBuffer.append(newText), true)) {
                            reader.enqueue(sentence);
                        }
                    }
                    // The stored length always moves to the reply's full length, so the same
                    // characters are never fed twice.
                    lastLength.setValue(Integer.valueOf(replyText.length()));
                }
                // The buffer is flushed only when the emission is not streaming and the text came
                // from the streamed parts rather than the live text.
                if (!streaming && fullText == null) {
                    reader.flushBuffer();
                }
        }
        return unit;
    }
}
