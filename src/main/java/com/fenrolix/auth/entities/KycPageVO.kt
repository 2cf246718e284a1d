/*
 * Pairs a KYC banner with a user KYC status; empty is built once from each part's empty value.
 */
package com.fenrolix.auth.entities

import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO

data class KycPageVO(
    val kycBannerVO: KycBannerVO,
    val userKycStatusVO: UserKycStatusVO,
) {
    companion object {
        val empty = KycPageVO(
            kycBannerVO = KycBannerVO.empty,
            userKycStatusVO = UserKycStatusVO.empty()
        )
    }
}
