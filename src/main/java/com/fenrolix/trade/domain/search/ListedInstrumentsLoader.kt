/*
 * Suspending inline wrapper that returns the snapshot repository's listed instruments, keyed by
 * String.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.core.repository.SnapshotRepository

internal suspend inline fun SnapshotRepository.`ListedInstrumentsLoader`(): Map<String, InstrumentVO> {
    return getListedInstruments()
}
