/*
 * Orders stores by ascending distanceMetres; compareValues puts any null distance first.
 */
package app.localisation2

import com.talnenor.universal.domain.model.localisation.Store

internal class StoreDistanceComparator : Comparator<Store> {

    override fun compare(a: Store, b: Store): Int =
        compareValues(a.distanceMetres, b.distanceMetres)
}
