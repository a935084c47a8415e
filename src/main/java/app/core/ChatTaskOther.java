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
 * A Thunk whose work is chosen by kind; the five Object slots carry different things for each
 * kind, so every branch casts them to the types it expects. Kind 0 puts a sent user message back
 * into the input for editing.
 */
public final class ChatTaskOther implements Thunk {

    /**
     * Chooses the branch in invoke; any kind other than 0 reaches the default branch and throws
     * IllegalStateException.
     */
    public final int kind;
    /**
     * For kind 0: item is the ChatViewModel, source the row holding the edited ChatPart, scope the
     * CoroutineScope, target the DragHandler requested at the end, and callback the EditCallback
     * handed to the launched coroutine.
     */
    public final Object item;
    public final Object source;
    public final Object target;
    public final Object scope;
    public final Object callback;

    /**
     * The arguments do not follow the field order: scope comes third and target fourth, so a
     * caller that swaps them puts the coroutine scope where the drag handler is expected.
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
        // The fields are copied into locals named for how the kind 0 branch uses them.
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
                // While a reply is streaming the edit is refused: editInputText stays null, so the
                // input, the attachments and the editing id are all left as they were.
                if (!((Boolean) viewModel.isStreaming.getValue()).booleanValue()) {
                    // Searches the current message list for the entry whose id matches; if none
                    // matches, found ends as null and the edit is dropped.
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
                    // Only user messages can be edited; an assistant reply, or an id no longer in
                    // the list, ends with a null editInputText.
                    if (chatPart != null && AppUtilsKt2.objectsEqual(chatPart.role, "user")) {
                        editInputText = chatPart.content;
                        // Strips the attached-files block from the stored content. For "hi
                        // <user-attached-files>a.txt</user-attached-files> there" the result is
                        // "hi  there": the text before the opening tag is joined to the text after
                        // the closing tag, then the whole string is trimmed.
                        int start = StringUtils.indexOf(editInputText, "<user-attached-files>", 0, false, 6);
                        if (start >= 0) {
                            int end = StringUtils.indexOf(editInputText, "</user-attached-files>", start, false, 4);
                            if (end >= 0) {
                                String before = editInputText.substring(0, start);
                                // The text after the closing tag starts at end + 22, and 22 is the
                                // length of "</user-attached-files>".
                                String after = FormatUtils.substringChecked(before, "substring(...)", end, 22, editInputText);
                                AppUtilsKt2.requireNonNullNamed(after, "substring(...)");
                                editInputText = StringUtils.trim(before.concat(after)).toString();
                            } else {
                                // Without a closing tag, everything from the opening tag onward is
                                // dropped.
                                String before = editInputText.substring(0, start);
                                AppUtilsKt2.requireNonNullNamed(before, "substring(...)");
                                editInputText = StringUtils.trim(before).toString();
                            }
                        }
                        // The message's attachments are rebuilt into one list, with images first
                        // and documents after them.
                        List prevUserContent = new ArrayList();
                        List images = chatPart.images;
                        List names = chatPart.attachmentNames;
                        int imageIndex = 0;
                        for (Object next : images) {
                            int nextIndex = imageIndex + 1;
                            // The index can only go negative if the int overflows, and in that
                            // case the loop throws instead of using the bad index.
                            if (imageIndex < 0) {
                                ListFactory.throwIndexOverflow();
                                throw null;
                            }
                            Uri uri = (Uri) next;
                            // Image names line up by index with attachmentNames; a missing name
                            // falls back to the uri's last path segment, then to "image".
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
                            // Document names follow the image names in attachmentNames, so the
                            // index is offset by the image count. With 2 images, the first
                            // document takes name index 2.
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
                        // The rebuilt list replaces the pending attachments outright, so anything
                        // picked before the edit is dropped.
                        MutableState attachments = viewModel.attachmentsFlow;
                        attachments.setValue(prevUserContent);
                        // busy2 receives the id of the message now being edited.
                        MutableState editingId = viewModel.busy2;
                        editingId.setValue(messageId);
                        AppLog logger = AppLog.instance;
                        // The log line carries only the first 8 characters of the id, plus the
                        // text length and the attachment count.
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
                // These steps run only after a successful edit: the cleaned text goes into the
                // input, the EditCallback's coroutine is launched on scope, and then the drag
                // handler is requested.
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

// The rest of ChatTask's own file (app/core/ChatTask.java): kinds 1 (a slash command), 2 (an attachment) and 3 (a bot
// lookup) with their constructors, moved here unchanged; the build holds the default kind (4, a workflow's run from its
// card, LazyItemRenderer kind 2). No file in the build constructs these kinds; they move back, bodies unchanged but for
// name joins, once something constructs them.
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import com.priviren.app.compose.FocusCalls;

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
 * A Thunk whose kind chooses between applying a slash command (1), opening a tapped attachment (2)
 * and looking up a team bot (3); kind 0 throws.
 */
public final class ChatTask implements Thunk {

    /**
     * The kind is fixed by the constructor: the first constructor sets 1 and the second sets 3; no
     * constructor shown sets kind 2.
     */
    public final int kind;
    public final Object item;
    public final Object source;
    public final Object target;
    public final Object scope;
    public final Object callback;

