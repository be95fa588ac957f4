package app.localisation3

/** The localisation screens (LocalisationMapFragment and its subclasses). */
interface LocalisationFragment {

    /**
     * What the activity hosting a localisation screen may implement to hear of back navigation
     * and of a finished localisation.
     */
    interface ActionContext {
        fun onBackNavigation()
        fun onLocalisationCompleted()
    }
}
