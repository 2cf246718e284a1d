/*
 * Per-page TTI contract: tracking per TTIPage, timed TimelineCategory spans, metadata values of
 * any type, and logging.
 */
package com.fenrolix.core.helpers.tti

interface TTIHelper {
    fun startTTITracking(page: TTIPage)

    fun startTTITimeline(page: TTIPage, category: TimelineCategory)

    fun endTTITimeline(page: TTIPage, category: TimelineCategory)

    fun addTTIMetaData(page: TTIPage, metaData: TTIMetaData, value: Any?)

    fun endTTITracking(page: TTIPage)

    fun shotTTILogging(page: TTIPage)
}
