/*
 * Supplies a JobScheduler from four providers. get pulls a value from each provider and hands them
 * to BackendModule.provideBackend. The result is passed through Preconditions.checkNotNull, with a
 * message that a non-@Nullable @Provides method returned null.
 */
package transport.runtime;

import inject.Provider;

import android.content.Context;

import app.repository.Factory;
import app.repository.Preconditions;

import jobs.EventRuntime;
import jobs.JobScheduler;
import store.EventStore;
import config.Config;

public final class BackendFactory implements Factory<JobScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<EventRuntime> runtimeProvider;

  private final Provider<Config> configProvider;

  public BackendFactory(
      Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<EventRuntime> runtimeProvider,
      Provider<Config> configProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.runtimeProvider = runtimeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public JobScheduler get() {
    // Each call asks every provider again, so this factory keeps no cached scheduler of its own.
    return provideBackend(contextProvider.get(), eventStoreProvider.get(), runtimeProvider.get(), configProvider.get());
  }

  /**
   * Does the same as calling the constructor, for callers that use a static creation method.
   */
  public static BackendFactory create(
      Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<EventRuntime> runtimeProvider,
      Provider<Config> configProvider) {
    return new BackendFactory(contextProvider, eventStoreProvider, runtimeProvider, configProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build a scheduler without going through
   * providers.
   */
  public static JobScheduler provideBackend(
      Context context, EventStore eventStore, EventRuntime eventRuntime, Config config) {
    return Preconditions.checkNotNull(
        BackendModule.provideBackend(context, eventStore, eventRuntime, config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
