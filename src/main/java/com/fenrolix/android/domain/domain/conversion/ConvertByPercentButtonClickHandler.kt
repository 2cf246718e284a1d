/*
 * Runs the convert-by-percent click work as a flow and prints upstream exceptions instead of
 * propagating them.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ConvertByPercentButtonClickHandler(private val processor: ConversionActionProcessor) {
      suspend operator fun invoke(
        action: Action
    ): Flow<Action> {
        // This cast runs before the flow is built, so a wrong action type throws from invoke and
        // never reaches catch.
        val clickAction = action as ConvertByPercentButtonClickAction
        return flow<Action> { emitConvertByPercentButtonClick(action = clickAction, processor = processor) }
            .catch {
                // After printing, the flow completes with no further emissions.
                println("[Redux] Uncaught exception: $it while processing $action")
            }
    }
}
