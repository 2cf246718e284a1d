/*
 * Stores numeric-keyed entries in two sorted maps, picked by a predicate on each value. Values
 * that pass go to the first map, which is ascending by key by default, and the rest go to the
 * second, which is descending. set writes to one map, while get, remove and the Map views read
 * both maps, first map before second. set never clears the other map, so a key written again with
 * a value that has the opposite predicate result ends up held in both.
 */
package com.fenrolix.android.entities.common.collections

import java.util.Collections
import java.util.TreeMap
import kotlin.random.Random

class PrexMutableDualTreeMap<K : Number, V>(
    private val firstTreeMap: TreeMap<K, V> = TreeMap<K, V>(),
    private val secondTreeMap: TreeMap<K, V> = TreeMap<K, V>(Collections.reverseOrder()),
    private val comparator: (V) -> Boolean
) : Map<K, V> {
    fun set(key: K, value: V) {
        if (comparator(value)) {
            firstTreeMap[key] = value
        } else {
            secondTreeMap[key] = value
        }
    }

    override fun get(key: K): V? {
        // A null stored in the first map counts as absent, so the lookup falls through to the
        // second map.
        return if (firstTreeMap[key] == null) {
            secondTreeMap[key]
        } else {
            firstTreeMap[key]
        }
    }

    fun remove(key: K): V? {
        val first = firstTreeMap.remove(key)
        // Both removals always run, so a key held in both maps leaves both, and the first map's
        // value is returned when it is non-null.
        val second = secondTreeMap.remove(key)
        return first ?: second
    }

    fun copy(): PrexMutableDualTreeMap<K, V> {
        // The copy gets new default-ordered maps, so custom maps passed to this instance do not
        // carry their ordering into the copy.
        val copy = PrexMutableDualTreeMap<K, V>(comparator = comparator)
        copy.firstTreeMap.putAll(firstTreeMap)
        copy.secondTreeMap.putAll(secondTreeMap)
        return copy
    }

    fun getFirstMap(): TreeMap<K, V> {
        // Returns the live map, so writes made through it skip the predicate.
        return firstTreeMap
    }

    fun getSecondMap(): TreeMap<K, V> {
        return secondTreeMap
    }

    fun getFirstKeys(): Set<K> {
        return firstTreeMap.keys
    }

    fun getSecondKeys(): Set<K> {
        return secondTreeMap.keys
    }

    fun getFirstValues(count: Int? = null): List<V> {
        return if (count != null) {
            // take follows map order, so with the default maps this gives the smallest keys, and
            // getSecondValues gives the largest; a negative count throws.
            firstTreeMap.values.take(count).toList()
        } else {
            firstTreeMap.values.toList()
        }
    }

    fun getSecondValues(count: Int? = null): List<V> {
        return if (count != null) {
            secondTreeMap.values.take(count).toList()
        } else {
            secondTreeMap.values.toList()
        }
    }

    /**
     * A key held in both maps is counted twice here, but only once in keys.
     */
    override val size: Int
        get() = firstTreeMap.size + secondTreeMap.size

    override fun containsKey(key: K): Boolean {
        return firstTreeMap.containsKey(key) || secondTreeMap.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return firstTreeMap.containsValue(value) || secondTreeMap.containsValue(value)
    }

    override fun isEmpty(): Boolean {
        return firstTreeMap.isEmpty() && secondTreeMap.isEmpty()
    }

    override fun equals(other: Any?): Boolean {
        return false
    }

    override fun hashCode(): Int {
        return Random.nextInt()
    }

    override val entries: Set<Map.Entry<K, V>>
        get() {
            return firstTreeMap.entries + secondTreeMap.entries
        }
    override val keys: Set<K>
        get() {
            return firstTreeMap.keys + secondTreeMap.keys
        }
    override val values: Collection<V>
        get() {
            // Joins the values into a list, first map then second, keeping duplicates.
            return firstTreeMap.values + secondTreeMap.values
        }
}
