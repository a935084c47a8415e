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
 * Deferred action chosen by kind: 0 edits a sent message, 1 applies a slash command, 2 opens an
 * attachment, 3 starts a bot lookup, and any other value runs a workflow. The five fields mean
 * different things for each kind.
 */
public final class ChatTask implements Thunk {

    public final int kind;
    public final Object item;
    public final Object source;
    public final Object target;
    public final Object scope;
    public final Object callback;

    /**
     * This constructor always builds kind 1.
     */
    public ChatTask(ChatViewModel viewModel, SlashCommand message, FocusRequester bs, ConfigMarker2 track, MutableState text) {
        super();
        this.kind = 1; this.item = viewModel; this.source = message; this.target = bs; this.scope = track; this.callback = text;
    }

    /**
     * Here scope comes before target, unlike the field order.
     */
    public ChatTask(Object item, Object source, Object scope, Object target, Object callback, int kind) {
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
            // Kind 0 (editing a sent message), which no file constructs, stands in ChatTaskOther.java.
            case 0:
                throw new IllegalStateException("ChatTask kind 0 stands in ChatTaskOther");
            case 1: {
                float spacing = ChatScreenKt.sheetMinWidth;
                String value = (String) ((MutableState) doneState).getValue();
                ChatViewModel chatViewModel = (ChatViewModel) txVar;
                SlashCommand command = (SlashCommand) message;
                chatViewModel.setInputText(chatViewModel.handleSlashCommand(command, value));
                // Focus and keyboard are touched only for commands that close input. The keyboard
                // may be null.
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
                Context context = (Context) track;
                InputAttachment attachment = (InputAttachment) txVar;
                // Images open in the gallery. Other attachments open as a local file or through
                // another app.
                if (attachment.isImage()) {
                    float spacing = ChatScreenKt.sheetMinWidth;
                    List page = (List) ((MutableState) bs).getValue();
                    ArrayList images = new ArrayList();
                    for (Object candidate : page) {
                        if (((InputAttachment) candidate).isImage()) {
                            images.add(candidate);
                        }
                    }
                    // The position counts only images, so it matches the gallery list. An id that
                    // is not found falls back to index 0.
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
                    Pair galleryState = new Pair(galleryItems, Integer.valueOf(indexOf));
                    ((MutableState) doneState).setValue(galleryState);
                    return unit;
                }
                Uri uri = attachment.uri;
                // Only file: URIs whose file exists go to the callback. Content and other URIs go
                // to an external viewer.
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
                    // Flag 1 grants the viewer read access to the URI.
                    viewIntent.addFlags(1);
                    try {
                        context.startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        // 0 is the short toast duration.
                        Toast.makeText(context, "No app available to open this attachment.", 0).show();
                    }
                }
                return unit;
            }
            case 3: {
                TeamRepository teamRepository = (TeamRepository) message;
                String teamId = (String) bs;
                float padding = TeamScreensKt.rowHeight;
                TeamBotEntity bot = (TeamBotEntity) txVar;
                UnaryFunction unaryFunction = (UnaryFunction) doneState;
                BotIdLookupTask task = new BotIdLookupTask(teamRepository, teamId, bot, unaryFunction, null);
                CoroutineLauncher.launch((CoroutineScope) track, null, null, task, 3);
                return unit;
            }
            default: {
                // A non-null first state means a run is already underway, so repeat calls do
                // nothing. The id is stored before launching, so a second call is blocked before
                // this run starts.
                if (((MutableState) track).getValue() == null) {
                    WorkflowDefinitionEntity wfResp = (WorkflowDefinitionEntity) txVar;
                    ((MutableState) track).setValue(wfResp.getId());
                    ((MutableState) bs).setValue(null);
                    String id = wfResp.getId();
                    WorkflowRunCallbacks callbacks = new WorkflowRunCallbacks((MutableState) track, (Function2) doneState, wfResp, (MutableState) bs, 1);
                    WorkflowViewModel workflowViewModel = (WorkflowViewModel) message;
                    AppUtilsKt2.checkParameterNotNull(id, "workflowId");
                    // The run is launched in the view model's scope, not the caller's.
                    CoroutineLauncher.launch(ActionParser.scopeOf(workflowViewModel), null, null, new WorkflowRunCoroutine(callbacks, workflowViewModel, id, null), 3);
                }
                return unit;
            }
        }
    }

    /**
     * This constructor always builds kind 3.
     */
    public ChatTask(TeamBotEntity bot, CoroutineScope coroutineScope, TeamRepository repository, String teamId, UnaryFunction onDone) {
        super();
        this.kind = 3; this.item = bot; this.scope = coroutineScope; this.source = repository; this.target = teamId; this.callback = onDone;
    }
}
