/*
 * Shows a bottom sheet where the user picks either ASAP or a future order slot on three wheels:
 * date, hour and minute. onViewCreated first works out which store to use and starts loading that
 * store's state through the view model. It then wires the wheels to the view model and observes
 * its LiveData to drive the shimmer, the ASAP row, the wheel lists and the selected positions. The
 * select button reports null for ASAP, or the view model's orderTime, through onTimeSelected and
 * then closes the sheet. Any noTimesAvailable emission closes the sheet and calls onDismissed.
 */
package app.storetime

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.viewModelScope
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.event.AnalyticsEvent
import app.localisation.LocalisationAnalytics
import app.localisation.query.StoreStateQuery
import app.support.fragmentViewBinding
import app.support.setCustomTextOrGone
import app.support.setVisibleOrGone
import timepicker.StoreStateCollector
import timepicker.TimePickerViewModel
import com.talnenor.universal.R
import com.talnenor.universal.databinding.DialogTimePickerBinding
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.presentation.feature.timepicker.TimePickerArg
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("MagicNumber")
class TimePickerDialogFragment(arg: TimePickerArg? = null) : BaseBottomSheetDialogFragment(
    R.layout.dialog_time_picker
), RadioGroup.OnCheckedChangeListener {

    private val binding by fragmentViewBinding(DialogTimePickerBinding::bind)
    private val viewModel by viewModel<TimePickerViewModel>()
    /**
     * Read once from the fragment arguments under the "TimePickerArg" key; it is null when there
     * are no arguments or the value is not a TimePickerArg.
     */
    private val argument by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("TimePickerArg") as? TimePickerArg
    }
    private val analytics by inject<LocalisationAnalytics>()

    private val dateAdapter = OrderTimeAdapter()
    private val hourAdapter = OrderTimeAdapter()
    private val minuteAdapter = OrderTimeAdapter()

    /**
     * Called only from onBtnSelectClick, with null for ASAP; a future choice with no orderTime in
     * the view model calls nothing.
     */
    var onTimeSelected : ((OrderTime?) -> Unit)? = null
    var onDismissed: ((Unit) -> Unit)? = null

    init {
        // A null arg leaves arguments null, so argument is null and onViewCreated falls back to
        // the current disposition.
        arguments = arg?.toBundle()
    }

    /**
     * Every check change tracks one event whose selection is "asap" or "future". Only ASAP clears
     * viewModel.orderTime; switching to future shows the wheels but keeps any earlier orderTime.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val isAsap = checkedId == R.id.rdAsap
        if (isAsap) {
            analytics.analytics.track(
                AnalyticsEvent(
                    hashMapOf(
                        "event_name" to "order_time_preference",
                        "selection" to "asap"
                    )
                )
            )
        } else {
            analytics.analytics.track(
                AnalyticsEvent(
                    hashMapOf(
                        "event_name" to "order_time_preference",
                        "selection" to "future"
                    )
                )
            )
        }

        if (isAsap) viewModel.orderTime = null
        binding.lvGroupOrderForFuture setVisibleOrGone !isAsap
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Without an explicit argument, fall back to the current disposition's store
            val effectiveArg = argument ?: dispositionManager.get()?.let { current ->
                current.store?.let {
                    TimePickerArg(
                        storeId = it.storeId,
                        sector = it.sector,
                        dispositionType = if (current is Disposition.Delivery) {
                            "delivery"
                        } else {
                            "collection"
                        },
                        orderTime = current.orderTime?.time
                    )
                }
            }
            if (effectiveArg == null) {
                // Posting noTimesAvailable before its observer is registered still closes the
                // sheet, because the observer receives the latest value once the view lifecycle
                // is active.
                noTimesAvailable.value = null
            } else {
                // Shows the shimmer and hides llTimePicker through the loadingState observer
                // below, until loadingState changes again.
                loadingState.value = true
                // The collector gets both the resolved argument and the view model, so results of
                // this load reach the LiveData observed further down.
                getStoreStatusUseCase.execute(
                    viewModelScope,
                    StoreStateQuery.StoreStateParams(
                        effectiveArg.storeId,
                        effectiveArg.sector,
                        effectiveArg.dispositionType
                    ),
                    StoreStateCollector(effectiveArg, this)
                )
            }
        }
        rdgTimeOrderType.setOnCheckedChangeListener(this@TimePickerDialogFragment)
        viewChangeDate.adapter = dateAdapter
        viewChangeHour.adapter = hourAdapter
        viewChangeMin.adapter = minuteAdapter
        // A new date resets hour and minute to the first item, so a lower wheel never keeps an
        // index from the previous list. For example, hour 3 and minute 2 followed by a date change
        // become hour 0 and minute 0.
        viewChangeDate.onSelectedListener = {
            viewModel.selectDate(it)
            viewModel.selectHour(defaultIndex)
            viewModel.selectMinute(defaultIndex)
        }
        // A new hour resets only the minute wheel; the date stays as it is.
        viewChangeHour.onSelectedListener = {
            viewModel.selectHour(it)
            viewModel.selectMinute(defaultIndex)
        }
        viewChangeMin.onSelectedListener = {
            viewModel.selectMinute(it)
        }
        btnSelectTimeslot.setOnClickListener { onBtnSelectClick() }

        with(viewModel) {
            loadingState.observe(viewLifecycleOwner) {
                // A null value counts as not loading, so the picker shows and the shimmer hides.
                llTimePicker setVisibleOrGone !(it ?: false)
                binding.includeShimmerTimePicker.flShimmerTimePicker setVisibleOrGone (it ?: false)
            }
            asapUi.observe(viewLifecycleOwner) {
                rdAsap.isEnabled = it.isAvailable
                rdAsap.text = it.asapText
                tvWarning.setCustomTextOrGone(it.warningText)
            }
            isAsapEnabled.observe(viewLifecycleOwner) {
                rdAsap.isChecked = it
            }
            hasAvailableTimes.observe(viewLifecycleOwner) {
                rdFuture.isEnabled = it
            }
            isTimeSelectionEnabled.observe(viewLifecycleOwner) {
                rdFuture.isChecked = it
            }
            // Reacts to any emission, null included, by closing the sheet and then calling
            // onDismissed.
            noTimesAvailable.observe(viewLifecycleOwner) {
                this@TimePickerDialogFragment.dismiss()
                onDismissed?.invoke(Unit)
            }
            dateItems.observe(viewLifecycleOwner) {
                dateAdapter.submitList(it)
            }
            hourItems.observe(viewLifecycleOwner) {
                // Each new hour list scrolls the wheel back to its first item; the minute observer
                // does the same for its wheel.
                hourAdapter.submitList(it)
                viewChangeHour.scrollToFirst()
            }
            minuteItems.observe(viewLifecycleOwner) {
                minuteAdapter.submitList(it)
                viewChangeMin.scrollToFirst()
            }
            // These observers keep each wheel's scroll position in step with the view model's
            // selected index, including the resets to defaultIndex made by the listeners above.
            selectedDateIndex.observe(viewLifecycleOwner) {
                viewChangeDate.scrollToItem(it)
            }
            selectedHourIndex.observe(viewLifecycleOwner) {
                viewChangeHour.scrollToItem(it)
            }
            selectedMinuteIndex.observe(viewLifecycleOwner) {
                viewChangeMin.scrollToItem(it)
            }
        }
    }

    private fun onBtnSelectClick() {
        // ASAP is no order time (null), whatever slot the wheels hold.
        if (binding.rdAsap.isChecked) {
            onTimeSelected?.invoke(null)
        } else {
            // When future is chosen but orderTime is null, the callback is skipped and the sheet
            // still closes.
            viewModel.orderTime?.let { onTimeSelected?.invoke(it) }
        }

        dismiss()
    }

    companion object {
        /**
         * Index of the first item in a wheel's list, used when a higher wheel changes.
         */
        const val defaultIndex = 0
    }
}
