/*
 * Payment-row click listener: unless disabled, it hands the stored PaymentUi to the holder's
 * selectItem, the same behaviour as DispatchClickListener type 0 but with typed fields, so no
 * casts can fail.
 */
package checkout;

import android.view.View;

import app.ui.model.PaymentUi;

public final class ItemClickListener implements View.OnClickListener {
    public final boolean disabled;
    public final ItemDelegate.ItemViewHolder holder;
    public final PaymentUi item;

    public ItemClickListener(boolean disabled, ItemDelegate.ItemViewHolder holder, PaymentUi item) {
        this.disabled = disabled;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        boolean isDisabled = this.disabled;
        ItemDelegate.ItemViewHolder viewHolder = this.holder;
        PaymentUi payment = this.item;
        // These checks throw if holder or item is null, before disabled is consulted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payment, "$item");
        if (!isDisabled) {
            viewHolder.selectItem(payment);
        }
    }
}
