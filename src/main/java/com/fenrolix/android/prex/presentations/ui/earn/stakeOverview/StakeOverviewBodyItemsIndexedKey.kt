/*
 * Turns an (index, item) key function into an index-only one by looking up items[index].
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import kotlin.jvm.internal.Lambda

class StakeOverviewBodyItemsIndexedKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : Lambda<Any>(1), Function1<Int, Any> {
    /**
     * An index outside items throws here.
     */
    override operator fun invoke(index: Int): Any = key(index, items[index])
}
