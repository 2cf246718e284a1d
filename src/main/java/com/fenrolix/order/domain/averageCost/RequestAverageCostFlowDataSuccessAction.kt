/*
 * Action delivering the requested average-cost data: live flows for wallet, spot and currency
 * details, plus fixed instrument and currency values.
 */
package com.fenrolix.order.domain.averageCost

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.wallet.WalletVO
import kotlinx.coroutines.flow.Flow

data class RequestAverageCostFlowDataSuccessAction(
    val symbol: String,
    val walletVOFlow: Flow<WalletVO>,
    val spotVOFlow: Flow<SpotVO>,
    val instrumentVO: InstrumentVO,
    val currencyVO: CurrencyVO,
    val currencyDetailMapFlow: Flow<PrexMutableMap<String, CurrencyDetailVO>>,

    val averageCost: String,
): AverageCostAction()
