/*
 * Builds a cold flow of follow-up actions for a deposit-button click and lets
 * EarnClickDepositButtonByCurrencyCollector emit into it.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class EarnClickDepositButtonByCurrencyHandler(private val processor: EarnActionProcessor) {
    /**
     * The collector runs only when the flow is collected; any exception it throws is printed and
     * the flow then completes without rethrowing.
     */
    fun handle(action: Action) = processor.run { val depositAction = action as EarnClickDepositButtonByCurrencyAction; flow<Action> { EarnClickDepositButtonByCurrencyCollector(processor, depositAction)(this) } }.catch { println("[Redux] Uncaught exception: $it while processing $action")  }
}
