/*
 * Returns the snapshot repository's listed instruments unchanged, as a map keyed by string.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.core.repository.SnapshotRepository

internal suspend fun requestListedInstruments(
    snapshotRepository: SnapshotRepository,
): Map<String, InstrumentVO> = snapshotRepository.getListedInstruments()
