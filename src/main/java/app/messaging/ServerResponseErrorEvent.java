/*
 * Event wrapping a q2_2 response error so it can be handed to subscribers; equality and hashing
 * delegate entirely to that wrapped error.
 */
package app.messaging;

import java.util.Objects;

public final class ServerResponseErrorEvent {

    private final q2_2 responseError;

    public String toString() {
        return "ServerResponseErrorEvent(responseError=" + this.responseError + ')';
    }

    public ServerResponseErrorEvent(q2_2 responseError) {
        this.responseError = responseError;
    }

    public final q2_2 getResponseError() {
        return this.responseError;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerResponseErrorEvent)) {
            return false;
        }
        if (!Objects.equals(this.responseError, ((ServerResponseErrorEvent) obj).responseError)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is just the wrapped error's hash, matching equals, which compares only that one
        // field.
        return this.responseError.hashCode();
    }
}
