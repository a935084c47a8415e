package com.priviren.app.data.model;

import kotlinx.serialization.Serializable;

/**
 * One part of a message: text, a stored media file, a tool call or a tool result. Stored as
 * {"type": serial name, "value": ...} with the serial names text, mediaRef, toolUse and toolResult.
 */
@Serializable
public abstract class ContentPart {
    public static final ContentPart$Companion Companion = new ContentPart$Companion();
}
