/*
 * Event subscriber routing each event to one static y0_2 handler by kind: 0 to d, 1 to j, 2 to i,
 * and any other value to p.
 */
package app.messaging;

import events.EventSubscriber;

public final class g7_2 implements EventSubscriber {

    public final int a;

    public final y0_2 b;

    public g7_2(y0_2 manager, int kind) {
        this.a = kind;
        this.b = manager;
    }

    @Override
    public final void dispatch(Object obj) {
        // a selects which handler of the manager receives the event
        switch (a) {
            case 0:
                // The event must be of the type cast for its kind, else dispatch throws
                // ClassCastException.
                y0_2.d(b, (TriggerEligiblePushClickEvent) obj);
                return;
            case 1:
                y0_2.j(b, (p0_2) obj);
                return;
            case 2:
                y0_2.i(b, (i5_2) obj);
                return;
            default:
                y0_2.p(b, (d5_2) obj);
                return;
        }
    }
}
