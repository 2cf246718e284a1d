/*
 * Turns the action stream into effect actions for airdrop event joins. The unsafe transform keeps
 * only join requests. flatMapMerge then starts a separate handler flow for each request and
 * collects them concurrently, so a slow join does not hold back later ones and outputs may
 * interleave.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.FlashEventRepository
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

/** Passes each airdrop event join request on to its own handler flow, merged concurrently. */
public class TradeHomeAirdropJoinTransformer(
  private val analyticsHelper: AnalyticsHelper,
  private val flashEventRepository: FlashEventRepository,
  private val messageHandler: MessageHandler,
  private val tradeRouter: TradeRouter
) : (Flow<Action>) -> Flow<Action> {

  override fun invoke(actions: Flow<Action>): Flow<Action> =
      TradeHomeAirdropJoinUnsafeTransform(actions)
          .flatMapMerge {
            // A fresh handler is built per action, but all handlers share the same injected
            // dependencies. flatMapMerge caps concurrently running handlers at its default
            // concurrency.
            TradeHomeAirdropJoinHandler(analyticsHelper, flashEventRepository, messageHandler,
                tradeRouter)(it)
          }
}
