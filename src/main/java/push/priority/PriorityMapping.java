/*
 * Gives a two-way lookup between d_2 priorities and integer codes, built once in the static
 * initializer. The HashMap maps each of the three listed priorities to a code, and the SparseArray
 * is filled from it for the reverse direction.
 */
package push.priority;

import android.util.SparseArray;

import java.util.HashMap;

import rb.d_2;

public final class PriorityMapping
{
    public static SparseArray<d_2> priorityByValue = null;
    public static HashMap<d_2, Integer> valueByPriority = null;

    static
    {
        priorityByValue = new SparseArray<>();
        valueByPriority = new HashMap<>();
        valueByPriority.put(d_2.DEFAULT, 0);
        valueByPriority.put(d_2.VERY_LOW, 1);
        valueByPriority.put(d_2.HIGHEST, 2);

        // Build the reverse lookup from the priority-to-value mapping.
        for (d_2 priority:valueByPriority.keySet())
            priorityByValue.append(valueByPriority.get(priority), priority);
    }

    public static int getValue(final d_2 priority)
    {
        final Integer value = valueByPriority.get(priority);
        // Only DEFAULT, VERY_LOW and HIGHEST have codes, so any other d_2 value throws here.
        if (value == null)
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        else
            return value;
    }
    public static d_2 fromValue(final int value)
    {
        final d_2 priority = priorityByValue.get(value);
        // Codes outside 0 to 2, such as 3, find nothing and throw IllegalArgumentException.
        if (priority == null)
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        else
            return priority;
    }
}
