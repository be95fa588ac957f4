/*
 * Event carrying the raw feature-flag JSON array to subscribers; it only holds and exposes that
 * array.
 */
package app.messaging;

import java.util.Objects;

import org.json.JSONArray;

public final class FeatureFlagsReceivedEvent {

    private final JSONArray featureFlagsData;

    public String toString() {
        return "FeatureFlagsReceivedEvent(featureFlagsData=" + this.featureFlagsData + ')';
    }

    public FeatureFlagsReceivedEvent(JSONArray featureFlagsData) {
        this.featureFlagsData = featureFlagsData;
    }

    public final JSONArray getFeatureFlagsData() {
        return this.featureFlagsData;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureFlagsReceivedEvent)) {
            return false;
        }
        // Objects.equals defers to JSONArray's own equals, which org.json does not override, so
        // two events compare equal only when they share the same array instance.
        if (!Objects.equals(this.featureFlagsData, ((FeatureFlagsReceivedEvent) obj).featureFlagsData)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.featureFlagsData.hashCode();
    }
}
