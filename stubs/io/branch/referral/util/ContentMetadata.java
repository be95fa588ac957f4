// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.referral.util;

/** Describes the product of a content item. */
public class ContentMetadata {
    public String productName;
    public Double price;
    public CurrencyType currencyType;
    public Double quantity;

    @Override
    public String toString() {
        return "ContentMetadata{productName=" + productName + ", price=" + price + ", currencyType="
                + currencyType + ", quantity=" + quantity + "}";
    }
}
