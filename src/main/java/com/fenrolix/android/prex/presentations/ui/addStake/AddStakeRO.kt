/*
 * Turns an AddStakeVO into the AddStakeRO that the add-stake screen renders, with every amount
 * formatted to the VO's precision. It also picks a validation message based on the launch pool
 * stake type and sets the state of the call-to-action button. The companion Factory returns one
 * fixed placeholder RO from placeholderRO and builds the live RO in createRO. Inside createRO the
 * error message is computed first, because both showAddCryptoErrorText and ctaButtonState read it.
 * isNeedToShowPlaceHolder always answers false.
 */
package com.fenrolix.android.prex.presentations.ui.addStake

import com.fenrolix.android.entities.addStake.AddStakeVO
import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.base.BasePlaceHolderRO

/**
 * Used only for the CryptoCurrency stake type, when the entered amount exceeds the stakable
 * balance or the balance is zero.
 */
internal const val INSUFFICIENT_BALANCE_IN_CRYPTO_CURRENCY_TYPE_ERROR_MSG = "Please add enough funds to complete this order."

/**
 * inputStakeAmount holds the entered value without grouping commas, and displayInputStakeAmount
 * holds the same value with commas. stakableAmountIntegerPart counts the digits in the integer
 * part of the stakable balance: 1234.56 truncates to 1234, which gives "1234" and so 4. A null
 * bigDecimal gives 0.
 */
