/*
 * Accepts an interval key only when the wrapped set contains it, by set lookup.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import com.fenrolix.android.entities.interval.IntervalKeyVO

internal class SnapshotIntervalFilterA(private val set: Set<IntervalKeyVO>): (IntervalKeyVO) -> Boolean {
    override fun invoke(key: IntervalKeyVO): Boolean {
        return set.contains(key)
    }
}
