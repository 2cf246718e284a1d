package com.fenrolix.auth.kyc

import com.fenrolix.android.entities.common.http.HttpResponseStatus

/**
 * Action when KYC related api request fails
 *
 * @property status HttpResponseStatus
 * @property message error message
 */
data class ResponseKycErrorAction(val status: HttpResponseStatus? = null, val message: String? = null): KycAction()
