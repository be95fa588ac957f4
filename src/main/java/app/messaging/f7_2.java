/*
 * Event subscriber that forwards each event to one static y0_2 handler chosen by kind: 0 goes to
 * o, 1 to f, and any other value to b.
 */
package app.messaging;

import events.EventSubscriber;

public final class f7_2 implements EventSubscriber {

    public final int a;

    public final y0_2 b;

    public f7_2(y0_2 manager, int kind) {
        this.a = kind;
        this.b = manager;
    }

    @Override
    public final void dispatch(Object obj) {
        // a selects which handler of the manager receives the event
        switch (a) {
            case 0:
                // The event must have the type cast for this kind, or dispatch throws
                // ClassCastException.
                y0_2.o(b, (g3_2) obj);
                return;
            case 1:
                y0_2.f(b, (w_2) obj);
                return;
            default:
                y0_2.b(b, (p6_2) obj);
                return;
        }
    }
}
