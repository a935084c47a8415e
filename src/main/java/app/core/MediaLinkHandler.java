/*
 * Two-argument callback with two behaviours, chosen by the variant that each constructor fixes.
 * Variant 0 takes a width and height as ints, writes them as text into two states, marks a
 * selection state as custom and launches a ViewportPresetJob on a coroutine scope. Variant 1
 * handles a tap on a link in a chat. It scans assistant messages for markdown image links,
 * excluding audio and video extensions, and picks the gallery start index. It resolves each link
 * through MarkdownRenderer and publishes the items and the index as one pair. When no image link
 * exists, it hands the tapped URL to a callback. The untyped fields are cast differently in each
 * variant.
 */
package app.core;
import kotlin.text.MatchResult;

import androidx.compose.foundation.text.selection.SelectionMode;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.text.Regex;

public final class MediaLinkHandler implements Function2 {
   /**
    * 0 when built by the first constructor and 1 by the second. It decides the branch in invoke
    * and the runtime types of callback, context and payload.
    */
   public final int variant;
   public final Object callback;
   public final MutableState messagesState;
   public final Object context;
   public final Object payload;
   public final MutableState mediaState;

   /**
    * In this variant messagesState receives the width text and mediaState the height text. Context
    * is a MutableState that receives SelectionMode.CUSTOM, payload is an AlertBuilder and callback
    * is the scope used for launching.
    */
   public MediaLinkHandler(CoroutineScope callback, MutableState messagesState, MutableState mediaState, MutableState context, AlertBuilder payload) {
      this.variant = 0;
      this.callback = callback;
      this.messagesState = messagesState;
      this.mediaState = mediaState;
      this.context = context;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch(this.variant) {
      case 0: {
         // Apply a custom size and start the job that uses it.
         int v = (Integer)p1;
         int h = (Integer)p2;
         String width = String.valueOf(v);
         List presets = ViewportPresets.ALL;
         this.messagesState.setValue(width);
         this.mediaState.setValue(String.valueOf(h));
         ((MutableState)this.context).setValue(SelectionMode.CUSTOM);
         // The job gets the AlertBuilder and the raw int width and height, not the text forms
         // stored in the states.
         ViewportPresetJob preview = new ViewportPresetJob((AlertBuilder)this.payload, v, h, null);
         // Launched only after the three states have been written.
         CoroutineLauncher.launch((CoroutineScope)this.callback, null, null, preview, 3);
         return Unit.INSTANCE;
      }
      default: {
         String tappedMessageId = (String)p1;
         String tappedUrl = (String)p2;
         AppUtilsKt2.checkParameterNotNull(tappedMessageId, "tappedMessageId");
         AppUtilsKt2.checkParameterNotNull(tappedUrl, "tappedUrl");
         // Matches markdown images of the form ![alt](url), where the url contains no ')' or
         // whitespace. Group 1 is the alt text and group 2 the url. For example,
         // "![cat](img/cat.png?x=1)" gives the alt "cat" and the url "img/cat.png?x=1".
         Regex mediaLinkRegex = new Regex("!\\[([^\\]]*)\\]\\(([^)\\s]+)\\)");
         List<MediaItem> mediaList = new ArrayList<>();

         // Collect every markdown image link from assistant messages, skipping audio and video files.
         for (ChatPart message : (List<ChatPart>)this.messagesState.getValue()) {
            // Messages of any other role are skipped, so links written by the user never reach the
            // gallery.
            if (!AppUtilsKt2.objectsEqual(message.role, "assistant")) {
               continue;
            }
            String content = message.content;
            if (content.length() == 0) {
               continue;
            }

            MatchSequence matches = mediaLinkRegex.findAll(content, 0);
            SequenceIterator matchIterator = new SequenceIterator(matches);
            while (matchIterator.hasNext()) {
               MatchResult match = (MatchResult)matchIterator.next();
               // getOrNull guards against a missing group, and a missing alt falls back to an
               // empty string.
               String alt = (String)CollectionUtils.getOrNull(1, match.getGroupValues());
               if (alt == null) {
                  alt = "";
               }

               String url = (String)CollectionUtils.getOrNull(2, match.getGroupValues());
               if (url == null) {
                  url = "";
               }

               if (url.length() == 0) {
                  continue;
               }

               String withoutQuery = StringUtils.substringBefore('?', url, url);
               String pathOnly = StringUtils.substringBefore('#', withoutQuery, withoutQuery);
               String ext = StringUtils.substringAfterLast('.', pathOnly, "").toLowerCase(Locale.ROOT);
               AppUtilsKt2.requireNonNullNamed(ext, "toLowerCase(...)");
               // Any extension outside this set is kept, including an empty one, so extensionless
               // image urls still appear in the gallery.
               if (!ArraySets.of(new String[]{"mp4", "mov", "avi", "mkv", "webm", "mp3", "wav", "aac",
                       "flac", "ogg", "m4a"}).contains(ext)) {
                  if (alt.length() == 0) {
                     // An empty alt becomes the last path segment, so "img/cat.png" gives
                     // "cat.png". If the path ends in '/', the segment is empty and the whole url
                     // is used.
                     alt = StringUtils.substringAfterLast('/', pathOnly, pathOnly);
                     if (alt.length() == 0) {
                        alt = url;
                     }
                  }

                  // The original url is stored with its query intact. Items keep message order,
                  // and within a message they keep match order.
                  mediaList.add(new MediaItem(message.messageId, url, alt));
               }
            }
         }

         if (!mediaList.isEmpty()) {
            // Prefer the exact tapped message and url, then the first item with the same url, else the first item.
            int index = -1;
            int position = 0;
            for (MediaItem mediaItem : mediaList) {
               if (AppUtilsKt2.objectsEqual(mediaItem.messageId, tappedMessageId) && mediaItem.url.equals(tappedUrl)) {
                  index = position;
                  break;
               }
               position++;
            }

            if (index < 0) {
               position = 0;
               for (MediaItem m : mediaList) {
                  if (m.url.equals(tappedUrl)) {
                     index = position;
                     break;
                  }
                  position++;
               }
            }

            if (index < 0) {
               index = 0;
            }

            List galleryItems = new ArrayList<>(CollectionSizes.capacityFor(mediaList, 10));
            for (MediaItem it : mediaList) {
               // In this variant context is an Android Context and payload a String. When the
               // resolver returns null, the raw url is used as the gallery source.
               Object resolved = MarkdownRenderer.resolveMediaFile((Context)this.context, it.url, (String)this.payload);
               galleryItems.add(new ImageGalleryItem(resolved == null ? it.url : resolved, it.label));
            }

            Integer selectedIndex = index;
            // The gallery items and the start index are published together in one state write. The
            // index is always within the list, because the list is non-empty on this path.
            this.mediaState.setValue(new Pair(galleryItems, selectedIndex));
            return Unit.INSTANCE;
         }

         ((UnaryFunction)this.callback).invoke(tappedUrl);
         return Unit.INSTANCE;
      }
      }
   }

   /**
    * Sets variant 1. The parameter order here differs from the first constructor, with mediaState
    * last.
    */
   public MediaLinkHandler(UnaryFunction callback, MutableState messagesState, Context context, String payload, MutableState mediaState) {
      this.variant = 1;
      this.callback = callback;
      this.messagesState = messagesState;
      this.context = context;
      this.payload = payload;
      this.mediaState = mediaState;
   }
}
