/*
 * Groups six data classes, each wrapping one value: a String-keyed map of pending orders,
 * positions, spot pending orders, wallets or private accounts, or a regulation type.
 */
package com.fenrolix.android.prex.presentations.ui.history

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.wallet.WalletVO

object PnLHistoryViewChange{
	/**
	 * As data classes, two instances compare equal when their wrapped values are equal under those
	 * values' own equals, not by identity.
	 */
	data class ChangePendingOrderMap(val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>)
	data class ChangePositionMap(val positionMap: PrexMutableMap<String, PositionVO>)
	data class ChangeSpotPendingOrderMap(val spotPendingOrderMap: PrexMutableMap<String, SpotPendingOrderVO>)
	data class ChangeWalletMap(val walletMap: PrexMutableMap<String, WalletVO>)

	/**
	 * The wrapper stores a reference to the map passed in, so later changes to that mutable map
	 * show through it.
	 */
	data class ChangePrivateAccountMap(val privateAccountMap: PrexMutableMap<String, WsPrivateAccountVO>)

	data class ChangeRegulationType(val regulationType: RegulationType)

}
