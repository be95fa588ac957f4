/*
 * Applies a store-state result to the time picker view model's live values. It first maps the ASAP
 * UI and enables ASAP only when the store allows it and no order time was passed in. If the store
 * offers no scheduled selection, it marks times unavailable and stops. Otherwise it requests
 * advanced opening times. On success it builds the item tree and preselects date, hour and minute
 * through the view model's cascading select calls; on failure it clears the availability flags.
 * All state is shared through the view model's fields.
 */
package timepicker

import androidx.lifecycle.viewModelScope
import app.hut.disposition.Disposition2
import com.talnenor.universal.domain.model.localisation.StoreState
import com.talnenor.universal.presentation.feature.timepicker.TimePickerArg
import extensions.orDefault
import kotlin.math.max

/**
 * As a function type, an instance can be used wherever a (Result<StoreState?>) -> Unit is
 * expected.
 */
class StoreStateCollector(
    private val arg: TimePickerArg,
    private val viewModel: TimePickerViewModel
) : (Result<StoreState?>) -> Unit {

    override fun invoke(res: Result<StoreState?>) {

                    // A failed result becomes null, which leaves both ASAP and scheduled selection
                    // false, and the ASAP mapper receives null.
                    val storeState = res.getOrNull()
                    val orderTime = arg.orderTime
                    // Any state other than StoreAvailable counts as false for both flags.
                    val isAsapEnabled = (storeState as? StoreState.StoreAvailable)?.hasAsapSelection == true
                    val hasScheduledTimes = (storeState as? StoreState.StoreAvailable)?.hasScheduledSelection == true

                    viewModel.asapUi.value = viewModel.asapUiMapper.map(storeState)
                    // A preset order time keeps ASAP off, even when the store allows it.
                    viewModel.isAsapEnabled.value = isAsapEnabled && orderTime == null
                    // With no scheduled selection, loading ends here and the opening-time use case
                    // is never called.
                    if (!hasScheduledTimes) {
                        viewModel.hasAvailableTimes.value = false
                        viewModel.isTimeSelectionEnabled.value = false
                        viewModel.loadingState.value = false
                    } else {
                        viewModel.getOpeningAdvancedTimeUseCase.invoke(
                                scope = viewModel.viewModelScope,
                                params = Disposition2.Params(
                                        hutId = arg.storeId,
                                        sector = arg.sector,
                                        dispositionType = arg.dispositionType
                                )
                        ) { advancedTimeResult ->

                            val dates = advancedTimeResult.getOrNull()

                            // Loading is cleared before the branch, so both success and failure
                            // end it.
                            viewModel.loadingState.value = false
                            if (advancedTimeResult.isSuccess) {
                                val items = viewModel.itemTimePickerMapper.map(dates!!)

                                viewModel.dateItems.value = items
                                viewModel.hasAvailableTimes.value = items.isNotEmpty()
                                // Reads the ASAP flag written earlier in this same call. For
                                // example, with ASAP allowed and no order time, selection stays
                                // disabled even when items exist.
                                viewModel.isTimeSelectionEnabled.value = !viewModel.isAsapEnabled.value.orDefault(false) && items.isNotEmpty()

                                // Index 0 preselects the first day, hour and minute when no order
                                // time was given.
                                var selectedDateIndex = 0
                                var selectedHourIndex = 0
                                var selectedMinuteIndex = 0

                                if (orderTime != null) {
                                    // indexOfFirst yields -1 when no day matches, and orDefault
                                    // covers a null list. max then clamps -1 to 0, so an order
                                    // time on a day that isn't offered selects the first day.
                                    val selectedDateItem = viewModel.dateItems.value?.indexOfFirst {
                                        viewModel.timestampHelper.isSameDay(it.time, orderTime)
                                    }

                                    selectedDateIndex = max(selectedDateItem.orDefault(0), 0)

                                    // selectDate must run before the hour search, because it fills
                                    // hourItems from the chosen day. selectHour likewise fills
                                    // minuteItems before the minute search.
                                    viewModel.selectDate(selectedDateIndex)
                                    viewModel.selectedDateIndex.value = selectedDateIndex

                                    val selectedHourItem = viewModel.hourItems.value?.indexOfFirst {
                                        viewModel.timestampHelper.isSameHour(it.time, orderTime)
                                    }

                                    selectedHourIndex = max(selectedHourItem.orDefault(0), 0)

                                    viewModel.selectHour(selectedHourIndex)
                                    viewModel.selectedHourIndex.value = selectedHourIndex

                                    val selectedMinuteItem = viewModel.minuteItems.value?.indexOfFirst {
                                        viewModel.timestampHelper.isSameMinute(it.time, orderTime)
                                    }

                                    selectedMinuteIndex = max(selectedMinuteItem.orDefault(0), 0)

                                    // selectMinute overwrites the view model's orderTime with the
                                    // matched minute, or with the first minute as fallback.
                                    viewModel.selectMinute(selectedMinuteIndex)
                                    viewModel.selectedMinuteIndex.value = selectedMinuteIndex

                                } else {
                                    viewModel.selectDate(selectedDateIndex)
                                    viewModel.selectedDateIndex.value = selectedDateIndex

                                    viewModel.selectHour(selectedHourIndex)
                                    viewModel.selectedHourIndex.value = selectedHourIndex

                                    viewModel.selectMinute(selectedMinuteIndex)
                                    viewModel.selectedMinuteIndex.value = selectedMinuteIndex
                                }
                            } else {
                                // The event fires only when ASAP isn't available and no times were
                                // marked available earlier. The flag is read before it is reset to
                                // false just below.
                                if (!viewModel.asapUi.value?.isAvailable.orDefault(false) && !viewModel.hasAvailableTimes.value.orDefault(false)) {
                                    viewModel.noTimesAvailable.value = null
                                }
                                viewModel.hasAvailableTimes.value = false
                                viewModel.isTimeSelectionEnabled.value = false
                            }
                        }
                    }
    }
}
