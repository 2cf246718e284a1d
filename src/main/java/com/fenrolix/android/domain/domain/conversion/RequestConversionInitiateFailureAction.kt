/*
 * Reports a failed conversion start: message text plus a nullable error type.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.domain.domain.wallet.dialog.ConversionErrorType

data class RequestConversionInitiateFailureAction(
    val errorMessage: String,
    val errorType: ConversionErrorType?
): ConversionAction()
