/*
 * Declares value holders that each carry one changed piece of home-screen data: instrument, order,
 * position or wallet maps keyed by String, refresh, cache or scrolling flags, or a closed banner's
 * id. As data classes, two changes with equal contents compare equal.
 */
package com.fenrolix.trade.presentation.home

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.wallet.WalletVO

/**
 * The object only namespaces the nine change types and holds no state itself.
 */
object ViewChange {
    data class ChangeSpotMap(val spotMap: PrexMutableMap<String, SpotVO>)
    data class ChangeRefreshing(val isRefreshing: Boolean)
    data class ChangeUseCacheFlag(val useCache: Boolean)
    data class ChangePendingOrderMap(val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>)
    data class ChangeBannerClose(val bannerId: Long)
    data class ChangePSwapMap(val pSwapMap: PrexMutableMap<String, PSwapVO>)
    data class ChangePositionMap(val positionMap: PrexMutableMap<String, PositionVO>)
    data class ChangeScrolling(val isScrolling: Boolean)
    data class ChangeWalletMap(val walletMap: PrexMutableMap<String, WalletVO>)
}
