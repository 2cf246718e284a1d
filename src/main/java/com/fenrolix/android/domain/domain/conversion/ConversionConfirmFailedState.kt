/*
 * Carries a failed confirmation's message text and an error type that may be null.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.domain.domain.wallet.dialog.ConversionErrorType

data class ConversionConfirmFailedState(
    val errorMessage: String,
    val errorType: ConversionErrorType?,
) : ConversionState()
