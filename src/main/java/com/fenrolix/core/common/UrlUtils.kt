/*
 * Builds web page URLs for leaderboard and referral screens, and pulls a symbol out of chart URLs.
 * On the Public endpoint, and for the leaderboard also on Stage, the host comes from remote
 * config. Otherwise it is the endpoint's "app" web address plus a fixed path.
 */
package com.fenrolix.core.common

import com.fenrolix.android.entities.referral.referrer.ReferralType
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.RemoteConfigRepository

/**
 * Captures the text after the first symbol= up to the next & or colon. For
 * "chart?symbol=ETH:USD&t=1", the group is "ETH".
 */
private val urlSymbolPattern = Regex("symbol=([^&:]+)")

suspend fun getLeaderBoardRankingUrl(
    id: String,
    deviceHelper: DeviceHelper,
    remoteConfigRepository: RemoteConfigRepository
): String {
    val host = if (deviceHelper.apiEndpoint == PrexApiEndpoint.Public) {
        remoteConfigRepository.leaderBoardRankingUrl()
    } else if (deviceHelper.apiEndpoint == PrexApiEndpoint.Stage) {
        remoteConfigRepository.leaderBoardRankingUrlForStg()
    } else {
        "${deviceHelper.apiEndpoint.webEndpoint("app")}/competitions"
    }
    // The id is appended as a path segment, so host H and id 42 give "H/42".
    return "$host/$id"
}

suspend fun getReferralCodeUrl(
    code: String,
    type: ReferralType,
    deviceHelper: DeviceHelper,
    remoteConfigRepository: RemoteConfigRepository
): String {
    val host = if (deviceHelper.apiEndpoint == PrexApiEndpoint.Public) {
        remoteConfigRepository.referralCodeUrl()
    } else {
        "${deviceHelper.apiEndpoint.webEndpoint("app")}/referee"
    }
    // The enum constant's name is lowercased into referral_type, and code is inserted as given.
    return "$host?referral_code=$code&referral_type=${type.name.lowercase()}"
}

suspend fun getReferrerPageUrl(
    deviceHelper: DeviceHelper,
    remoteConfigRepository: RemoteConfigRepository
): String {
    return if (deviceHelper.apiEndpoint == PrexApiEndpoint.Public) {
        remoteConfigRepository.referrerPageUrl()
    } else {
        "${deviceHelper.apiEndpoint.webEndpoint("app")}/referrer"
    }
}

suspend fun getRefereePageUrl(
    deviceHelper: DeviceHelper,
    remoteConfigRepository: RemoteConfigRepository
): String {
    // Returns the same host that getReferralCodeUrl uses, without its query string.
    return if (deviceHelper.apiEndpoint == PrexApiEndpoint.Public) {
        remoteConfigRepository.referralCodeUrl()
    } else {
        "${deviceHelper.apiEndpoint.webEndpoint("app")}/referee"
    }
}

fun String.extractSymbolFromChartUrl(): String {
    // Yields an empty string when no symbol= is found.
    return urlSymbolPattern.find(this)?.groupValues?.get(1).orEmpty()
}
