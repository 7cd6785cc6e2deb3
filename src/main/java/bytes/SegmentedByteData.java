/*
 * Represents a byte string split across several arrays without copying them into one. The segments
 * array and the directory are read together: for segment s, directory[s] is the running total of
 * bytes through that segment, and directory[segments.length + s] is where its bytes start in
 * segments[s]. Random access and range comparisons locate a segment with SegmentIndex.find and
 * then offset into it. Hashing and digests walk the segments in order, while text conversions
 * first join everything into one ByteData.
 */
package bytes;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import arrays.ArrayCopy;
import bytesupport.SegmentIndex;

public final class SegmentedByteData extends ByteData {
    private final transient byte[][] segments;
    /**
     * The first {@code segments.length} entries hold the cumulative end offset of each segment,
     * the next {@code segments.length} entries hold the start position of each segment in its array.
     */
    private final transient int[] directory;

    /**
     * The superclass is given an empty array, so every method that reads content is overridden
     * here to work from segments and directory instead; both arrays are kept as passed, not
     * copied.
     */
    public SegmentedByteData(byte[][] segments, int[] directory) {
        super(EMPTY.internalArray());
        this.segments = segments;
        this.directory = directory;
    }

    /**
     * Returns the internal array itself, so changes made through it alter this object.
     */
    public final int[] getDirectory() {
        return directory;
    }

    public final byte[][] getSegments() {
        return segments;
    }

    /**
     * Copies every segment, in order, into one new array of size() bytes. A segment's length is
     * its running end minus the previous end. For segment lengths 3 and 5 the directory starts {3,
     * 8, ...}, giving segLen 3 and then 8 - 3 = 5, while offset in the output moves from 0 to 3.
     */
    public byte[] joinSegments() {

        // join segments into one.
        byte[] newArr = new byte[this.size()];

        int offset = 0;
        int pos = 0;
        int segLen;
        int segIndex;
        byte[] segArr;
        int sCount = segments.length;
        for (int s = 0; s < sCount; s++) {
            segIndex = sCount + s;
            segLen= directory[s] - pos;
            segArr = segments[s];
            int start = directory[segIndex];
            ArrayCopy.copy(segArr, newArr, offset, start, start + segLen);
            pos += segLen;
            offset += segLen;
        }
        return newArr;
    }

    /**
     * Builds a contiguous copy so that base64, hex, lowercase and toString can reuse the
     * single-array implementations.
     */
    private ByteData toByteData() {
        // join segments into one.
        byte[] newArr = joinSegments();

        return new ByteData(newArr);
    }

    @Override public String base64() {
        return this.toByteData().base64();
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the other object is any ByteData of the same size whose bytes match from
        // offset 0; rangeEquals does the segment-by-segment comparison.
        return o == this
                || o instanceof ByteData && ((ByteData) o).size() == this.size()
                && rangeEquals(0, (ByteData) o, 0, this.size());
    }

    @Override public String hex(){
        return this.toByteData() .hex();
    }


    @Override public ByteData lowercase(){
        return  this.toByteData().lowercase();
    }

    /**
     * Appends the bytes in {@code [offset, offset + byteCount)} to {@code buffer}, sharing the
     * segment arrays instead of copying them.
     */
    @Override public void write(Buffer buffer, int offset, int byteCount) {
        // Each pass emits at most the rest of one segment. b is the smaller of what remains of the
        // request and what remains of segment s, and pos maps the logical offset to an index in
        // that segment's array.
        int limit = offset + byteCount;
        int s = SegmentIndex.find(this, offset);
        while (offset < limit) {
            int segmentOffset = s == 0 ? 0 : directory[s - 1];
            int segmentSize = directory[s] - segmentOffset;
            int segmentPos = directory[segments.length + s];
            int b = Math.min(limit, segmentSize + segmentOffset) - offset;
            int pos = segmentPos + (offset - segmentOffset);
            // Marked shared, so SegmentPool.recycle returns without pooling it and the wrapped
            // array is not handed out for reuse.
            Segment segment = new Segment(segments[s], pos, pos + b, true, false);
            Segment head = buffer.head;
            // An empty buffer gets the segment as its head, linked to itself as a one-element
            // ring; otherwise it is pushed after the current tail, head.prev.
            if (head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                head.prev.push(segment);
            }
            offset += b;
            s++;
        }
        // The buffer's size grows by the requested count once, after all segments are linked.
        buffer.setSize(buffer.size() + byteCount);
    }

