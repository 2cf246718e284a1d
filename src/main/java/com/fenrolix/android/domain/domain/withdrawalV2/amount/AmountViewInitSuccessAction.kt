/*
 * Withdrawal amount action bundling two flows of string-keyed wallet and currency detail maps, the
 * starting wallet and currency detail, the currency and blockchain info, and the fee, minimum
 * amount, withdrawable balance and one-time and 24-hour limits as PrexNumber values.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.Flow

/**
 * The two flows can emit newer maps after dispatch, while every other field stays fixed at the
 * values given when the action is built.
 */
data class AmountViewInitSuccessAction(
    val walletMap: Flow<PrexMutableMap<String, WalletVO>>,
    val currencyDetailMap: Flow<PrexMutableMap<String, CurrencyDetailVO>>,
    val initialWalletVO: WalletVO,
    val initialCurrencyDetailVO: CurrencyDetailVO,
    val currency: CurrencyVO,
    val blockchainInfo: BlockchainInfoVO,
    val fee: PrexNumber,
    val minAmount: PrexNumber,
    val validWithdrawableBalance: PrexNumber,
    val limitAmountOnetime: PrexNumber,
    val limitAmount24h: PrexNumber,
) : WithdrawalAmountAction()
