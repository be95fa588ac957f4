/*
 * Event marking the end of a trigger dispatch for the c2_2 request it holds; with no getter, the
 * request is read only by toString, equals and hashCode.
 */
package app.messaging;

import java.util.Objects;

public final class TriggerDispatchCompletedEvent {

    private final c2_2 request;

    public String toString() {
        return "TriggerDispatchCompletedEvent(request=" + this.request + ')';
    }

    public TriggerDispatchCompletedEvent(c2_2 request) {
        this.request = request;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TriggerDispatchCompletedEvent)) {
            return false;
        }
        // Equality depends on nothing but the held request.
        if (!Objects.equals(this.request, ((TriggerDispatchCompletedEvent) obj).request)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.request.hashCode();
    }
}
