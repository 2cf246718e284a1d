package com.fenrolix.auth.kyc

import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO

/**
 * kyc state
 *
 * @property userKycStatusVO vo indicates kyc user status
 * @property kycBannerUrl html address which indicates kyc description in detail
 */
data class KycLoadedState(
    val userKycStatusVO: UserKycStatusVO = UserKycStatusVO.empty(),
    val kycBannerUrl: String = ""
): KycState()
