package com.fenrolix.android.prex.presentations.ui.asset

import kotlin.jvm.internal.Lambda

// Maps a list position to the key of the pending item at that position.
class PendingAssetsItemKey<T>(private val key: (T) -> Any, private val items: List<T>) : Lambda<Any>(1), (Int) -> Any {
    /**
     * Unlike the holdings key, the position itself is not passed to key.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
