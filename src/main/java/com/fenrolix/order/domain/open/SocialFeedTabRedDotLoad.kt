package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.redDot.RedDotCategoryVO
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads whether the SocialFeed mobile tab has any unread red dot.
 * Any failure while loading is treated as "no red dot".
 */
internal suspend fun FlowCollector<Action>.emitSocialFeedTabRedDotLoad(
    processor: OrderActionProcessor,
) {
    // A null mobileTargets list counts as no red dot, just like a thrown failure, so the tab
    // always gets a Boolean.
    val hasRedDot = runCatching {
        processor.redDotRepository.getRedDot().mobileTargets
            ?.contains(RedDotCategoryVO.SOCIAL_FEED) ?: false
    }.getOrDefault(false)
    emit(SocialFeedTabRedDotLoadAction(hasRedDot))
}
