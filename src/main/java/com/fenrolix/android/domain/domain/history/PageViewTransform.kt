/*
 * Wraps a PnlHistoryPageView in a cold flow that runs the processor's page-view handler when
 * collected, printing and swallowing any thrown exception.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class PageViewTransform(
    private val processor: PnLHistoryActionProcessor,
) {
    operator fun invoke(action: Action): Flow<Action> {
        // Checked eagerly: any other action type throws here, outside the catch.
        action as PnlHistoryPageView
        return with(processor) {
            flow {
                pnlHistoryPageView()
            }
        }.catch { e: Throwable ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
