package app.sort;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public abstract class Placeholders {

  /**
   * One shared empty Element, created once and returned by every call.
   */
  private static final CallableDescriptor.UserDataKey defaultInstance = new CallableDescriptor.UserDataKey() {};

  public static final CallableDescriptor.UserDataKey getDefaultInstance() {
    return defaultInstance;
  }
}
