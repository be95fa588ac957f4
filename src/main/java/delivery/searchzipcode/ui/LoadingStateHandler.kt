/*
 * Reacts to a loading flag by matching the map's location controller to it. A true value starts a
 * location fetch, and a false value signals showLoading.
 */
package delivery.searchzipcode.ui

import androidx.lifecycle.viewModelScope
import app.usecase.UseCase
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment
import delivery.LocationResultCallback

internal class LoadingStateHandler(private val fragment: DeliverySearchZipcodeFragment) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        with(fragment) {
            with(mMapAdapter) {
                locationController.setLocationEnabled(loading)
            }
            if (loading) {
                val model = viewModel
                // isLoading is set before execute, so it is already true when the use case starts.
                // LocationResultCallback receives the same view model.
                model.isLoading.value = true
                model.fetchLocationUseCase.execute(
                    model.viewModelScope,
                    UseCase.UseCaseCompanion(),
                    LocationResultCallback(model)
                )
            } else {
                // showLoading carries Unit, so observers receive an event rather than a value.
                viewModel.showLoading.value = Unit
            }
        }
    }
}
