package app.config3

import a.EventParams
import app.helpers.AppHelpers
import com.talnenor.universal.data.reactor.dto.MarketConfigResponse
import com.talnenor.universal.domain.model.MarketConfig
import ua.DimenUtils
import java.util.HashMap

/**
 * No key is required, so any response, even an empty data map, still yields a complete
 * MarketConfig.
 */
class MarketConfigMapperImpl : MarketConfigMapper {
    override fun toMarketConfig(response: MarketConfigResponse): MarketConfig {
        // Keys are whole dotted strings such as "phone.length". They are looked up literally, not
        // as nested paths, so they must match the server keys exactly.
        val item = response.data
        // A value of the wrong type counts as missing: as? yields null and the default applies.
        // getInt is more lenient: 12, 12.0 and "12" all give 12, and 12.9 truncates to 12. A
        // missing key becomes the string "null", which fails to parse and falls back.
        // fullStorySessionPercent and menuCacheThrottleTime accept only an Int, and
        // loyaltyPricePerSlice only a Double, so 25.0 or 10 there falls back to the default.
        // otpLogin and showMenuPrice default to true; every other flag defaults to false.
        // bannerImages and bannerLinks always hold five entries, for suffixes .1 to .5, with ""
        // for gaps so the two lists stay index-aligned. A blank or malformed categories_config is
        // replaced by the fixed fallback URL.
        return MarketConfig(
            locale = (item["country_code"] as? String) ?: "",
            sectorId = (item["sector.id"] as? String) ?: "",
            sectorList = (item["sector.list"] as? String) ?: "",
            sectorLocale = (item["sector.locale"] as? String) ?: "",
            currency = (item["currency"] as? String) ?: "",
            terms = (item["terms.condition"] as? String) ?: "",
            nutrition = (item["nutrition"] as? String) ?: "",
            support = (item["faqs"] as? String) ?: "",
            hotLine = AppHelpers.emptyIfNull((item["hotline"] as? String) ?: ""),
            contractLessUrl = (item["contact_less.url"] as? String) ?: "",
            phonePrefix = (item["phone.prefix"] as? String) ?: "",
            phoneLength = getInt(item, "phone.length", 10),
            phonePattern = (item["phone.pattern"] as? String) ?: "",
            giftCardEnable = (item["giftcard.enable"] as? Boolean) ?: false,
            giftCardPrefix = (item["giftcard.prefix"] as? String) ?: "100900",
            giftCardNumberLength = getInt(item, "giftcard.number.length", 10),
            giftCardPinLength = getInt(item, "giftcard.pin.length", 6),
            checkoutNameLengthMax = getInt(item, "checkout.name.length.max", 100),
            checkoutHouseNoLengthMax = getInt(item, "checkout.houseno.length.max", 30),
            checkoutAddressLine2LengthMax = getInt(item, "checkout.address_line2.length.max", 100),
            checkoutDeliveryInstructionsLengthMax = getInt(item, "checkout.delivery_instruction.length.max", 100),
            optimizelyKey = (item["optimizely.android.apikey"] as? String) ?: "",
            branchIOEnable = (item["branchio.enable"] as? Boolean) ?: false,
            brazeEnable = (item["braze.enable"] as? Boolean) ?: false,
            brazeKey = (item["braze.android.apikey"] as? String) ?: "",
            brazeEndpoint = (item["braze.endpoint"] as? String) ?: "",
            branchIOKey = (item["branchio.key"] as? String) ?: "",
            moengageEnable = (item["moengage.enable"] as? Boolean) ?: false,
            moengageKey = (item["moengage.android.workspaceId"] as? String) ?: "",
            transactionExpireTime = getInt(item, "transaction.expire_time", 12),
            defaultStoreId = (item["localization.default.store_id"] as? String) ?: "",
            maxTakeOutDistance = getInt(item, "localization.take_way.distance", 32),
            hiddenPlastic = (item["cart.hidden_plastic"] as? Boolean) ?: false,
            googlePlaceKey = AppHelpers.emptyIfNull((item["android.google.place.key"] as? String) ?: ""),
            enableAllergyWarning = DimenUtils.orDefault((item["display.allergen"] as? Boolean) ?: false, false),
            featureBannerImage = (item["homepage.topbanner.image"] as? String) ?: "",
            featureBannerLIink = (item["homepage.topbanner.link"] as? String) ?: "",
            bannerImages = (1..5).map { (item["homepage.topbanner.image.$it"] as? String) ?: "" },
            bannerLinks = (1..5).map { (item["homepage.topbanner.link.$it"] as? String) ?: "" },
            privacyUrl = (item["url.privacy"] as? String) ?: "",
            appleSignIn = (item["login.apple.enable"] as? Boolean) ?: false,
            googleSignIn = (item["login.google.enable"] as? Boolean) ?: false,
            fbSignIn = (item["login.facebook.enable"] as? Boolean) ?: false,
            loginOptions = EventParams.getString(item, "account.tenant"),
            otpLogin = (item["account.login_OTP"] as? Boolean) ?: true,
            passwordLogin = (item["account.login_password"] as? Boolean) ?: false,
            isRoloEnabled = (item["rolo.feature.enable"] as? Boolean) ?: false,
            emarsysApplicationCode = (item["emarsys.applicationCode"] as? String) ?: "",
            emarsysEnable = (item["emarsys.enable"] as? Boolean) ?: false,
            emarsysContactField = getInt(item, "emarsys.contactField", 0),
            merchantId = (item["emarsys.merchantId"] as? String) ?: "",
            hutRewardsEnable = (item["hut.rewards.enable"] as? Boolean) ?: false,
            appVersionRate = getInt(item, "apprating.display.after", 0),
            marketId = (item["market_id"] as? String) ?: "UK",
            itemQuantityMax = getInt(item, "item.quantity.max", 50),
            domainUrl = (item["domain.url"] as? String) ?: "",
            loyaltyPricePerSlice = (item["loyalty.price.per.slice"] as? Double) ?: 10.0,
            isCaloriesDisplayed = (item["calories.display"] as? Boolean) ?: false,

            isContactLessEnabled = (item["contact_less.enable"] as? Boolean) ?: false,
            contactLessDeeplink = (item["customer_feedback.url"] as? String) ?: "",
            exclusiveOfferLink = (item["exclusive_offer_link"] as? String) ?: "",
            isExclusiveOfferEnabled = (item["exclusive_offer_enabled"] as? Boolean) ?: false,
            showMenuPrice = (item["menu.show_price"] as? Boolean) ?: true,

            isPushPrimerEnabled = (item["enable.push.primer"] as? Boolean) ?: false,
            isOrderAgainEnabled = (item["order.again.enable"] as? Boolean) ?: false,
            isFullStoryEnabled = (item["fullstory.enable"] as? Boolean) ?: false,
            fullStorySessionPercent = (item["fullstory.session_percent"] as? Int) ?: 25,
            showCouponOfferMenu = (item["coupon.offer.menu.display"] as? Boolean) ?: false,
            couponOfferId = (item["coupon.offer.id"] as? String) ?: "",
            couponOfferTitle = (item["coupon.offer.title"] as? String) ?: "",
            couponOfferDesc = (item["coupon.offer.desc"] as? String) ?: "",
            menuCacheThrottleTime = (item["menu_cache_throttled"] as? Int) ?: 3600,
            categoriesUrl = ((item["categories_config"] as? String) ?: "")
                .takeUnless { it.isBlank() || AppHelpers.isValidUrl(it).not() }
                ?: "https://static.example/resource/6f63b590-e9f0-45d7-ba47-6ed651b401b4-category_new.json",
            disableCheckoutManual = (item["disable.checkout.manual.input"] as? Boolean) ?: false,
            menuNutritionInfo = (item["menu.nutrition.info"] as? String) ?: ""
        )
    }

    // Reads the value as a number, falling back to defaultValue when it can't be parsed
    fun getInt(map: HashMap<String, Any>, key: String, defaultValue: Int): Int =
        map[key].toString().toBigDecimalOrNull()?.toInt() ?: defaultValue
}
