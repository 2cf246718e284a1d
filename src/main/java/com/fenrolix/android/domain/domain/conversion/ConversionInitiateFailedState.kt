/*
 * ConversionState carrying an error message string and an optional ConversionErrorType, which may
 * be null.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.domain.domain.wallet.dialog.ConversionErrorType

data class ConversionInitiateFailedState(
    val errorMessage: String,
    val errorType: ConversionErrorType?,
) : ConversionState()
