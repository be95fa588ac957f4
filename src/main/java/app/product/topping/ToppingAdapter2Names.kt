package app.product.topping

import app.state.TextFieldState
import app.ui.model.ListItemUi
import com.talnenor.universal.widget.CustomQuantityControlTopping
import ui.span.SpanSource
import ui.span.SpannableBuilder

/*
 * The names under which ToppingAdapter2 reaches the topping quantity control's states and the span
 * builder: each one is the member it stands for. A default topping (type one) shows its minus and
 * plus from the start; an extra shows only its plus until it is added.
 */

internal fun CustomQuantityControlTopping.TypeOneMinusPlusState(): TextFieldState = BothEnabledState()
internal fun CustomQuantityControlTopping.TypeOneMinusState(): TextFieldState = MinusEnabledPlusDisabledState()
internal fun CustomQuantityControlTopping.TypeOnePlusState(): TextFieldState = MinusDisabledPlusEnabledState()
internal fun CustomQuantityControlTopping.TypeOneDisabledState(): TextFieldState = BothDisabledState()
internal fun CustomQuantityControlTopping.SelectedMinusPlusState(): TextFieldState = BothEnabledAltState()
internal fun CustomQuantityControlTopping.SelectedMinusState(): TextFieldState = MinusEnabledPlusDisabledAltState()
internal fun CustomQuantityControlTopping.SelectedPlusState(): TextFieldState = MinusDisabledPlusEnabledAltState()
internal fun CustomQuantityControlTopping.EmptyPlusState(): TextFieldState = MinusHiddenPlusEnabledState()
internal fun CustomQuantityControlTopping.DisabledState(): TextFieldState = MinusHiddenPlusDisabledState()

internal fun CustomQuantityControlTopping.setOnClickMinus(action: ((ListItemUi.ToppingItemUi) -> Unit)?) {
    onClickMinus = action
}

internal fun CustomQuantityControlTopping.setOnClickPlus(action: ((ListItemUi.ToppingItemUi) -> Unit)?) {
    onClickPlus = action
}

internal fun SpannableBuilder.appendSpans(text: CharSequence?, vararg spans: SpanSource) = appendWithSpans(text, *spans)
