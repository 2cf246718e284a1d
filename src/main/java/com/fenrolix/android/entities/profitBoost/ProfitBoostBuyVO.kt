/*
 * Holds the state for buying a profit boost on a position, including the status of the activation
 * request. A shared empty value marks that no state has been set.
 */
package com.fenrolix.android.entities.profitBoost

import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO

data class ProfitBoostBuyVO(
	val isSocketConnected: Boolean,
	val position: PositionVO,
	val instrument: InstrumentVO,
	val chartUrl: String,
	val boostActivateRequestStatus: ApiResponseStatus,
	val orderAttributionType: OrderAttributionType,
) {
	/**
	 * True only when all six fields equal those of empty, by data class equality; for example,
	 * empty.copy(isSocketConnected = true) is not empty.
	 */
	val isEmpty
		get() = this == empty

	companion object {
		val empty = ProfitBoostBuyVO(
			isSocketConnected = false,
			position = PositionVO.empty(),
			instrument = InstrumentVO.empty(),
			chartUrl = "",
			boostActivateRequestStatus = ApiResponseStatus.Initial,
			orderAttributionType = OrderAttributionType.NONE,
		)
	}
}
