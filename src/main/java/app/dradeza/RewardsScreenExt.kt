package app.dradeza

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.talnenor.universal.widget.toolbar.AppToolbar
import app.toolbar.ToolbarConfig
import app.toolbar.ToolbarState
import kotlin.reflect.KClass
import dialogs.DispositionSelectorSheet

/** Shows the toolbar's current state again, as its values now are. */
@Suppress("UNCHECKED_CAST")
internal fun AppToolbar.configure() = applyState(state::class as KClass<ToolbarState>) {}

/**
 * Runs when the disposition sheet closes, chosen or not, so the rewards screen behind it is set
 * up again.
 */
var DispositionSelectorSheet.onDetailsSelected: (() -> Unit)?
    get() = null
    set(value) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) value?.invoke()
        })
    }

/** The navigation icon's click, under the name the rewards screens give it. */
var ToolbarConfig.onNavigationClick: (() -> Unit)?
    get() = onNavigate
    set(value) {
        onNavigate = value
    }
