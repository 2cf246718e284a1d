/*
 * Models a promotional banner copied from a page resource banner, with list filters that choose
 * which banners to show. redirectPage is compared as a raw string against the RedirectPage values.
 * One filter splits KYC banners from the rest by the user's KYC status, and the other drops
 * referral banners on request.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.auth.page.PageResourceBannerVO
import com.fenrolix.android.entities.navigation.RoutingType
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO

data class AssetBannerVO(
    val name: String,
    val imageUrl: String,
    val redirectPage: String,
    val routingType: RoutingType,
) {
    enum class RedirectPage(val rawValue: String) {
        KYC("kyc"),
        USER_KYC("user/kyc"),
        REFERRER("referrer"),
        REFEREE("referee"),
        REWARD_HUB("rewardHub"),
        DEPOSIT("deposit"),
        ACCOUNT("account"),
    }

    companion object {
        fun create(banner: PageResourceBannerVO): AssetBannerVO {
            return AssetBannerVO(
                name = banner.name,
                imageUrl = banner.imageUrl,
                redirectPage = banner.redirectPage,
                routingType = banner.routingType,
            )
        }
    }
}

/**
 * The two branches are exclusive: given [kyc, deposit], a satisfied user gets [deposit] and an
 * unsatisfied user gets [kyc].
 */
internal fun List<AssetBannerVO>.filterWithKycLevel(kycStatus: UserKycStatusVO): List<AssetBannerVO> {
    return if (kycStatus.isDesirableKYCLevelSatisfied) {
        this.filterNot { it.redirectPage.isKycPage() }
    } else {
        this.filter { it.redirectPage.isKycPage() }
    }
}

/**
 * Only exact "kyc" or "user/kyc" match; null or any other string counts as a non-KYC page.
 */
private fun String?.isKycPage(): Boolean {
    return this == AssetBannerVO.RedirectPage.KYC.rawValue || this == AssetBannerVO.RedirectPage.USER_KYC.rawValue
}

/**
 * With hideReferral false every banner passes; with it true, only the REFERRER and REFEREE pages
 * are removed.
 */
internal fun List<AssetBannerVO>.filterReferralBanner(hideReferral: Boolean): List<AssetBannerVO> {
    return this.filter {
        !hideReferral || (it.redirectPage != AssetBannerVO.RedirectPage.REFERRER.rawValue && it.redirectPage != AssetBannerVO.RedirectPage.REFEREE.rawValue)
    }
}
