/*
 * Reports a failed See all click through Logger.w under tag "Trade" with the throwable's message;
 * emits nothing.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleClickSeeAllError(throwable: Throwable) =
  Logger.w("Trade", "Error in clickSeeAll: ${throwable.message}")
