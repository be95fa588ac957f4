/*
 * Routes clicks for many unrelated screens through one View.OnClickListener: each instance pairs a
 * target object with an integer kind, and onClick casts the target to the type that kind expects
 * and runs that screen's click behaviour. Kinds 0 to 28 each have their own branch, and every
 * other value falls to the action-card branch. Most branches forward to a callback stored on the
 * target, dismiss a dialog or navigate back, while a few also send analytics events or start a use
 * case on a view model. The router keeps no state beyond its two final fields, so a given instance
 * always takes the same branch, and the caller must pass a target whose runtime type matches the
 * kind or the cast in onClick throws ClassCastException.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import account.usecase.ValidateUserInputUseCase;
import delivery.searchzipcode.ui.LocalisationAddressSheet;
import app.analytics.events2.AnalyticsDataSource;
import app.analytics.events2.CheckoutCtaBuilder;
import app.analytics.events2.CtaBuilder;
import ui.base.BaseDialogFragment;
import checkout.ItemDelegate;
import app.cart.binding.CustomiseAdapter;
import app.delivery.location.DeliverySheetViews;
import app.delivery.location.SuggestPickupDialog;
import app.event.LoginEvent;
import app.helpers.AppHelpers;
import dialogs.DialogFactory;
import dialogs.ForceUpdateDialog;
import dialogs.SelectToppingFragment;
import items.Item;
import items.ItemProvider;
import androidx.lifecycle.ViewModelKt;
import rolo.RoloViewHolderFactory;
import app.localisation3.LocalisationMapFragment;
import app.localisation3.SearchBottomSheet;
import app.localisation3.SearchSheetView;
import app.ui.model.ChoiceItem;
import app.ui.model.ListRow;
import app.ui.model.ToppingUi;
import navigation.BundleFactory;
import checkout.dialogs.PlaceOrderErrorDialog;
import checkout.dialogs.StoreNotAvailableBottomSheet;
import app.login2.LoadingStopHandler;
import app.login2.LoginAnalytics;
import otp.OtpViewModel;
import payment.PaymentState;
import app.checkout.state.SelectPaymentState;
import app.menu.viewholder.ProductCardViewHolder;
import login2.GoogleSignInCallback;
import signin.LoginViewModel;
import app.callbacks.TaskRunner;
import topping.SelectToppingViewModel;
import analytics2.AnalyticTracker;
import checkout3.CheckoutTrackingAnalytics;
import app.usecase.UseCase;
import v4.Reporter;
import widgets.ActionCardView;
import widgets.ActionRowView;

import com.braze.ui.inappmessage.views.InAppMessageModalView;
import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.moengage.sdk.debugger.MoEDebuggerActivity;
import com.talnenor.universal.feature.auth.AuthenticationOtpFragment;
import com.talnenor.universal.feature.auth.SmsCodeDetector;
import com.talnenor.universal.feature.home.HomeFragment;
import com.talnenor.universal.feature.home.HomeNavigator;
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment;
import com.talnenor.universal.feature.signin.SignInFragment;
import com.talnenor.universal.payment.webpay.CancelPaymentDialog;
import com.talnenor.universal.presentation.model.UserAccount;
import com.talnenor.universal.widget.CouponMenuView;
import com.talnenor.universal.widget.CustomHeaderMenuDetailView;
import com.talnenor.universal.widget.CustomOtpView;
import com.talnenor.universal.widget.CustomQuantityControl;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Shared click listener; {@code type} selects which handler runs on {@code target}. */
public final class ClickRouter implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 28 have dedicated branches, and any other value,
     * negatives included, goes to the ActionCardView branch.
     */
    public final int type;

    /**
     * The object the click acts on; it must be an instance of the type the chosen branch casts to,
     * and a null target fails with NullPointerException at that branch's checkNotNullParameter
     * call.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a mismatched target and type only fails when
     * the view is actually clicked.
     */
    public ClickRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(android.view.View view) {
        int kind = this.type;
        // Stays null unless the OTP resend branch finds a non-blank identifier; no other branch
        // reads it.
        Object validIdentifier = null;
        switch (kind) {
            case 0:
                // Item-picker branch: finds which item view was tapped and hands the item at the
                // same position to the picker's listener.
                ItemPicker picker = (ItemPicker) this.target;
                Intrinsics.checkNotNullParameter(picker, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                final ItemProvider cart = (ItemProvider) picker.source;
                // With an empty item list the tap is reported and no listener is called.
                if (cart.getItems().isEmpty()) {
                    Reporter.report(Reporter.INSTANCE, picker, null, null, ReportTypes.EMPTY, 7);
                } else {
                    // A null view list means the tap is silently ignored.
                    List list = picker.itemViews;
                    if (list != null) {
                        int index = 0;
                        // Matches the tapped view by ID against the picker's views in order; if
                        // view IDs are 10, 11, 12 and the tap hits 12, index is 2 and item 2 is
                        // selected. Duplicate IDs resolve to the first match, no match selects
                        // nothing, and the views must not outnumber the items or get(index)
                        // throws.
                        while (true) {
                            if (index >= list.size()) {
                                break;
                            } else if (view.getId() == ((View) list.get(index)).getId()) {
                                // The item list is fetched again here rather than reused, so the
                                // lookup uses whatever list the provider returns at this moment.
                                Item address = (Item) cart.getItems().get(index);
                                picker.listener.onItemSelected(picker.selectionContext, address, cart);
                                break;
                            } else {
                                index++;
                            }
                        }
                    }
                }
                return;
            case 1:
                // Passes the clicked view to a static method on the in-app message view.
                InAppMessageModalView.d((InAppMessageModalView) this.target, view);
                return;
            case 2:
                WebDialog webDialog = (WebDialog) this.target;
                WebDialog.b_2 webDialogCompanion = WebDialog.n;
                Intrinsics.checkNotNullParameter(webDialog, "this$0");
                // Cancels the web dialog held as target.
                webDialog.cancel();
                return;
            case 3:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.target;
                DeviceAuthDialog.a_2 deviceAuthCompanion = DeviceAuthDialog.m;
                Intrinsics.checkNotNullParameter(deviceAuthDialog, "this$0");
                // Delegates entirely to the device-auth dialog's own method.
                deviceAuthDialog.t();
                return;
            case 4:
                MoEDebuggerActivity debuggerActivity = (MoEDebuggerActivity) this.target;
                int debuggerDefault = MoEDebuggerActivity.s;
                Intrinsics.checkNotNullParameter(debuggerActivity, "this$0");
                ni.j_2 debuggerViewModel = debuggerActivity.r;
                // With the debugger view model set, schedules a TaskRunner on it and then shows
                // the disable-log message as a toast.
                if (debuggerViewModel != null) {
                    debuggerViewModel.b.e.e(new TaskRunner(debuggerViewModel, 13));
                    String message = debuggerActivity.getResources().getString(ii.h_2.moe_debugger_disable_log_update_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    debuggerActivity.B(message, ki.c_2.TOAST);
                    return;
                }
                // An unset view model raises the same exception Kotlin uses for an uninitialised
                // lateinit property; the following throw is never reached because that call always
                // throws.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 5:
                AuthenticationOtpFragment otpFragment = (AuthenticationOtpFragment) this.target;
                AuthenticationOtpFragment.Companion otpCompanion = AuthenticationOtpFragment.Companion;
                Intrinsics.checkNotNullParameter(otpFragment, "this$0");
                // Resend only works while the resend timer is not running; a tap during the
                // countdown does nothing.
                if (!otpFragment.resendTimer.running) {
                    CustomOtpView customOtpView = otpFragment.getBinding().otpView;
                    // Clears the typed code and resets the field's unfocused colour before a new
                    // code is requested.
                    customOtpView.setText("");
                    customOtpView.refreshUnfocusedColor();
                    OtpViewModel authVm = otpFragment.getAuthViewModel();
                    LoginAnalytics loginAnalytics = authVm.analytic;
                    AnalyticTracker tracker = loginAnalytics.tracker;
                    Boolean loggedIn = AnalyticsDataSource.DefaultImpls.isLoggedIn(loginAnalytics);
                    String userType = AnalyticsDataSource.DefaultImpls.getUserType(loginAnalytics);
                    // The resend CTA is tracked before the identifier is checked, so the event is
                    // sent even when no OTP request follows.
                    tracker.track(new CtaBuilder("account_OTP", "resend now", null, null, null, null, null, loggedIn, userType, null, 1310716).toEvent());
                    UserAccount account = authVm.userAccount;
                    String identifier = account != null ? account.identifier() : null;
                    // A null or blank identifier leaves validIdentifier null, which skips the OTP
                    // request but still restarts the SMS listener and the timer below.
                    if (AppHelpers.isNotBlank(identifier)) {
                        validIdentifier = identifier;
                    }
                    if (validIdentifier != null) {
                        // Loading is set to true before the send use case starts in the view
                        // model's scope; LoadingStopHandler receives the view model as the result
                        // callback.
                        authVm.loading.j(Boolean.TRUE);
                        authVm.sendOtpUserUseCase.execute(ViewModelKt.getViewModelScope(authVm), new ValidateUserInputUseCase.Params(identifier), new LoadingStopHandler(authVm));
                    }
                    // Any existing SMS detector is stopped before a new listener is started; with
                    // no detector the stop is skipped.
                    SmsCodeDetector smsCodeDetector = otpFragment.smsCodeDetector;
                    if (smsCodeDetector != null) {
                        smsCodeDetector.stopListening();
                    }
                    otpFragment.startSmsListener();
                    // Restarts the countdown, so later taps are rejected by the running check
                    // above while it runs.
                    otpFragment.startResendTimer();
                    return;
                }
                return;
            case 6:
                CustomiseAdapter customiseAdapter = (CustomiseAdapter) this.target;
                int customiseDefault = CustomiseAdapter.Holder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(customiseAdapter, "this$0");
                // Invoked unconditionally, so this branch relies on the adapter always holding a
                // clear callback.
                customiseAdapter.onClearClick.invoke();
                return;
            case 7:
                ItemDelegate itemDelegate = (ItemDelegate) this.target;
                int itemDefault = ItemDelegate.Holder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(itemDelegate, "this$0");
                // Sign-in action is optional; when it is null the tap is a no-op.
                Function0<Unit> signInAction = itemDelegate.signInAction;
                if (signInAction != null) {
                    signInAction.invoke();
                    return;
                }
                return;
            case 8:
                PlaceOrderErrorDialog errorDialog = (PlaceOrderErrorDialog) this.target;
                PlaceOrderErrorDialog.Companion errorDialogCompanion = PlaceOrderErrorDialog.Companion;
                Intrinsics.checkNotNullParameter(errorDialog, "this$0");
                // Resolves the lazily held analytics object, then tracks an "Okay" CTA tagged with
                // the current screen name and login state.
                CheckoutTrackingAnalytics checkoutAnalytics = (CheckoutTrackingAnalytics) errorDialog.analytics.getValue();
                AnalyticTracker checkoutTracker = checkoutAnalytics.tracker;
                Boolean checkoutLoggedIn = AnalyticsDataSource.DefaultImpls.isLoggedIn(checkoutAnalytics);
                String checkoutUserType = AnalyticsDataSource.DefaultImpls.getUserType(checkoutAnalytics);
                String screenName = AnalyticsDataSource.DefaultImpls.getScreenName(checkoutAnalytics);
                checkoutTracker.track(new CheckoutCtaBuilder("Okay", screenName, checkoutLoggedIn, checkoutUserType).toEvent());
                // Dismissal comes after tracking so the event is recorded even though the dialog
                // closes.
                errorDialog.dismiss();
                return;
            case 9:
                com.google.android.material.bottomsheet.b_2 storeSheet = (StoreNotAvailableBottomSheet) this.target;
                int storeSheetDefault = StoreNotAvailableBottomSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(storeSheet, "this$0");
                // Only dismisses the store-unavailable sheet; no callback is run.
                storeSheet.dismiss();
                return;
            case 10:
                PaymentState paymentState = (SelectPaymentState) this.target;
                Intrinsics.checkNotNullParameter(paymentState, "this$0");
                // Runs the payment state's action with no null check.
                paymentState.action.invoke();
                return;
            case 11:
                ForceUpdateDialog forceUpdateDialog = (ForceUpdateDialog) this.target;
                ForceUpdateDialog.Companion forceUpdateCompanion = ForceUpdateDialog.Companion;
                Intrinsics.checkNotNullParameter(forceUpdateDialog, "this$0");
                // Runs the optional dismiss callback only; this branch does not itself dismiss the
                // force-update dialog.
                Function0<Unit> onDismiss = forceUpdateDialog.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                    return;
                }
                return;
            case 12:
                DialogFactory dialogFactory = (DialogFactory) this.target;
                DialogFactory.Companion dialogFactoryCompanion = DialogFactory.Companion;
                Intrinsics.checkNotNullParameter(dialogFactory, "this$0");
                Function0<Unit> onAction = dialogFactory.onAction;
                // The action callback is optional, but the dialog is dismissed in every case, and
                // allowing state loss lets the dismissal go through even after the host has saved
                // its state.
                if (onAction != null) {
                    onAction.invoke();
                }
                dialogFactory.dismissAllowingStateLoss();
                return;
            case 13:
                SelectToppingFragment toppingFragment = (SelectToppingFragment) this.target;
                SelectToppingFragment.Companion toppingCompanion = SelectToppingFragment.Companion;
                Intrinsics.checkNotNullParameter(toppingFragment, "this$0");
                SelectToppingViewModel viewModel = toppingFragment.getViewModel();
                // Publishes the currently selected topping to the live data observers; with
                // nothing selected the tap has no effect.
                ToppingUi toppingUi = viewModel.selectedTopping;
                if (toppingUi != null) {
                    viewModel.selectedToppingLiveData.j(toppingUi);
                    return;
                }
                return;
            case 14:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int homeDefault = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Navigates from the home screen through the deal service with every optional
                // argument left at null or false.
                HomeNavigator.HomeNavigatorDefaults.navigate(homeFragment.getDealService(), null, null, null, null, false, 31, null);
                return;
            case 15:
                ProductCardViewHolder productCard = (ProductCardViewHolder) this.target;
                int productCardDefault = ProductCardViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productCard, "this$0");
                // The choice is carried in the view's tag; a missing tag or one of another type
                // makes the tap a no-op.
                Object tag = view.getTag();
                ChoiceItem choiceItem = tag instanceof ChoiceItem ? (ChoiceItem) tag : null;
                if (choiceItem != null) {
                    ((Function1) productCard.onClickItem).invoke(choiceItem);
                    return;
                }
                return;
            case 16:
                LocalisationMapFragment mapFragment = (LocalisationMapFragment) this.target;
                int mapDefault = LocalisationMapFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                // Closes the search sheet when one is attached, then navigates back from the map
                // screen in both cases.
                SearchSheetView searchSheetView = mapFragment.listener;
                if (searchSheetView != null) {
                    searchSheetView.close();
                }
                BundleFactory.navigatorOf(mapFragment).back();
                return;
            case 17:
                SearchBottomSheet searchSheet = (SearchBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(searchSheet, "this$0");
                // Forwards the close tap to the sheet's callback with no null check.
                searchSheet.onCloseClickCallback.invoke();
                return;
            case 18:
                SearchBottomSheet deliverySheet = (DeliverySheetViews) this.target;
                Intrinsics.checkNotNullParameter(deliverySheet, "this$0");
                // Collapses the delivery sheet rather than dismissing it.
                deliverySheet.collapse();
                return;
            case 19:
                BaseDialogFragment pickupDialog = (SuggestPickupDialog) this.target;
                SuggestPickupDialog.Companion pickupCompanion = SuggestPickupDialog.Companion;
                Intrinsics.checkNotNullParameter(pickupDialog, "this$0");
                // getDialog returns null when the fragment is not showing a dialog, in which case
                // nothing is dismissed.
                Dialog dialog = pickupDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 20:
                DeliverySearchZipcodeFragment zipcodeFragment = (DeliverySearchZipcodeFragment) this.target;
                int zipcodeDefault = DeliverySearchZipcodeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zipcodeFragment, "this$0");
                // Same close-then-back sequence as the map screen: the navigator is closed if
                // present and the fragment always navigates back.
                SearchSheetView zipcodeNavigator = zipcodeFragment.navigator;
                if (zipcodeNavigator != null) {
                    zipcodeNavigator.close();
                }
                BundleFactory.navigatorOf(zipcodeFragment).back();
                return;
            case 21:
                LocalisationAddressSheet addressSheet = (LocalisationAddressSheet) this.target;
                Intrinsics.checkNotNullParameter(addressSheet, "this$0");
                // Forwards the close tap to the address sheet's callback with no null check.
                addressSheet.onClose.invoke();
                return;
            case 22:
                RoloViewHolderFactory holderFactory = (RoloViewHolderFactory) this.target;
                int holderDefault = RoloViewHolderFactory.DetailHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(holderFactory, "this$0");
                // Both conditions must hold for a click to be forwarded: the tag must be a ListRow
                // and the item callback must be set.
                Object rowTag = view.getTag();
                Object listRow = rowTag instanceof ListRow ? (ListRow) rowTag : null;
                if (listRow != null) {
                    Function1 onItemClick = holderFactory.onItemClick;
                    if (onItemClick != null) {
                        onItemClick.invoke(listRow);
                        return;
                    }
                    return;
                }
                return;
            case 23:
                SignInFragment signInFragment = (SignInFragment) this.target;
                SignInFragment.Companion signInCompanion = SignInFragment.Companion;
                Intrinsics.checkNotNullParameter(signInFragment, "this$0");
                LoginViewModel loginViewModel = signInFragment.getViewModel();
                new HashMap<>();
                // Tracks the start of a Google sign-up or login before the loading state is set.
                loginViewModel.analytic.tracker.track(new LoginEvent(kotlin.collections.MapsKt.mapOf(new Pair("event_name", "signup_login_started"), new Pair("method", "google"))));
                loginViewModel.loading.j(Boolean.TRUE);
                // Runs the Google sign-in use case in viewModelScope, so it is cancelled if the
                // view model is cleared, with GoogleSignInCallback receiving the result.
                loginViewModel.googleSignInUseCase.execute(ViewModelKt.getViewModelScope(loginViewModel), new UseCase.UseCaseCompanion(), new GoogleSignInCallback(loginViewModel));
                return;
            case 24:
                CancelPaymentDialog cancelDialog = (CancelPaymentDialog) this.target;
                CancelPaymentDialog.CancelDialogCompanion cancelDialogCompanion = CancelPaymentDialog.Companion;
                Intrinsics.checkNotNullParameter(cancelDialog, "this$0");
                // The cancel callback is optional, but the dialog is dismissed in every case,
                // after the callback has run.
                Function0<Unit> onCancel = cancelDialog.onCancel;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                cancelDialog.dismiss();
                return;
            case 25:
                CouponMenuView couponMenuView = (CouponMenuView) this.target;
                int couponDefault = CouponMenuView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(couponMenuView, "this$0");
                // Coupon callback is optional; a null listener makes the tap a no-op.
                Function0<Unit> onCouponClick = couponMenuView.onClickListener;
                if (onCouponClick != null) {
                    onCouponClick.invoke();
                    return;
                }
                return;
            case 26:
                CustomHeaderMenuDetailView headerView = (CustomHeaderMenuDetailView) this.target;
                int headerZero = CustomHeaderMenuDetailView.ZERO;
                Intrinsics.checkNotNullParameter(headerView, "this$0");
                // Close callback is optional; nothing happens when it is null.
                Function0<Unit> onClickClose = headerView.onClickClose;
                if (onClickClose != null) {
                    onClickClose.invoke();
                    return;
                }
                return;
            case 27:
                CustomQuantityControl quantityControl = (CustomQuantityControl) this.target;
                int quantityDefault = CustomQuantityControl.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(quantityControl, "this$0");
                // Adds one per tap, so three taps from 1 give 4; refresh then updates the control
                // from the new value.
                quantityControl.quantity++;
                quantityControl.refresh();
                return;
            case 28:
                ActionRowView actionRow = (ActionRowView) this.target;
                Intrinsics.checkNotNullParameter(actionRow, "this$0");
                // Runs the row's click callback with no null check.
                actionRow.onClick.invoke();
                return;
            // Catches every kind outside 0 to 28, so any such value must be paired with an
            // ActionCardView target.
            default:
                ActionCardView actionCard = (ActionCardView) this.target;
                Intrinsics.checkNotNullParameter(actionCard, "this$0");
                actionCard.onClick.invoke();
                return;
        }
    }
}
