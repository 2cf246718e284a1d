/*
 * Selects category click actions from the stream through the unsafe transform and merges one
 * handler flow per click. Clicks are therefore processed concurrently and their resulting actions
 * interleave.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

/** Passes each category click action on to its own handler flow, merged concurrently. */
public class TradeHomeClickCategoryTransformer(
  private val analyticsHelper: AnalyticsHelper,
  private val tradeRouter: TradeRouter
) : (Flow<Action>) -> Flow<Action> {

  override fun invoke(actions: Flow<Action>): Flow<Action> =
      TradeHomeClickCategoryUnsafeTransform(actions)
          .flatMapMerge {
            // flatMapMerge limits the number of concurrently running handlers to its default
            // concurrency.
            TradeHomeClickCategoryHandler(analyticsHelper, tradeRouter)(it)
          }
}
