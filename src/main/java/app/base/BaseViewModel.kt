package app.base

import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent
import logging.Logger
import app.ui.model.MessageUi
import app.ui.model.UiMessage
import com.talnenor.universal.domain.exception.Failure

abstract class BaseViewModel : ViewModel() {
  val errorState: SingleLiveEvent<UiMessage> =
      SingleLiveEvent()
  val dataState: SingleLiveEvent<MessageUi> =
      SingleLiveEvent()
  val loadingState: SingleLiveEvent<Boolean> =
      SingleLiveEvent()

  fun onError(error: Throwable) {
    if (Logger.treeCount() > 0)
      Logger.d(null, error.toString())

    // An ApiError shows its message with no title; one without a message, or any other
    // throwable, becomes the generic placeholder message.
    errorState.value =
        when (error) {
          is Failure.ApiError -> error.message?.let { UiMessage.TitledMessage(null, it) } ?: UiMessage.Placeholder
          else -> UiMessage.Placeholder
        }
  }

  /**
   * Logs only when a logging tree is planted, then publishes the message to dataState observers.
   */
  fun onSuccess(it: MessageUi) {
    if (Logger.treeCount() > 0)
      Logger.d(null, it.toString())

    dataState.value = it
  }

  /** Shows a mapped failure the way [onSuccess] shows a message: on dataState. */
  fun handleError(message: MessageUi) = onSuccess(message)

  fun hideLoading() {
    // Skips the write when already false so observers are not notified twice; a null initial value
    // still gets set.
    if (loadingState.value == false) return
    loadingState.value = false
  }

  fun showLoading() {
    // Same guard as hideLoading: a repeated true is not re-emitted.
    if (loadingState.value == true) return
    loadingState.value = true
  }
}
