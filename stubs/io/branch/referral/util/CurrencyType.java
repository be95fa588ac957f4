// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.referral.util;

/** ISO 4217 currency codes. */
public enum CurrencyType {
    AED, AUD, BRL, CAD, CHF, CNY, EUR, GBP, HKD, IDR, INR, JPY, KRW, MXN, MYR, NZD, PHP, SAR, SGD, THB,
    TRY, TWD, USD, VND, ZAR;

    /** The currency of the code, or null when it is not one of these. */
    public static CurrencyType getValue(String code) {
        if (code == null) return null;
        for (CurrencyType type : values()) {
            if (type.name().equalsIgnoreCase(code)) return type;
        }
        return null;
    }
}
