package app.base;

import base.BaseActivity;

public abstract class ActivityInjections {
  /**
   * Writes the injector field directly, so that field must stay visible here.
   */
  public static void setInjector(BaseActivity<?> instance, DispatchingInjector injector) {
    instance.injector = injector;
  }
}
