/*
 * Holds what the reducer builds when a PnL history request succeeds. The history objects and the
 * instrument map are fixed values, while the position, wallet, swap, order and private account
 * data are StateFlows whose maps can keep changing after this state is created. Consumers read the
 * fixed values directly and collect the flows for live data.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.history.PSwapPnlHistoryVO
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
 * The reducer fills all twelve fields from RequestPnlHistorySuccessAction, passing that action's
 * walletMap in as walletMapFlow. instrumentMap is a plain Map, not a flow, so it stays as it was
 * when the request succeeded.
 */
data class PnLHistoryLoadSucceedState(
    val userVO: UserVO,
    val assetsBalanceHistoryVO: AssetsBalanceHistoryVO,
    val positionMapFlow: StateFlow<PrexMutableMap<String, PositionVO>>,
    val instrumentMap: Map<String, InstrumentVO>,
    val walletMapFlow: StateFlow<PrexMutableMap<String, WalletVO>>,
    val pSwapMapFlow: StateFlow<PrexMutableMap<String, PSwapVO>>,
    val pendingOrderMapFlow: StateFlow<PrexMutableMap<String, PendingOrderVO>>,
    val spotPendingOrderMapFlow: StateFlow<PrexMutableMap<String, SpotPendingOrderVO>>,
    val totalPnLHistoryVO: TotalPnlHistoryVO,
    val pSwapPnLHistoryVO: PSwapPnlHistoryVO,
    val spotPnlHistoryVO: SpotPnlHistoryVO,
    val privateAccountMapFlow: StateFlow<PrexMutableMap<String, WsPrivateAccountVO>>,
) : PnLHistoryState()
