/*
 * Converts localized banner responses into view objects. Section keys become target sections, and
 * each banner's missing numbers become 0 and missing strings become empty. App link targets become
 * routing types. getKey maps sections back to the strings that toLocalizedBannersTargetSection
 * reads.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.etc.ImageBannerVO
import com.fenrolix.android.entities.etc.InlineBannerVO
import com.fenrolix.android.entities.etc.LocalizedBannersTargetSection
import com.fenrolix.android.entities.etc.LocalizedBannersVO
import com.fenrolix.android.entities.navigation.RoutingType

/**
 * Only InlineBannerDTO.toVO checks this list; image banners keep such links.
 */
private val dummyLinkList = listOf(
    "earn-boost-bottom-sheet"
)

fun LocalizedBannersDTO.toVO(): LocalizedBannersVO {
    // All unrecognized keys become None, and mapKeys keeps the later value on a collision, so
    // banners under earlier unknown keys are dropped; a null map gives an empty one.
    val imgs = this.image?.mapKeys { it.key.toLocalizedBannersTargetSection() }
        ?.mapValues { it.value.map{ dto -> dto.toVO()} } ?: mapOf()
    val inlines = this.inline?.mapKeys { it.key.toLocalizedBannersTargetSection() }
        ?.mapValues { it.value.map{ dto -> dto.toVO()} } ?: mapOf()

    return LocalizedBannersVO(
        images = imgs,
        inlines = inlines
    )
}

fun ImageBannerDTO.toVO(): ImageBannerVO {
    // An empty or missing appLinkTarget becomes InApp through toRoutingType.
    return ImageBannerVO(
        id = this.id?.toLong() ?: 0,
        segmentId = this.segmentId.orEmpty(),
        order = this.order?.toLong() ?: 0,
        imageUrl = this.mobileImage.orEmpty(),
        redirectPage = this.appLink.orEmpty(),
        routingType = this.appLinkTarget.orEmpty().toRoutingType()
    )
}
fun InlineBannerDTO.toVO(): InlineBannerVO {

    // A null appLink is not in the list, and orEmpty then turns it into an empty string too.
    return InlineBannerVO(
        id = this.id?.toLong() ?: 0,
        segmentId = this.segmentId.orEmpty(),
        order = this.order?.toLong() ?: 0,
        primaryText = this.primaryText.orEmpty(),
        secondaryText = this.secondaryText.orEmpty(),
        linkText = this.linkText.orEmpty(),
        buttonText = this.buttonText.orEmpty(),

        // links listed in dummyLinkList are replaced by an empty link
        redirectPage = (this.appLink in dummyLinkList).takeIf { !it }?.run { this@toVO.appLink.orEmpty() } ?: "",

        routingType = this.appLinkTarget.orEmpty().toRoutingType()
    )
}
/**
 * This is the inverse of toLocalizedBannersTargetSection for the known sections; None gives an
 * empty string, which reads back as None.
 */
fun LocalizedBannersTargetSection.getKey(): String {
    return when(this) {
        LocalizedBannersTargetSection.RewardHub -> "REWARD_HUB"
        LocalizedBannersTargetSection.Asset -> "ASSET"
        LocalizedBannersTargetSection.TradeTab -> "TRADE_TAB"
        LocalizedBannersTargetSection.ReferralMisionEvent -> "REFERRAL_MISSION_EVENT"
        LocalizedBannersTargetSection.Earn -> "EARN"
        LocalizedBannersTargetSection.None -> ""
    }
}

fun String.toLocalizedBannersTargetSection(): LocalizedBannersTargetSection {
    return when(this) {
        "REWARD_HUB" -> LocalizedBannersTargetSection.RewardHub
        "TRADE_TAB" -> LocalizedBannersTargetSection.TradeTab
        "EARN" -> LocalizedBannersTargetSection.Earn
        "ASSET" -> LocalizedBannersTargetSection.Asset
        "REFERRAL_MISSION_EVENT" -> LocalizedBannersTargetSection.ReferralMisionEvent
        else -> LocalizedBannersTargetSection.None
    }
}
/**
 * Matching is exact and case-sensitive, so "browser" or an empty string routes InApp.
 */
fun String.toRoutingType(): RoutingType {
    return when(this) {
        "BROWSER" -> RoutingType.ExternalBrowser
        "WEB_VIEW" -> RoutingType.WebView
        else -> RoutingType.InApp
    }

}
