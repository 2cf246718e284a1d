/*
 * Action of the add-recurring group that bundles a currency string with its CurrencyVO, an
 * instrument, a list of recurring items and a wallet flow.
 */
package com.fenrolix.android.domain.domain.recurring.add

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.recurring.list.RecurringItemVO
import com.fenrolix.android.entities.wallet.WalletVO
import kotlinx.coroutines.flow.Flow

/**
 * walletFlow is a Flow, so it may emit several WalletVO values over time, unlike the other fields.
 */
data class ResponseAddRecurringPublicMetaDataAction(
    val currency: String,
    val currencyVO: CurrencyVO,
    val instrumentVO: InstrumentVO,
    val walletFlow: Flow<WalletVO>,
    val items: List<RecurringItemVO>,
) : AddRecurringAction()
