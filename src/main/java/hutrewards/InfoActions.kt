package hutrewards

import android.view.View
import app.helpers.emptyIfNull
import app.store.MarketConfigStore
import com.talnenor.universal.R
import com.talnenor.universal.feature.dordavan.DordaVanInfoFragment
import org.koin.android.ext.android.get

/**
 * The rewards info screen's taps. The screen builds each with 0 for its sign-in and register
 * buttons and with 1 for the links in its texts.
 */
abstract class InfoAction(protected val fragment: DordaVanInfoFragment, protected val kind: Int) : View.OnClickListener {

    protected fun signIn() = fragment.rewardService.openSignIn()

    protected fun register() = fragment.rewardService.openRegistration(fragment.requireContext())

    /** The market's terms page. */
    protected fun terms() = fragment.rewardService.openWebView(
        fragment.get<MarketConfigStore>().get()?.termCondition.emptyIfNull(),
        fragment.getString(R.string.text_term_condition)
    )

    /** The market's FAQ page. */
    protected fun faqs() = fragment.rewardService.openWebView(
        fragment.get<MarketConfigStore>().get()?.faqs.emptyIfNull(),
        fragment.getString(R.string.text_faq)
    )
}

/** The header's sign-in button (0); the terms link (1). */
class HeaderLoginAction(fragment: DordaVanInfoFragment, kind: Int) : InfoAction(fragment, kind) {
    override fun onClick(v: View?) = if (kind == 0) signIn() else terms()
}

/** The header's register button (0); the FAQ link (1). */
class HeaderRegisterAction(fragment: DordaVanInfoFragment, kind: Int) : InfoAction(fragment, kind) {
    override fun onClick(v: View?) = if (kind == 0) register() else faqs()
}

/** The footer's sign-in button (0); the "sign up" link (1). */
class FooterLoginAction(fragment: DordaVanInfoFragment, kind: Int) : InfoAction(fragment, kind) {
    override fun onClick(v: View?) = if (kind == 0) signIn() else register()
}

/** The footer's register button (0); the "log in" link (1). */
class FooterRegisterAction(fragment: DordaVanInfoFragment, kind: Int) : InfoAction(fragment, kind) {
    override fun onClick(v: View?) = if (kind == 0) register() else signIn()
}
