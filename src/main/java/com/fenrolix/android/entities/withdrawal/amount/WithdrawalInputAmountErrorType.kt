/*
 * Names the single reason, if any, that a withdrawal input amount is rejected.
 */
package com.fenrolix.android.entities.withdrawal.amount

enum class WithdrawalInputAmountErrorType {
    None,
    InsufficientBalance,
    BelowMinAmount,
    ExceedsOneTimeLimit,
    Exceeds24hLimit,
    ;


    /**
     * Each flag compares with one constant, so exactly one flag is true per value.
     */
    val isNone: Boolean
        get() = this == None
    val isInsufficientBalance: Boolean
        get() = this == InsufficientBalance
    val isBelowMinAmount: Boolean
        get() = this == BelowMinAmount
    val isExceedsOneTimeLimit: Boolean
        get() = this == ExceedsOneTimeLimit
    val isExceeds24hLimit: Boolean
        get() = this == Exceeds24hLimit
}
