package bytes;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Process-wide pool of free segments, split into buckets chosen by thread id so that threads
 * rarely contend for the same list.
 */
public final class SegmentPool {

    public static final SegmentPool INSTANCE = new SegmentPool();

    /** Maximum number of bytes kept in one bucket. */
    private static final int MAX_POOL_SIZE = 64 * 1024;
    /** Marks a bucket whose segments are currently being taken. */
    private static final Segment LOCK = new Segment(new byte[0], 0 , 0, /* shared=*/ false, /* owner=*/ false);

    /** Number of buckets; a power of two so that a thread id can be masked into it. */
    private static final int HASH_BUCKET_COUNT;
    /** One linked list of free segments per bucket. */
    private static final AtomicReference<Segment>[] buckets;

    static {
        // Rounds down to a power of two no larger than the processor count, e.g. 6 processors give
        // 11, then 8 buckets; 1 processor gives 1 bucket.
        HASH_BUCKET_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);

        buckets = new AtomicReference[HASH_BUCKET_COUNT];
        for (int i = 0; i < HASH_BUCKET_COUNT; i++) {
            buckets[i] = new AtomicReference<>();
        }
    }

    private SegmentPool() {
    }

    /**
     * Picks the bucket of the current thread by its id.
     */
    private static AtomicReference<Segment> bucket() {
        Thread t = Thread.currentThread();
        // Masking is a modulo only because the count is a power of two, e.g. 4 buckets and thread
        // id 13 give 13 & 3 = 1.
        int bucket = (int)(t.getId() & (long) HASH_BUCKET_COUNT - 1);
        return buckets[bucket];
    }

    public static void recycle(Segment segment) {
        // Only unlinked segments may be pooled.
        if (!(segment.next == null && segment.prev == null)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (segment.shared) return; /* This segment cannot be recycled.*/

        AtomicReference<Segment> head = bucket();
        Segment next = head.get();

        int poolSize =  next != null ? next.limit : 0;
        if (next == LOCK) return; /* A take is in progress so don't recycle segment */
        if (poolSize >= MAX_POOL_SIZE) /* Pool was too full to accept segment */{
            return;
        }

        segment.next = next;
        segment.pos = 0;
        // The head's limit holds the number of bytes in the bucket.
        segment.limit = poolSize + 8192;
        // If another thread changed the head meanwhile, the segment is dropped rather than
        // retried.
        if (!head.compareAndSet(next, segment)) {
            segment.next = null; /* Tidy up, we were unsuccessful */
        }

    }

    public static Segment take() {
        AtomicReference<Segment> head = bucket();

        Segment lock = LOCK;
        // Leaves LOCK in the bucket until the head is restored, so concurrent takes and recycles
        // on this bucket back off.
        Segment next = head.getAndSet(lock);

        if (next == LOCK) return new Segment(); /* Pool is busy with another take; allocate a new segment */
        if (next == null) {
            /*Pool was empty, allocate a new segment*/
            head.set(null);
            return new Segment();
        }

        // Restoring the head also removes LOCK.
        head.set(next.next);
        next.next = null;
        // Limit held the bucket's byte total while pooled.
        next.limit = 0;
        return next;
    }
}
