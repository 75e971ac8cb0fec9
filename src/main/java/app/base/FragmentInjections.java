package app.base;

import app.prefs.AppSettings;

public abstract class FragmentInjections {
  /**
   * Writes BaseFragment's preferences field directly; every injected fragment gets the same
   * AppSettings.
   */
  public static void setAppSettings(BaseFragment<?> instance, AppSettings appSettings) {
    instance.preferences = appSettings;
  }
}
