/*
 * Wraps a byte array as response data; get hands back the same array, length reports its size, and
 * cleanup has nothing to release.
 */
package app.bytes;

import java.util.Objects;

import app.resource.ResponseData;

final public class ByteArrayResource implements ResponseData<byte[]> {
    public final byte[] bytes;

    @Override public void cleanup() {
    }

    @Override public int length() {
        return this.bytes.length;
    }

    @Override public Class<byte[]> getDataClass() {
        return byte[].class;
    }

    @Override public byte[] get() {
        return this.bytes;
    }

    public ByteArrayResource(final byte[] bytes) {
        // Rejects null at construction, so length and get can use bytes without further checks.
        this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
    }
}
