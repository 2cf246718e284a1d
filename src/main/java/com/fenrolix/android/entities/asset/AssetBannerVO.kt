package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.auth.page.PageResourceBannerVO
import com.fenrolix.android.entities.navigation.RoutingType

/**
 * redirectPage stays a raw string. create copies it without mapping it to RedirectPage.
 */
data class AssetBannerVO(
    val name: String,
    val imageUrl: String,
    val redirectPage: String,
    val routingType: RoutingType,
) {
    /**
     * rawValue is the string form matched against redirectPage. It may contain a slash, as in
     * "user/kyc".
     */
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
