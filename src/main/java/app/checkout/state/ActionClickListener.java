/*
 * Routes a click to one of two optional no-argument callbacks on a DeliveryCallbacks owner. The
 * callback is chosen by an integer type fixed at construction: type 0 fires onDeliveryCodeAction,
 * and any other value fires onSavedAddressAction.
 */
package app.checkout.state;

import android.view.View;

import kotlin.Unit;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final DeliveryCallbacks owner;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DeliveryCallbacks deliveryCallbacks = this.owner;
                kotlin.jvm.functions.Function0<Unit> onDeliveryCodeAction = deliveryCallbacks.onDeliveryCodeAction;
                // A callback left null makes the click a no-op rather than an error, and the same
                // holds for the other branch.
                if (onDeliveryCodeAction != null) {
                    onDeliveryCodeAction.invoke();
                    return;
                }
                return;
            default:
                DeliveryCallbacks deliveryCallbacks2 = this.owner;
                kotlin.jvm.functions.Function0<Unit> onSavedAddressAction = deliveryCallbacks2.onSavedAddressAction;
                if (onSavedAddressAction != null) {
                    onSavedAddressAction.invoke();
                    return;
                }
                return;
        }
    }

    public ActionClickListener(DeliveryCallbacks deliveryCallbacks, int i) {
        this.type = i;
        this.owner = deliveryCallbacks;
    }
}
