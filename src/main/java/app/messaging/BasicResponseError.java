/*
 * Immutable value pairing an error message with the c2_2 request it came from; the message is
 * exposed as the q2_2 getErrorMessage and both fields drive equality.
 */
package app.messaging;

import java.util.Objects;

public final class BasicResponseError implements q2_2 {

    private final String errorMessage;

    private final c2_2 originalRequest;

    public String toString() {
        return "BasicResponseError(errorMessage=" + ((Object) getErrorMessage()) + ", originalRequest=" + getOriginalRequest() + ')';
    }

    public BasicResponseError(String errorMessage, c2_2 request) {
        this.errorMessage = errorMessage;
        this.originalRequest = request;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public c2_2 getOriginalRequest() {
        return this.originalRequest;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasicResponseError)) {
            return false;
        }
        // Objects.equals is used for the message, so two errors with null messages count as equal
        // when their requests also match.
        if (!Objects.equals(getErrorMessage(), ((BasicResponseError) obj).getErrorMessage())) {
            return false;
        }
        if (!Objects.equals(getOriginalRequest(), ((BasicResponseError) obj).getOriginalRequest())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mixes the fields as requestHash + 31 * messageHash, a null message counting as 0; with
        // request hash 5 and message hash 2 the result is 5 + 62 = 67.
        return getOriginalRequest().hashCode() + ((getErrorMessage() == null ? 0 : getErrorMessage().hashCode()) * 31);
    }
}
