/*
 * Holds one snapshot of a profit-and-loss history view: user, instrument, wallet, swap, position,
 * order and account maps, balance history, per-tab PnL histories, the selected tab and a loaded
 * flag. The flags and the AssetPortfolioVO in the class body are computed when an instance is
 * built, and copy builds them again because it runs the constructor. Getters read today's PnL and
 * net deposit, and updateAssetBalanceHistory returns a new instance instead of changing this one.
 */
package com.fenrolix.android.entities.history

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.asset.AssetPortfolioVO
import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class PnLHistoryVO(
    val userVO: UserVO,
    val instrumentMap: Map<String, InstrumentVO>,
    val walletMap: PrexMutableMap<String, WalletVO>,
    val pSwapMap: PrexMutableMap<String, PSwapVO>,
    val positionMap: PrexMutableMap<String, PositionVO>,
    val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>,
    val spotPendingOrderMap: PrexMutableMap<String, SpotPendingOrderVO>,
    val privateAccountMap: PrexMutableMap<String, WsPrivateAccountVO>,
    val assetsBalanceHistoryVO: AssetsBalanceHistoryVO,
    val totalPnLHistoryVO: TotalPnlHistoryVO,
    val pSwapPnLHistoryVO: PSwapPnlHistoryVO,
    val spotPnlHistoryVO: SpotPnlHistoryVO,
    val selectedPnLHistoryTab: PnLHistoryTab = PnLHistoryTab.Empty,
    val pnlHistoryLoaded: Boolean = false,
    val regulationType: RegulationType
) {
    /**
     * Tab lists for the two layouts; the second leaves out PSwap.
     */
    val pnlHistoryTabs = listOf(PnLHistoryTab.Total, PnLHistoryTab.PSwap, PnLHistoryTab.Spot)
    val pnlHistoryTabsForSpotOnly = listOf(PnLHistoryTab.Total, PnLHistoryTab.Spot)

    // Each flag is true when its map is non-empty and holds an entry whose name is empty.
    val isPendingOrderMapEmpty: Boolean =
        pendingOrderMap.isEmpty().not() && pendingOrderMap.values.any { it.symbolName.isEmpty() }
    val isPositionMapEmpty: Boolean =
        positionMap.isEmpty().not() && positionMap.values.any { it.symbolName.isEmpty() }
    val isWalletMapEmpty: Boolean =
        walletMap.isEmpty().not() && walletMap.values.any { it.currencyName.isEmpty() }
    /**
     * Unlike the flags above, this one is true only when the map has no entries at all.
     */
    val isPrivateAccountMapEmpty: Boolean = privateAccountMap.isEmpty()
    /**
     * Built from the same map references passed to the constructor, once per instance.
     */
    val assetPortfolioVO = AssetPortfolioVO(
        instrumentMap, walletMap, pSwapMap, positionMap, pendingOrderMap, spotPendingOrderMap
    )

    fun getTodayPnl(): PrexNumber {
        return assetsBalanceHistoryVO.todayPnl
    }

    fun getTodayPnlPercent(): PrexNumber {
        return assetsBalanceHistoryVO.todayPnlPercent
    }

    /**
     * Looks up the current user's account by accountId; when no entry matches, the result is
     * PrexNumber.ZERO rather than null.
     */
    fun getDailyNetDepositInUsdt(): PrexNumber {
        return privateAccountMap[userVO.accountId]?.dailyNetDepositInUsdt
            ?: PrexNumber.ZERO
    }

    /**
     * Passes the portfolio balance and the daily net deposit by position into the first two
     * parameters of the balance history copy; the balance is PrexNumber.NAN until the wallet map
     * is initialized.
     */
    fun updateAssetBalanceHistory(): PnLHistoryVO {
        return copy(
            assetsBalanceHistoryVO = assetsBalanceHistoryVO.copy(
                if(assetPortfolioVO.isWalletMapInitialized) assetPortfolioVO.currentBalance else PrexNumber.NAN, getDailyNetDepositInUsdt()
            )
        )
    }

    companion object {
        /**
         * Builds a blank state with empty maps and histories, the Empty tab and pnlHistoryLoaded
         * left false; only the regulation type can be chosen, defaulting to VARA_REGULATED.
         */
        fun empty(
            regulationType: RegulationType = RegulationType.VARA_REGULATED
        ): PnLHistoryVO {
            return PnLHistoryVO(
                userVO = UserVO.emptyUser(),
                instrumentMap = PrexMutableMap(),
                walletMap = PrexMutableMap(),
                pSwapMap = PrexMutableMap(),
                positionMap = PrexMutableMap(),
                pendingOrderMap = PrexMutableMap(),
                spotPendingOrderMap = PrexMutableMap(),
                privateAccountMap = PrexMutableMap(),
                assetsBalanceHistoryVO = AssetsBalanceHistoryVO.empty,
                totalPnLHistoryVO = TotalPnlHistoryVO.empty,
                pSwapPnLHistoryVO = PSwapPnlHistoryVO.empty,
                selectedPnLHistoryTab = PnLHistoryTab.Empty,
                spotPnlHistoryVO = SpotPnlHistoryVO.empty,
                regulationType = regulationType
            )
        }
    }
}
