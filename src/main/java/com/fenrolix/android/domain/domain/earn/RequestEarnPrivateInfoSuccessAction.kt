/*
 * Carries the results of the earn private-info request as one EarnAction: two Flow fields for
 * values that keep arriving (wallet maps and a quote-currency USD rate), alongside one-time
 * snapshots of instruments, currencies, overview, banners, tooltip sheets and boolean display
 * switches.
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
 * Receivers must collect the two Flow fields to see later wallet and rate values; every other
 * field is passed in once, and data-class equality compares all fifteen fields.
 */
data class RequestEarnPrivateInfoSuccessAction(
    val walletMapFlow: Flow<PrexMutableMap<String, WalletVO>>,
    val quoteCurrencyUsdRateFlow: Flow<PrexNumber>,
    val instrumentMap: Map<String, InstrumentVO>,
    val currencyMap: Map<String, CurrencyVO>,
    val earnOverview: EarnOverviewVO,
    val showNotificationCenter: Boolean,
    val showStakeTab: Boolean,
    val earnAprBannersVO: EarnAprBannersVO,
    val estimatedEarningsToolTipBottomSheet: BottomSheetVO,
    val winnersVO: WinnersVO,
    val earnPoolToolTipBottomSheet: BottomSheetVO,
    val earnTradingBonusBenefit: EarnTradingBonusBenefitVO,
    val fetchFromLogin: Boolean,
    val enableLocalization: Boolean,
    val localizedBanners: LocalizedBannersVO,
) : EarnAction()
