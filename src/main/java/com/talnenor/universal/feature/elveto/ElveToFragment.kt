/*
 * Shows the market's ElveTo page in a web view, with an empty URL when the market config has none.
 * The configurer gets the config before its URL is read at the end of onViewCreated. The web view
 * then follows the view lifecycle and gets its clients, and back walks the page's history before
 * using the config's back action.
 */
package com.talnenor.universal.feature.elveto

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.elveto.ElveToChromeClient
import app.elveto.ElveToUrlLoader
import app.elveto.ElveToWebConfigurer
import app.elveto.ElveToWebViewClient
import app.helpers.emptyIfNull
import app.store.MarketConfigStore
import app.support.fragmentViewBinding
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentElvetoBinding
import org.koin.android.ext.android.inject
import ui.base.BaseFragment
import us.WebViewConfig

/**
 * The coupon wallet ("Exclusive offers"): the market's ElveTo page in a web view. Back goes
 * through the page's history first, then leaves the screen.
 */
class ElveToFragment : BaseFragment(R.layout.fragment_elveto) {

    private val marketConfigManager: MarketConfigStore by inject()

    val binding by fragmentViewBinding(FragmentElvetoBinding::bind)

    private val config = WebViewConfig()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ElveToWebConfigurer(marketConfigManager.get()?.elveToUrl.emptyIfNull(), this).invoke(config)
        binding.webView.apply {
            viewLifecycleOwner.lifecycle.addObserver(this)
            setWebClientListener(ElveToWebViewClient(this@ElveToFragment))
            setWebChromeClientListener(ElveToChromeClient(this@ElveToFragment))
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not leave a stale callback behind.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    // A null onNavigateBack leaves back consumed and doing nothing.
                    config.onNavigateBack?.invoke()
                }
            }
        })
        // The page loads only when the config holds a URL.
        config.url?.let(ElveToUrlLoader(this))
    }
}
