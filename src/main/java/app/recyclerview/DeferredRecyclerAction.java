/*
 * Carries one recycler operation to run later, chosen by kind: a change notice for an adapter
 * item, a call to the RecyclerView's o0 with the position, or a scroll that brings the position to
 * a wheel picker's snap view. The target's type has to match the kind, or the cast in run throws
 * ClassCastException.
 */
package app.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnenor.universal.widget.picker.wheel.CustomWheelPickerRecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.picker.PickerSnapHelper;

final public class DeferredRecyclerAction implements Runnable {
    final public Object target;
    final public int position;
    final public int kind;

    // kind 0 refreshes the item, 1 scrolls to it, anything else scrolls the wheel picker onto it
    @Override final public void run() {
        switch (this.kind) {
            case 0:
                ((ItemAdapter) this.target).notifyItemChanged(this.position);
                return;
            case 1:
                ((RecyclerView) this.target).o0(this.position);
                return;
            default:
                final CustomWheelPickerRecyclerView targetView = (CustomWheelPickerRecyclerView) this.target;
                Intrinsics.checkNotNullParameter(targetView, "this$0");
                final PickerSnapHelper pickerSnapHelper = targetView.snapHelper;
                final RecyclerView.LayoutManager layoutManager = targetView.getLayoutManager();
                Intrinsics.checkNotNull(layoutManager);
                // The snap helper looks up the view now at the snap point; the scroll is then
                // computed relative to that view, not from an absolute offset.
                final View centerView = pickerSnapHelper.findSnapView(layoutManager);
                // With no snap view found, nothing scrolls.
                if (centerView != null) {
                    // The distance is the position minus J of the snap view, times childHeight:
                    // for example, position 7, J giving 4 and childHeight 40 pass 120 as the
                    // second argument of n0.
                    targetView.n0(0, (int) ((this.position - targetView.J(centerView)) * targetView.childHeight), false);
                    return;
                }
                return;
        }
    }

    public DeferredRecyclerAction(final Object target, final int position, final int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}
