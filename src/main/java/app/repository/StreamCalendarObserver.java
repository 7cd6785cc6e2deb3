package app.repository;

import cd.o_2;

import fd.c_2;

import tv.pdc.pdclib.database.entities.streamAmg.calendar.StreamCalendarFeed;

import zd.b_2;

// Forwards the merged calendar results to the given subject
public final class StreamCalendarObserver implements o_2<StreamCalendarFeed> {

    final b_2<StreamCalendarFeed> result;

    StreamCalendarObserver(final b_2<StreamCalendarFeed> result) {
        this.result = result;
    }

    @Override
    public final void a() {
        result.a();
    }

    @Override
    public final void d(final StreamCalendarFeed streamCalendar) {
        // Values pass only while result.P() is true. a() is passed on unconditionally, and onError
        // only while P() is true.
        if (result != null && result.P()) {
            result.d(streamCalendar);
        }
    }

    @Override
    public final void c(final c_2 d) {
    }

    @Override
    public final void onError(final Throwable e) {
        if (result.P()) {
            result.onError(e);
        }
    }
}
