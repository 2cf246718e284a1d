package com.fenrolix.android.prex.presentations.ui.asset

import kotlin.jvm.internal.Lambda

// Maps a list position to the key of the holding item at that position.
class YourAssetsScopeHoldingsAssetsItemsIndexed<T>(private val key: (Int, T) -> Any, private val items: List<T>) : Lambda<Any>(1), (Int) -> Any {
    /**
     * An index outside items throws, e.g. index 3 on a three-item list.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
