/*
 * Builds EventDispatcher instances from five providers of its dependencies. Each get pulls a
 * current value from every provider and calls the dispatcher constructor, so each call returns a
 * new dispatcher. Unlike the backend and runtime factories, it has no null check, because a
 * constructor cannot return null.
 */
package transport.runtime;

import inject.Provider;

import backends.BackendRegistry;

import app.repository.Factory;

import java.util.concurrent.Executor;

import jobs.JobScheduler;
import store.EventStore;
import sync.Synchronizer;

public final class EventDispatcherFactory implements Factory<EventDispatcher> {
  private final Provider<Executor> executorProvider;

  private final Provider<BackendRegistry> backendsProvider;

  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  public EventDispatcherFactory(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendsProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<Synchronizer> synchronizerProvider) {
    this.executorProvider = executorProvider;
    this.backendsProvider = backendsProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.synchronizerProvider = synchronizerProvider;
  }

  @Override
  public EventDispatcher get() {
    // Nothing is cached here. Two get calls give two separate dispatchers, which may share
    // dependencies only if the providers return shared objects.
    return newInstance(executorProvider.get(), backendsProvider.get(), jobSchedulerProvider.get(), eventStoreProvider.get(), synchronizerProvider.get());
  }

  public static EventDispatcherFactory create(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendsProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<Synchronizer> synchronizerProvider) {
    // Does the same as the constructor. It stores the five providers and calls none of them until
    // get runs.
    return new EventDispatcherFactory(
        executorProvider, backendsProvider, jobSchedulerProvider, eventStoreProvider, synchronizerProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers. The arguments go to the
   * constructor in the same order.
   */
  public static EventDispatcher newInstance(
      Executor executor, BackendRegistry backends, JobScheduler jobScheduler, EventStore eventStore, Synchronizer synchronizer) {
    return new EventDispatcher(executor, backends, jobScheduler, eventStore, synchronizer);
  }
}
