/*
 * Holds one withdrawal form's state and derives the amounts it shows. Constructor values are
 * fixed, and every other property is a getter recomputed on each read, so a new amount or fee
 * means building a new instance. Limits arrive in quote currency and are divided by
 * quoteCurrencyRate into base units, then capped together with both balances in
 * withdrawableBalance. Display values go the other way by multiplying by the same rate, and the
 * VIP pair compares the balance left after withdrawing with the tier threshold.
 */
package com.fenrolix.android.entities.withdrawal.amount

import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType

/**
 * withdrawableBalanceFromBackend and userTierVO are private, so callers reach them only through
 * withdrawableBalance and the VIP checks.
 */
data class WithdrawalAmountVO(
    val showPlaceHolder: Boolean,
    val currencyVO: CurrencyVO,
    val requiredMinAmount: PrexNumber,
    val inputAmount: PrexNumber,
    val inputAmountErrorType: WithdrawalInputAmountErrorType,
    val selectedPercent: Float?,
    val blockChainInfo: BlockchainInfoVO,
    val walletVO: WalletVO,
    val currencyDetailVO: CurrencyDetailVO,
    val limitAmountOneTimeInQuoteCurrency: PrexNumber,
    val limitAmount24hInQuoteCurrency: PrexNumber,
    val address: String,
    val addressParam: AddressParam,
    val tag: String?,
    val memo: String?,
    val feeAmount: PrexNumber,
    private val withdrawableBalanceFromBackend: PrexNumber,
    private val userTierVO: UserTierVO,
) {
    /**
     * Converts by division, e.g. a one-time limit of 1000 at a rate of 2 gives 500 in base units.
     */
    val limitAmountOneTimeInBaseCurrency: PrexNumber
        get() = limitAmountOneTimeInQuoteCurrency.safeDiv(currencyDetailVO.quoteCurrencyRate)

    val limitAmount24hInBaseCurrency: PrexNumber
        get() = limitAmount24hInQuoteCurrency.safeDiv(currencyDetailVO.quoteCurrencyRate)

    // Smallest of all balance and limit caps, minus the fee, never below zero
    val withdrawableBalance: PrexNumber
        get() = minOf(
            walletVO.walletBalanceWithdrawable,
            withdrawableBalanceFromBackend,
            limitAmountOneTimeInBaseCurrency,
            limitAmount24hInBaseCurrency
        ).minus(feeAmount).coerceAtLeast(PrexNumber.ZERO)

    /**
     * Input plus fee, e.g. 10 with a fee of 0.5 gives 10.5, and this sum is what the VIP check
     * subtracts from the balance.
     */
    val totalAmount: PrexNumber
        get() = inputAmount + feeAmount

    /**
     * Multiplies by the rate the limit getters divide by, so at rate 2 an input of 3 shows as 6.
     */
    val inputAmountInQuoteCurrency: PrexNumber
        get() = inputAmount.mul(currencyDetailVO.quoteCurrencyRate)

    val withdrawableBalanceInQuoteCurrency: PrexNumber
        get() = withdrawableBalance.mul(currencyDetailVO.quoteCurrencyRate)
    val feeInQuoteCurrency: PrexNumber
        get() = feeAmount.mul(currencyDetailVO.quoteCurrencyRate)
    val totalInQuoteCurrency: PrexNumber
        get() = totalAmount.mul(currencyDetailVO.quoteCurrencyRate)

    /**
     * Note: VIP Grace Period due to withdrawal
     */
    val isVIPGracePeriodDueToWithdrawal: Boolean
        get() {
            // True only when the currency code is exactly "USDT", the trade condition is unmet,
            // the deposit condition is met, the pending-exclusive balance minus totalAmount is
            // below the threshold, and the max amount is positive; that amount is read last in the
            // chain.
            return currencyVO.currency == "USDT"
                    && !userTierVO.isTradeVIPConditionAchieved
                    && userTierVO.isDepositVIPConditionAchieved
                    && walletVO.walletBalanceExclWithdrawalPending.minus(totalAmount) < userTierVO.thresholdUsdtBalance
                    && maxWithdrawalAmountToRetailVIPStatus.isPositive()
        }

    /**
     * Note: VIP Grace Period due to withdrawal
     */
    val maxWithdrawalAmountToRetailVIPStatus: PrexNumber
        get() = (walletVO.walletBalanceExclWithdrawalPending - feeAmount - userTierVO.thresholdUsdtBalance).setScale(2, PrexRoundingType.amount) //(USDT)(VIP 임계치 미달성을 위한 최대 출금 가능 금액)

    companion object {
        // Placeholder state with showPlaceHolder set and every amount, fee and limit at zero.
        val empty = WithdrawalAmountVO(
            showPlaceHolder = true,
            currencyVO = CurrencyVO.empty(),
            requiredMinAmount = PrexNumber.ZERO,
            inputAmount = PrexNumber.ZERO,
            inputAmountErrorType = WithdrawalInputAmountErrorType.None,
            selectedPercent = null,
            blockChainInfo = BlockchainInfoVO.empty(),
            walletVO = WalletVO.empty,
            currencyDetailVO = CurrencyDetailVO.empty(),
            limitAmountOneTimeInQuoteCurrency = PrexNumber.ZERO,
            limitAmount24hInQuoteCurrency = PrexNumber.ZERO,
            address = "",
            addressParam = AddressParam.NONE,
            tag = null,
            memo = null,
            feeAmount = PrexNumber.ZERO,
            withdrawableBalanceFromBackend = PrexNumber.ZERO,
            userTierVO = UserTierVO.empty,
        )
    }
}
