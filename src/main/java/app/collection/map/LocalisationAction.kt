package app.collection.map

/** What the nearby-outlet sheet's own buttons ask of their screen. */
sealed class LocalisationAction {
    /** Close the sheet and the screen. */
    object Dismiss : LocalisationAction()

    /** Go back; [closeSheet] says whether the sheet closes first. */
    class ReturnBack(val closeSheet: Boolean) : LocalisationAction()
}
