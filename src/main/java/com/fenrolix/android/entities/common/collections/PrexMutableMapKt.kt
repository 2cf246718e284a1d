/*
 * Fills the map in argument order; a repeated key keeps its last value at its first position.
 */
package com.fenrolix.android.entities.common.collections

fun <K, V> prexMutableMapOf(vararg pairs: Pair<K, V>) = PrexMutableMap<K, V>().apply {
    putAll(pairs)
}
