/*
 * Lets composables reach the screen's WithdrawalAmountUserAction. Reading it where none was
 * provided throws IllegalStateException.
 */
@file:JvmName("WithdrawalAmountUserActionKt")

package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalWithdrawalAmountUserAction: ProvidableCompositionLocal<WithdrawalAmountUserAction> =
    compositionLocalOf<WithdrawalAmountUserAction> {
        error("No WithdrawalAmountUserAction provided")
    }
