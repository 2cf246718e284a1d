/*
 * Logs any throwable that gets past the airdrop join handler's own error handling, together with
 * the action, and emits nothing.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class TradeHomeAirdropJoinErrorHandler(
  private val action: Action
) {

  operator fun invoke(collector: FlowCollector<Action>, throwable: Throwable) {
    println("[Redux] Uncaught exception: $throwable while processing $action")
  }
}
