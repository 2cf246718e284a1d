/*
 * Turns each incoming change or domain state into a new immutable PnLHistoryVO, using one reducer
 * per change type. Every reducer takes the change as Any plus the current state and returns a
 * copy, so it never mutates the state it is given. The changeReducers map links each change class
 * to its reducer, and a caller picks the reducer by the change's class. Reducers that touch
 * wallet, position, account or balance-history data pass the copy through
 * updateAssetBalanceHistory, so those derived values are rebuilt from the new fields.
 */
package com.fenrolix.android.prex.presentations.ui.history

import com.fenrolix.android.domain.domain.history.AssetsBalanceHistoryUpdatedState
import com.fenrolix.android.domain.domain.history.PnLHistoryInitState
import com.fenrolix.android.domain.domain.history.PnLHistoryLoadFailedState
import com.fenrolix.android.domain.domain.history.PnLHistoryLoadSucceedState
import com.fenrolix.android.domain.domain.history.PnLHistoryLoadingState
import com.fenrolix.android.domain.domain.history.PnlHistoryTabChangedState
import com.fenrolix.android.entities.history.PnLHistoryVO
import kotlin.reflect.KClass

/**
 * Holds only private reducer lambdas and the public lookup map, with no mutable state of its own.
 */
object PnLHistoryViewChangeReducers {

    /**
     * The unchecked cast throws ClassCastException if this reducer is handed anything other than
     * ChangePositionMap, so it must only be reached through its own key in changeReducers.
     */
    private val reducePositionMap: suspend (Any, PnLHistoryVO) -> PnLHistoryVO = { change, state ->
        state.copy(
            positionMap = (change as PnLHistoryViewChange.ChangePositionMap).positionMap
        ).updateAssetBalanceHistory()
    }
    private val reduceWalletMap: suspend (Any, PnLHistoryVO) -> PnLHistoryVO = { change, state ->
        state.copy(
            walletMap = (change as PnLHistoryViewChange.ChangeWalletMap).walletMap
        ).updateAssetBalanceHistory()
    }
    /**
     * Unlike the wallet and position reducers, pending-order updates skip
     * updateAssetBalanceHistory and only replace the map.
     */
    private val reduceSpotPendingOrderMap: suspend (Any, PnLHistoryVO) -> PnLHistoryVO = { change, state ->
        state.copy(
            spotPendingOrderMap = (change as PnLHistoryViewChange.ChangeSpotPendingOrderMap).spotPendingOrderMap
        )
    }
    private val reducePendingOrderMap: suspend (Any, PnLHistoryVO) -> PnLHistoryVO = { change, state ->
        state.copy(
            pendingOrderMap = (change as PnLHistoryViewChange.ChangePendingOrderMap).pendingOrderMap
        )
    }
    /**
     * Ignores both the change and the current state and returns PnLHistoryVO.empty(), so every
     * loaded map, tab and history is discarded.
     */
    private val reducePnLHistoryInitState: suspend (Any, PnLHistoryVO) -> PnLHistoryVO = { _, _ ->
        PnLHistoryVO.empty()
    }
    /**
     * Records the tab being loaded before any data arrives, so the selection is known while
     * loading.
     */
    private val reducePnLHistoryLoadingState: suspend (Any, PnLHistoryVO) -> PnLHistoryVO = { change, state ->
        state.copy(
            selectedPnLHistoryTab = (change as PnLHistoryLoadingState).pnLHistoryTab
        )
    }
    /**
     * Reads each flow's value once, so this copy holds the maps as they were at this moment and
     * sets pnlHistoryLoaded to true.
     */
    private val reducePnLHistoryLoadSucceedState: suspend (Any, PnLHistoryVO) -> PnLHistoryVO = { change, state ->
        change as PnLHistoryLoadSucceedState
        state.copy(
            userVO = change.userVO,
            instrumentMap = change.instrumentMap,
            walletMap = change.walletMapFlow.value,
            pSwapMap = change.pSwapMapFlow.value,
            positionMap = change.positionMapFlow.value,
            pendingOrderMap = change.pendingOrderMapFlow.value,
            spotPendingOrderMap = change.spotPendingOrderMapFlow.value,
            privateAccountMap = change.privateAccountMapFlow.value,
            assetsBalanceHistoryVO = change.assetsBalanceHistoryVO,
            totalPnLHistoryVO = change.totalPnLHistoryVO,
            pSwapPnLHistoryVO = change.pSwapPnLHistoryVO,
            spotPnlHistoryVO = change.spotPnlHistoryVO,
            pnlHistoryLoaded = true,
        ).updateAssetBalanceHistory()
    }
    private val reducePnlHistoryTabChangedState: suspend (Any, PnLHistoryVO) -> PnLHistoryVO = { change, state ->
        state.copy(
            selectedPnLHistoryTab = (change as PnlHistoryTabChangedState).pnLHistoryTab
        )
    }
    /**
     * Replaces only the asset-balance and total histories; the spot and swap histories set on load
     * stay as they were.
     */
    private val reduceAssetsBalanceHistoryUpdatedState: suspend (Any, PnLHistoryVO) -> PnLHistoryVO = { change, state ->
        change as AssetsBalanceHistoryUpdatedState
        state.copy(
            assetsBalanceHistoryVO = change.assetsBalanceHistoryVO,
            totalPnLHistoryVO = change.totalPnLHistoryVO
        ).updateAssetBalanceHistory()
    }
    /**
     * Clears only the loaded flag and keeps earlier data, so a failed reload leaves the previous
     * maps and histories in place.
     */
    private val reducePnLHistoryLoadFailedState: suspend (Any, PnLHistoryVO) -> PnLHistoryVO = { _, state ->
        state.copy(pnlHistoryLoaded = false)
    }

    private val reducerAccountMapFlow: suspend (Any, PnLHistoryVO) -> PnLHistoryVO = { change, state ->
        state.copy(
            privateAccountMap = (change as PnLHistoryViewChange.ChangePrivateAccountMap).privateAccountMap
        ).updateAssetBalanceHistory()
    }

    private val reduceChangeRegulationType: suspend (Any, PnLHistoryVO) -> PnLHistoryVO = { change, state ->
        state.copy(
            regulationType = (change as PnLHistoryViewChange.ChangeRegulationType).regulationType
        )
    }

    /**
     * Keys are exact KClass values, so a subclass of a listed change finds no entry unless it is
     * added here.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, PnLHistoryVO) -> PnLHistoryVO> = mapOf(
        PnLHistoryViewChange.ChangePositionMap::class to reducePositionMap,
        PnLHistoryViewChange.ChangeWalletMap::class to reduceWalletMap,
        PnLHistoryViewChange.ChangeSpotPendingOrderMap::class to reduceSpotPendingOrderMap,
        PnLHistoryViewChange.ChangePendingOrderMap::class to reducePendingOrderMap,
        PnLHistoryInitState::class to reducePnLHistoryInitState,
        PnLHistoryLoadingState::class to reducePnLHistoryLoadingState,
        PnLHistoryLoadSucceedState::class to reducePnLHistoryLoadSucceedState,
        PnlHistoryTabChangedState::class to reducePnlHistoryTabChangedState,
        AssetsBalanceHistoryUpdatedState::class to reduceAssetsBalanceHistoryUpdatedState,
        PnLHistoryLoadFailedState::class to reducePnLHistoryLoadFailedState,
        PnLHistoryViewChange.ChangePrivateAccountMap::class to reducerAccountMapFlow,
        PnLHistoryViewChange.ChangeRegulationType::class to reduceChangeRegulationType,
    )
}
