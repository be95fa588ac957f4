/*
 * Orders rewards by ascending points; compareValues puts null points first.
 */
package loyalty.rewards

import com.talnenor.universal.domain.model.loyalty.Loyalty

class RewardCostComparator : Comparator<Loyalty.Reward> {
    override fun compare(o1: Loyalty.Reward, o2: Loyalty.Reward): Int = compareValues(o1.points, o2.points)
}