data class AddStakeRO(
    override val showPlaceHolder: Boolean,
    val currencyImgUrl: String,
    val currencyName: String,
    val availableAmount: String,
    val placeHolderAmount: String,
    val inputStakeAmount: String,
    val displayInputStakeAmount: String,
    val stakableAmountIntegerPart: Int,
    val stakeAmountPrecision: Int,
    val stakeAmountPercent: Float?,
    val minStakableAmountText: String,
    val maxStakableAmountText: String,
    val errorMsg: String?,
    val isShowProgressBar: Boolean,
    val showAddCryptoErrorText: Boolean,
    val addCryptoSheetItemRO: AddCryptoSheetItemRO,
    val ctaButtonState: AddStakeCtaButtonState,
    val launchPoolStakeType: LaunchPoolStakeType,
) : BasePlaceHolderRO {
    companion object Factory : BasePlaceHolderRO.Factory<AddStakeVO, AddStakeRO>() {
        /**
         * Built once and shared across all calls. It has showPlaceHolder true, empty texts, "0" as
         * placeHolderAmount, a disabled button and the CryptoCurrency type.
         */
        private val defaultPlaceHolderRO = AddStakeRO(
            showPlaceHolder = true,
            currencyImgUrl = "",
            currencyName = "",
            availableAmount = "",
            placeHolderAmount = "0",
            inputStakeAmount = "",
            displayInputStakeAmount = "",
            stakableAmountIntegerPart = 0,
            stakeAmountPrecision = 0,
            stakeAmountPercent = null,
            minStakableAmountText = "",
            maxStakableAmountText = "",
            errorMsg = null,
            isShowProgressBar = false,
            showAddCryptoErrorText = false,
            addCryptoSheetItemRO = AddCryptoSheetItemRO.empty,
            ctaButtonState = AddStakeCtaButtonState.Disable,
            launchPoolStakeType = LaunchPoolStakeType.CryptoCurrency,
        )

        /**
         * Ignores the receiver VO entirely, so every placeholder is the same shared instance.
         */
        override fun AddStakeVO.placeholderRO(): AddStakeRO {
            return defaultPlaceHolderRO
        }

        override fun AddStakeVO.createRO(): AddStakeRO {
            val vo = this
            // The when is exhaustive over the two stake types, so a new LaunchPoolStakeType will
            // not compile until it gets a branch here.
            val errorMsg = when (vo.launchPoolStakeType) {
                LaunchPoolStakeType.CryptoCurrency -> {
                    setCryptoCurrencyTypeErrorMsg(
                        currencyName = vo.currencyName,
                        inputStakeAmount = vo.inputStakeAmount,
                        stakableAmount = vo.stakableAmount,
                        minStakableAmount = vo.minStakableAmount,
                        maxStakableAmount = vo.maxStakableAmount,
                        precision = vo.precision,
                    )
                }

                LaunchPoolStakeType.Spark -> {
                    setSparkTypeErrorMsg(
                        inputStakeAmount = vo.inputStakeAmount,
                        stakableAmount = vo.stakableAmount,
                        minStakableAmount = vo.minStakableAmount,
                        maxStakableAmount = vo.maxStakableAmount,
                    )
                }
            }

            // showAddCryptoErrorText needs both the balance condition and a non-null errorMsg.
            // Both helpers test the balance condition before anything else, so whenever this flag
            // is true the message is the balance one. A NaN input gives a null message and
            // therefore false.
            return AddStakeRO(
                showPlaceHolder = false,
                currencyImgUrl = vo.currencyImgUrl,
                currencyName = vo.currencyName,
                availableAmount = vo.stakableAmount.toString(
                    decimals = vo.precision,
                    roundingMode = PrexRoundingType.stakeAmount,
                    useComma = true,
                ),
                placeHolderAmount = PrexNumber.ZERO.toString(),
                inputStakeAmount = if (!vo.inputStakeAmount.isNan()) {
                    // A NaN input becomes an empty string here, while displayInputStakeAmount
                    // still formats the value whatever it is.
                    vo.inputStakeAmount.toString(
                        decimals = vo.precision,
                        roundingMode = PrexRoundingType.stakeAmount,
                        useComma = false,
                    )
                } else {
                    ""
                },
                displayInputStakeAmount = vo.inputStakeAmount.toString(
                    decimals = vo.precision,
                    roundingMode = PrexRoundingType.stakeAmount,
                    useComma = true,
                ),
                stakableAmountIntegerPart = vo.stakableAmount.bigDecimal?.toBigInteger()?.toString()?.length ?: 0,
                stakeAmountPrecision = vo.precision,
                stakeAmountPercent = null,
                minStakableAmountText = vo.minStakableAmount.toString(
                    decimals = vo.precision,
                    roundingMode = PrexRoundingType.stakeAmount,
                    useComma = true,
                ),
                maxStakableAmountText = vo.maxStakableAmount.toString(
                    decimals = vo.precision,
                    roundingMode = PrexRoundingType.stakeAmount,
                    useComma = true,
                ),
                errorMsg = errorMsg,
                isShowProgressBar = vo.isShowProgressBar,
                showAddCryptoErrorText = (
                    vo.inputStakeAmount > vo.stakableAmount ||
                        vo.stakableAmount.isZero()
                    ) && errorMsg != null,
                addCryptoSheetItemRO = AddCryptoSheetItemRO(
                    currencyName = vo.currencyName,
                    availableText = "Available: ${
                        vo.stakableAmount.toString(
                            decimals = vo.precision,
                            roundingMode = PrexRoundingType.stakeAmount,
                            useComma = true,
                        )
                    } ${vo.currencyName}",
                ),
                ctaButtonState = if (vo.stakableAmount.isZero() && vo.launchPoolStakeType.isCryptoCurrency) {
                    // Order matters. A zero balance on the CryptoCurrency type wins over
                    // everything, even a NaN input. For the Spark type, a zero balance falls
                    // through: input 5 yields the "exceeds" message and so Disable.
                    AddStakeCtaButtonState.AddCrypto
                } else if (!vo.inputStakeAmount.isNan() && errorMsg == null) {
                    // Preview requires a real number that passed every range check.
                    AddStakeCtaButtonState.Preview
                } else if (vo.inputStakeAmount.isNan()) {
                    // NaN input with a non-zero balance, or with the Spark type, disables the
                    // button and shows no message.
                    AddStakeCtaButtonState.Disable
                } else {
                    // Reached only when errorMsg is non-null, so the button is disabled while the
                    // message is shown.
                    AddStakeCtaButtonState.Disable // + error message
                },
                launchPoolStakeType = vo.launchPoolStakeType,
            )
        }

        /**
         * The checks run in order: balance, then minimum, then maximum. With balance 10, min 1 and
         * max 5, an input of 12 gives the insufficient-funds text and 7 gives the maximum text. An
         * input of 0.5 gives the minimum text, and 3 gives null.
         */
        private fun setCryptoCurrencyTypeErrorMsg(
            currencyName: String,
            inputStakeAmount: PrexNumber,
            stakableAmount: PrexNumber,
            minStakableAmount: PrexNumber,
            maxStakableAmount: PrexNumber,
            precision: Int,
        ): String? {
            // A NaN input skips every check, even when the balance is zero.
            return if (!inputStakeAmount.isNan()) {
                if (
                    inputStakeAmount > stakableAmount ||
                    stakableAmount.isZero()
                ) {
                    // A zero balance with an input of 0 still lands here, because
                    // stakableAmount.isZero() is tested alongside the comparison.
                    INSUFFICIENT_BALANCE_IN_CRYPTO_CURRENCY_TYPE_ERROR_MSG
                } else if (inputStakeAmount < minStakableAmount) {
                    "${
                        minStakableAmount.toString(
                            decimals = precision,
                            roundingMode = PrexRoundingType.stakeAmount,
                            useComma = true,
                        )
                    } $currencyName is the Minimum staking amount"
                } else if (inputStakeAmount > maxStakableAmount) {
                    "${
                        maxStakableAmount.toString(
                            decimals = precision,
                            roundingMode = PrexRoundingType.stakeAmount,
                            useComma = true,
                        )
                    } $currencyName is the Maximum staking amount"
                } else {
                    // The input is a number within the balance and inside the [min, max] range,
                    // both ends inclusive.
                    null
                }
            } else {
                null
            }
        }

        /**
         * Uses the same check order as the crypto variant, but it formats limits with 0 decimals
         * regardless of the VO's precision and names "Sparks" rather than the currency. For
         * example, a minimum of 1500 reads "1,500 Sparks" when the comma grouping applies.
         */
        private fun setSparkTypeErrorMsg(
            inputStakeAmount: PrexNumber,
            stakableAmount: PrexNumber,
            minStakableAmount: PrexNumber,
            maxStakableAmount: PrexNumber,
        ): String? {
            return if (!inputStakeAmount.isNan()) {
                // The balance check comes first, so an input above both the balance and the
                // maximum reports the available-Sparks message, not the maximum.
                if (inputStakeAmount > stakableAmount || stakableAmount.isZero()) {
                    "Amount exceeds your available Sparks."
                } else if (inputStakeAmount < minStakableAmount) {
                    "${
                        minStakableAmount.toString(
                            decimals = 0,
                            roundingMode = PrexRoundingType.stakeAmount,
                            useComma = true,
                        )
                    } Sparks is the Minimum amount to participate"
                } else if (inputStakeAmount > maxStakableAmount) {
                    "${
                        maxStakableAmount.toString(
                            decimals = 0,
                            roundingMode = PrexRoundingType.stakeAmount,
                            useComma = true,
                        )
                    } Sparks is the Maximum amount to participate"
                } else {
                    // With balance 100, min 10 and max 50, an input of 10 or of 50 ends here,
                    // since both bounds count as valid.
                    null
                }
            } else {
                // As in the crypto variant, NaN means no message, and createRO then disables the
                // button.
                null
            }
        }

        /**
         * A fixed false that does not depend on the VO's contents.
         */
        override fun AddStakeVO.isNeedToShowPlaceHolder(): Boolean {
            return false
        }
    }
}
