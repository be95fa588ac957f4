/*
 * Builds the app's MarketConfig from the flat key-value map inside a feature-config response.
 * Every field is read by a fixed key with its own default, so a response missing keys or carrying
 * odd types still yields a fully filled object. Strings, booleans and the one Double are taken
 * only when the stored value already has that type, while count-like fields go through getInt,
 * which parses the text form of any value. The categories URL must also pass Android's web URL
 * pattern. The output depends only on the response, so the same map always gives the same values.
 */
package app.config3

import android.util.Patterns
import app.helpers.emptyIfNull
import extensions.orDefault
import com.talnenor.universal.data.reactor.dto.MarketConfigResponse
import com.talnenor.universal.domain.model.MarketConfig
import params.EventParams
import java.util.HashMap

/**
 * Has no fields, so one instance can map any number of responses. getInt turns the value into text
 * and parses it as a BigDecimal before truncating: -2.5 gives -2, and "1e3" gives 1000. A whole
 * number stored as a Long or Double is read the same way. BigDecimal.toInt keeps only the low 32
 * bits, so a value past Int range such as 3000000000 comes back as -1294967296 rather than the
 * default. Booleans and non-numeric text fail to parse and fall back.
 */
class MarketConfigMapperImpl : MarketConfigMapper {
    /**
     * Each field reads one key from item and applies its own fallback, and no field depends on
     * another, so adding a field means one key read plus a chosen default. Several defaults are
     * not empty: phone and gift-card number lengths 10, gift-card PIN 6, checkout name, address
     * line and delivery instruction 100, house number 30, item quantity 50, transaction expiry 12,
     * localization distance 32, menu cache 3600, marketId "UK" and gift-card prefix "100900". A
     * present value of 0 or "" replaces these defaults instead of falling back.
     */
    override fun toMarketConfig(response: MarketConfigResponse): MarketConfig {
        // Keys such as "sector.id" or "phone.length" are looked up literally in this one map, so
        // the response must carry them as flat dotted keys. A nested object under "sector" would
        // not be found, and every such field would take its default. Looking up an absent key
        // returns null, which the as? casts and getInt both turn into the default.
        val item = response.data
        // A value of the wrong type counts as missing: as? yields null and the default applies.
        // getInt is more lenient: 12, 12.0 and "12" all give 12, and 12.9 truncates to 12. A
        // missing key becomes the string "null", which fails to parse and falls back.
        // fullstorySessionPercent and menuCacheDuration accept only an Int, and
        // loyaltyPricePerSlice only a Double, so 25.0 or 10 there falls back to the default.
        // signInOtp and isShowMenuPrice default to true; every other flag defaults to false.
        // homepageTopBannerImages and homepageTopBannerUrls always hold five entries, for suffixes .1 to .5, with ""
        // for gaps so the two lists stay index-aligned. A blank or malformed categories_config is
        // replaced by the fixed fallback URL.
        return MarketConfig(
            countryCode = (item["country_code"] as? String) ?: "",
            sectorId = (item["sector.id"] as? String) ?: "",
            sectors = (item["sector.list"] as? String) ?: "",
            sectorLocale = (item["sector.locale"] as? String) ?: "",
            currency = (item["currency"] as? String) ?: "",
            termCondition = (item["terms.condition"] as? String) ?: "",
            nutrition = (item["nutrition"] as? String) ?: "",
            faqs = (item["faqs"] as? String) ?: "",
            hotline = emptyIfNull((item["hotline"] as? String) ?: ""),
            contactLessUrl = (item["contact_less.url"] as? String) ?: "",
            phonePrefix = (item["phone.prefix"] as? String) ?: "",
            phoneLength = getInt(item, "phone.length", 10),
            phonePattern = (item["phone.pattern"] as? String) ?: "",
            giftCardEnable = (item["giftcard.enable"] as? Boolean) ?: false,
            giftCardPrefix = (item["giftcard.prefix"] as? String) ?: "100900",
            giftCardNumberLength = getInt(item, "giftcard.number.length", 10),
            giftCardPinLength = getInt(item, "giftcard.pin.length", 6),
            checkoutNameLengthMax = getInt(item, "checkout.name.length.max", 100),
            checkoutHouseNoLengthMax = getInt(item, "checkout.houseno.length.max", 30),
            checkoutAddressLengthMax = getInt(item, "checkout.address_line2.length.max", 100),
            maxInputDeliveryInstruction = getInt(item, "checkout.delivery_instruction.length.max", 100),
            optimizelyAndroidApiKey = (item["optimizely.android.apikey"] as? String) ?: "",
            branchIoEnable = (item["branchio.enable"] as? Boolean) ?: false,
            brazeEnable = (item["braze.enable"] as? Boolean) ?: false,
            brazeAndroidApiKey = (item["braze.android.apikey"] as? String) ?: "",
            brazeEndpoint = (item["braze.endpoint"] as? String) ?: "",
            branchIoKey = (item["branchio.key"] as? String) ?: "",
            moengageEnable = (item["moengage.enable"] as? Boolean) ?: false,
            moengageWorkspaceId = (item["moengage.android.workspaceId"] as? String) ?: "",
            transactionExpireTime = getInt(item, "transaction.expire_time", 12),
            localizationDefaultStoreId = (item["localization.default.store_id"] as? String) ?: "",
            localizationTakeWayDistance = getInt(item, "localization.take_way.distance", 32),
            cartHiddenPlastic = (item["cart.hidden_plastic"] as? Boolean) ?: false,
            googleServiceApiKey = emptyIfNull((item["android.google.place.key"] as? String) ?: ""),
            allergen = ((item["display.allergen"] as? Boolean) ?: false).orDefault(false),
            homepageTopBannerImage = (item["homepage.topbanner.image"] as? String) ?: "",
            homepageTopBannerUrl = (item["homepage.topbanner.link"] as? String) ?: "",
            homepageTopBannerImages = (1..5).map { (item["homepage.topbanner.image.$it"] as? String) ?: "" },
            homepageTopBannerUrls = (1..5).map { (item["homepage.topbanner.link.$it"] as? String) ?: "" },
            privacyUrl = (item["url.privacy"] as? String) ?: "",
            loginAppleEnable = (item["login.apple.enable"] as? Boolean) ?: false,
            loginGoogleEnable = (item["login.google.enable"] as? Boolean) ?: false,
            loginFacebookEnable = (item["login.facebook.enable"] as? Boolean) ?: false,
            xTenant = EventParams.getString(item, "account.tenant"),
            signInOtp = (item["account.login_OTP"] as? Boolean) ?: true,
            signInPassword = (item["account.login_password"] as? Boolean) ?: false,
            roloFeatureEnable = (item["rolo.feature.enable"] as? Boolean) ?: false,
            emarsysApplicationCode = (item["emarsys.applicationCode"] as? String) ?: "",
            emarsysEnable = (item["emarsys.enable"] as? Boolean) ?: false,
            emarsysContactField = getInt(item, "emarsys.contactField", 0),
            emarsysMerchantId = (item["emarsys.merchantId"] as? String) ?: "",
            hutRewardsEnable = (item["hut.rewards.enable"] as? Boolean) ?: false,
            appRatingAfter = getInt(item, "apprating.display.after", 0),
            marketId = (item["market_id"] as? String) ?: "UK",
            itemQuantityMax = getInt(item, "item.quantity.max", 50),
            webDomain = (item["domain.url"] as? String) ?: "",
            loyaltyPricePerSlice = (item["loyalty.price.per.slice"] as? Double) ?: 10.0,
            caloriesDisplay = (item["calories.display"] as? Boolean) ?: false,

            contactLessEnable = (item["contact_less.enable"] as? Boolean) ?: false,
            customerFeedbackUrl = (item["customer_feedback.url"] as? String) ?: "",
            elveToUrl = (item["exclusive_offer_link"] as? String) ?: "",
            elveToEnable = (item["exclusive_offer_enabled"] as? Boolean) ?: false,
            isShowMenuPrice = (item["menu.show_price"] as? Boolean) ?: true,

            enablePushPrimer = (item["enable.push.primer"] as? Boolean) ?: false,
            orderAgainEnable = (item["order.again.enable"] as? Boolean) ?: false,
            fullstoryEnable = (item["fullstory.enable"] as? Boolean) ?: false,
            fullstorySessionPercent = getInt(item, "fullstory.session_percent", 25),
            couponOfferMenuDisplay = (item["coupon.offer.menu.display"] as? Boolean) ?: false,
            couponOfferId = (item["coupon.offer.id"] as? String) ?: "",
            couponOfferTitle = (item["coupon.offer.title"] as? String) ?: "",
            couponOfferDesc = (item["coupon.offer.desc"] as? String) ?: "",
            menuCacheDuration = (item["menu_cache_throttled"] as? Int) ?: 3600,
            categoriesConfigFile = ((item["categories_config"] as? String) ?: "")
                .takeUnless { it.isBlank() || Patterns.WEB_URL.matcher(it).matches().not() }
                ?: "https://static.example/resource/6f63b590-e9f0-45d7-ba47-6ed651b401b4-category_new.json",
            disableCheckoutManualInput = (item["disable.checkout.manual.input"] as? Boolean) ?: false,
            nutritionInfo = (item["menu.nutrition.info"] as? String) ?: ""
        )
    }

    // Reads the value as a number, falling back to defaultValue when it can't be parsed
    fun getInt(map: HashMap<String, Any>, key: String, defaultValue: Int): Int =
        map[key].toString().toBigDecimalOrNull()?.toInt() ?: defaultValue
}
