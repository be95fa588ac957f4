/*
 * Passes a boolean captured at construction to one of two optional one-argument callbacks on a
 * DeliveryCallbacks owner. Type 0 selects onDeliveryCodeVisibility and any other type selects
 * onDeliveryOptionChange, so one class serves several buttons, each bound to its own fixed value.
 */
package app.checkout.state;

import android.view.View;

public final class BooleanCallbackClickListener implements View.OnClickListener {
    public final int type;
    public final DeliveryCallbacks owner;
    public final boolean value;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DeliveryCallbacks deliveryCallbacks = this.owner;
                boolean flag = this.value;
                kotlin.jvm.functions.Function1 onDeliveryCodeVisibility = deliveryCallbacks.onDeliveryCodeVisibility;
                if (onDeliveryCodeVisibility != null) {
                    // The primitive is boxed because the callback is a raw Function1 taking
                    // Object, and a null callback skips the click.
                    onDeliveryCodeVisibility.invoke(Boolean.valueOf(flag));
                    return;
                }
                return;
            default:
                DeliveryCallbacks deliveryCallbacks2 = this.owner;
                boolean flag2 = this.value;
                kotlin.jvm.functions.Function1 onDeliveryOptionChange = deliveryCallbacks2.onDeliveryOptionChange;
                if (onDeliveryOptionChange != null) {
                    onDeliveryOptionChange.invoke(Boolean.valueOf(flag2));
                    return;
                }
                return;
        }
    }

    public BooleanCallbackClickListener(DeliveryCallbacks deliveryCallbacks, boolean value, int i) {
        this.type = i;
        this.owner = deliveryCallbacks;
        this.value = value;
    }
}
