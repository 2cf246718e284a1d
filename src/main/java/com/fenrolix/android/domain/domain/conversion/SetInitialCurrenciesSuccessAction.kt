package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.conversion.ConversionLimitVO
import com.fenrolix.android.entities.conversion.ConversionPreviewVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.wallet.WalletVO
import kotlinx.coroutines.flow.Flow

/**
 * Result of loading both sides at once. Wallets arrive as a Flow, so later balance changes can be
 * observed rather than read once.
 */
data class SetInitialCurrenciesSuccessAction(
    val fromCurrency: CurrencyVO,
    val toCurrency: CurrencyVO,
    val conversionLimit: ConversionLimitVO,
    val preview: ConversionPreviewVO,
    val walletMapFlow: Flow<PrexMutableMap<String, WalletVO>>,
    val initialPercent: Float,
    val fromCurrencyWarningBottomSheet: CurrencyWarningBottomSheetVO,
    val toCurrencyWarningBottomSheet: CurrencyWarningBottomSheetVO
) : ConversionAction()
