package app.repository;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import tv.pdc.pdclib.database.entities.streamAmg.calendar.StreamCalendarFeed;

import io.reactivex.subjects.ReplaySubject;

// Forwards the merged calendar results to the given subject
public final class StreamCalendarObserver implements Observer<StreamCalendarFeed> {

    final ReplaySubject<StreamCalendarFeed> result;

    StreamCalendarObserver(final ReplaySubject<StreamCalendarFeed> result) {
        this.result = result;
    }

    @Override
    public final void onComplete() {
        result.onComplete();
    }

    @Override
    public final void onNext(final StreamCalendarFeed streamCalendar) {
        // Values are passed on whether or not anyone has subscribed yet. a() is passed on unconditionally, and
        // onError likewise.
        if (result != null) {
            result.onNext(streamCalendar);
        }
    }

    @Override
    public final void onSubscribe(final Disposable d) {
    }

    @Override
    public final void onError(final Throwable e) {
        result.onError(e);
    }
}
