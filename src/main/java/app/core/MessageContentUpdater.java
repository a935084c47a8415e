/*
 * Redraws the tool-call card when the composer calls it with a Composer and a changed value. It
 * passes the values captured at construction to SkillUiUtils.ToolCallCard and returns Unit.
 */
package app.core;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MessageContentUpdater implements Function2 {
    public final String text;
    public final IconKey icon;
    public final long startTime;
    public final long endTime;
    public final long durationMs;
    public final String label;
    public final long sizeBytes;
    public final boolean isExpanded;
    public final ScrollState status;
    public final String tag;
    public final int maxLines;
    public final int flags;

    /**
     * Parameter names differ from the fields they fill; for example, itemCount lands in durationMs
     * and outerPadding in maxLines. The argument order in invoke, not the names, decides each
     * value's role.
     */
    public MessageContentUpdater(String title, IconKey icon, long startTime, long endTime, long itemCount, String description, long sizeBytes, boolean capabilities, ScrollState lastSeen, String collectionId, int outerPadding, int textAlign) {
        this.text = title;
        this.icon = icon;
        this.startTime = startTime;
        this.endTime = endTime;
        this.durationMs = itemCount;
        this.label = description;
        this.sizeBytes = sizeBytes;
        this.isExpanded = capabilities;
        this.status = lastSeen;
        this.tag = collectionId;
        this.maxLines = outerPadding;
        this.flags = textAlign;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored maxLines value serves as the card's changed flags with bit 1 set, so
        // updateChangedFlags yields flags that make the card recompose rather than skip.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.maxLines | 1);
        IconKey iconKey = this.icon;
        String collectionId = this.tag;
        int textAlign = this.flags;
        SkillUiUtils.ToolCallCard(this.text, iconKey, this.startTime, this.endTime, this.durationMs, this.label, this.sizeBytes, this.isExpanded, this.status, collectionId, composer, updatedFlags, textAlign);
        return Unit.INSTANCE;
    }
}
