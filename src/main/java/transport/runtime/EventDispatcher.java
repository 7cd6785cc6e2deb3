/*
 * Sends events asynchronously. send hands the work to the executor, and scheduleEvent looks up a
 * backend by the context's backend name. For an unknown name, it logs a warning and gives the
 * callback an IllegalArgumentException. Otherwise the backend decorates the event, and the
 * decorated event is stored and scheduled through the synchronizer. The callback then gets null.
 */
package transport.runtime;

import transport.EventInternal;
import transport.TransportContext;
import transport.TransportRuntime;

import backends.BackendRegistry;
import backends.TransportBackend;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import callbacks.TransportCallback;
import jobs.JobScheduler;
import store.EventStore;
import sync.Synchronizer;

public class EventDispatcher implements EventSender {

  /**
   * Named after TransportRuntime, so warnings appear under that class's logger and not this one.
   */
  private static final Logger LOG = Logger.getLogger(TransportRuntime.class.getName());

  private final Executor executor;
  private final BackendRegistry backends;
  private final JobScheduler jobScheduler;
  private final EventStore eventStore;
  private final Synchronizer synchronizer;

  public EventDispatcher(
      Executor executor,
      BackendRegistry backends,
      JobScheduler jobScheduler,
      EventStore eventStore,
      Synchronizer synchronizer) {

    this.executor = executor;
    this.backends = backends;
    this.jobScheduler = jobScheduler;
    this.eventStore = eventStore;
    this.synchronizer = synchronizer;
  }

  @Override
  public void send(TransportContext transportContext, EventInternal event, TransportCallback callback) {
    executor.execute(() -> scheduleEvent(transportContext, callback, event));
  }

  /**
   * Any exception, including one thrown by the callback's own null result, is caught and passed to
   * the callback. The callback can therefore be called a second time, with that exception.
   */
  private void scheduleEvent(TransportContext transportContext, TransportCallback callback, EventInternal event) {
    try {
      TransportBackend backend = backends.get(transportContext.getBackendName());
      if (backend == null) {
        String message =
            String.format(
                "Transport backend '%s' is not registered",
                transportContext.getBackendName()
            );
        LOG.warning(message);
        callback.onResult(new IllegalArgumentException(message));
      } else {
        // The decorated event, not the original, is the one that gets persisted.
        EventInternal decorated = backend.decorate(event);
        synchronizer.execute(() -> persistAndSchedule(transportContext, decorated));
        // Runs once synchronizer.execute has returned, so the null result reports that scheduling
        // was handed off without error.
        callback.onResult(null);
      }
    } catch (Exception ex) {
      LOG.warning("Error scheduling event " + ex.getMessage());
      callback.onResult(ex);
    }
  }

  /**
   * Stores the event before asking the job scheduler to schedule work for its context. It returns
   * null so that it can serve as the value-returning block given to synchronizer.execute.
   */
  private Object persistAndSchedule(
      TransportContext transportContext,
      EventInternal event) {
    eventStore.persist(transportContext, event);
    jobScheduler.schedule(transportContext, 1);
    return null;
  }
}
