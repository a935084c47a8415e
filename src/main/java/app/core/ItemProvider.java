package app.core;

import app.core.Kr0;
import app.core.SM;

public final class ItemProvider implements LazyItemProvider {
  public final LayoutOwner3 itemsHolder;
  public final Kr0 owner;
  public final LazyItemBounds scope;
  public final LifecycleHook2 itemKeys;

  public ItemProvider(LayoutOwner3 itemsHolder, Kr0 owner, LazyItemBounds scope, LifecycleHook2 itemKeys) {
    this.itemsHolder = itemsHolder;
    this.owner = owner;
    this.scope = scope;
    this.itemKeys = itemKeys;
  }

  @Override
  public final int getItemCount() {
    Kr0 content = this.owner;
    return content.P().b;
  }

  @Override
  public final Object getKey(int index) {
    // Falls back to owner.Q only when itemKeys has no key for index.
    Object key = this.itemKeys.getKey(index);
    return key != null ? key : this.owner.Q(index);
  }

  @Override
  public final Object getContentType(int index) {
    Kr0 content = this.owner;
    return content.K(index);
  }

  @Override
  public final int getItemIndex(Object key) {
    LifecycleHook2 lifecycleHook2 = this.itemKeys;
    return lifecycleHook2.getIndex(key);
  }

  @Override
  public final void renderItem(int index, Object key, SM composer, int flags) {
    composer.c0(-462424778);
    // Each argument owns a two-bit slot of flags: index at 0x6, key at 0x30, this at 0x180. An
    // empty slot becomes changed (4, 0x20, 0x100) or unchanged (2, 0x10, 0x80).
    int helper = (flags & 6) == 0 ? (composer.d(index) ? 4 : 2) | flags : flags;
    if ((flags & 0x30) == 0) {
      helper |= composer.h(key) ? 0x20 : 0x10;
    }
    if ((0x180 & flags) == 0) {
      helper |= composer.f(this) ? 0x100 : 128;
    }
    // helper & 0x93 equals 146 only when all three slots read unchanged and bit 0 is clear.
    if (composer.R(helper & 1, (helper & 0x93) != 146) == false) {
    composer.U();
  } else {
    ComposableScaffold.pinnableItem(key, index, this.itemsHolder.pinnedItems,
        ActionParser.composableLambda(-824725566, new ComposeLambda4(this, index, 3), composer), composer,
        helper >> 3 & 0xe | 0xc00 | helper << 3 & 0x70);
  }
  // The snapshot keeps the original flags, not helper.
  ScopeState rememberComposeScope = composer.t();
  if (rememberComposeScope != null) {
    rememberComposeScope.snapshot = new ItemRecompose(this, index, key, flags, 1);
  }
}

/**
 * Equality and hash use only owner. itemsHolder, scope and itemKeys are ignored.
 */
@Override
public final boolean equals(Object other) {
  if (this == other) return true;
  if (other instanceof ItemProvider == false) return false;
  ItemProvider otherProvider = (ItemProvider) other;
  Kr0 otherContent = otherProvider.owner;
  if (AppUtilsKt2.objectsEqual(this.owner, otherContent) == false) return false;
  return true;
}

@Override
public final int hashCode() {
  return this.owner.hashCode();
}
}
