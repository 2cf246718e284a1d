/*
 * Describes a page-resource response as plain Kotlin data classes: one top-level DTO holding image
 * strings, reward-hub texts and links, plus lists of nested banner and bottom-sheet DTOs. Every
 * property is nullable and has no default, so each must be passed at construction and readers must
 * handle absent values.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.auth.page.RewardHubBannerVO

/**
 * Being a data class, equals, hashCode and copy cover all twelve properties; each list property
 * can be null as well as empty.
 */
data class PagesResourceResponseDto(
    val signInImage: String?,
    val signUpImage: String?,
    val rewardhubBottomsheetImage: String?,
    val rewardHubBottomSheetFallbackImage: String?,
    val rewardhubBottomsheetButtonText: String?,
    val rewardhubBottomsheetButtonLink: String?,
    val rewardHubPageUrl: String?,
    val bannersV2: List<BannerV2ResponseDto>?,
    val bottomSheets: List<NudgeResponseDto>?,
    val tradeTabBannersV2: List<TradeTabBannerResponseDto>?,
    val rewardHubBanner: RewardHubBannerVO?,
    val assetsPositionsBanner: List<AssetsPositionsBannerResponseDto>?
) {
    data class BannerV2ResponseDto(
        val name: String?,
        val image: String?,
        val redirectPage: String?,
        val navigation: String?,
        val primaryText: String?,
        val secondaryText: String?,
        val buttonText: String?
    )
    /**
     * startDate and endDate stay raw strings; nothing here parses them or checks their order.
     */
    data class NudgeResponseDto(
        val name: String?,
        val image: String?,
        val button: String?,
        val redirectPage: String?,
        val startDate: String?,
        val endDate: String?,
        val navigation: String?
    )
    /**
     * Carries the same fields as AssetsPositionsBannerResponseDto except the platform list.
     */
    data class TradeTabBannerResponseDto(
        val id: Long?,
        val title: String?,
        val priority: Int?,
        val primaryText: String?,
        val secondaryText: String?,
        val redirectPage: String?,
        val linkText: String?,
        val buttonText: String?,
        val image: String?,
        val closable: Boolean?
    )
    /**
     * platform is a nullable list of plain strings, so null, empty and populated are three
     * distinct states.
     */
    data class AssetsPositionsBannerResponseDto(
        val id: Long?,
        val title: String?,
        val priority: Int?,
        val primaryText: String?,
        val secondaryText: String?,
        val redirectPage: String?,
        val linkText: String?,
        val buttonText: String?,
        val image: String?,
        val closable: Boolean?,
        val platform: List<String>?
    )
    data class RewardHubBannerDto(
        val badgeText: String?,
        val primaryText: String?,
        val secondaryText: String?,
        val linkText: String?,
        val linkTextRedirectPage: String?,
        val buttonText: String?,
        val buttonRedirectPage: String?
    )

}
