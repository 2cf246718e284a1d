/*
 * Bundles what a referrer screen needs: the route it came from, page and code values, share and
 * copy URLs, and a login flag. FromRoute turns a route string into a constant and names known
 * routes for analytics.
 */
package com.fenrolix.android.entities.referral.referrer

data class ReferrerVO(
    val fromRoute: FromRoute,
    val referralPageUrl: String,
    val referralCode: String,
    val shareUrl: String,
    val copyUrl: String,
    val isLogin: Boolean,
) {
    companion object {
        val empty: ReferrerVO = ReferrerVO(
            fromRoute = FromRoute.Banner,
            referralPageUrl = "", referralCode = " ",
            shareUrl = "",
            copyUrl = "", isLogin = true
        )
    }

    enum class FromRoute {
        FirstTrade, Banner, Settings, RewardHub, Unknown;

        /**
         * Unknown has no analytics name, so it yields null here.
         */
        val analyticsName: String?
            get() = when (this) {
                FirstTrade -> "first_trade"
                Banner -> "banner"
                Settings -> "settings"
                RewardHub -> "reward_hub"
                else -> null
            }

        companion object {
            /**
             * Matching is exact and case-sensitive, so "banner" yields Unknown rather than Banner.
             */
            fun from(value: String): FromRoute {
                return when (value) {
                    "FirstTrade" -> FirstTrade
                    "Banner" -> Banner
                    "Settings" -> Settings
                    "RewardHub" -> RewardHub
                    else -> Unknown
                }
            }
        }
    }
}
