package app.module;

import android.content.Context;

import app.prefs.AppSettings;

import dagger.internal.Preconditions;

public abstract class SettingsFactory {
  /**
   * Calls the module method with the application context and throws if it returned null.
   */
  public static AppSettings provide(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAppSettings(context));
  }
}
