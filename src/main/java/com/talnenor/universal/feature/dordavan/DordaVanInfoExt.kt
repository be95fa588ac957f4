package com.talnenor.universal.feature.dordavan

import app.cart.usecase.DoubleUseCase
import app.loyalty2.PricePerSliceViewModel
import ui.span.SpanSource
import ui.span.SpannableBuilder

/** Appends the text with the spans over it. */
internal fun SpannableBuilder.appendSpans(sequence: CharSequence?, vararg spans: SpanSource) = appendWithSpans(sequence, *spans)

/** The market's price of one slice. */
internal val PricePerSliceViewModel.getPricePerSliceUseCase: DoubleUseCase get() = getLoyaltyPricePerSliceUseCase
