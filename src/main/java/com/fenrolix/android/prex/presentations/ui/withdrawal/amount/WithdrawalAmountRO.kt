/*
 * Turns a withdrawal-amount value object into display-ready state for the withdrawal amount
 * screen. The companion Factory keeps one shared placeholder instance and builds real instances in
 * createRO. createRO copies identifiers, blockchain names, address, tag and memo straight across
 * and turns each numeric field into a formatted string. Crypto amounts are formatted at the
 * blockchain's withdrawal precision. Every quote-currency value is formatted to two decimals with
 * the Dollar unit and comma grouping. Apart from the placeholder, the mapping keeps no state, so
 * each call depends only on the VO it is given.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.android.entities.withdrawal.amount.WithdrawalAmountVO
import com.fenrolix.android.entities.withdrawal.amount.WithdrawalInputAmountErrorType
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.replaceZeroToEmpty
import com.fenrolix.core.base.BasePlaceHolderRO

/**
 * Immutable UI state in which every amount is already a formatted string, so the view needs no
 * number formatting of its own. Only withdrawalPrecision stays numeric, and previewEnable is
 * computed rather than copied from the VO.
 */
data class WithdrawalAmountRO(
    override val showPlaceHolder: Boolean,
    val currency: String,
    val currencyEnglishName: String,
    val icon: String,
    val withdrawalPrecision: Int,
    val requiredMinAmount: String,
    val inputAmount: String,
    val inputAmountInQuoteCurrency: String,
    val inputAmountErrorType: WithdrawalInputAmountErrorType,
    val selectedPercent: Float?,
    val blockchainName: String,
    val blockchainAsset: String,
    val blockchainNetwork: String,
    val address: String,
    val addressParam: AddressParam,
    val tag: String?,
    val memo: String?,
    val feeAmount: String,
    val feeAmountInQuoteCurrency: String,
    val totalAmount: String,
    val totalAmountInQuoteCurrency: String,
    val withdrawableBalance: String,
    val withdrawableBalanceInQuoteCurrency: String,
    val limitAmountOneTimeInQuoteCurrency: String,
    val limitAmount24hInQuoteCurrency: String,
    val isVIPGracePeriodDueToWithdrawal: Boolean,
    val maxWithdrawalAmountToRetainVIPStatus: String,
    val previewEnable: Boolean
) : BasePlaceHolderRO {

    /**
     * Implements the three hooks of BasePlaceHolderRO.Factory for WithdrawalAmountVO; the base
     * class decides when each hook is called and how the results are combined.
     */
    companion object Factory: BasePlaceHolderRO.Factory<WithdrawalAmountVO, WithdrawalAmountRO>() {

        /**
         * Built once and handed out for every placeholder request, so it has empty strings, null
         * tag and memo, the None error type, AddressParam.NONE and previewEnable false. Because
         * all its properties are vals, copy() on it produces a new instance and leaves this one
         * unchanged.
         */
        private val defaultPlaceHolderRO = WithdrawalAmountRO(
            showPlaceHolder = true,
            currency = "",
            currencyEnglishName = "",
            icon = "",
            withdrawalPrecision = 0,
            requiredMinAmount = "",
            inputAmount = "",
            inputAmountInQuoteCurrency = "",
            inputAmountErrorType = WithdrawalInputAmountErrorType.None,
            selectedPercent = null,
            blockchainName = "",
            blockchainAsset = "",
            blockchainNetwork = "",
            address = "",
            addressParam = AddressParam.NONE,
            tag = null,
            memo = null,
            feeAmount = "",
            feeAmountInQuoteCurrency = "",
            totalAmount = "",
            totalAmountInQuoteCurrency = "",
            withdrawableBalance = "",
            withdrawableBalanceInQuoteCurrency = "",
            limitAmountOneTimeInQuoteCurrency = "",
            limitAmount24hInQuoteCurrency = "",
            isVIPGracePeriodDueToWithdrawal = false,
            maxWithdrawalAmountToRetainVIPStatus = "",
            previewEnable = false
        )

        /**
         * Returns false for every VO, whatever its content.
         */
        override fun WithdrawalAmountVO.isNeedToShowPlaceHolder(): Boolean {
            return false
        }

        /**
         * Ignores the receiver and returns the same shared instance on each call.
         */
        override fun WithdrawalAmountVO.placeholderRO(): WithdrawalAmountRO {
            return defaultPlaceHolderRO
        }

        /**
         * Fee, total and withdrawable balance are given in the currency itself and use
         * blockChainInfo.withdrawalPrecision as decimals. For example, a precision of 8 passes
         * decimals = 8 to all three, while every quote-currency value passes decimals = 2.
         * requiredMinAmount passes no decimals argument. inputAmount passes replaceZeroToEmpty as
         * its formatter and no comma grouping, unlike every other amount.
         */
        override fun WithdrawalAmountVO.createRO(): WithdrawalAmountRO {
            // previewEnable is the only derived flag. It is true only when inputAmount is positive
            // and inputAmountErrorType is None. An input of 0, or a positive input with any other
            // error type, keeps the preview disabled.
            return WithdrawalAmountRO(
                showPlaceHolder = false,
                currency = currencyVO.currency,
                currencyEnglishName = currencyVO.englishName,
                icon = currencyVO.icon,
                withdrawalPrecision = blockChainInfo.withdrawalPrecision,
                requiredMinAmount = requiredMinAmount.toString(
                    roundingMode = PrexRoundingType.amount,
                    useComma = true
                ),
                inputAmount = inputAmount.toString(
                    roundingMode = PrexRoundingType.amount,
                    formatter = replaceZeroToEmpty
                ),
                inputAmountInQuoteCurrency = inputAmountInQuoteCurrency.toString(
                    decimals = 2,
                    roundingMode = PrexRoundingType.amount,
                    unit = PrexNumberUnit.Dollar,
                    useComma = true
                ),
                inputAmountErrorType = inputAmountErrorType,
                selectedPercent = selectedPercent,
                blockchainName = blockChainInfo.blockchainName,
                blockchainAsset = blockChainInfo.blockchainAsset,
                blockchainNetwork = blockChainInfo.networkName,
                address = address,
                addressParam = addressParam,
                tag = tag,
                memo = memo,
                feeAmount = feeAmount.toString(
                    decimals = blockChainInfo.withdrawalPrecision,
                    roundingMode = PrexRoundingType.amount,
                    useComma = true
                ),
                feeAmountInQuoteCurrency = feeInQuoteCurrency.toString(
                    decimals = 2,
                    roundingMode = PrexRoundingType.amount,
                    unit = PrexNumberUnit.Dollar,
                    useComma = true
                ),
                totalAmount = totalAmount.toString(
                    decimals = blockChainInfo.withdrawalPrecision,
                    roundingMode = PrexRoundingType.amount,
                    useComma = true
                ),
                totalAmountInQuoteCurrency = totalInQuoteCurrency.toString(
                    decimals = 2,
                    roundingMode = PrexRoundingType.amount,
                    unit = PrexNumberUnit.Dollar,
                    useComma = true
                ),
                withdrawableBalance = withdrawableBalance.toString(
                    decimals = blockChainInfo.withdrawalPrecision,
                    roundingMode = PrexRoundingType.amount,
                    useComma = true
                ),
                withdrawableBalanceInQuoteCurrency = withdrawableBalanceInQuoteCurrency.toString(
                    decimals = 2,
                    roundingMode = PrexRoundingType.amount,
                    unit = PrexNumberUnit.Dollar,
                    useComma = true
                ),
                limitAmountOneTimeInQuoteCurrency = limitAmountOneTimeInQuoteCurrency.toString(
                    decimals = 2,
                    roundingMode = PrexRoundingType.amount,
                    unit = PrexNumberUnit.Dollar,
                    useComma = true
                ),
                limitAmount24hInQuoteCurrency = limitAmount24hInQuoteCurrency.toString(
                    decimals = 2,
                    roundingMode = PrexRoundingType.amount,
                    unit = PrexNumberUnit.Dollar,
                    useComma = true
                ),
                isVIPGracePeriodDueToWithdrawal = isVIPGracePeriodDueToWithdrawal,
                maxWithdrawalAmountToRetainVIPStatus = maxWithdrawalAmountToRetailVIPStatus.toString(
                    decimals = 2,
                    roundingMode = PrexRoundingType.amount,
                    unit = PrexNumberUnit.Dollar,
                    useComma = true
                ),
                previewEnable = inputAmount.isPositive() && inputAmountErrorType.isNone
            )
        }

    }

}
