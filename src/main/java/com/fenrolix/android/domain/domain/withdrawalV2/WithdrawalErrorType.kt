/*
 * Maps server error codes from withdrawal and address-book calls to user-facing messages. Each
 * constant carries its code string in error, which meets the PrexErrorType contract, and an
 * English message in errorMsg. A received code string can be compared with error to pick the
 * constant, and then its errorMsg can be shown.
 */
package com.fenrolix.android.domain.domain.withdrawalV2

import com.fenrolix.android.entities.common.error.PrexErrorType

/**
 * error overrides the property declared by PrexErrorType, while errorMsg belongs only to this
 * enum.
 */
enum class WithdrawalErrorType(
    override val error: String,
    val errorMsg: String
): PrexErrorType {
    ADDRESS_VALIDATION_FAILED(
        error = "api.wallet.address.validationFailed",
        errorMsg = "Invalid address. Kindly check and try again."
    ),
    ADDRESS_NOT_REGISTERED(
        error = "api.wallet.address.addressNotInWhitelist",
        errorMsg = "Currently only available to wallet addresses connected to ExampleTrade."
    ),
    /**
     * Uses the same message text as ADDRESS_NOT_REGISTERED, so the two entries differ only by
     * their codes.
     */
    SENDER_ADDRESS_NOT_REGISTERED(
        error = "api.wallet.address.senderAddressNotInRecipientWhitelist",
        errorMsg = "Currently only available to wallet addresses connected to ExampleTrade."
    ),
    INVALID_PARAMETER(
        error = "api.invalidParameter",
        errorMsg = "Invalid withdrawal address."
    ),
    SAME_ADDRESS(
        error = "api.wallet.withdrawal.sameAddress",
        errorMsg = "This is your ExampleTrade wallet address."
    ),
    WITHDRAWAL_BLOCKED(
        error = "api.withdrawalBlocked",
        errorMsg = "Withdrawal access blocked. Please contact our customer support for details."
    ),
    DESTINATION_TAG_VALIDATION_FAILED(
        error = "api.wallet.memo.validationFailed",
        errorMsg = "Invalid destination memo. Kindly check and try again."
    ),
    DESTINATION_MEMO_VALIDATION_FAILED(
        error = "api.wallet.destinationTag.validationFailed",
        errorMsg = "Invalid destination tag. Kindly check and try again."
    ),
    /**
     * The entries from here through MAX_EXCEEDED have codes under the address-book path, and their
     * messages are shorter.
     */
    INVALID_CURRENCY(
        error = "api.wallet.withdrawal.addressBook.invalidCurrency",
        errorMsg = "Invalid currency. try with another one"
    ),
    INVALID_BLOCKCHAIN_NAME(
        error = "api.wallet.withdrawal.addressBook.invalidBlockchainName",
        errorMsg = "Invalid network. try with another one"
    ),
    INVALID_TAG(
        error = "api.wallet.withdrawal.addressBook.invalidDestinationTag",
        errorMsg = "Invalid destination tag"
    ),
    INVALID_MEMO(
        error = "api.wallet.withdrawal.addressBook.invalidMemo",
        errorMsg = "Invalid memo"
    ),
    MAX_EXCEEDED(
        error = "api.wallet.withdrawal.addressBook.maximumExceeded",
        errorMsg = "Maximum exceeded"
    ),
    /**
     * This is the only entry whose code falls under the mfa path rather than the wallet or general
     * api paths.
     */
    INVALID_SESSION_TOKEN(
        error = "api.mfa.verify.invalidSessionToken",
        errorMsg = "MFA failed try again"
    )
}
