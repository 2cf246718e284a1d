/*
 * Closed set of withdrawal failure reasons, each pairing a user-facing message with a debug label.
 * Entries that give only a debug label fall back to the generic retry message from the constructor
 * default. The user therefore sees the same text for, e.g., InvalidCurrency and NetworkFailure.
 * Messages use \n to break lines.
 */
package com.fenrolix.android.domain.domain.withdrawal

/**
 * errorMsg defaults to the generic retry text, and errorDebugMsg defaults to empty, though every
 * entry here supplies one.
 */
enum class WithdrawalErrorType(
    val errorMsg: String = "An unexpected error has occurred.\nPlease try again.",
    val errorDebugMsg: String = ""
) {
    /**
     * The first string is errorMsg and the second is errorDebugMsg, both passed by position.
     */
    UserInsufficientKYCLevel("Please complete your KYC to make withdrawal.", "UserInsufficientKYCLevel"),
    UserKYCClientStatusNotActive("Your KYC is currently inactive.\nPlease check your KYC status with customer support.", "UserKYCClientStatusNotActive"),
    /**
     * Passing only the named errorDebugMsg argument leaves errorMsg at its generic default.
     */
    InvalidBlockchainName(errorDebugMsg = "InvalidBlockchainName"),
    InvalidBlockchainAsset(errorDebugMsg = "InvalidBlockchainAsset"),
    InvalidCurrency(errorDebugMsg = "InvalidCurrency"),
    InvalidParameter(errorDebugMsg = "InvalidParameter"),
    WalletWithdrawalInvalidAddressParams(errorDebugMsg = "WalletWithdrawalInvalidAddressParams"),
    WalletWithdrawalNotAvailable(errorDebugMsg = "WalletWithdrawalNotAvailable"),
    WalletWithdrawalInvalidAddress("Invalid destination address.\nPlease check if you have entered correctly.", "WalletWithdrawalInvalidAddress"),
    WalletAddressMemoValidationFailed("Failed to validate the address memo.\nPlease check if you have entered correctly.", "WalletAddressMemoValidationFailed"),
    WalletAddressDestinationTagValidationFailed("Failed to validate the destination tag.\nPlease check if you have entered correctly.", "WalletAddressDestinationTagValidationFailed"),
    /**
     * Shown when the destination entered is the user's own wallet address.
     */
    WalletWithdrawalSameAddress("You have entered your Coinvale wallet address.", "WalletWithdrawalSameAddress"),
    MFAInvalidSessionToken(errorDebugMsg = "MFAInvalidSessionToken"),
    WalletWithdrawalInvalidFee(errorDebugMsg = "WalletWithdrawalInvalidFee"),
    WalletWithdrawalExceedLimit("Your withdrawal request has exceeded the withdrawal limit.", "WalletWithdrawalExceedLimit"),
    WalletWithdrawalInvalid(errorDebugMsg = "WalletWithdrawalInvalid"),
    WalletWithdrawalRejected(errorDebugMsg = "WalletWithdrawalRejected"),
    WalletWithdrawalError(errorDebugMsg = "WalletWithdrawalError"),
    WalletWithdrawalNotEnoughBalance("There is insufficient balance to make a withdrawal.", "WalletWithdrawalNotEnoughBalance"),
    WalletWithdrawalMaxLeverageExceeded("Your maximum leverage limit will be exceeded if this withdrawal request is executed.\nPlease try again after reducing the amount of your withdrawal or raising your maximum leverage.", "WalletWithdrawalMaxLeverageExceeded"),
    WalletWithdrawalCannotMeetMarginReq("Your margin will become insufficient if this withdrawal request is executed.\nPlease try again after reducing the amount of your withdrawal, closing your position, or cancelling your order.", "WalletWithdrawalCannotMeetMarginReq"),
    /**
     * Session expiry shares this enum, so its message asks the user to log in again rather than
     * retry.
     */
    Unauthorized("Your session has expired.\nPlease log in again to proceed.", "Unauthorized"),
    WalletWithdrawalBlocked("Withdrawal is blocked.\nPlease contact customer support.", "WalletWithdrawalBlocked"),
    CurrencyPriceNotAvailable(errorDebugMsg = "CurrencyPriceNotAvailable"),
    WalletWithdrawalInvalidResponse(errorDebugMsg = "WalletWithdrawalInvalidResponse"),
    /**
     * Unlike the other entries, this debug label is a sentence rather than the entry name. Its
     * user message is still the generic default, so errorDebugMsg reads the whitelist note while
     * errorMsg reads the retry text.
     */
    WalletWithdrawalAddressNotInAddressBook(errorDebugMsg = "Whitelist mode enabled. Withdrawals to registered address only."),
    NetworkFailure(errorDebugMsg = "NetworkFailure"),
    JSONFailure(errorDebugMsg = "JSONFailure"),
    UnknownReason(errorDebugMsg = "UnknownReason"),
    UnknownResponse(errorDebugMsg = "UnknownResponse")
}
