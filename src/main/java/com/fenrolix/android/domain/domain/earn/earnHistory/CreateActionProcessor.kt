/*
 * Builds the earn-history action pipeline: the input action flow is handed to six
 * EarnHistoryActionProcessor handlers, and their output flows are merged into one flow of
 * resulting actions.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class CreateActionProcessor(
    private val scope: CoroutineScope,
    private val processor: EarnHistoryActionProcessor,
) {
    operator fun invoke(flow: Flow<Action>): Flow<Action> {
        val sharedFlow = flow.shareIn(scope, SharingStarted.Eagerly)
        // merge collects all six handler flows concurrently and emits their actions interleaved,
        // in the order they arrive.
        return listOf(
            processor.earnHistoryInitialize(flow),
            processor.earnHistoryClosed(flow),
            processor.currencySelectedAction(flow),
            processor.yearSelected(flow),
            processor.monthlyEarnOpenClickLoggingAction(flow),
            processor.dailyEarnOpenClickLoggingAction(flow)
        ).merge()
    }
}
