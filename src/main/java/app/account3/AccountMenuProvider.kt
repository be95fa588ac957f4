/*
 * Builds the account screen's menu as a list of MenuItem2 entries, picking the set from the user
 * store's login state and the market configuration. The building method reads the market config
 * again for each optional entry, and private helpers build the link-bearing items. A balance
 * passed in through applyDiscount is kept in a field and shown in the rewards entry on the next
 * build, so the order of those calls decides which value appears.
 */
package app.account3

import android.content.Context
import android.os.Build
import app.account2.AccountItemProvider
import extensions.orDefault
import app.config.Storage
import app.dradeza.SlicesTextBuilder
import app.store.MarketConfigStore
import app.store.UserStore
import app.support.StringProvider
import app.helpers.emptyIfNull
import app.ui.model.MenuItem2
import com.talnenor.universal.R
import java.math.BigDecimal

class AccountMenuProvider(
    private val userManager: UserStore,
    private val stringRes: StringProvider,
    private val marketConfigManager: MarketConfigStore,
    private val buildConfigProvider: Storage,
    private val slicesTextBuilder: SlicesTextBuilder,
    private val context: Context
) : AccountItemProvider {

    /**
     * Holds the last amount passed to applyDiscount. It stays null until then and is read only
     * when the rewards entry is built.
     */
    private var balance: BigDecimal? = null

    override fun get(): List<MenuItem2> {
        // Logged-in users get the profile entry and the optional rewards entry. Guests get a
        // BlankItem after the placeholder instead, and neither of those entries.
        return if (userManager.isLoggedIn()) {
            mutableListOf<MenuItem2>().apply {
                add(MenuItem2.PlaceholderItem)
                val config = marketConfigManager.get()
                if (config?.elveToEnable.orDefault(false)) {
                    add(MenuItem2.ElveTo(stringRes.getString(R.string.text_exclusive_offers)))
                }
                add(MenuItem2.MyProfile(stringRes.getString(R.string.text_account_my_profile)))
                add(MenuItem2.TrackerOrder(stringRes.getString(R.string.text_account_track_order)))
                add(getTermsItem())
                add(getPrivacyItem())
                add(getFaqItem())
                add(getNutritionItem())
                addContactUs(this)
                add(getRateUsItem())
                add(getAppVersionItem())
                val marketConfig = marketConfigManager.get()
                if (marketConfig?.hutRewardsEnable.orDefault(false)) {
                    // Index 0 puts rewards ahead of PlaceholderItem. With offers off and a
                    // feedback URL set, the order is rewards, placeholder, profile, tracker,
                    // terms, privacy, FAQ, nutrition, contact, rate-us, version.
                    add(0, MenuItem2.HutRewards(slicesTextBuilder.sliceValueText(balance, null)))
                }
            }
        } else {
            mutableListOf<MenuItem2>().apply {
                add(MenuItem2.PlaceholderItem)
                add(MenuItem2.BlankItem)
                val config = marketConfigManager.get()
                if (config?.elveToEnable.orDefault(false)) {
                    add(MenuItem2.ElveTo(stringRes.getString(R.string.text_exclusive_offers)))
                }
                add(MenuItem2.TrackerOrder(stringRes.getString(R.string.text_account_track_order)))
                add(getTermsItem())
                add(getPrivacyItem())
                add(getFaqItem())
                add(getNutritionItem())
                addContactUs(this)
                add(getRateUsItem())
                add(getAppVersionItem())
            }
        }
    }

    /**
     * Each link helper reads the market config on its own and passes a null config or field
     * through emptyIfNull, so the item is still added instead of being dropped.
     */
    private fun getFaqItem(): MenuItem2 {
        return MenuItem2.Faqs(
            stringRes.getString(R.string.text_account_faqs),
            marketConfigManager.get()?.faqs.emptyIfNull()
        )
    }

    private fun getTermsItem(): MenuItem2 {
        return MenuItem2.TermAndCondition(
            stringRes.getString(R.string.text_term_condition),
            marketConfigManager.get()?.termCondition.emptyIfNull()
        )
    }

    private fun getPrivacyItem(): MenuItem2 {
        return MenuItem2.Privacy(
            stringRes.getString(R.string.text_privacy),
            marketConfigManager.get()?.privacyUrl.emptyIfNull()
        )
    }

    private fun getNutritionItem(): MenuItem2 {
        return MenuItem2.Nutrition(
            stringRes.getString(R.string.text_nutrition),
            marketConfigManager.get()?.nutrition.emptyIfNull()
        )
    }

    private fun getRateUsItem(): MenuItem2 {
        val packageName = context.packageName
        // runCatching turns any exception from the package manager, such as an unknown package
        // name, into a null installer.
        val installSource = runCatching {
            // API 30 and later use getInstallSourceInfo. Older releases use the deprecated
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                context.packageManager.getInstallerPackageName(packageName)
            }
        }.getOrNull()
        // Installs from the Galaxy Store are sent to its own rating page.
        val link =
            if (installSource.emptyIfNull() == "com.sec.android.app.samsungapps") {
                "https://apps.samsung.com/appquery/AppRating.as?appId=$packageName"
            } else {
                "https://play.google.com/store/apps/details?id=$packageName"
            }
        // The link points to the Play Store listing whenever the installer is anything other than
        // the Galaxy Store package, including when it could not be read.
        return MenuItem2.RateUs(stringRes.getString(R.string.text_rate_us), link)
    }

    /**
     * Adds the contact entry only when customerFeedbackUrl is present and not blank. Otherwise the
     * list has no contact entry at all.
     */
    private fun addContactUs(items: MutableList<MenuItem2>) {
        marketConfigManager.get()?.customerFeedbackUrl?.let {
            if (it.isNotBlank()) {
                items.add(
                    MenuItem2.CustomerFeedback(
                        stringRes.getString(R.string.text_account_contact_us),
                        it
                    )
                )
            }
        }
    }


    /**
     * Only stores the amount and does not rebuild the menu, so get must be called again to show
     * the new balance.
     */
    override fun applyDiscount(amount: BigDecimal?) {
        balance = amount
    }

    private fun getAppVersionItem(): MenuItem2 {
        // Staging builds show only the prepare() value. Other builds append enableLogging() in
        // parentheses, so values A and B give "A (B)".
        val version = if (buildConfigProvider.isStaging) {
            buildConfigProvider.prepare()
        } else {
            "${buildConfigProvider.prepare()} (${buildConfigProvider.enableLogging()})"
        }

        return MenuItem2.AppVersion(stringRes.format(R.string.account_app_version, version))
    }
}
