/*
 * Holds everything the conversion form needs to render as one ConversionState: both currencies,
 * the limit, a preview, a starting percent, one warning sheet for each currency, and a Flow that
 * can keep emitting wallet maps keyed by String.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.conversion.ConversionLimitVO
import com.fenrolix.android.entities.conversion.ConversionPreviewVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.wallet.WalletVO
import kotlinx.coroutines.flow.Flow

/**
 * As a data class, equals and copy also cover walletMapFlow, which is compared by the Flow
 * object's own equality.
 */
data class ConversionFormReadyState(
    val fromCurrency: CurrencyVO,
    val toCurrency: CurrencyVO,
    val conversionLimit: ConversionLimitVO,
    val preview: ConversionPreviewVO,
    val walletMapFlow: Flow<PrexMutableMap<String, WalletVO>>,
    val initialPercent: Float,
    val fromCurrencyWarningBottomSheet: CurrencyWarningBottomSheetVO,
    val toCurrencyWarningBottomSheet: CurrencyWarningBottomSheetVO,
) : ConversionState()
