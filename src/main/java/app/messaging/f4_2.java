/*
 * Purchase variant of j6_2 that also stores a purchase id and reports its type as "purchase"
 * through d().
 */
package app.messaging;

import models.EventProperties;

public class f4_2 extends j6_2 {
    private final String f;

    public f4_2(String purchaseId, EventProperties eventProperties, x1_2 pushClickEvent) {
        super(eventProperties, pushClickEvent);
        this.f = purchaseId;
    }

    @Override
    public String d() {
        return "purchase";
    }

    public String f() {
        return f;
    }
}
