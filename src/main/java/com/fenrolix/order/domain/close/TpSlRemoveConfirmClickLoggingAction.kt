/*
 * Immutable CloseAction holding entry, trigger and estimated PnL figures as PrexNumber values,
 * plus symbol and leverage.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class TpSlRemoveConfirmClickLoggingAction(
  val tpSlType: String,
  val entryPrice: PrexNumber,
  val symbol: String,
  val leverage: Int,
  val estimatedPnl: PrexNumber,
  val estimatedPnlPercentage: PrexNumber,
  val precentageDiffFromMarketPrice: PrexNumber,
  val triggerPrice: PrexNumber,
) : CloseAction()
