/*
 * Applies a transform to every map entry or iterable element concurrently, one async per item on
 * Dispatchers.Default, and suspends until all finish; coroutineScope cancels the others and
 * rethrows if any transform throws.
 */
package com.fenrolix.android.kotlinUtils.extension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun <K, V, R> Map<K, V>.mapValuesAsync(
    transform: (K, V) -> R
) = coroutineScope {
    this@mapValuesAsync.map { entry ->
        async(Dispatchers.Default) {
            // Keeping the key in the pair lets toMap rebuild the map.
            entry.key to transform(entry.key, entry.value)
        }
    }.awaitAll().toMap()
}

suspend fun <T, R> Iterable<T>.mapAsync(
    keepOrder: Boolean = false,
    transform: (T) -> R
) = coroutineScope {
    if (keepOrder.not()) {
        map { value ->
            async(Dispatchers.Default) {
                transform(value)
            }
        }.awaitAll()
    } else {
        mapIndexed { index, value ->
            async(Dispatchers.Default) {
                index to transform(value)
            }
        }.awaitAll().sortedBy { it.first }.map { it.second }
    }
}
