package app.core;

import java.util.List;

/**
 * The whole reply of one non-streamed model call: the text, the provider's stop reason (null when
 * it sent none), the token usage (null when not reported) and the media parts the reply carried.
 */
public final class ChatResult {
    public final String text;
    public final String stopReason;
    public final LLMUsage usage;
    public final List media;

    public ChatResult(String text, String stopReason, LLMUsage usage, List media) {
        this.text = text;
        this.stopReason = stopReason;
        this.usage = usage;
        this.media = media;
    }

    public final String getText() {
        return this.text;
    }

    public final String getStopReason() {
        return this.stopReason;
    }

    public final LLMUsage getUsage() {
        return this.usage;
    }

    public final List getMedia() {
        return this.media;
    }

    @Override
    public final String toString() {
        return "ChatResult(text=" + this.text + ", stopReason=" + this.stopReason + ", usage=" + this.usage + ", media=" + this.media + ")";
    }
}
