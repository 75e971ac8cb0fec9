package app.module;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public abstract class ScopeFactory {
  /**
   * Calls the module method and throws if it returned null, as a generated provides factory does.
   */
  public static CoroutineScope provide(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideApplicationScope());
  }
}
