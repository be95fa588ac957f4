/*
 * Handles a checked change according to its integer type, which decides how the untyped target is
 * cast and used. Type 0 treats the target as DeliveryCallbacks: it records the new cash-selection
 * state in the checkout container, then notifies onCashRadioToggled if it is set. Any other type
 * treats the target as a SignupFragment and sends an analytics selection event for the
 * email-offers switch.
 */
package app.checkout.state;

import android.widget.CompoundButton;

import analytics.AnalyticsTracker;
import app.event.Selection;

import com.talnenor.universal.feature.signup.SignupFragment;

import java.util.HashMap;

import kotlin.collections.MapsKt;

import signup.SignupAnalyticsHelper;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean check) {
        switch (this.type) {
            case 0:
                // A target of the wrong class for its type throws ClassCastException here or at
                // the cast in the other branch.
                DeliveryCallbacks deliveryCallbacks = (DeliveryCallbacks) this.target;
                deliveryCallbacks.checkoutUi.getCheckoutContainer().cashSelected = check;
                kotlin.jvm.functions.Function1 onCashRadioToggled = deliveryCallbacks.onCashRadioToggled;
                if (onCashRadioToggled != null) {
                    onCashRadioToggled.invoke(check);
                    break;
                }
                break;
            default:
                SignupFragment signupFragment = (SignupFragment) this.target;
                SignupFragment.Companion companion = SignupFragment.Companion;
                SignupAnalyticsHelper analyticsHelper = signupFragment.getViewModel().analyticsHelper;
                // For example, checking the box tracks the selection text "offers by email -
                // selected".
                String flag = check ? "selected" : "unselected";
                AnalyticsTracker tracker = analyticsHelper.tracker;
                new HashMap<>();
                tracker.track(new Selection(MapsKt.mapOf(new kotlin.Pair<>("event_name", "profile_screen"), new kotlin.Pair<>("selection", "offers by email - " + flag))));
                break;
        }
    }

    public CheckedChangeListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
