package app.sort;

/**
 * Every subclass reports pinned, which the key tie-break in SortableItem reads.
 */
public abstract class PinnedItem extends SortableItem {
  @Override
  public boolean isPinned() {
    return true;
  }
}
