/*
 * Defines one concrete AssetState variant that packs everything as a single immutable value. It
 * holds seven StateFlows of keyed PrexMutableMap collections, one plain Flow for the
 * quote-currency USD rate, two fixed lookup maps for instruments and currencies, and the rest as
 * snapshot tabs, flags, texts and value objects. When a flow emits, consumers see the newer data,
 * but the holding AssetLoadedState is not replaced. The quote rate is a cold Flow rather than a
 * StateFlow, so it offers no current value to read directly and must be collected.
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
 * Because this is a data class, copy() is shallow. For example, copy(selectedAssetsTab = tab)
 * builds a new instance that reuses the same seven StateFlow objects and the same maps, so
 * collectors of those flows keep running. Generated equals and hashCode cover all thirty
 * constructor properties, so even a single changed flag makes two states unequal.
 */
data class AssetLoadedState(
    val positionMapFlow: StateFlow<PrexMutableMap<String, PositionVO>>,
    val instrumentMap: Map<String, InstrumentVO>,
    val walletMapFlow: StateFlow<PrexMutableMap<String, WalletVO>>,
    val pSwapMapFlow: StateFlow<PrexMutableMap<String, PSwapVO>>,
    val pendingOrderMapFlow: StateFlow<PrexMutableMap<String, PendingOrderVO>>,
    val marginMapFlow: StateFlow<PrexMutableMap<String, MarginVO>>,
    val privateAccountMapFlow: StateFlow<PrexMutableMap<String, WsPrivateAccountVO>>,
    val currencyMap: Map<String, CurrencyVO>,
    val quoteCurrencyUsdRateFlow: Flow<PrexNumber>,
    val selectedPSwapPositionsTab: PositionsTab,
    val selectedSpotPositionsTab: PositionsTab,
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
    val selectedAssetsTab: AssetsTab,
    val selectedPortfolioTab: PortfolioTab,
    val assetsBalanceHistoryVO: AssetsBalanceHistoryVO,
    val userVO: UserVO,
) : AssetState()
