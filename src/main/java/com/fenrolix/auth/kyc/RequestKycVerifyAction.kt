package com.fenrolix.auth.kyc

import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus

/**
 * action when requested to start KYC verification
 *
 * @property level kyc level which user wants to verify
 * @property successCallback callback is called when verification process success
 */
data class RequestKycVerifyAction(val level: KYCLevel, val successCallback: (level: KYCLevel, KYCLevelStatus) -> Unit): KycAction()
