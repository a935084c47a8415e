/*
 * Supplies composable bodies that render one assistant result block, with the variant v fixing
 * both the block type cast and the step. Variants 1 and 3-or-above wrap the content in
 * ComposableScaffold.keyedContent under a string key. They pass it a composable lambda built from
 * a new MarkdownBlockContent of variant 0 or 2. Variant 0 renders a LegacyBlock and variant 2 a
 * MarkdownBlock. Each of those first registers a remembered MarkdownRendererForScope as a side
 * effect tied to the block.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MarkdownBlockContent implements Function2 {
   /**
    * 0 and 1 require str to be a LegacyBlock, and 2 or any higher value require a MarkdownBlock.
    * Otherwise the cast throws ClassCastException.
    */
   public final int v;
   public final AssistantResult str;
   public final ListController listController;

   public MarkdownBlockContent(int v, AssistantResult str, ListController listController) {
      this.v = v;
      this.str = str;
      this.listController = listController;
   }

   @Override
   public final Object invoke(Object content, Object value) {
      switch (this.v) {
         case 0: {
            Composer composer = (Composer) content;
            // When the low two bits of the changed flags equal 2 and the composer allows skipping,
            // the whole body is skipped and the previous output is kept.
            if ((((Number) value).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               composer.startReplaceGroup(46323341);
               AssistantResult block = this.str;
               boolean isActive = composer.changed(block);
               Object effect = composer.rememberedValue();
               // The effect is rebuilt when the block changed, or when the slot holds
               // ThemeDefaults2.defaultSpacing, which this code treats as "nothing remembered
               // yet".
               if (isActive || effect == ThemeDefaults2.defaultSpacing) {
                  effect = new MarkdownRendererForScope(0, block, this.listController);
                  composer.updateRememberedValue(effect);
               }
               Thunk thunk = (Thunk) effect;
               composer.endReplaceGroup();
               // The remembered thunk is registered as a side effect, so it runs after composition
               // instead of while the markdown is being emitted.
               CoroutineLauncher.sideEffect(thunk, composer);
               LegacyBlock legacyBlock = (LegacyBlock) block;
               String id = legacyBlock.id;
               // Legacy blocks use the fixed "legacy" tag beside the block id to identify their
               // text shard.
               TextShardId textShardId = new TextShardId(id, "legacy");
               MarkdownRenderer.renderMarkdownBlock(legacyBlock.content, legacyBlock.streaming, null, textShardId, composer, 0);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) content;
            if ((((Number) value).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               AssistantResult block = this.str;
               LegacyBlock legacyBlock = (LegacyBlock) block;
               // For a block id "a1" the key is "legacy:a1", so each legacy block keeps its own
               // keyed content.
               String key = "legacy:" + legacyBlock.id;
               ComposableLambdaImpl composableContent = ActionParser.composableLambda(-338697388,
                       new MarkdownBlockContent(0, block, this.listController), composer);
               ComposableScaffold.keyedContent(legacyBlock.content, legacyBlock.streaming, key, composableContent, composer, 3072);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) content;
            if ((((Number) value).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               composer.startReplaceGroup(46060653);
               AssistantResult block = this.str;
               boolean isActive = composer.changed(block);
               Object effect = composer.rememberedValue();
               // Same remember pattern as variant 0, but it builds MarkdownRendererForScope
               // variant 1 for markdown blocks.
               if (isActive || effect == ThemeDefaults2.defaultSpacing) {
                  effect = new MarkdownRendererForScope(1, block, this.listController);
                  composer.updateRememberedValue(effect);
               }
               Thunk thunk = (Thunk) effect;
               composer.endReplaceGroup();
               CoroutineLauncher.sideEffect(thunk, composer);
               MarkdownBlock markdownBlock = (MarkdownBlock) block;
               // Only the last block of a streaming message renders as streaming. Earlier blocks
               // render as final even while the message is still arriving.
               boolean streaming = markdownBlock.streaming && markdownBlock.lastBlock;
               // With sectionIndex 1 and blockIndex 3 the tag is "mdblock:1:3". Paired with the
               // block id, it separates blocks that share one message id.
               String str = "mdblock:" + markdownBlock.sectionIndex + ":" + markdownBlock.blockIndex;
               String id = markdownBlock.id;
               TextShardId textShardId = new TextShardId(id, str);
               MarkdownRenderer.renderMarkdownText(markdownBlock.content, streaming, null, textShardId, composer, 0);
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) content;
            if ((((Number) value).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               AssistantResult block = this.str;
               MarkdownBlock markdownBlock = (MarkdownBlock) block;
               boolean streaming = markdownBlock.streaming && markdownBlock.lastBlock;
               // For id "m7", section 1 and block 3 the key is "mdblock:m7:1:3", so the outer key
               // is unique across messages as well as within one.
               String key = "mdblock:" + markdownBlock.id + ":" + markdownBlock.sectionIndex + ":" + markdownBlock.blockIndex;
               ComposableLambdaImpl composableContent = ActionParser.composableLambda(-1161820722,
                       new MarkdownBlockContent(2, block, this.listController), composer);
               ComposableScaffold.keyedContent(markdownBlock.content, streaming, key, composableContent, composer, 3072);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
