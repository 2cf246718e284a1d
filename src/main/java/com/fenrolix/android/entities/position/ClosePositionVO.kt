package com.fenrolix.android.entities.position

import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * Represents a closed position.
 */
data class ClosePositionVO(
  val symbol: String,
  val size: PrexNumber,
  val remainingQty: PrexNumber,
  val entryPrice: PrexNumber,
  val closePrice: PrexNumber,
  val pnl: PrexNumber,
  val fundingFee: PrexNumber,
  val positionId: String,
)
