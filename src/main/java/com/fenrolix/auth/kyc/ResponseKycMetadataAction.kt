package com.fenrolix.auth.kyc

import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO

/**
 * action when kyc metadata loaded successfully
 *
 * @property userKycStatusVO kyc user status
 * @property kycBannerUrl kyc description html address
 */
data class ResponseKycMetadataAction(val userKycStatusVO: UserKycStatusVO, val kycBannerUrl: String): KycAction()
