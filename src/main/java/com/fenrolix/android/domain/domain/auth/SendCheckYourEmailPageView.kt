package com.fenrolix.android.domain.domain.auth

import com.fenrolix.analytics.AnalyticsEvent

/**
 * 이메일 확인 페이지 뷰 이벤트를 트래킹 한다.
 */
internal suspend fun sendCheckYourEmailPageView(
    processor: AuthActionProcessor
) {
    // Only the event object is passed, with no extra parameters.
    processor.analyticsHelper.sendEvent(AnalyticsEvent.CheckYourEmailPageView)
}
