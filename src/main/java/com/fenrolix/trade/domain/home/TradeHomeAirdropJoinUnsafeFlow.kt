/*
 * Wraps a downstream collector and forwards only airdrop join request actions. It silently drops
 * every other action type.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

public class TradeHomeAirdropJoinUnsafeFlow(
  private val collector: FlowCollector<Action>
) : FlowCollector<Action> {

  public override suspend fun emit(value: Action) {
    if (value is TradeHomeRequestFlashPositionAirdropEventJoinAction) {
      collector.emit(value)
    }
  }
}
