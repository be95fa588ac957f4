/*
 * Builds toolbar state instances for AppToolbar by class. The default returns the
 * EmptyToolbarState singleton for its own class. For any other class it calls the public
 * no-argument constructor by reflection, which throws if the class has none.
 */
package com.talnenor.universal.widget.toolbar

import app.toolbar.EmptyToolbarState
import app.toolbar.ToolbarState
import kotlin.reflect.KClass

internal interface ToolbarStateFactory {

    fun createState(stateClass: KClass<out ToolbarState>): ToolbarState

    object DefaultStateFactory : ToolbarStateFactory {
        override fun createState(stateClass: KClass<out ToolbarState>): ToolbarState {
            return if (stateClass == EmptyToolbarState::class) {
                EmptyToolbarState
            } else {
                stateClass.java.getConstructor().newInstance()
            }
        }
    }
}
