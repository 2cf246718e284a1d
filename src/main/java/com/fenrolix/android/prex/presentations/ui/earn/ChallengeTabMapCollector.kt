/*
 * Adapts a collector of ChallengeTabRO to accept EarnVO: each value received is converted with
 * ChallengeTabRO.create and emitted downstream at once.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.entities.earn.EarnVO
import com.fenrolix.android.prex.presentations.ui.earn.challenge.ChallengeTabRO
import kotlinx.coroutines.flow.FlowCollector

internal class ChallengeTabMapCollector(
    private val downstream: FlowCollector<ChallengeTabRO>
) : FlowCollector<EarnVO> {
    override suspend fun emit(value: EarnVO) {
        downstream.emit(ChallengeTabRO.create(value))
    }
}
