/*
 * Event pairing a campaign id with an x1_2 push-click event, exposing both through getters and
 * comparing them together.
 */
package app.messaging;

import java.util.Objects;

public final class TriggerEligiblePushClickEvent {

    private final String campaignId;

    private final x1_2 pushClickEvent;

    public String toString() {
        return "TriggerEligiblePushClickEvent(campaignId=" + this.campaignId + ", pushClickEvent=" + this.pushClickEvent + ')';
    }

    public TriggerEligiblePushClickEvent(String campaignId, x1_2 pushClickEvent) {
        this.campaignId = campaignId;
        this.pushClickEvent = pushClickEvent;
    }

    public final String getCampaignId() {
        return this.campaignId;
    }

    public final x1_2 getPushClickEvent() {
        return this.pushClickEvent;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TriggerEligiblePushClickEvent)) {
            return false;
        }
        // Both the campaign id and the click event must match; Objects.equals makes two null ids
        // equal here.
        if (!Objects.equals(this.campaignId, ((TriggerEligiblePushClickEvent) obj).campaignId)) {
            return false;
        }
        if (!Objects.equals(this.pushClickEvent, ((TriggerEligiblePushClickEvent) obj).pushClickEvent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mixes the fields as clickHash + 31 * idHash, so with id hash 3 and click hash 4 the
        // result is 4 + 93 = 97.
        return this.pushClickEvent.hashCode() + (this.campaignId.hashCode() * 31);
    }
}
