package jr

import com.talnenor.universal.domain.model.Category

/**
 * Maps categories into menuCategoriesState. Unlike the cart and flag callbacks, it leaves loadingState
 * untouched.
 */
class DealsLoadedCallback(private val viewModel: HomeViewModel) : Function1<Result<List<*>>, Unit> {
    override fun invoke(outcome: Result<List<*>>) {
        val ex = outcome.exceptionOrNull()
        if (ex == null) {
            val cats = outcome.getOrNull()!!
            // Unchecked cast: the list is assumed to hold only Category items.
            viewModel.menuCategoriesState.value = viewModel.homeMapper.mapCategories(cats as List<Category>)
        } else {
            // The event has no payload, so null is posted only to notify observers.
            viewModel.menuCategoriesErrorEvent.value = null
        }
    }
}
