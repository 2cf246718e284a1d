/*
 * Holds the withdrawal-amount screen state once loading has finished, as a subtype of
 * WithdrawalAmountState. Wallet and currency detail maps are kept as Flows so later updates can be
 * collected, while initialWalletVO and initialCurrencyDetailVO hold single values beside them.
 * Fee, minimum, balance and the one-time and 24-hour limits sit with inputAmount and errorType, so
 * one state object carries every input an amount check needs.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.entities.withdrawal.amount.WithdrawalInputAmountErrorType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.Flow

/**
 * Being a data class, a new state can be made with copy(), replacing single fields;
 * selectedPercent is nullable, so a state may hold an amount with no percent.
 */
data class WithdrawalAmountInfoLoadedState(
    val walletMap: Flow<PrexMutableMap<String, WalletVO>>,
    val currencyDetailMap: Flow<PrexMutableMap<String, CurrencyDetailVO>>,
    val initialWalletVO: WalletVO,
    val initialCurrencyDetailVO: CurrencyDetailVO,
    val currency: CurrencyVO,
    val blockchainInfo: BlockchainInfoVO,
    val fee: PrexNumber,
    val minAmount: PrexNumber,
    val inputAmount: PrexNumber,
    val selectedPercent: Float?,
    val validWithdrawableBalance: PrexNumber,
    val limitAmountOnetime: PrexNumber,
    val limitAmount24h: PrexNumber,
    val errorType: WithdrawalInputAmountErrorType
) : WithdrawalAmountState()
