// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.referral.util;

/** Branch's standard events; an event of one of these names counts as standard. */
public enum BRANCH_STANDARD_EVENT {
    ADD_TO_CART, ADD_TO_WISHLIST, VIEW_CART, INITIATE_PURCHASE, ADD_PAYMENT_INFO, PURCHASE, SPEND_CREDITS,
    SUBSCRIBE, START_TRIAL, CLICK_AD, VIEW_AD, SEARCH, VIEW_ITEM, VIEW_ITEMS, RATE, SHARE,
    COMPLETE_REGISTRATION, COMPLETE_TUTORIAL, ACHIEVE_LEVEL, UNLOCK_ACHIEVEMENT, INVITE, LOGIN, RESERVE;

    public String getName() {
        return name();
    }
}
