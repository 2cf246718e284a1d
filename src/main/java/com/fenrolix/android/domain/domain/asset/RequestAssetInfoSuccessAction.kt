/*
 * Bundles everything the asset screen state needs into one immutable AssetAction value: selected
 * tabs, account and market data, feature flags and display resources. Some inputs are handed over
 * as live StateFlow or Flow sources and others as fixed snapshots, so a receiver reads them
 * differently.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.asset.AssetPageResourceVO
import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO
import com.fenrolix.android.entities.asset.AssetsTab
import com.fenrolix.android.entities.asset.PortfolioTab
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.wallet.WalletPendingVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Map inputs come in two forms: positionMap, walletMap, pSwapMap, pendingOrderMap, marginMap,
 * privateAccountMap and spotPendingOrderMapFlow are StateFlows, so holders must read or collect
 * them to see later updates, while instrumentMap and currencyMap are plain maps fixed when the
 * action is built. quoteCurrencyUsdRateFlow is a plain Flow with no current value to read
 * directly. Being a data class, equals and copy cover every property, so a flow property is
 * compared through the flow object's own equals, not through the map it currently holds.
 */
data class RequestAssetInfoSuccessAction(
    val selectedPositionsTab: PositionsTab,
    val selectedSpotPositionsTab: PositionsTab,
    val selectedAssetsTab: AssetsTab,
    val selectedPortfolioTab: PortfolioTab,
    val positionMap: StateFlow<PrexMutableMap<String, PositionVO>>,
    val instrumentMap: Map<String, InstrumentVO>,
    val walletMap: StateFlow<PrexMutableMap<String, WalletVO>>,
    val pSwapMap: StateFlow<PrexMutableMap<String, PSwapVO>>,
    val pendingOrderMap: StateFlow<PrexMutableMap<String, PendingOrderVO>>,
    val marginMap: StateFlow<PrexMutableMap<String, MarginVO>>,
    val privateAccountMap: StateFlow<PrexMutableMap<String, WsPrivateAccountVO>>,
    val currencyMap: Map<String, CurrencyVO>,
    val quoteCurrencyUsdRateFlow: Flow<PrexNumber>,
    val showNotificationCenter: Boolean,
    val positionHistoryEnable: Boolean,
    val showCloseAllPositionSheet: Boolean,
    val tradingPauseNoticeUrl: String,
    val walletPendingVO: WalletPendingVO,
    val assetPageResourceVO: AssetPageResourceVO,
    val launchAirdropShareVO: LaunchAirdropShareVO,
    val launchAirdropShareBannerEnable: Boolean,
    val symbolOfClosedAirdropShareBanner: List<String>,
    val lossProtectionVO: LossProtectionVO,
    val spotEnable: Boolean,
    val referralCodeEnabled: Boolean,
    val deviceSpecificUserDataVO: DeviceSpecificUserDataVO,
    val ongoingSymbols: List<String>,
    val spotPendingOrderMapFlow: StateFlow<PrexMutableMap<String, SpotPendingOrderVO>>,
    val assetsBalanceHistoryVO: AssetsBalanceHistoryVO,
    val userVO: UserVO
): AssetAction()
