/*
 * A frame that hosts one toolbar state at a time through a ToolbarController, which holds the
 * current state, the container view and an inflater. applyState either reconfigures the current
 * state in place or swaps in a new one from the factory and inflates its layout; a state whose
 * layoutRes is 0 hides the container instead. The starting state can be named by class in the
 * layout attributes. Detaching releases the state and resets it to EmptyToolbarState.
 */
package com.talnenor.universal.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.toolbar.EmptyToolbarState
import app.toolbar.ToolbarController
import app.toolbar.ToolbarState
import com.talnenor.universal.R
import kotlin.reflect.KClass

internal class AppToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var stateClassName = ""

    val state: ToolbarState
        get() = controller.state

    /**
     * The init block runs before any caller can set this, so a state named in the layout
     * attributes is always built by DefaultStateFactory.
     */
    var factory: ToolbarStateFactory = ToolbarStateFactory.DefaultStateFactory

    private val controller = ToolbarController(this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AppToolbar, defStyleAttr, 0).run {
            // Index 0 of the AppToolbar styleable holds the state class name. A missing value
            // becomes empty, which skips the initial applyState.
            stateClassName = getString(0) ?: ""
            recycle()
        }

        if (!stateClassName.isBlank()) {
            // The layout attribute names the state class to start with
            val stateClass = try {
                // Any failure here, whether the class is missing or does not extend ToolbarState,
                // is rethrown as IllegalStateException, which stops the view from being created.
                Class.forName(stateClassName).asSubclass(ToolbarState::class.java).kotlin
            } catch (e: Throwable) {
                throw IllegalStateException("$stateClassName should be extend from ToolbarState")
            }
            applyState(stateClass) {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ToolbarState> applyState(stateClass: KClass<T>, doApply: T.() -> Unit) {
        // The classes must match exactly; a subclass of the current state's class counts as a
        // different type and goes through replacement.
        if (controller.state.javaClass == stateClass.java) {
            // Same state type: apply onto the view that is already shown
            doApply(controller.state as T)
            if (controller.state.layoutRes == 0) {
                controller.toolbar.visibility = View.GONE
            } else {
                if (controller.toolbar.visibility != View.VISIBLE) {
                    controller.toolbar.visibility = View.VISIBLE
                }
                val currentState = controller.state
                // This relies on the state's view being the container's only child, as the replace
                // path adds it.
                val contentView: View = controller.toolbar.getChildAt(0)
                currentState.render(contentView)
            }
        } else {
            // Other state type: replace the current state and its view
            val newState = factory.createState(stateClass)
            val applyNewState = { doApply(newState as T) }
            // The old state is released and its views removed before the new state is set, so the
            // container then holds only the new state's view.
            controller.state.release()
            controller.toolbar.removeAllViews()
            controller.state = newState
            if (newState.layoutRes == 0) {
                controller.toolbar.visibility = View.GONE
            } else {
                if (controller.toolbar.visibility != View.VISIBLE) {
                    controller.toolbar.visibility = View.VISIBLE
                }
                // The view is inflated without attaching and then added by hand. After that,
                // bindView, doApply and render run in that order, so the caller's settings reach a
                // bound view before it is rendered.
                val view = controller.inflater.inflate(newState.layoutRes, controller.toolbar, false)
                controller.toolbar.addView(view)
                newState.bindView(view)
                applyNewState()
                newState.render(view)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this, a later applyState for any class other than EmptyToolbarState's takes the
        // replace path and inflates a fresh view.
        controller.state.release()
        controller.state = EmptyToolbarState
    }
}
