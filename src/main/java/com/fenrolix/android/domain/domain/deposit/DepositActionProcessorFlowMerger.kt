package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/**
 * Builds the deposit action flows from the incoming action flow and merges them.
 */
internal class DepositActionProcessorFlowMerger(
    private val scope: CoroutineScope,
    private val processor: DepositActionProcessor
) {
    // The shared flow starts collecting eagerly; each processor is given the incoming flow.
    operator fun invoke(flow: Flow<Action>) = flow.shareIn(
        scope = scope,
        started = SharingStarted.Eagerly
    ).run {
        // Both flows run concurrently, and their actions interleave as emitted, with no ordering
        // between the two.
        listOf(
            processor.initDeposit(flow),
            processor.requestDepositAddress(flow),
        ).merge()
    }
}
