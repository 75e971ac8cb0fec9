package app.sort;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue;

public abstract class DeprecationInfo implements Comparable {

  public abstract boolean getPropagatesToOverrides();

  public abstract DeprecationLevelValue getDeprecationLevel();

  public int compareTo(DeprecationInfo other) {
    Intrinsics.checkNotNullParameter(other, "other");
    int levelCompare = getDeprecationLevel().compareTo(other.getDeprecationLevel());
    // Among equal levels, one that propagates to overrides sorts before one that does not.
    return (levelCompare != 0 || getPropagatesToOverrides() == other.getPropagatesToOverrides()) ? levelCompare : (getPropagatesToOverrides() ? -1 : 1);
  }

  @Override
  public int compareTo(Object o) {
    // The cast means comparing with anything that is not a DeprecationInfo throws ClassCastException.
    return compareTo((DeprecationInfo) o);
  }
}
