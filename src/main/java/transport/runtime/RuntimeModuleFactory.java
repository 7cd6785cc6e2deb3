/*
 * Supplies an EventRuntime by passing the current Config from its provider to
 * RuntimeModule.createRuntime. The result goes through Preconditions.checkNotNull, and each get
 * makes a new call, with no caching.
 */
package transport.runtime;

import inject.Provider;

import app.repository.Factory;
import app.repository.Preconditions;

import jobs.EventRuntime;
import config.Config;

public final class RuntimeModuleFactory implements Factory<EventRuntime> {
  private final Provider<Config> dependencyProvider;

  public RuntimeModuleFactory(Provider<Config> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public EventRuntime get() {
    return provideRuntime(dependencyProvider.get());
  }

  public static RuntimeModuleFactory create(Provider<Config> dependencyProvider) {
    return new RuntimeModuleFactory(dependencyProvider);
  }

  public static EventRuntime provideRuntime(Config dependency) {
    return Preconditions.checkNotNull(RuntimeModule.createRuntime(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
