/*
 * MessageInfo stub: isInitialized returns false, and getReader and getSchema both return null.
 */
package app.proto;

public final class EmptyMessageInfo implements MessageInfo {

    @Override
    public final boolean isInitialized() {
        return false;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.y_2 getReader() {
        return null;
    }

    @Override
    public final Schema getSchema() {
        return null;
    }
}