    @Override public ByteData digest(String algorithm) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            int sCount = segments.length;
            int pos = 0;
            int segmentLimit;
            int segmentPos;
            for (int s = 0; s < sCount; s++) {
                segmentPos = directory[sCount + s];
                segmentLimit = directory[s];
                // The length given to the digest is this segment's running end minus the previous
                // one, so pos must be advanced after each update.
                messageDigest.update(segments[s], segmentPos, segmentLimit - pos);
                pos = segmentLimit;
            }
            byte[] result = messageDigest.digest();
            return new ByteData(result);
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm leaves as the checked NoSuchAlgorithmException itself,
            // unwrapped, through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    @Override public int hashCode() {
        // A cached value of 0 counts as not yet computed, so a byte string whose hash works out to
        // 0 is rehashed on every call.
        int result = getHashCode();
        if (result != 0) return result;

        result = 1;
        int s;
        int sCount = segments.length;
        int pos = 0;
        int segmentLimit;
        int segmentPos;
        for (s = 0; s < sCount; s++) {
            segmentPos = directory[sCount + s];
            segmentLimit = directory[s];
            byte[] segment = segments[s];
            // Walks the segment's bytes from its start position for its length. The 31 * result +
            // byte rule carries across segment boundaries, so the result depends only on the byte
            // sequence, not on how it is split.
            for (int limit = segmentLimit - pos + segmentPos; segmentPos < limit; segmentPos++) {
                result = 31 * result + segment[segmentPos];
            }
            pos = segmentLimit;
        }
        setHashCode(result);
        return result;
    }

    @Override public int byteSize() {
        // The last running end equals the total byte count.
        return directory[segments.length - 1];
    }

    @Override public byte getByte(int pos) {
        // Rejects pos outside [0, size) before locating the segment. The index into the segment's
        // array is the distance from the segment's logical start plus its start position.
        Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1L);
        int segment = SegmentIndex.find(this, pos);
        int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
        int segmentPos = directory[segments.length + segment];

        byte[] segmentData = segments[segment];
        return segmentData[(pos - segmentOffset) + segmentPos];
    }

    @Override public byte[] toByteArray() {
        byte[] newArr = this.joinSegments();
        return newArr;
    }

    @Override public boolean rangeEquals(int offset, ByteData other, int otherOffset, int byteCount) {
        // Only this side's range is checked here; bounds on other are left to other.rangeEquals.
        if (offset < 0 || offset > this.size() - byteCount) return false;

        int segment = SegmentIndex.find(this, offset);
        for (int limit = offset + byteCount; offset < limit; segment++) {
            int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
            int segmentLimit = directory[segment] - segmentOffset;
            int segmentPos = directory[segments.length + segment];

            // As in write, b clips the comparison to the end of the current segment, so one call
            // of other.rangeEquals covers each segment the range touches.
            int b = Math.min(limit, segmentLimit + segmentOffset) - offset;
            if (!other.rangeEquals(otherOffset, segments[segment], segmentPos + (offset - segmentOffset), b)) {
                return false;
            }
            otherOffset += b;
            offset += b;
        }

        return true;
    }

    @Override public boolean rangeEquals(int pos, byte[] other, int offset, int byteCount) {
        // Out-of-range positions on either side return false rather than throwing.
        if (pos < 0 || pos > size() - byteCount
                || offset < 0 || offset > other.length - byteCount) {
            return false;
        }
        int limit = pos + byteCount;
        int s;
        int sCount = segments.length;
        int segOffset;
        int segLimit;
        int segPos;
        for (s = SegmentIndex.find(this, pos); pos < limit; s++) {
            segOffset = s == 0 ? 0 : directory[s - 1];
            segLimit = directory[s] - segOffset;
            segPos = directory[sCount + s];
            int b = Math.min(limit, segLimit + segOffset) - pos;
            if (!Util.arrayRangeEquals(segments[s], segPos + (pos - segOffset), other, offset, b)) {
                return false;
            }
            offset += b;
            pos += b;
        }
        return true;
    }

    @Override public String toString() {
        return this.toByteData().toString();
    }

    /** Rethrows a checked exception without wrapping or declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception object is thrown as is. The
        // declared return type only lets callers write throw sneakyThrow(e) and is never produced.
        throw (T) thrown;
    }
}
