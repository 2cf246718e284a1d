/*
 * Holds where a pending-order collection is shown and the account's position mode, and derives two
 * flags from them. Callers start from a preset instance, then applyWsAccountVO copies in the
 * account's position mode. isEmpty matches only the exact empty instance.
 */
package com.fenrolix.android.entities.pendingOrderItem

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO

data class PendingOrderCollectionConfigVO(
	val location: PendingOrderCollectionLocation,
	val positionModeVO: PositionModeVO,
) {
	companion object {
		val empty = PendingOrderCollectionConfigVO(
			location = PendingOrderCollectionLocation.Assets,
			positionModeVO = PositionModeVO.Invalid,
		)
		val assets = PendingOrderCollectionConfigVO(
			location = PendingOrderCollectionLocation.Assets,
			positionModeVO = PositionModeVO.Invalid,
		)
		val orderForm = PendingOrderCollectionConfigVO(
			location = PendingOrderCollectionLocation.OrderForm,
			positionModeVO = PositionModeVO.Invalid,
		)
	}

	/**
	 * Compares identity, so assets (equal in every field) and any copy of empty both report false.
	 */
	val isEmpty: Boolean get() = this === empty

	val isFromOrder: Boolean by lazy {
		when (this.location) {
			PendingOrderCollectionLocation.Assets -> false
			PendingOrderCollectionLocation.OrderForm -> true
		}
	}

	/**
	 * Only OneWay mode disables it; the unset Invalid mode leaves it enabled.
	 */
	val tpslEnabled: Boolean by lazy {
		when (positionModeVO) {
			PositionModeVO.Invalid -> true

			PositionModeVO.MultiplePositions -> {
				true
			}

			PositionModeVO.OneWay -> {
				false
			}
		}
	}
}

fun PendingOrderCollectionConfigVO.applyWsAccountVO(wsPrivateAccountVO: WsPrivateAccountVO): PendingOrderCollectionConfigVO {
	return this.copy(
		positionModeVO = wsPrivateAccountVO.positionModeVO,
	)
}
