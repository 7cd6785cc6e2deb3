/*
 * Destination that accepts bytes from a Buffer, supports flushing and closing, and exposes a
 * Timeout.
 */
package bytes;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
