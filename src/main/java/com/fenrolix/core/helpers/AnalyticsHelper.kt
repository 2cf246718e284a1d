/*
 * Abstracts analytics: setUserId attaches a user id with optional typed properties, sendEvent
 * reports events with typed parameters, and resetUserId clears the id.
 */
package com.fenrolix.core.helpers

import com.fenrolix.core.analytics.AnalyticsEvent
import com.fenrolix.core.analytics.AnalyticsEventParam

interface AnalyticsHelper {
    fun setUserId(userId: Long, props: Map<out AnalyticsEventParam, Any?> = emptyMap())
    fun sendEvent(event: AnalyticsEvent, params: Map<out AnalyticsEventParam, Any?> = emptyMap())
    fun resetUserId()
}
