package mainscreen

import com.talnenor.universal.feature.main.MainActivity

/**
 * Shows or hides MainActivity's bottom navigation as each emitted value says.
 */
class BottomNavVisibilityObserver(
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) activity.showBottomNavigation() else activity.hideBottomNavigation()
    }
}
