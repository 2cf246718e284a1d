/*
 * When the surrounding disposable effect ends, sends an analytics event reporting how far the
 * social feed list was scrolled.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.core.helpers.AnalyticsHelper

class InsightPageOnDispose(
    private val analyticsHelper: AnalyticsHelper,
    private val lazyListState: LazyListState,
    private val roState: State<InsightPageRO>,
) : DisposableEffectResult {
    override fun dispose() {
        // State is read at dispose time, so the latest page data decides whether the event fires;
        // nothing is sent when the feed list is empty.
        with(roState.value) {
            if (feedList.feeds.isNotEmpty()) {
                // NumSocialFeed is the index of the last visible item minus 4, so last visible
                // index 10 gives 6; with no visible items it is null.
                analyticsHelper.sendEvent(
                    com.fenrolix.analytics.AnalyticsEvent.InsightsTabSocialFeedView,
                    mapOf(
                        AnalyticsEventParam.NumSocialFeed to
                                lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.minus(
                                    4
                                ),
                    ),
                )
            }
        }
    }
}
