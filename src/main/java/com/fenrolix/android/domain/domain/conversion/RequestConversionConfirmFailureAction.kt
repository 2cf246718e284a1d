/*
 * Carries an error message that is always present and an error type that may be null.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.domain.domain.wallet.dialog.ConversionErrorType

data class RequestConversionConfirmFailureAction(
    val errorMessage: String,
    val errorType: ConversionErrorType?
): ConversionAction()
