/*
 * Returns the snapshot repository's instruments, a map keyed by string, passed through without
 * change.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.core.repository.SnapshotRepository

internal suspend fun requestInstruments(
    snapshotRepository: SnapshotRepository
): Map<String, InstrumentVO> =
    snapshotRepository.getInstruments()
