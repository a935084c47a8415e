/*
 * Adapts a lazy list's content to item-provider calls. The count and content types come from the
 * owner scope, and keys come from the key map with the owner as fallback. Each item is composed
 * through a pinnable wrapper that uses the list state's pinned items.
 */
package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;

public final class ItemProvider implements LazyItemProvider {
  public final LazyListState itemsHolder;
  public final LazyListScope owner;
  public final LazyItemBounds scope;
  public final LazyLayoutKeyIndexMap itemKeys;

  public ItemProvider(LazyListState itemsHolder, LazyListScope owner, LazyItemBounds scope, LazyLayoutKeyIndexMap itemKeys) {
    this.itemsHolder = itemsHolder;
    this.owner = owner;
    this.scope = scope;
    this.itemKeys = itemKeys;
  }

  @Override
  public final int getItemCount() {
    LazyListScope content = this.owner;
    return content.P().b;
  }

  @Override
  public final Object getKey(int index) {
    Object key = this.itemKeys.getKey(index);
    // The owner's Q supplies the key only when the key map returns null for that index.
    return key != null ? key : this.owner.Q(index);
  }

  @Override
  public final Object getContentType(int index) {
    LazyListScope content = this.owner;
    return content.K(index);
  }

  @Override
  public final int getItemIndex(Object key) {
    LazyLayoutKeyIndexMap lifecycleHook2 = this.itemKeys;
    return lifecycleHook2.getIndex(key);
  }

  @Override
  public final void renderItem(int index, Object key, Composer composer, int flags) {
    composer.startRestartGroup(-462424778);
    // Packs change bits per argument: index under mask 6, key under 0x30 and this provider under
    // 0x180. For example, with flags 0 and all three unchanged, this gives 2 | 0x10 | 0x80 = 146.
    int helper = (flags & 6) == 0 ? (composer.changed(index) ? 4 : 2) | flags : flags;
    if ((flags & 0x30) == 0) {
      helper |= composer.changedInstance(key) ? 0x20 : 0x10;
    }
    if ((0x180 & flags) == 0) {
      helper |= composer.changed(this) ? 0x100 : 128;
    }
    // With helper 146 the masked test is false, which lets the composer skip the body unless bit 0
    // forces it.
    if (composer.shouldExecute((helper & 0x93) != 146, helper & 1) == false) {
    composer.skipToGroupEnd();
  } else {
    // The shifts reorder the bits to match pinnableItem's argument order: key's bits move right by
    // 3 into the first slot, and index's bits move left by 3 into the second.
    ComposableScaffold.pinnableItem(key, index, this.itemsHolder.pinnedItems,
        ActionParser.composableLambda(-824725566, new ComposeLambda4(this, index, 3), composer), composer,
        helper >> 3 & 0xe | 0xc00 | helper << 3 & 0x70);
  }
  ScopeUpdateScope rememberComposeScope = composer.endRestartGroup();
  if (rememberComposeScope != null) {
    rememberComposeScope.updateScope(new ItemRecompose(this, index, key, flags, 1));
  }
}

@Override
public final boolean equals(Object other) {
  if (this == other) return true;
  if (other instanceof ItemProvider == false) return false;
  ItemProvider otherProvider = (ItemProvider) other;
  LazyListScope otherContent = otherProvider.owner;
  // Only owner decides equality and the hash; the list state, bounds and key map are ignored.
  if (AppUtilsKt2.objectsEqual(this.owner, otherContent) == false) return false;
  return true;
}

@Override
public final int hashCode() {
  return this.owner.hashCode();
}
}
