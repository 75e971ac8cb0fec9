package app.module;

import app.base.DispatchingInjector;

import dagger.internal.Preconditions;

public abstract class InjectorFactory {
  /**
   * Calls the module method and throws if it returned null.
   */
  public static DispatchingInjector provide(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDispatchingInjector());
  }
}
