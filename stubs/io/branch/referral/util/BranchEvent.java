// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.referral.util;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.Defines;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An event for Branch: its name (standard when it is one of BRANCH_STANDARD_EVENT's), standard
 * and custom properties and the content items it is about. Logging it hands it to the Branch
 * instance, which keeps it (there is no Branch server in this port).
 */
public class BranchEvent {
    public final String eventName;
    public final boolean isStandardEvent;
    public final HashMap<String, Object> topLevelProperties = new HashMap<>();
    public final Map<String, Object> standardProperties = new LinkedHashMap<>();
    public final Map<String, String> customProperties = new LinkedHashMap<>();
    public final List<BranchUniversalObject> buyerItems = new ArrayList<>();

    public BranchEvent(String eventName) {
        this.eventName = eventName;
        boolean standard = false;
        for (BRANCH_STANDARD_EVENT event : BRANCH_STANDARD_EVENT.values()) {
            if (event.getName().equals(eventName)) standard = true;
        }
        this.isStandardEvent = standard;
    }

    /** Sets a standard property; a null value removes it. */
    public BranchEvent addStandardProperty(String key, Object value) {
        if (value == null) standardProperties.remove(key); else standardProperties.put(key, value);
        return this;
    }

    public BranchEvent setTransactionID(String transactionID) {
        return addStandardProperty(Defines.Jsonkey.TransactionID.getKey(), transactionID);
    }

    public BranchEvent addCustomDataProperty(String propertyName, String propertyValue) {
        customProperties.put(propertyName, propertyValue);
        return this;
    }

    /** Hands the event to the Branch instance; false when there is none yet. */
    public boolean logEvent(Context context) {
        Branch branch = Branch.getInstance();
        if (branch == null) return false;
        branch.loggedEvents.add(this);
        return true;
    }

    @Override
    public String toString() {
        return "BranchEvent{" + eventName + ", standard=" + standardProperties + ", custom=" + customProperties
                + ", items=" + buyerItems + "}";
    }
}