    /**
     * Kind 1 slots: item is the view model, source the slash command, target the focus requester,
     * scope the keyboard handle (which may be null), and callback the state holding the current
     * input text.
     */
    public ChatTask(ChatViewModel viewModel, SlashCommand message, FocusRequester bs, ConfigMarker2 track, MutableState text) {
        super();
        this.kind = 1; this.item = viewModel; this.source = message; this.target = bs; this.scope = track; this.callback = text;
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
            // Kind 0 (editing a sent message), which no file constructs, stands in ChatTaskOther.java.
            case 0:
                throw new IllegalStateException("ChatTask kind 0 stands in ChatTaskOther");
            case 1: {
                float spacing = ChatScreenKt.sheetMinWidth;
                String value = (String) ((MutableState) doneState).getValue();
                ChatViewModel chatViewModel = (ChatViewModel) txVar;
                SlashCommand command = (SlashCommand) message;
                // The command is applied to the current input, and its result becomes the new
                // input text.
                chatViewModel.setInputText(chatViewModel.handleSlashCommand(command, value));
                // When closesInput is set, focus is requested and the keyboard is dismissed. A
                // failing focus request throws IllegalStateException, which is swallowed so that
                // the dismissal still runs.
                if (command.closesInput) {
                    try {
                        FocusCalls.requestFocus((FocusRequester) bs);
                    } catch (IllegalStateException e) {
                        // focus request failures are ignored
                    }
                    ConfigMarker2 keyboard = (ConfigMarker2) track;
                    if (keyboard != null) {
                        ((ConfigMarkerImpl) keyboard).dismiss();
                    }
                }
                return unit;
            }
            case 2: {
                // Kind 2 slots: scope is the Context, item the tapped attachment, target the state
                // listing all attachments, callback the state that receives the gallery pair, and
                // source the function that opens a file.
                Context context = (Context) track;
                InputAttachment attachment = (InputAttachment) txVar;
                // A tapped image opens a gallery over the image attachments only, starting at the
                // tapped one.
                if (attachment.isImage()) {
                    float spacing = ChatScreenKt.sheetMinWidth;
                    List page = (List) ((MutableState) bs).getValue();
                    ArrayList images = new ArrayList();
                    for (Object candidate : page) {
                        if (((InputAttachment) candidate).isImage()) {
                            images.add(candidate);
                        }
                    }
                    // Finds the tapped image's position among the images by id. For [document,
                    // image A, image B] with B tapped, the images are [A, B] and the position is
                    // 1; when no id matches, the start index stays 0.
                    Iterator iterator = images.iterator();
                    int position = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (AppUtilsKt2.objectsEqual(((InputAttachment) iterator.next()).id, attachment.id)) {
                            break;
                        }
                        position++;
                    }
                    if (position >= 0) {
                        indexOf = position;
                    }
                    ArrayList galleryItems = new ArrayList(CollectionSizes.collectionSizeOrDefault(images, 10));
                    for (Object image : images) {
                        InputAttachment imageAttachment = (InputAttachment) image;
                        galleryItems.add(new ImageGalleryItem(imageAttachment.uri, imageAttachment.fileName));
                    }
                    // Setting the pair of gallery items and start index into the callback state is
                    // what shows the gallery.
                    Pair galleryState = new Pair(galleryItems, Integer.valueOf(indexOf));
                    ((MutableState) doneState).setValue(galleryState);
                    return unit;
                }
                Uri uri = attachment.uri;
                if (AppUtilsKt2.objectsEqual(uri.getScheme(), "file")) {
                    String path = uri.getPath();
                    if (path != null) {
                        file = new File(path);
                    }
                }
                if (file != null && file.exists()) {
                    Object companion = FileItem.timeFormat;
                    long length = file.length();
                    long lastModified = file.lastModified();
                    String name = attachment.fileName;
                    ((UnaryFunction) message).invoke(new FileItem(file, name, false, false, length, lastModified));
                } else {
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    viewIntent.setDataAndType(uri, attachment.mimeType);
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the viewing app
                    // read a content uri.
                    viewIntent.addFlags(1);
                    try {
                        context.startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        // When no installed app handles the type, a short toast is shown instead
                        // of letting the exception escape.
                        Toast.makeText(context, "No app available to open this attachment.", 0).show();
                    }
                }
                return unit;
            }
            case 3: {
                // Kind 3 slots: source is the repository, target the team id, item the bot, and
                // callback the function that receives the lookup's result.
                TeamRepository teamRepository = (TeamRepository) message;
                String teamId = (String) bs;
                float padding = TeamScreensKt.rowHeight;
                TeamBotEntity bot = (TeamBotEntity) txVar;
                UnaryFunction unaryFunction = (UnaryFunction) doneState;
                BotIdLookupTask task = new BotIdLookupTask(teamRepository, teamId, bot, unaryFunction, null);
                // The lookup runs as a coroutine on scope, so invoke returns before the result
                // arrives.
                CoroutineLauncher.launch((CoroutineScope) track, null, null, task, 3);
                return unit;
            }
        }
    }

    /**
     * Kind 3 constructor: scope holds the coroutine scope, source the repository, target the team
     * id and callback the onDone function.
     */
    public ChatTask(TeamBotEntity bot, CoroutineScope coroutineScope, TeamRepository repository, String teamId, UnaryFunction onDone) {
        super();
        this.kind = 3; this.item = bot; this.scope = coroutineScope; this.source = repository; this.target = teamId; this.callback = onDone;
    }
}
