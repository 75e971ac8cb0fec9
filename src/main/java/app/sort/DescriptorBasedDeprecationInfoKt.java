package app.sort;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public abstract class DescriptorBasedDeprecationInfoKt {

  /**
   * One shared empty key, created once and returned by every call.
   */
  private static final CallableDescriptor.UserDataKey DEPRECATED_FUNCTION_KEY = new CallableDescriptor.UserDataKey() {};

  public static final CallableDescriptor.UserDataKey getDEPRECATED_FUNCTION_KEY() {
    return DEPRECATED_FUNCTION_KEY;
  }
}
