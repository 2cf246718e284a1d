/*
 * Groups open pending orders by instrument and counts open positions and open orders. The
 * collections list is built once, when the object is constructed, from the instrument, pSwap and
 * order maps. The count helpers read that list and the position map.
 */
package com.fenrolix.android.entities.pendingOrderItem

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.isOpenOrder
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO

data class PendingOrderCollectionVO(
	val pSwapMap: PrexMutableMap<String, PSwapVO>,
	val instrumentMap: Map<String, InstrumentVO>,
	val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>,
	val positionMap: PrexMutableMap<String, PositionVO>,
	val configVO: PendingOrderCollectionConfigVO,
	val orderAttributionType: OrderAttributionType,
) {
	companion object {
		val empty = PendingOrderCollectionVO(
			pSwapMap = PrexMutableMap(),
			instrumentMap = emptyMap(),
			pendingOrderMap = PrexMutableMap(),
			positionMap = PrexMutableMap(),
			configVO = PendingOrderCollectionConfigVO.empty,
			orderAttributionType = OrderAttributionType.NONE,
		)
	}

	// One list per instrument that has a pSwap and at least one open order
	val collections: List<PendingOrderListVO> = run {
		instrumentMap.mapNotNull {
			val symbolName = it.key
			val instrument = it.value

			// Instruments without a pSwap entry are skipped, even if they have open orders.
			val pSwapVO = pSwapMap[symbolName] ?: return@mapNotNull null
			// Keeps only this symbol's orders that pass isOpenOrder; if none remain, the
			// instrument is left out.
			val pendingOrderMap = pendingOrderMap.filter { it.value.symbolName == symbolName && it.value.isOpenOrder() }
			if (pendingOrderMap.isNotEmpty()) {
				PendingOrderListVO(
					pSwapVO = pSwapVO,
					instrumentVO = instrument,
					pendingOrderMap = pendingOrderMap,
					configVO = configVO,
				)
			} else {
				null
			}
		}
	}
}

fun PendingOrderCollectionVO.openPositionCount(): Int {
	return if (this.positionMap.isEmpty()) {
		0
	} else {
		// Counts positions with a nonzero size; three positions with one at zero give 2.
		this.positionMap.filter { !it.value.position.isZero() }.count()
	}
}

fun PendingOrderCollectionVO.openPendingOrderCount(): Int {
	// Sums the per-list counts, so orders on instruments left out of collections are not counted.
	return this.collections.sumOf { it.openPendingOrderCount() }
}
