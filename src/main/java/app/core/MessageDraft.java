package app.core;

import java.util.ArrayList;

/**
 * A chat entry's content as the chat view model's coroutines write it back into the entry
 * (ChatViewModel.updateEntryContent): the entry's id, which also keys the turn's job and its tool
 * calls; the text; the text saved right after it (empty for a plain draft); and the attachments.
 */
public final class MessageDraft {
    public final String entryId;
    public final String text;
    public final String suffix;
    public final ArrayList attachments;

    public MessageDraft(String entryId, String text, String suffix, ArrayList attachments) {
        this.entryId = entryId;
        this.text = text;
        this.suffix = suffix;
        this.attachments = attachments;
    }
}
