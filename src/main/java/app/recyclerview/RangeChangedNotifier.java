/*
 * Runnable that, when run, tells the adapter that a run of items has changed.
 */
package app.recyclerview;

import kotlin.jvm.internal.Intrinsics;

final public class RangeChangedNotifier implements Runnable {
    final public int start;
    final public int end;
    final public ItemAdapter adapter;

    // refreshes the inclusive range from start to end
    @Override final public void run() {
        final int start = this.start;
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        // Both ends count, hence the plus one: start 3 and end 5 report 3 changed items starting
        // at 3.
        this.adapter.notifyItemRangeChanged(start, this.end - start + 1);
    }

    /**
     * The constructor takes end before start, the reverse of the field order.
     */
    public RangeChangedNotifier(final int end, final int start, final ItemAdapter adapter) {
        super();
        this.start = start;
        this.end = end;
        this.adapter = adapter;
    }
}
