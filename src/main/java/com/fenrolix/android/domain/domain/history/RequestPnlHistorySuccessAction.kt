/*
 * A PnL history action bundling a user, a tab, a balance history and three PnL history values
 * (total, PSwap, spot) with live sources for positions, wallets, PSwaps, pending orders, spot
 * pending orders and private accounts. Those six sources are StateFlows of PrexMutableMap, so a
 * receiver reads their current values when it needs them. In contrast, instrumentMap is a plain
 * Map fixed when the action is built.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.history.PSwapPnlHistoryVO
import com.fenrolix.android.entities.history.PnLHistoryTab
import com.fenrolix.android.entities.history.SpotPnlHistoryVO
import com.fenrolix.android.entities.history.TotalPnlHistoryVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.wallet.WalletVO

import kotlinx.coroutines.flow.StateFlow

/**
 * The six StateFlow fields hold references, not snapshots; the generated copy passes the same flow
 * objects along, so both copies see the same updates.
 */
data class RequestPnlHistorySuccessAction(
    val userVO: UserVO,
    val assetsBalanceHistoryVO: AssetsBalanceHistoryVO,
    val positionMapFlow: StateFlow<PrexMutableMap<String, PositionVO>>,
    val instrumentMap: Map<String, InstrumentVO>,
    val walletMap: StateFlow<PrexMutableMap<String, WalletVO>>,
    val pSwapMapFlow: StateFlow<PrexMutableMap<String, PSwapVO>>,
    val pendingOrderMapFlow: StateFlow<PrexMutableMap<String, PendingOrderVO>>,
    val spotPendingOrderMapFlow: StateFlow<PrexMutableMap<String, SpotPendingOrderVO>>,
    val pnLHistoryTab: PnLHistoryTab,
    val totalPnLHistoryVO: TotalPnlHistoryVO,
    val pSwapPnLHistoryVO: PSwapPnlHistoryVO,
    val spotPnlHistoryVO: SpotPnlHistoryVO,
    val privateAccountMapFlow: StateFlow<PrexMutableMap<String, WsPrivateAccountVO>>,
) : PnLHistoryAction()
