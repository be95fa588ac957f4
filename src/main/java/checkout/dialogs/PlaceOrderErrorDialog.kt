/*
 * Shows a full-screen error dialog after an order could not be placed. It offers a support hotline
 * the user can tap to dial and, when one is given, the order reference. Parameters are read from
 * the fragment arguments in onCreate, so they are ready when onViewCreated fills the views. On
 * view creation the dialog sends a screen-view event built from the injected tracking object named
 * viewModel, and reads the hotline from the market config store. All three close controls dismiss
 * the dialog, and only the Okay button also sends a call-to-action event.
 */
package checkout.dialogs

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import app.analytics.events2.CheckoutCtaBuilder
import app.analytics.events2.CustomerScreenViewBuilder
import app.analytics.events2.customerType
import app.analytics.events2.deliveryType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketCurrency
import app.analytics.events2.marketingOptIn
import app.analytics.events2.storeCode
import app.analytics.events2.userGender
import app.analytics.events2.userEmail
import app.analytics.events2.userFirstName
import app.analytics.events2.userId
import app.analytics.events2.userLastName
import app.analytics.events2.userPhoneNumber
import app.helpers.emptyIfNull
import app.store.MarketConfigStore
import app.support.fragmentViewBinding
import app.support.getThemeColor
import checkout3.CheckoutTrackingAnalytics
import com.talnenor.universal.R
import com.talnenor.universal.databinding.DialogPlaceOrderErrorBinding
import com.talnenor.universal.feature.checkout.dialog.PlaceOrderErrorParams
import org.koin.android.ext.android.inject
import ui.base.FullScreenDialogFragment
import ui.color.ColorValue
import ui.span.ClickableSpanFactory
import ui.span.SpanSource
import ui.span.SpannableBuilder

internal class PlaceOrderErrorDialog : FullScreenDialogFragment(R.layout.dialog_place_order_error) {

	companion object {

		private const val KEY_PARAMS = "fragment:params"
	}

	/**
	 * Null when the fragment has no arguments or no parcelable under KEY_PARAMS. In that case the
	 * order reference view keeps whatever text the layout gives it.
	 */
	private var params: PlaceOrderErrorParams? = null
	private val viewModel by inject<CheckoutTrackingAnalytics>()
	private val binding by fragmentViewBinding(DialogPlaceOrderErrorBinding::bind)
	private val marketConfigSource: MarketConfigStore by inject()

	override fun animationStyle(): Int = 0

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		params = arguments?.getParcelable(KEY_PARAMS)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewModel.analytics.track(
			CustomerScreenViewBuilder(
				"checkout.error",
				"checkout",
				viewModel.marketCode(),
				null,
				viewModel.storeCode(),
				viewModel.loginStatus(),
				viewModel.deliveryType(),
				viewModel.userId(),
				viewModel.userFirstName(),
				viewModel.userLastName(),
				viewModel.userEmail(),
				viewModel.languageCode(),
				viewModel.marketCurrency(),
				viewModel.userPhoneNumber(),
				viewModel.userGender(),
				viewModel.marketingOptIn(),
				viewModel.customerType(),
			).build()
		)

		val config = marketConfigSource.get()
		val hotline = config?.hotline.emptyIfNull()

		val fullMessage = getString(R.string.checkout_dialog_place_order_error_description)
		val spannableBuilder = SpannableBuilder(fullMessage)
		spannableBuilder.appendText(" ")
		// The hotline number is appended as a clickable, accent-coloured span
		spannableBuilder.appendWithSpans(
			hotline,
			SpanSource(
				ClickableSpanFactory({
					// Opens the dialer with the number filled in rather than placing the call, so
					// no call permission is needed. For example, a hotline of 0800 builds the URI
					// tel:0800.
					startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$hotline")))
				}, true)
			),
			SpanSource(ColorValue(requireContext().getThemeColor(R.attr.themeColorAccent)))
		)
		// A transparent highlight stops the TextView from painting a coloured background over the
		// number while it is pressed.
		binding.tvDescription.highlightColor = Color.TRANSPARENT
		binding.tvDescription.text = spannableBuilder
		// Without LinkMovementMethod the TextView does not pass taps on to the clickable span, so
		// the dial action would never run.
		binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()

		params?.orderReferenceNumber?.let { orderReferenceNumber ->
			binding.tvOrderReference.text = getString(R.string.checkout_dialog_place_order_reference_number,
				orderReferenceNumber)
		}

		binding.btnClose.setOnClickListener {
			// Only this button reports the Okay call-to-action before dismissing. The
			// call-customer-service button and the close icon dismiss without sending any event.
			viewModel.analytics.track(CheckoutCtaBuilder("Okay", viewModel.loginStatus(), viewModel.marketingOptIn(), viewModel.customerType()).toEvent())
			dismiss()
		}

		binding.btnCallCustomerService.setOnClickListener {
			dismiss()
		}

		binding.ivClose.setOnClickListener {
			dismiss()
		}
	}
}
