/*
 * Turns a PositionHistoryBannerClick into a cold flow that runs the processor's handler each time
 * it is collected, printing any exception and ending the flow quietly.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class BannerClickTransform(
    private val processor: PnLHistoryActionProcessor,
) {
    operator fun invoke(action: Action): Flow<Action> {
        // The cast runs when invoke is called, so a wrong action type throws to the caller,
        // outside the catch below.
        action as PositionHistoryBannerClick
        return with(processor) {
            flow {
                positionHistoryBannerClick()
            }
        }.catch { e: Throwable ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
