/*
 * Maps one integer chosen at construction onto one click behaviour, so a single listener class can
 * serve adapters, view holders, dialogs, bottom sheets and fragments across the app. Each onClick
 * casts the stored target to the type its branch expects, then calls that object's callback, view
 * model method, analytics tracking or dismissal. List-item branches read the clicked row's model
 * from the view tag and drop clicks whose tag has another type. Action and target are final and
 * never checked together, so a mismatched pair only fails with a ClassCastException on the first
 * click; any action outside 0 to 28 runs the splash screen branch.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;

import app.account.items.AccountAdapter;
import analytics2.AnalyticTracker;
import app.analytics.events.AnalyticsInteractor;
import app.analytics.events2.CtaBuilder;
import app.auth.AppleSignIn;
import app.cart.binding.CustomiseAdapter;
import checkout.dialogs.PlaceOrderErrorDialog;
import app.checkout.view.CollectionDetailView;
import app.checkout.view.CustomerFormErrorView;
import app.collection.map.NearbyOutletSheetView;
import app.delivery.location.SuggestPickupDialog;
import delivery.searchzipcode.ui.LocalisationAddressSheet;
import dialogs.DispositionInfoBottomSheet;
import dialogs.InternetConnectionFailDialog;
import app.event.Cta;
import app.event.LoginEvent;
import app.home.analytics.HomeAnalyticInteractor;
import app.home.ui.PushNotificationPrimerDialog;
import app.update.InAppUpdater;
import app.localisation.LocalisationViewModel;
import app.localisation3.SearchBottomSheet;
import login2.AppleSignInCallback;
import login2.LoginViewModel;
import app.menu.viewholder.ProductCardViewHolder;
import app.menu.viewholder.ProductCompactCardViewHolder;
import app.network2.NetworkConnection;
import app.product.topping.MenuAdapter;
import app.profile.DeleteAccountDialogFactory;
import app.profile2.ProfileAdapter;
import profile.viewmodel.ProfileAnalyticInteractor;
import rolo.RoloViewHolderFactory;
import app.sheet.InfoBottomSheet;
import signup.SignupViewModel;
import app.support.DialogExtKt;
import app.ui.model.AccountItemUi;
import app.ui.model.CouponItemUi;
import app.ui.model.MenuUi;
import app.ui.model.ProductUi;
import app.ui.model.ProfileItemUi;
import app.ui.model.RoloItemUi;
import com.talnenor.universal.feature.coupon.CouponAdapter;
import com.talnenor.universal.feature.home.HomeFragment;
import com.talnenor.universal.feature.localization.delivery.SuggestPickupFragmentParam;
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment;
import com.talnenor.universal.feature.menu.topping.CustomiseToppingFragment;
import com.talnenor.universal.feature.myprofile.EditProfileFragment;
import com.talnenor.universal.feature.signin.SignInFragment;
import com.talnenor.universal.feature.signup.SignupFragment;
import com.talnenor.universal.feature.splash.SplashFragment;
import com.talnenor.universal.presentation.model.SuggestPickupUi;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Click listener shared by several screens; {@code action} selects which handler runs on {@code target}.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 28 have explicit cases, and every other value,
     * negatives included, falls to the default branch, which needs a SplashFragment target.
     */
    public final int action;
    /**
     * Receiver of the click; its runtime type must match the branch chosen by action, and for
     * action 27 it must itself be a Function0.
     */
    public final Object target;

    /**
     * No validation happens here: new ClickDispatcher(adapter, 2) works only if adapter is an
     * AccountAdapter, and a wrong pairing surfaces only when the view is clicked.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0: {
                g5.s_2 wrapper = (g5.s_2) target;
                q4.a_2 message = wrapper.b;
                // Stays false for a message that is not q4.c_2, and also for a q4.c_2 whose list
                // is null or non-empty; only an empty, non-null list sets it.
                boolean hasNoButtons = false;
                if (message instanceof q4.c_2) {
                    List<q4.t_2> buttons = ((q4.c_2) message).R();
                    if (buttons != null && buttons.isEmpty()) {
                        hasNoButtons = true;
                    }
                }
                // Forward the click only when the message has no buttons of its own.
                if (hasNoButtons || !(wrapper.b instanceof q4.c_2)) {
                    // A null list therefore counts like a non-empty one and suppresses the call,
                    // while any message of another type always gets through.
                    wrapper.c_4.c(wrapper.j, wrapper.a, wrapper.b);
                }
                break;
            }
            // Uses neither the clicked view nor the target, so any target object can be paired
            // with action 1.
            case 1:
                g5.b_2.y_3.a();
                break;
            case 2: {
                AccountAdapter adapter = (AccountAdapter) target;
                // The row's model travels in the view tag; a missing or differently typed tag
                // leaves item null and the click is silently ignored.
                Object tag = v.getTag();
                AccountItemUi.Option item = null;
                if (tag instanceof AccountItemUi.Option) {
                    item = (AccountItemUi.Option) tag;
                }
                if (item != null) {
                    kotlin.jvm.functions.Function1 onItemClick = adapter.onItemClick;
                    // The adapter callback is optional; with no listener set the click does
                    // nothing.
                    if (onItemClick != null) {
                        onItemClick.invoke(item);
                    }
                }
                break;
            }
            // Unlike the adapter branches, onHeaderClick is invoked with no null check, so it must
            // be set before the header can be clicked.
            case 3:
                ((CustomiseAdapter) target).onHeaderClick.invoke();
                break;
            case 4:
                ((PlaceOrderErrorDialog) target).dismiss();
                break;
            case 5: {
                // The map callback is optional; a null value makes the tap a no-op.
                kotlin.jvm.functions.Function0<kotlin.Unit> onMapClick = ((CollectionDetailView) target).onMapClick;
                if (onMapClick != null) {
                    onMapClick.invoke();
                }
                break;
            }
            case 6: {
                kotlin.jvm.functions.Function0<kotlin.Unit> onActionClick = ((CustomerFormErrorView) target).onActionClick;
                if (onActionClick != null) {
                    onActionClick.invoke();
                }
                break;
            }
            case 7: {
                CouponAdapter adapter = (CouponAdapter) target;
                Object tag = v.getTag();
                CouponItemUi item = null;
                if (tag instanceof CouponItemUi) {
                    item = (CouponItemUi) tag;
                }
                if (item != null) {
                    kotlin.jvm.functions.Function1 onCouponClick = adapter.onCouponClick;
                    if (onCouponClick != null) {
                        onCouponClick.invoke(item);
                    }
                }
                break;
            }
            case 8: {
                DispositionInfoBottomSheet sheet = (DispositionInfoBottomSheet) target;
                // The view model is told the address is being changed before the host callback
                // runs, and the sheet is dismissed last whether or not a callback was set.
                sheet.viewModel().onChangeClick("address");
                kotlin.jvm.functions.Function0<kotlin.Unit> onChangeAddress = sheet.onChangeAddress;
                if (onChangeAddress != null) {
                    onChangeAddress.invoke();
                }
                sheet.dismiss();
                break;
            }
            case 9: {
                InternetConnectionFailDialog dialog = (InternetConnectionFailDialog) target;
                // Retry re-checks connectivity: if still offline, the dialog shows the connecting
                // state and starts its retry timer with TimeUnit.SECONDS.toMillis(2) = 2000 ms,
                // staying open; once connected it simply closes.
                if (!((NetworkConnection) dialog.networkConnection.getValue()).isConnected()) {
                    Context context = dialog.requireContext();
                    dialog.showConnectionState(context, true);
                    dialog.retryTimer.start(TimeUnit.SECONDS.toMillis(2L));
                } else {
                    dialog.dismiss();
                }
                break;
            }
            case 10: {
                HomeFragment fragment = (HomeFragment) target;
                HomeAnalyticInteractor analytics = fragment.analytics();
                // The CTA is tracked before the view model reacts, carrying the signed-in flag and
                // user id read through the interactor's default implementations.
                analytics.tracker.track(new CtaBuilder("home_order", "track your order", null, null, null, null, null,
                        AnalyticsInteractor.DefaultImpls.isSignedIn(analytics),
                        AnalyticsInteractor.DefaultImpls.getUserId(analytics), null, 1310716).build());
                fragment.viewModel().onTrackOrderClick();
                break;
            }
            case 11: {
                PushNotificationPrimerDialog dialog = (PushNotificationPrimerDialog) target;
                // The allow callback runs first, then the primer is dismissed even when no
                // callback is set.
                kotlin.jvm.functions.Function0<kotlin.Unit> onAllowClick = dialog.onAllowClick;
                if (onAllowClick != null) {
                    onAllowClick.invoke();
                }
                dialog.dismiss();
                break;
            }
            case 12:
                ((InAppUpdater) target).updateManager().startUpdate();
                break;
            case 13: {
                ProductCardViewHolder holder = (ProductCardViewHolder) target;
                Object tag = v.getTag();
                ProductUi product = null;
                if (tag instanceof ProductUi) {
                    product = (ProductUi) tag;
                }
                // Only the tag is checked; onAddToCart is cast to Function1 and invoked without a
                // null check, so the holder must always have it set.
                if (product != null) {
                    ((kotlin.jvm.functions.Function1) holder.onAddToCart).invoke(product);
                }
                break;
            }
            case 14: {
                ProductCompactCardViewHolder holder = (ProductCompactCardViewHolder) target;
                Object tag = v.getTag();
                ProductUi product = null;
                if (tag instanceof ProductUi) {
                    product = (ProductUi) tag;
                }
                // Same flow as the full product card branch; the compact card needs its own action
                // value only because the target type differs.
                if (product != null) {
                    ((kotlin.jvm.functions.Function1) holder.onAddToCart).invoke(product);
                }
                break;
            }
            case 15:
                ((SearchBottomSheet) target).onCloseClick.invoke();
                break;
            case 16:
                ((NearbyOutletSheetView) target).close();
                break;
            case 17: {
                SuggestPickupDialog suggestPickupDialog = (SuggestPickupDialog) target;
                ua.d_2.n(suggestPickupDialog).n();
                LocalisationViewModel viewModel = (LocalisationViewModel) suggestPickupDialog.viewModel.getValue();
                SuggestPickupFragmentParam param = suggestPickupDialog.param;
                SuggestPickupUi suggestPickup;
                Double latitude;
                // Latitude is null when the dialog has no param or the param has no suggested
                // pickup; longitude below follows the same rule.
                if (param != null && (suggestPickup = param.suggestPickup) != null) {
                    latitude = suggestPickup.latitude;
                } else {
                    latitude = null;
                }
                Double longitude = null;
                SuggestPickupFragmentParam currentParam = suggestPickupDialog.param;
                if (currentParam != null) {
                    SuggestPickupUi currentPickup = currentParam.suggestPickup;
                    if (currentPickup != null) {
                        longitude = currentPickup.longitude;
                    }
                }
                // Both coordinates are passed as they are, nulls included, before the switch is
                // tracked and the dialog is closed.
                viewModel.switchToTakeaway(latitude, longitude);
                suggestPickupDialog.analytics().tracker.track(new CtaBuilder("disposition_switch", "Switch to Takeaway",
                        null, null, null, null, null, null, null, null, 2097148).build());
                // The dialog is dismissed only if one exists; the takeaway switch and tracking
                // have already run either way.
                Dialog dialog = suggestPickupDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 18:
                ((LocalisationAddressSheet) target).onCloseClick.invoke();
                break;
            case 19:
                ((InfoBottomSheet) target).dismiss();
                break;
            case 20:
                ((PizzaDetailFragment) target).onPrimaryButtonClick();
                break;
            case 21:
                ((CustomiseToppingFragment) target).viewModel().onApplyClick();
                break;
            case 22: {
                MenuAdapter adapter = (MenuAdapter) target;
                Object tag = v.getTag();
                MenuUi.Item item = null;
                if (tag instanceof MenuUi.Item) {
                    item = (MenuUi.Item) tag;
                }
                if (item != null) {
                    kotlin.jvm.functions.Function1 onItemClick = adapter.onItemClick;
                    if (onItemClick != null) {
                        onItemClick.invoke(item);
                    }
                }
                break;
            }
            case 23: {
                EditProfileFragment fragment = (EditProfileFragment) target;
                ProfileAnalyticInteractor analytics = fragment.viewModel().analytics;
                AnalyticTracker tracker = analytics.tracker;
                Boolean signedIn = AnalyticsInteractor.DefaultImpls.isSignedIn(analytics);
                String userId = AnalyticsInteractor.DefaultImpls.getUserId(analytics);
                // The delete-account tap is tracked first, then a confirmation dialog is shown
                // under the tag InfoDialog through a factory holding the fragment; deletion is not
                // started here.
                tracker.track(new CtaBuilder("profile_screen", "delete account", null, null, null, null, null, signedIn,
                        userId, null, 1310716).build());
                DialogExtKt.showDialog(fragment, "InfoDialog", new DeleteAccountDialogFactory(fragment));
                break;
            }
            case 24: {
                ProfileAdapter adapter = (ProfileAdapter) target;
                Object tag = v.getTag();
                ProfileItemUi item = null;
                if (tag instanceof ProfileItemUi) {
                    item = (ProfileItemUi) tag;
                }
                if (item != null) {
                    kotlin.jvm.functions.Function1 onItemClick = adapter.onItemClick;
                    if (onItemClick != null) {
                        onItemClick.invoke(item);
                    }
                }
                break;
            }
            case 25: {
                RoloViewHolderFactory factory = (RoloViewHolderFactory) target;
                Object tag = v.getTag();
                RoloItemUi item = null;
                if (tag instanceof RoloItemUi) {
                    item = (RoloItemUi) tag;
                }
                if (item != null) {
                    kotlin.jvm.functions.Function1 onItemClick = factory.onItemClick;
                    if (onItemClick != null) {
                        onItemClick.invoke(item);
                    }
                }
                break;
            }
            case 26: {
                SignInFragment fragment = (SignInFragment) target;
                LoginViewModel viewModel = fragment.viewModel();
                AnalyticTracker tracker = viewModel.analytics.tracker;
                new HashMap<>();
                // A login-started event with method apple is recorded before the loading value
                // changes and the sign-in use case runs.
                tracker.track(new LoginEvent(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("event_name", "signup_login_started"),
                        new kotlin.Pair<>("method", "apple"))));
                viewModel.loading.j(Boolean.TRUE);
                // The use case runs in the view model scope, so it is tied to the view model's
                // lifetime, with an AppleSignInCallback bound to the same view model.
                viewModel.signInWithApple.execute(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new AppleSignIn.Params(),
                        new AppleSignInCallback(viewModel));
                break;
            }
            // Generic branch: the target is the handler itself, so any no-argument lambda can be
            // wrapped; its return value is discarded.
            case 27:
                ((kotlin.jvm.functions.Function0) target).invoke();
                break;
            case 28: {
                SignupViewModel viewModel = ((SignupFragment) target).viewModel();
                // The destination comes from the view model's nextStep state, not from the clicked
                // view, so the same button advances to whichever step is current.
                viewModel.navigationEvent.j(viewModel.nextStep);
                break;
            }
            default: {
                // Reached by every action value not matched above; the guest CTA is tracked before
                // the view model continues as guest.
                SplashFragment fragment = (SplashFragment) target;
                AnalyticTracker tracker = fragment.analytics().tracker;
                new HashMap<>();
                tracker.track(new Cta(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("event_name", "signin_cta"),
                        new kotlin.Pair<>("cta", "continue as guest"))));
                fragment.viewModel().continueAsGuest();
                break;
            }
        }
    }
}
