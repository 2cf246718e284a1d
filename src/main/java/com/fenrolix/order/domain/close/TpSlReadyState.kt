/*
 * Immutable CloseState snapshot that holds live Flow streams for swap detail, position and pending
 * orders. It also holds their initial values, the instrument, chart fields and trigger-price input
 * fields.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

import kotlinx.coroutines.flow.Flow

/**
 * Generated equals compares the Flow references. copy() that changes only input or chart fields
 * therefore keeps the same stream objects.
 */
data class TpSlReadyState(
  val pSwapDetailFlow: Flow<PSwapVO>,
  val positionFlow: Flow<PositionVO>,
  val pendingOrderMapFlow: Flow<PrexMutableMap<String, PendingOrderVO>>,
  val initialPendingOrderVO: PendingOrderVO,
  val initialPositionVO: PositionVO,
  val initialPSwapVO: PSwapVO,
  val instrumentVO: InstrumentVO,

  val isChartOpened: Boolean,
  val chartWebUrl: String,
  val initTriggerPrice: PrexNumber,
  val triggerPriceInput: String,
  val triggerPriceUserInput: String,
  val triggerTpSlHasFocus: Boolean,
  val chartLoadedTimeInMillis: Long,
  val chartFirstOpenTimeInMillis: Long,
  val priceType: PriceType,
) : CloseState()
