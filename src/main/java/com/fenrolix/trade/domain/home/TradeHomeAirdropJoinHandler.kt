/*
 * Builds the effect flow for one airdrop event join action. The action is cast, and the join
 * collector then runs inside a cold flow with analytics, repository, message and router
 * dependencies. Failures go first to catchAndHandleThrowable, which reports them through the
 * message handler. Anything that still escapes reaches catch, which only logs it against the
 * original action.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.FlashEventRepository
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class TradeHomeAirdropJoinHandler(
  private val analyticsHelper: AnalyticsHelper,
  private val flashEventRepository: FlashEventRepository,
  private val messageHandler: MessageHandler,
  private val tradeRouter: TradeRouter
) {

  /**
   * The cast runs when invoke is called, before the catch stages are attached. A different action
   * type therefore throws ClassCastException to the caller, so the transformer's filter must run
   * first.
   */
  operator fun invoke(action: Action): Flow<Action> = action
      .let { it as TradeHomeRequestFlashPositionAirdropEventJoinAction }
      .let { joinAction -> flow<Action> { requestFlashPositionAirdropEventJoinCollector(
          action = joinAction,
          analyticsHelper = analyticsHelper,
          flashEventRepository = flashEventRepository,
          messageHandler = messageHandler,
          tradeRouter = tradeRouter
      ) } }
      .catchAndHandleThrowable {
          requestFlashPositionAirdropEventJoinErrorHandler(it, messageHandler)
      }
      .catch {
        // The error handler does not use the collector, so the flow ends after logging without
        // emitting a fallback action.
        TradeHomeAirdropJoinErrorHandler(action)(this, it)
      }
}
