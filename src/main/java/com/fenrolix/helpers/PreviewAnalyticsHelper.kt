/*
 * No-op AnalyticsHelper for Compose previews: all three calls discard their event, user id and
 * parameter map and send nothing.
 */
package com.fenrolix.helpers

import androidx.compose.runtime.Stable
import com.fenrolix.core.analytics.AnalyticsEvent
import com.fenrolix.core.analytics.AnalyticsEventParam
import com.fenrolix.core.helpers.AnalyticsHelper

@Stable
internal data object PreviewAnalyticsHelper: AnalyticsHelper {
    override fun sendEvent(event: AnalyticsEvent, params: Map<out AnalyticsEventParam, Any?>) {}

    override fun setUserId(userId: Long, params: Map<out AnalyticsEventParam, Any?>) {}

    override fun resetUserId() {}
}
