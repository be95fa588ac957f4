/*
 * Holds the time picker's state as single-live-event values, written by StoreStateCollector and
 * the select methods. The date, hour and minute lists form a cascade: selectDate fills hourItems
 * from the chosen day, selectHour fills minuteItems from the chosen hour, and selectMinute sets
 * orderTime. Calls must follow that order, because each one reads the list the previous one wrote.
 */
package timepicker

import app.base.BaseViewModel
import app.hut.disposition.Disposition2
import app.localisation.query.StoreStateQuery
import app.store.OrderTimingStore
import app.support.DateHelper
import app.ui.model.AsapUi
import com.talnenor.universal.domain.model.localisation.OrderTime
import app.livedata.SingleLiveEvent
import logging.Logger as Logger2

class TimePickerViewModel(
        internal val getStoreStatusUseCase: StoreStateQuery,
        internal val getOpeningAdvancedTimeUseCase: Disposition2,
        internal val itemTimePickerMapper: ItemTimePickerMapper,
        internal val dateTimeFormatter: DateTimeFormatter,
        internal val dispositionManager: OrderTimingStore,
        internal val timestampHelper: DateHelper,
        internal val asapUiMapper: AsapUiMapper
) : BaseViewModel() {

    internal val asapUi = SingleLiveEvent<AsapUi>()
    internal val isAsapEnabled = SingleLiveEvent<Boolean>()
    internal val hasAvailableTimes = SingleLiveEvent<Boolean>()
    internal val isTimeSelectionEnabled = SingleLiveEvent<Boolean>()
    internal val noTimesAvailable = SingleLiveEvent<Unit>()

    internal val dateItems = SingleLiveEvent<List<ItemDatePicker>>()
    internal val hourItems = SingleLiveEvent<List<ItemHourPicker>>()
    internal val minuteItems = SingleLiveEvent<List<ItemMinutePicker>>()

    internal val selectedDateIndex = SingleLiveEvent<Int>()
    internal val selectedHourIndex = SingleLiveEvent<Int>()
    internal val selectedMinuteIndex = SingleLiveEvent<Int>()

    /**
     * Within this class only selectMinute assigns it, and it stays null until a minute is chosen.
     */
    var orderTime: OrderTime? = null

    internal fun selectDate(index: Int) {
        // getOrNull turns an out-of-range index into null, which leaves hourItems unchanged. For
        // example, index 5 with three days keeps the previous hours.
        val item = dateItems.value?.getOrNull(index)
        val items = item?.hours
        if (items != null) {
            hourItems.value = items
        }
    }

    internal fun selectHour(index: Int) {
        val item = hourItems.value?.getOrNull(index)
        val items = item?.minutes
        if (items != null) {
            minuteItems.value = items
        }
    }

    internal fun selectMinute(index: Int) {
        val item = minuteItems.value?.getOrNull(index)
        item?.let {
            // The time zone is stored by its id string.
            orderTime = OrderTime(it.time, it.timeZone.id)
            // The short-time text is built and logged only when a logger is registered.
            if (Logger2.loggerCount() > 0) {
                Logger2.log(dateTimeFormatter.formatShortTime(item.time))
            }
        }
    }
}
