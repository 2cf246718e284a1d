/*
 * The page URL comes from the stored REWARD_HUB_URL value, falling back to REWARD_HUB_ZENDESK_URL
 * when that value is empty or "Unknown". The click-time key joins a prefix, the uid and the
 * endpoint name.
 */
package com.fenrolix.android.domain.domain.rewardHub

import com.fenrolix.android.entities.REWARD_HUB_ZENDESK_URL
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.helpers.SharedPreferenceHelper

internal object RewardHubUtils {
    fun getNewRewardHubPageUrl(preferences: SharedPreferenceHelper) : String {
        val localUrl = preferences.load("REWARD_HUB_URL", "")
        val newRewardHubPageUrl = if (localUrl.isNotEmpty() && localUrl != "Unknown") {
            localUrl
        } else {
            REWARD_HUB_ZENDESK_URL
        }
        return newRewardHubPageUrl
    }

    /**
     * For uid 42 and an endpoint named PROD this gives LAST_REWARD_HUB_ICON_CLICKED_TIME_42_PROD,
     * so each user and endpoint pair keeps its own time.
     */
    fun getLastRewardHubClickedTimeLocalKey(uid: Long, currentApiEndpoint: PrexApiEndpoint) =
        "LAST_REWARD_HUB_ICON_CLICKED_TIME" + "_" +
        uid + "_" + currentApiEndpoint.name
}
