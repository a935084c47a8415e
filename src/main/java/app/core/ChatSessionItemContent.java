/*
 * Packs every argument of a SessionListKt.SessionRow call into a Function2, so the row can be
 * invoked later with only a composer and a changed value. The constructor copies the session,
 * flags, callbacks, texts and colour into final fields. invoke passes these back to SessionRow in
 * the constructor's parameter order, adding the composer and two bitmasks derived from widthHint
 * and heightHint.
 */
package app.core;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;

import com.priviren.app.data.db.ChatSessionEntity;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatSessionItemContent implements Function2 {
   public final Set members;
   public final UnaryFunction onClick;
   public final UnaryFunction onLongClick;
   public final UnaryFunction onDelete;
   public final UnaryFunction onEdit;
   public final UnaryFunction onShare;
   public final Function2 content;
   public final UnaryFunction onRename;
   public final UnaryFunction onPin;
   public final UnaryFunction onArchive;
   public final UnaryFunction onMute;
   public final String title;
   public final String subtitle;
   public final Color style;
   public final int widthHint;
   public final int heightHint;
   public final ChatSessionEntity session;
   public final boolean enabled;
   public final boolean pinned;
   public final boolean muted;
   public final boolean expanded;

   public ChatSessionItemContent(ChatSessionEntity session, boolean enabled, Set members, UnaryFunction onClick, UnaryFunction onLongClick, UnaryFunction onDelete, UnaryFunction onEdit, UnaryFunction onShare, Function2 content, UnaryFunction onRename, UnaryFunction onPin, UnaryFunction onArchive, UnaryFunction onMute, boolean pinned, boolean muted, String title, String subtitle, Color style, boolean expanded, int widthHint, int heightHint) {
      this.session = session;
      this.enabled = enabled;
      this.members = members;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onDelete = onDelete;
      this.onEdit = onEdit;
      this.onShare = onShare;
      this.content = content;
      this.onRename = onRename;
      this.onPin = onPin;
      this.onArchive = onArchive;
      this.onMute = onMute;
      this.pinned = pinned;
      this.muted = muted;
      this.title = title;
      this.subtitle = subtitle;
      this.style = style;
      this.expanded = expanded;
      this.widthHint = widthHint;
      this.heightHint = heightHint;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // Setting bit 0 of widthHint before ComposeFlags.spreadBits marks the call as forced in the
      // changed mask, so the row recomposes with the captured arguments instead of skipping.
      // heightHint goes through the same function to become the defaults mask.
      int updatedFlags = ComposeFlags.spreadBits(this.widthHint | 1);
      int updatedDefaults = ComposeFlags.spreadBits(this.heightHint);
      ChatSessionEntity session = this.session;
      Color style = this.style;
      boolean expanded = this.expanded;
      SessionListKt.SessionRow(session, this.enabled, this.members, this.onClick, this.onLongClick, this.onDelete, this.onEdit, this.onShare, this.content, this.onRename, this.onPin, this.onArchive, this.onMute, this.pinned, this.muted, this.title, this.subtitle, style, expanded, composer, updatedFlags, updatedDefaults);
      return Unit.INSTANCE;
   }
}
