/*
 * Holds the image URLs, reward hub bottom sheet text and link, banners and nudges for sign-in and
 * sign-up pages as a serializable value, with an empty default for when none are loaded. A
 * separate extension turns page banners into asset banners for display.
 */
package com.fenrolix.android.entities.auth.page

import kotlinx.serialization.Serializable
import com.fenrolix.android.entities.asset.AssetBannerVO
import com.fenrolix.android.entities.asset.filterReferralBanner

/**
 * Only banners, backOfficeConfiguredNudges and nudges are nullable, so callers must null-check
 * those three but not the other lists.
 */
@Serializable
data class PageResourceVO(
    val signInImage: String,
    val signUpImage: String,
    val rewardHubBottomSheetImage: String,
    val rewardHubBottomSheetFallbackImage: String,
    val rewardHubBottomSheetButtonText: String,
    val rewardHubBottomSheetButtonLink: String,
    val rewardHubPageUrl: String,
    val banners: List<PageResourceBannerVO>?,
    val backOfficeConfiguredNudges: List<NudgeVO.BackOfficeConfiguredNudgeVO>?,
    val nudges: List<NudgeVO>?,
    val tradeTabBanners: List<TradeTabBannerVO>,
    val rewardHubBanner: RewardHubBannerVO,
    val assetsPositionsBanners: List<AssetsPositionsBannerVO>,
) {
    companion object {
        /**
         * Every string is empty, the nullable lists are null, and the other lists are empty.
         */
        fun empty() = PageResourceVO(
            signInImage = "",
            signUpImage = "",
            rewardHubBottomSheetImage = "",
            rewardHubBottomSheetFallbackImage = "",
            rewardHubBottomSheetButtonLink = "",
            rewardHubBottomSheetButtonText = "",
            rewardHubPageUrl = "",
            banners = null,
            backOfficeConfiguredNudges = null,
            nudges = null,
            tradeTabBanners = emptyList(),
            rewardHubBanner = RewardHubBannerVO.empty,
            assetsPositionsBanners = emptyList(),
        )
    }
}

fun List<PageResourceBannerVO>.getAssetBannerList(isReferral: Boolean): List<AssetBannerVO> {
    // Banners for which create returns null are dropped, so three inputs with one null result give
    // two asset banners.
    val assetBannerList = map { bannerDTO ->
        AssetBannerVO.create(bannerDTO)
    }.filterNotNull()

    // Filtering happens after conversion, so the referral flag applies only to banners that
    // converted successfully.
    return assetBannerList.filterReferralBanner(isReferral)
}
