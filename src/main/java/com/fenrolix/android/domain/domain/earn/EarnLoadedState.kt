/*
 * Holds the earn screen's state once loaded. The wallet map and the quote-currency USD rate are
 * kept as Flows that can emit new values over time. Instruments, currencies, the overview,
 * banners, bottom-sheet tooltips, winners, the trading bonus and display flags are fixed values.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.earn.EarnAprBannersVO
import com.fenrolix.android.entities.earn.EarnOverviewVO
import com.fenrolix.android.entities.earn.EarnTradingBonusBenefitVO
import com.fenrolix.android.entities.earn.WinnersVO
import com.fenrolix.android.entities.etc.BottomSheetVO
import com.fenrolix.android.entities.etc.LocalizedBannersVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.Flow

/**
 * The generated equals and copy compare the two Flow fields with the flows' own equals, not by the
 * values they emit.
 */
data class EarnLoadedState(
    val walletMapFlow: Flow<PrexMutableMap<String, WalletVO>>,
    val quoteCurrencyUsdRateFlow: Flow<PrexNumber>,
    val instrumentMap: Map<String, InstrumentVO>,
    val currencyMap: Map<String, CurrencyVO>,
    val earnOverview: EarnOverviewVO,
    val showNotificationCenter: Boolean,
    val earnAprBannersVO: EarnAprBannersVO,
    val showStakeTab: Boolean,
    val estimatedEarningsToolTipBottomSheet: BottomSheetVO,
    val winnersVO: WinnersVO,
    val earnPoolToolTipBottomSheet: BottomSheetVO,
    val earnTradingBonusBenefit: EarnTradingBonusBenefitVO,
    val fetchFromLogin: Boolean,
    val enableLocalization: Boolean,
    val localizedBanners: LocalizedBannersVO
) : EarnState()
