/*
 * Converts the nullable page-resource network response into view objects for the UI. The top-level
 * toVO fills missing top-level strings with "Unknown" and builds its list fields by mapping each
 * item through the internal per-item toVO extensions below. Those item mappers turn missing text
 * into empty strings, missing ids and priorities into 0 and a missing closable flag into false. No
 * step here throws for a null field.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.domain.data.repositories.dto.PagesResourceResponseDto.AssetsPositionsBannerResponseDto
import com.fenrolix.android.domain.data.repositories.dto.PagesResourceResponseDto.BannerV2ResponseDto
import com.fenrolix.android.domain.data.repositories.dto.PagesResourceResponseDto.NudgeResponseDto
import com.fenrolix.android.domain.data.repositories.dto.PagesResourceResponseDto.RewardHubBannerDto
import com.fenrolix.android.domain.data.repositories.dto.PagesResourceResponseDto.TradeTabBannerResponseDto
import com.fenrolix.android.entities.auth.page.AssetsPositionsBannerVO
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.entities.auth.page.PageResourceBannerVO
import com.fenrolix.android.entities.auth.page.PageResourceVO
import com.fenrolix.android.entities.auth.page.RewardHubBannerVO
import com.fenrolix.android.entities.auth.page.TradeTabBannerVO
import com.fenrolix.android.entities.navigation.RoutingType

/**
 * Both nudges and backOfficeConfiguredNudges are built by mapping bottomSheets the same way. A
 * null banners or bottomSheets list stays null, while a null trade tab or assets positions list
 * becomes an empty list. The platform filter is a substring match: platform "app,web" is kept, and
 * a null platform is dropped.
 */
fun PagesResourceResponseDto.toVO(): PageResourceVO {
    return PageResourceVO(
        signInImage               = signInImage ?: "Unknown",
        signUpImage               = signUpImage ?: "Unknown",
        rewardHubBottomSheetImage = rewardhubBottomsheetImage ?: "Unknown",
        rewardHubBottomSheetFallbackImage = rewardHubBottomSheetFallbackImage ?: "Unknown",
        rewardHubBottomSheetButtonText = rewardhubBottomsheetButtonText ?: "Unknown",
        rewardHubBottomSheetButtonLink = rewardhubBottomsheetButtonLink ?: "Unknown",
        rewardHubPageUrl = rewardHubPageUrl ?: "Unknown",
        banners = bannersV2?.map { it.toVO() },
        nudges = bottomSheets?.map { it.toVO() },
        backOfficeConfiguredNudges = bottomSheets?.map { it.toVO() },
        tradeTabBanners = tradeTabBannersV2?.map { it.toVO() } ?: emptyList(),
        rewardHubBanner = rewardHubBanner ?: RewardHubBannerVO.empty,
        // Only banners targeted at the app platform are shown
        assetsPositionsBanners = assetsPositionsBanner?.filter { it.platform?.contains("app") == true }?.map { it.toVO() } ?: emptyList(),
    )
}

/**
 * Missing name, image, redirect page and button text become empty strings. primaryText and
 * secondaryText are passed through unchanged and may stay null. A null navigation value is passed
 * to RoutingType.fromString as an empty string.
 */
internal fun BannerV2ResponseDto.toVO(): PageResourceBannerVO {
    return PageResourceBannerVO(
        name            = name ?: "",
        imageUrl           = image ?: "",
        redirectPage    = redirectPage ?: "",
        routingType      = RoutingType.fromString(navigation ?: ""),
        primaryText     = primaryText,
        secondaryText   = secondaryText,
        buttonText      = buttonText ?: "",
    )
}

/**
 * Missing text fields become empty strings. A missing start or end date becomes 0; a present one
 * is converted with toLong.
 */
internal fun NudgeResponseDto.toVO(): NudgeVO.BackOfficeConfiguredNudgeVO {
    return NudgeVO.BackOfficeConfiguredNudgeVO(
        name = name ?: "",
        buttonText = button ?: "",
        imageUrl = image ?: "",
        navigateDestUrl = redirectPage ?: "",
        startDate = startDate?.toLong() ?: 0,
        endDate = endDate?.toLong() ?: 0,
        routingType = RoutingType.fromString(navigation ?: ""),
    )
}

/**
 * A null id becomes 0L, a null priority becomes 0 and a null closable becomes false. Every text
 * field defaults to an empty string, so the view object holds no nulls.
 */
internal fun TradeTabBannerResponseDto.toVO(): TradeTabBannerVO {
    return TradeTabBannerVO(
        id              = id?.toLong() ?: 0L,
        title           = title ?: "",
        priority        = priority?.toInt() ?: 0,
        primaryText     = primaryText ?: "",
        secondaryText   = secondaryText ?: "",
        redirectPage    = redirectPage ?: "",
        linkText        = linkText ?: "",
        buttonText      = buttonText ?: "",
        image           = image ?: "",
        closable        = closable ?: false,
    )
}

/**
 * Each of the seven text fields falls back to an empty string when absent.
 */
internal fun RewardHubBannerDto.toVO(): RewardHubBannerVO {
    return RewardHubBannerVO(
        badgeText = badgeText ?: "",
        primaryText = primaryText ?: "",
        secondaryText = secondaryText ?: "",
        linkTextRedirectPage = linkTextRedirectPage ?: "",
        linkText = linkText ?: "",
        buttonText = buttonText ?: "",
        buttonRedirectPage = buttonRedirectPage ?: "",
    )
}

/**
 * Uses the same defaults as the trade tab mapping. It is only reached for items that passed the
 * "app" platform filter in the page-resource toVO.
 */
internal fun AssetsPositionsBannerResponseDto.toVO(): AssetsPositionsBannerVO {
    return AssetsPositionsBannerVO(
        id              = id?.toLong() ?: 0L,
        title           = title ?: "",
        priority        = priority?.toInt() ?: 0,
        primaryText     = primaryText ?: "",
        secondaryText   = secondaryText ?: "",
        redirectPage    = redirectPage ?: "",
        linkText        = linkText ?: "",
        buttonText      = buttonText ?: "",
        image           = image ?: "",
        closable        = closable ?: false,
    )
}
