package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO

/**
 * Once the desired KYC level is met, KYC banners are dropped. Before that, only KYC banners are
 * kept.
 */
internal fun List<AssetBannerVO>.filterWithKycLevel(kycStatus: UserKycStatusVO): List<AssetBannerVO> {
    return if (kycStatus.isDesirableKYCLevelSatisfied()) {
        this.filterNot { it.redirectPage.isKycPage() }
    } else {
        this.filter { it.redirectPage.isKycPage() }
    }
}

/**
 * A null redirect page never counts as a KYC page.
 */
private fun String?.isKycPage(): Boolean {
    return this == AssetBannerVO.RedirectPage.KYC.rawValue || this == AssetBannerVO.RedirectPage.USER_KYC.rawValue
}

internal fun List<AssetBannerVO>.filterReferralBanner(hideReferral: Boolean): List<AssetBannerVO> {
    return this.filter {
        hideReferral || (it.redirectPage != AssetBannerVO.RedirectPage.REFERRER.rawValue && it.redirectPage != AssetBannerVO.RedirectPage.REFEREE.rawValue)
    }
}
