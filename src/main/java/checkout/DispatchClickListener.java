/*
 * One View.OnClickListener serving five click behaviours chosen by type: 0 selects a payment on an
 * ItemDelegate holder, 1 logs availability and dismisses a SuggestPickupDialog, 2 passes a size to
 * a StoreListAdapter callback, 3 selects a topping, and any other value selects a gender. owner
 * and item are plain Objects cast inside onClick according to type, so whoever builds the listener
 * must pair them correctly or the click fails with ClassCastException. In every branch but 1 a
 * true flag blocks the action; in branch 1 it picks the reported reason.
 */
package checkout;

import android.app.Dialog;
import android.view.View;

import app.binding.FormBinding;
import com.talnenor.universal.presentation.model.GenderUi;
import app.delivery.location.SuggestPickupDialog;
import app.ui.model.PaymentUi;
import app.ui.model.SizeUi;
import app.ui.model.ToppingUi;
import app.pizza.options.ToppingAdapter;
import app.signup.callbacks.GenderListAdapter;
import app.ui.stores.StoreListAdapter;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Values outside 0–3, such as 7, fall to the default gender branch rather than being rejected.
     */
    public final int type;
    public final boolean flag;
    public final Object owner;
    public final Object item;

    public DispatchClickListener(boolean onClickEnable, Object owner, Object item, int type) {
        this.type = type;
        this.flag = onClickEnable;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                boolean paymentDisabled = this.flag;
                ItemDelegate.ItemViewHolder holder = (ItemDelegate.ItemViewHolder) this.owner;
                PaymentUi payment = (PaymentUi) this.item;
                // Kotlin's checkNotNullParameter throws if owner or item is null, so a bad pairing
                // fails on click, not at construction.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payment, "$item");
                if (!paymentDisabled) {
                    holder.selectItem(payment);
                }
                break;
            case 1:
                SuggestPickupDialog dialogFragment = (SuggestPickupDialog) this.owner;
                boolean unavailableNow = this.flag;
                SuggestPickupDialog.Companion companion = SuggestPickupDialog.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                FormBinding binding = (FormBinding) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
                // The reason argument comes from flag: true sends UNAVAILABLE_NOW, false sends
                // UNAVAILABLE_CLOSED, while AVAILABLE and the binding's title text are passed as
                // they are.
                dialogFragment.getAnalytics().trackAvailability(binding.titleText.getText().toString(), "AVAILABLE", unavailableNow ? "UNAVAILABLE_NOW" : "UNAVAILABLE_CLOSED");
                // Dismissal happens after tracking and only if a dialog is present; with a null
                // dialog only the analytics call takes effect.
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 2:
                StoreListAdapter adapter = (StoreListAdapter) this.owner;
                boolean sizeDisabled = this.flag;
                SizeUi size = (SizeUi) this.item;
                int storeViewType = StoreListViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(size, "$item");
                // The size reaches the adapter's onItemClick only when not disabled and a callback
                // is set; if onItemClick is null the click is silently dropped.
                if (!sizeDisabled) {
                    kotlin.jvm.functions.Function1<SizeUi, kotlin.Unit> onItemClick = adapter.onItemClick;
                    if (onItemClick != null) {
                        onItemClick.invoke(size);
                        break;
                    }
                }
                break;
            case 3:
                ToppingAdapter.ToppingViewHolder toppingHolder = (ToppingAdapter.ToppingViewHolder) this.owner;
                boolean toppingDisabled = this.flag;
                ToppingUi topping = (ToppingUi) this.item;
                int toppingViewType = ToppingAdapter.ToppingViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toppingHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topping, "$item");
                if (!toppingDisabled) {
                    toppingHolder.selectItem(topping);
                    break;
                }
                break;
            default:
                // Reached for type 4 and any other unmatched value, so the owner must be a
                // GenderViewHolder and the item a GenderUi.
                GenderListAdapter.GenderViewHolder genderHolder = (GenderListAdapter.GenderViewHolder) this.owner;
                boolean genderDisabled = this.flag;
                GenderUi gender = (GenderUi) this.item;
                int genderViewType = GenderListAdapter.GenderViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(genderHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gender, "$item");
                if (!genderDisabled) {
                    genderHolder.selectGender(gender);
                    break;
                }
                break;
        }
    }

    /**
     * Fixes type to 1, so it pairs only with the dialog branch, where flag chooses the
     * unavailability reason rather than disabling anything.
     */
    public DispatchClickListener(SuggestPickupDialog owner, FormBinding item, boolean flag) {
        this.type = 1;
        this.owner = owner;
        this.item = item;
        this.flag = flag;
    }
}
