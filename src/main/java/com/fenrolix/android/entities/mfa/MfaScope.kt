/*
 * Lists the operations an MFA check can guard, each with an analytics label and a separate
 * upper-case value for requests.
 */
package com.fenrolix.android.entities.mfa

/**
 * Entries declared without an argument, such as ChangePassword, DeleteTotp and Unknown, take the
 * default label.
 */
enum class MfaScope(val analyticsValue: String = "") {
    CloseAccount("close_account"),
    ChangePassword(),
    ChangePhoneNumber(),
    ResetPassword(),
    DeleteTotp(),
    FirstRegisterPasskey("first_register_passkey"),
    RegisterPasskey("register_passkey"),
    DeletePasskey("passkey"),
    Withdrawal("withdraw"),
    WithdrawalInWhitelistMode("withdrawal_in_whitelist_mode"),
    WithdrawalAddressBook("address_book"),
    WithdrawalSetting("address_whitelist"),
    Auth("auth"),
    Unknown()
    ;


    /**
     * The request value is not derived from analyticsValue, so the two can differ: DeletePasskey
     * gives the label "passkey" but "DELETE_PASSKEY" here; Unknown has no value and returns null,
     * so callers must handle that case.
     */
    fun toDtoValue(): String? = when (this) {
        CloseAccount -> "CLOSE_ACCOUNT"
        ChangePassword -> "CHANGE_PASSWORD"
        ChangePhoneNumber -> "CHANGE_PHONE_NUMBER"
        ResetPassword -> "RESET_PASSWORD"
        DeleteTotp -> "DELETE_TOTP"
        FirstRegisterPasskey -> "FIRST_REGISTER_PASSKEY"
        RegisterPasskey -> "REGISTER_PASSKEY"
        DeletePasskey -> "DELETE_PASSKEY"
        Withdrawal -> "WITHDRAWAL"
        WithdrawalInWhitelistMode -> "WITHDRAWAL_IN_WHITELIST_MODE"
        WithdrawalAddressBook -> "WITHDRAWAL_ADDRESS_BOOK"
        WithdrawalSetting -> "WITHDRAWAL_SETTING"
        Auth -> "AUTH"
        Unknown -> null
    }

    val isDeletePassKey: Boolean get() = this == DeletePasskey
    val isCloseAccount: Boolean get() = this == CloseAccount
}
