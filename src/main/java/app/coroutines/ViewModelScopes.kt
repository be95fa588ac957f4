package app.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The scope of the view model's work, ended when the view model is cleared. */
fun ViewModel.passInViewModelScope(): CoroutineScope = viewModelScope
