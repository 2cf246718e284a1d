/*
 * Presents an EarnVO flow as a ChallengeTabRO flow. Each call to collect collects upstream once,
 * passing every value through a ChallengeTabMapCollector that wraps the caller's collector.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.entities.earn.EarnVO
import com.fenrolix.android.prex.presentations.ui.earn.challenge.ChallengeTabRO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChallengeTabMapFlow(
    private val upstream: Flow<EarnVO>
) : Flow<ChallengeTabRO> {
    override suspend fun collect(collector: FlowCollector<ChallengeTabRO>) {
        upstream.collect(ChallengeTabMapCollector(collector))
    }
}
