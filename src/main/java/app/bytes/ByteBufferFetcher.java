/*
 * Lets one ByteBuffer be read more than once. The nested factory wraps each buffer in a rewinder,
 * and each rewindAndGet moves the position back to zero before returning that same buffer.
 */
package app.bytes;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public static final class ByteBufferFactory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        public DataRewinder<ByteBuffer> build(final ByteBuffer buffer) {
            return new ByteBufferFetcher(buffer);
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }

    public ByteBufferFetcher(final ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Setting the position back to 0 lets a consumer that has already drained the buffer read it
     * again from the start; the limit and the contents are left as they are.
     */
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    @Override
    public void cleanup() {
    }
}
