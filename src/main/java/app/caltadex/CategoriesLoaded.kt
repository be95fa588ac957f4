/*
 * Turns loaded categories into CategoryUi items, marks one as selected from the view model's deal
 * id and coupon code, and publishes the list. On failure it logs only when a logger is registered,
 * and then reports the error.
 */
package app.caltadex

import app.helpers.toLazyIterable
import com.talnenor.universal.domain.model.Category
import com.talnenor.universal.presentation.model.CategoryUi
import logging.Logger as Logger2

internal class CategoriesLoaded(val viewModel: CouponDealsViewModel) :
    Function1<Result<List<Category>>, Unit> {
    override fun invoke(result: Result<List<Category>>) {
        val categories = result.getOrNull()
        val resultException = result.exceptionOrNull()
        if (resultException == null) {
            categories as List<Category>
            val lazyArrayList = categories.map {
                CategoryUi(
                    name = it.name,
                    id = it.id,
                    subtype = it.subtype,
                    spanCount = it.spanCount
                )
            }.toLazyIterable()
            // The first match wins, and a null coupon code matches any subtype, so only the id
            // must agree. For example, id D1 with no code picks the first D1 entry. With no match,
            // selected is null.
            lazyArrayList.selected =
                lazyArrayList.find { it.id == viewModel.selectedDealId && (it.subtype == viewModel.selectedCouponCode || viewModel.selectedCouponCode == null) }
            viewModel.categoriesState.value = lazyArrayList
        } else {
            if (Logger2.loggerCount() > 0) Logger2.log(null, resultException.toString())
            viewModel.onError(resultException)
        }
    }
}
