/*
 * Wraps the bottom-sheet view tracking call in a cold flow, so tracking happens only when the
 * returned flow is collected.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class EarnExtraBottomSheetViewLoggingHandler(private val processor: EarnActionProcessor) {
    /**
     * catchHttpError gets an empty handler; exceptions that still reach the outer catch are
     * printed and end the flow without rethrowing.
     */
    fun handle(action: Action) = processor.run { val loggingAction = action as EarnExtraBottomSheetViewLoggingAction; flow<Action> { trackEarnExtraBottomSheetView(processor, loggingAction) }.catchHttpError { } }.catch { println("[Redux] Uncaught exception: $it while processing $action")  }
}
