package app.config

import kotlinx.serialization.Serializable
import serializer.OptOutConfigSerializer
import java.util.LinkedHashSet

/**
 * Opt-out settings.
 *
 * @property [optOutActivities] activities to opt out
 * @property [activityNames] names of opted-out activities, starting with the defaults
 */
@Serializable(with = OptOutConfigSerializer::class)
class OptOutConfig {
    val isEnabled: Boolean = false
    val optOutActivities: Set<Class<*>> = setOf()
    val activityNames: MutableSet<String> = LinkedHashSet()

    /**
     * Every instance starts with the default names. The LinkedHashSet keeps them first, in
     * declaration order, ahead of later additions.
     */
    init {
        activityNames.addAll(DefaultOptOutActivities.defaultActivityNames)
    }

    /**
     * isEnabled is not included in this text.
     */
    override fun toString() = "(optOutActivities=$optOutActivities, activityNames=$activityNames)"

    companion object {
        fun createDefault() = OptOutConfig()
    }
}
