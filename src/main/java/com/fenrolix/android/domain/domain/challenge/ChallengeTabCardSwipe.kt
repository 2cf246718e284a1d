/*
 * Reports a challenge card swipe to analytics, tagged with the number of challenges in the list.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam

internal fun challengeTabCardSwipe(
    challengeTabCardSwipeAction: ChallengeTabCardSwipeAction,
    processor: ChallengeActionProcessor,
) {
    val challengeListSize = challengeTabCardSwipeAction.challengeListSize
    // Sizes of zero or below send no event; a size of 3 sends NumOfChallenges = 3.
    if (challengeListSize > 0) {
        processor.analyticsHelper.sendEvent(
            event = AnalyticsEvent.ChallengeCardSwipe,
            params = mapOf(
                AnalyticsEventParam.NumOfChallenges to challengeListSize
            ),
        )
    }
}
