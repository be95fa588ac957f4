package app.ui.model

interface UiEvents {
    fun getEvents(): UiEvent.Event
}
