// Kind 0 of ChatTask (app/core/ChatTask.java, an R8-merged Thunk behind a kind switch), moved here unchanged: editing a
// sent user message (its text without the attached-files block back into the input, its images and documents back as
// input attachments, the message id marked as being edited). No file constructs kind 0 (the message row that would, with
// a RowItemWithFlag, is missing), and it reads members this version's ChatViewModel does not have (attachmentsFlow, busy2,
// getMimeType, ChatPart.images/attachmentNames/documents) and classes no file holds (RowItemWithFlag, EditCallback,
// EditMessageCoroutine). It moves back into ChatTask once those exist.
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.data.db.WorkflowDefinitionEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.Pair;

/**
 * Deferred action chosen by kind: 0 edits a sent message, 1 applies a slash command, 2 opens an
 * attachment, 3 starts a bot lookup, and any other value runs a workflow. The five fields mean
 * different things for each kind.
 */
public final class ChatTaskOther implements Thunk {

    public final int kind;
    public final Object item;
    public final Object source;
    public final Object target;
    public final Object scope;
    public final Object callback;

    /**
     * Here scope comes before target, unlike the field order.
     */
    public ChatTaskOther(Object item, Object source, Object scope, Object target, Object callback, int kind) {
        super();
        this.kind = kind; this.item = item; this.source = source; this.scope = scope; this.target = target; this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int indexOf = 0;
        File file = null;
        Unit unit = Unit.INSTANCE;
        Object doneState = this.callback;
        Object track = this.scope;
        Object bs = this.target;
        Object txVar = this.item;
        Object message = this.source;

        switch (kind) {
            case 0: {
                ChatPart role = ((RowItemWithFlag) message).message;
                ChatViewModel viewModel = (ChatViewModel) txVar;
                String messageId = role.id;
                AppUtilsKt2.checkParameterNotNull(messageId, "messageId");
                String editInputText;
                // Editing is refused while a reply is streaming, and for messages that are missing
                // or not from the user. In those cases editInputText stays null and nothing else
                // happens.
                if (!((Boolean) viewModel.isStreaming.getValue()).booleanValue()) {
                    Iterator it = ((Iterable) viewModel.messages.getValue()).iterator();
                    Object found;
                    do {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                    } while (!AppUtilsKt2.objectsEqual(((ChatPart) found).id, messageId));
                    ChatPart chatPart = (ChatPart) found;
                    if (chatPart != null && AppUtilsKt2.objectsEqual(chatPart.role, "user")) {
                        editInputText = chatPart.content;
                        // Strips the attached-files block from the text to edit. With no closing
                        // tag, everything from the opening tag on is dropped.
                        int start = StringUtils.indexOf(editInputText, "<user-attached-files>", 0, false, 6);
                        if (start >= 0) {
                            int end = StringUtils.indexOf(editInputText, "</user-attached-files>", start, false, 4);
                            if (end >= 0) {
                                String before = editInputText.substring(0, start);
                                // The 22 is the length of the closing tag, so the kept text starts
                                // just after it.
                                String after = FormatUtils.substringChecked(before, "substring(...)", end, 22, editInputText);
                                AppUtilsKt2.requireNonNullNamed(after, "substring(...)");
                                editInputText = StringUtils.trim(before.concat(after)).toString();
                            } else {
                                String before = editInputText.substring(0, start);
                                AppUtilsKt2.requireNonNullNamed(before, "substring(...)");
                                editInputText = StringUtils.trim(before).toString();
                            }
                        }
                        // Rebuilds the message's attachments as input attachments, images first,
                        // then documents.
                        List prevUserContent = new ArrayList();
                        List images = chatPart.images;
                        List names = chatPart.attachmentNames;
                        int imageIndex = 0;
                        for (Object next : images) {
                            int nextIndex = imageIndex + 1;
                            // Stops the index from wrapping negative past Integer.MAX_VALUE.
                            if (imageIndex < 0) {
                                ListFactory.throwIndexOverflow();
                                throw null;
                            }
                            Uri uri = (Uri) next;
                            // Names are matched by position. A missing name falls back to the
                            // URI's last path segment, then to "image".
                            String name = (String) CollectionUtils.getOrNull(imageIndex, names);
                            if (name == null) {
                                name = uri.getLastPathSegment();
                                if (name == null) {
                                    name = "image";
                                }
                            }
                            String mimeType = ChatViewModel.getMimeType(name, "image/*");
                            prevUserContent.add(new InputAttachment(name, uri, mimeType, AttachmentKind.IMAGE));
                            imageIndex = nextIndex;
                        }
                        int documentIndex = 0;
                        for (Object next : chatPart.documents) {
                            int nextIndex = documentIndex + 1;
                            if (documentIndex < 0) {
                                ListFactory.throwIndexOverflow();
                                throw null;
                            }
                            Uri uri = (Uri) next;
                            // Document names come after all image names. With 2 images, document 0
                            // takes name index 2.
                            String name = (String) CollectionUtils.getOrNull(images.size() + documentIndex, names);
                            if (name == null) {
                                name = uri.getLastPathSegment();
                                if (name == null) {
                                    name = "file";
                                }
                            }
                            String mimeType = ChatViewModel.getMimeType(name, "application/octet-stream");
                            prevUserContent.add(new InputAttachment(name, uri, mimeType, AttachmentKind.DOCUMENT));
                            documentIndex = nextIndex;
                        }
                        MutableState attachments = viewModel.attachmentsFlow;
                        // Restores the attachments and marks this message id as being edited,
                        // before the input text is set.
                        attachments.setValue(prevUserContent);
                        MutableState editingId = viewModel.busy2;
                        editingId.setValue(messageId);
                        AppLog logger = AppLog.instance;
                        // Only the first 8 characters of the id are logged.
                        String shortId = StringUtils.take(8, messageId);
                        int length = editInputText.length();
                        int size = prevUserContent.size();
                        logger.d("ChatVMStream", Strings.builderOf(length, "✏️ editMessage id=", shortId, " text=", "ch attachments=").append(size).toString());
                    } else {
                        editInputText = null;
                    }
                } else {
                    editInputText = null;
                }
                // Setting the input text, launching the coroutine and requesting focus all happen
                // only when an edit was accepted.
                if (editInputText != null) {
                    viewModel.setInputText(editInputText);
                    EditCallback editCallback = (EditCallback) doneState;
                    CoroutineLauncher.launch((CoroutineScope) track, null, null, new EditMessageCoroutine(editCallback, null), 3);
                    DragHandler.request((DragHandler) bs);
                }
                return unit;
            }
            default:
                throw new IllegalStateException("ChatTaskOther holds kind 0 only");
        }
    }
}
