/*
 * Delegates to Objects.hashCode, so the result is defined by the elements of the list.
 */
package hashing;

import java.util.List;
import java.util.Objects;

/**
 * The hash the repositories keep of a feed list, to tell a changed feed from an unchanged one.
 * It is the list's own hashCode, so an empty list hashes to 1 (the value the repositories treat as
 * "nothing cached") and a null list to 0.
 */
public final class FeedHasher {

    private FeedHasher() {
    }

    /**
     * Equal lists hash the same whatever their class; element order counts, and different lists
     * can still share a hash.
     */
    public static int hash(List<?> list) {
        return Objects.hashCode(list);
    }
}
