package com.fenrolix.android.entities.auth.page

import com.fenrolix.android.entities.asset.AssetBannerVO
import com.fenrolix.android.entities.asset.filterReferralBanner

fun List<PageResourceBannerVO>.getAssetBannerList(isReferral: Boolean): List<AssetBannerVO> {
    // Banners for which AssetBannerVO.create returns null are dropped before referral filtering.
    val assetBannerList = map { bannerDTO ->
        AssetBannerVO.create(bannerDTO)
    }.filterNotNull()

    return assetBannerList.filterReferralBanner(isReferral)
}
