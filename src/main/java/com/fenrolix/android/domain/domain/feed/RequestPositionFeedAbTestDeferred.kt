/*
 * Loads the user's A/B test data from the user repository.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.entities.auth.UserABTestDataVO

suspend fun requestPositionFeedAbTest(processor: FeedActionProcessor): UserABTestDataVO = with(processor) {
    userRepository.getABTest()
}
