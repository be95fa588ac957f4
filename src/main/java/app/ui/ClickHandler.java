/*
 * Dispatches one view click to a branch chosen by the integer type fixed at construction, casting
 * the stored target and payload to the classes that branch expects. Many branches forward a model
 * object to a callback held by an adapter, view or holder, and several skip the call when that
 * callback is null. A few branches do more: the gift-card branch builds card credentials and
 * starts the add use case, the recovery branch validates an email before navigating, and the
 * dialog branch opens the dialer. No state is kept between clicks; each call reads only the three
 * final fields and the views or models they reference.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.adapter.HomeBannerAdapter;
import app.binding.DeliveryInputBinding;
import com.talnenor.universal.databinding.FragmentAccountRecoveryBinding;
import app.binding.GiftCardBinding;
import app.binding.TextFieldFormBinding;
import app.cart.binding.CustomiseAdapter;
import app.checkout.state.InputDeliveryInformationState;
import app.delivery.location.AddressResultAdapter;
import app.product.topping.MenuAdapter;
import app.product.topping.ToppingAdapter2;
import app.ui.model.DealItemPresenter;
import app.ui.model.ListItem;
import app.ui.model.ListItemUi;
import app.ui.model.ListRow;
import app.ui.model.MenuItem3;
import app.ui.model.StoreSearchItem;
import app.util.ContextUtils;
import app.util.DimenUtils;

import checkout.dialogs.PlaceOrderErrorDialog;

import com.appboy.models.cards.TextAnnouncementCard;
import com.appboy.ui.widget.TextAnnouncementCardView;
import com.talnenor.universal.domain.model.HomeBanner;
import com.talnenor.universal.feature.giftcard.GiftCardFragment;
import com.talnenor.universal.feature.recovery.AccountRecoveryFragment;
import com.talnenor.universal.feature.recovery.AccountRecoveryFragmentParams;
import com.talnenor.universal.presentation.model.LoginBackState;
import com.talnenor.universal.presentation.model.UserAccount;
import com.talnenor.universal.widget.CustomDealOptionView;
import com.talnenor.universal.widget.CustomQuantityControlDip;
import com.talnenor.universal.widget.textfield.CustomTextField;

import delivery.searchzipcode.ui.LocalisationAddressSheet;

import giftcard.ui.AddGiftCardResultHandler;
import giftcard.ui.GiftCardViewModel;

import giftcard3.GiftCardUseCase;

import kotlin.Unit;

import recovery.ui.AccountRecoveryNavigator;

import rolo.RoloViewHolderFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x1.h_2;

/**
 * Shared click listener; {@code type} selects which action runs with the
 * captured {@code target} and {@code payload}.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Object whose method or callback the chosen branch uses; its runtime class must match what
     * the branch for type casts it to, or the click throws ClassCastException.
     */
    public final Object target;
    /**
     * Second value for the branch, such as the banner, phone number or binding; in branches 3, 10
     * and 12 it is the side holding the callback, while target supplies the data.
     */
    public final Object payload;
    /**
     * Branch selector from 0 to 13; any other value, including a negative one, falls through to
     * the default quantity-control branch.
     */
    public final int type;

    public ClickHandler(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        int collapsed;
        h_2 navController;
        // Starts null so branch 12 can tell whether the root view's tag held a ListRow.
        ListRow listRow = null;
        switch (type) {
            case 1:
                TextAnnouncementCardView.c((TextAnnouncementCardView) target, (TextAnnouncementCard) payload, v);
                break;
            case 0:
                navController = (h_2) target;
                navController.g();
                navController.n();
                break;
            case 2:
                HomeBannerAdapter.BannerViewHolder bannerViewHolder = (HomeBannerAdapter.BannerViewHolder) target;
                HomeBanner homeBanner = (HomeBanner) payload;
                // Invoked without a null check, so the holder must carry a banner callback.
                bannerViewHolder.onBannerClick.invoke(homeBanner);
                break;
            case 3:
                ListItem.DiscountCouponUi discountCouponUi = (ListItem.DiscountCouponUi) target;
                CustomiseAdapter customiseAdapter = (CustomiseAdapter) payload;
                // The add-more callback fires only when the coupon row is marked clickable;
                // otherwise the click is ignored.
                if (discountCouponUi.addMoreClickable) {
                    customiseAdapter.onAddMoreClick.invoke();
                }
                break;
            case 4:
                Context context = ((PlaceOrderErrorDialog) target).requireContext();
                // The payload is prefixed with the tel: scheme, so it must be a bare number:
                // payload 0123 becomes tel:0123.
                ContextUtils.openDialer(context, "tel:" + ((String) payload));
                break;
            case 5:
                DeliveryInputBinding deliveryInputBinding = (DeliveryInputBinding) target;
                InputDeliveryInformationState deliveryState = (InputDeliveryInformationState) payload;
                CustomTextField customTextField = deliveryInputBinding.deliveryInstructionField;
                // The instruction field is passed to n0 before the visibility provider runs.
                com.google.gson.internal.b_2.n0(customTextField);
                deliveryState.visibilityProvider.invoke();
                break;
            case 6:
                GiftCardFragment giftCardFragment = (GiftCardFragment) target;
                GiftCardBinding giftCardBinding = (GiftCardBinding) payload;
                GiftCardViewModel viewModel = giftCardFragment.getViewModel();
                // Prefix and number are joined with no separator: prefix 60 and number 1234 give
                // 601234.
                String cardNumber = giftCardBinding.cardNumberField.getCardPrefix() + giftCardBinding.cardNumberField.getCardNumber();
                String cardPin = giftCardBinding.cardPinField.getString();
                // Loading is set to true before the request starts; the result handler is built
                // around the same view model.
                viewModel.loadingState.j(Boolean.TRUE);
                // Runs in the view model's scope, so the request is tied to that view model's
                // lifetime.
                viewModel.addGiftCardUseCase.execute(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new GiftCardUseCase.Params(cardNumber, cardPin), new AddGiftCardResultHandler(viewModel));
                break;
            case 7:
                AddressResultAdapter addressResultAdapter = (AddressResultAdapter) target;
                StoreSearchItem storeSearchItem = (StoreSearchItem) payload;
                addressResultAdapter.onItemClickListener.invoke(storeSearchItem);
                break;
            case 8:
                LocalisationAddressSheet localisationAddressSheet = (LocalisationAddressSheet) target;
                TextFieldFormBinding textFieldFormBinding = (TextFieldFormBinding) payload;
                // Sends the input field's current text as the new query; the field is cast to
                // CustomTextField, so it must be one.
                localisationAddressSheet.onQueryChanged.invoke(((CustomTextField) textFieldFormBinding.inputField).getString());
                break;
            case 9:
                MenuAdapter menuAdapter = (MenuAdapter) target;
                MenuItem3.MenuItemSpacer menuItemSpacer = (MenuItem3.MenuItemSpacer) payload;
                Function1<MenuItem3, Unit> onItemClick = menuAdapter.onItemClick;
                // A null item callback makes the click a no-op; the spacer is passed as the
                // MenuItem3 the callback expects.
                if (onItemClick != null) {
                    onItemClick.invoke(menuItemSpacer);
                    break;
                }
                break;
            case 10:
                ListItemUi.HeaderUi headerUi = (ListItemUi.HeaderUi) target;
                ToppingAdapter2 toppingAdapter2 = (ToppingAdapter2) payload;
                // Nothing happens if the header has no expansion state or the adapter has no
                // checked callback.
                if (headerUi.isExpanded != null) {
                    Function2<Boolean, Boolean, Unit> onToppingChecked = toppingAdapter2.onToppingChecked;
                    if (onToppingChecked != null) {
                        // collapsed inverts orDefault's result: a true result gives 0 and sends
                        // FALSE, a false result gives 1 and sends TRUE.
                        collapsed = !DimenUtils.orDefault(headerUi.isExpanded, false) ? 1 : 0;
                        onToppingChecked.invoke(headerUi.isDefault, collapsed != 0 ? Boolean.TRUE : Boolean.FALSE);
                        break;
                    }
                }
                break;
            case 11:
                FragmentAccountRecoveryBinding emailBinding = (FragmentAccountRecoveryBinding) target;
                AccountRecoveryFragment recoveryFragment = (AccountRecoveryFragment) payload;
                CustomTextField customTextField2 = emailBinding.emailField;
                // Navigation to password reset happens only when the typed email passes the
                // field's own validation.
                if (customTextField2.validateText(customTextField2.getString())) {
                    AccountRecoveryNavigator accountRecoveryNavigator = recoveryFragment.getTracker();
                    UserAccount.Email email = new UserAccount.Email(customTextField2.getString(), Boolean.FALSE);
                    AccountRecoveryFragmentParams accountRecoveryFragmentParams = recoveryFragment.params;
                    // Falls back to HomeState when the fragment has no params or the params carry
                    // no back state.
                    LoginBackState loginBackState = accountRecoveryFragmentParams != null ? accountRecoveryFragmentParams.loginBackState : null;
                    if (loginBackState == null) {
                        loginBackState = LoginBackState.HomeState.INSTANCE;
                    }
                    accountRecoveryNavigator.showResetPassword(email, loginBackState);
                    break;
                }
                break;
            case 12:
                RoloViewHolderFactory.AddToCartHolder addToCartHolder = (RoloViewHolderFactory.AddToCartHolder) target;
                RoloViewHolderFactory roloViewHolderFactory = (RoloViewHolderFactory) payload;
                // The row model comes from the root view's tag; a tag of another type, or none,
                // leaves listRow null and the click does nothing.
                Object tag = addToCartHolder.binding.root.getTag();
                if (tag instanceof ListRow) {
                    listRow = (ListRow) tag;
                }
                if (listRow != null) {
                    Function1<ListRow, Unit> onRowClick = roloViewHolderFactory.onItemClick;
                    if (onRowClick != null) {
                        onRowClick.invoke(listRow);
                        break;
                    }
                }
                break;
            case 13:
                CustomDealOptionView customDealOptionView = (CustomDealOptionView) target;
                CustomDealOptionView.RemovableDealState removableDealState = (CustomDealOptionView.RemovableDealState) payload;
                Function1<String, Unit> onClickCustomise = customDealOptionView.getOnClickCustomise();
                if (onClickCustomise != null) {
                    // Only the deal group's id is passed, not the whole state, and a null
                    // customise callback ignores the click.
                    onClickCustomise.invoke(removableDealState.dealGroup.id);
                    break;
                }
                break;
            default:
                // Any type outside 0 to 13 lands here, so these casts are made without checking
                // the value.
                CustomQuantityControlDip customQuantityControlDip = (CustomQuantityControlDip) target;
                CustomQuantityControlDip.RadioUnselectedState radioUnselectedState = (CustomQuantityControlDip.RadioUnselectedState) payload;
                Function1<DealItemPresenter.QuantityState, Unit> onClickPlus = customQuantityControlDip.getOnClickPlus();
                if (onClickPlus != null) {
                    // Sends the state's quantityState to the plus callback; a null callback
                    // ignores the click.
                    onClickPlus.invoke(radioUnselectedState.quantityState);
                    break;
                }
                break;
        }
    }
}
