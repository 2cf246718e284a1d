/*
 * TradeHomeAction bundling three String-keyed PrexMutableMap flows for positions, wallets and
 * pending orders.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.wallet.WalletVO

import kotlinx.coroutines.flow.Flow

/**
 * Data class equality compares the three Flow objects themselves and never collects their
 * emissions.
 */
internal data class ResponseTradeHomePrivateFlowAction(
    val positions: Flow<PrexMutableMap<String, PositionVO>>,
    val wallets: Flow<PrexMutableMap<String, WalletVO>>,
    val pendingOrders: Flow<PrexMutableMap<String, PendingOrderVO>>
) : TradeHomeAction()
