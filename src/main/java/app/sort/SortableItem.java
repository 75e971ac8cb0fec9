package app.sort;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue;

public abstract class SortableItem implements Comparable {

  public abstract boolean isPinned();

  public abstract DeprecationLevelValue getKey();

  public int compareTo(SortableItem other) {
    Intrinsics.checkNotNullParameter(other, "other");
    int iCompareTo = getKey().compareTo(other.getKey());
    // Among equal keys, a pinned item sorts before one that is not pinned.
    return (iCompareTo != 0 || isPinned() == other.isPinned()) ? iCompareTo : (isPinned() ? -1 : 1);
  }

  @Override
  public int compareTo(Object o) {
    // The cast means comparing with anything that is not a SortableItem throws ClassCastException.
    return compareTo((SortableItem) o);
  }
}
