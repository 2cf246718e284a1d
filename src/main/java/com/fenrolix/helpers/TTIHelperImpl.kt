/*
 * Times how long each page takes to become interactive. Spans are stored in nanoseconds per page
 * and per category, with metadata kept in a parallel map, and both are emitted as one log event.
 * startTTITracking must run first, because it creates the page's maps and every other write skips
 * a page that has none. shotTTILogging removes both maps, so the page must be started again before
 * it can be measured or logged a second time.
 */
package com.fenrolix.helpers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano
import com.fenrolix.core.common.PrexLogger
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.helpers.tti.TTIMetaData
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.helpers.tti.TTI_LOG_VERSION
import com.fenrolix.core.helpers.tti.TTI_PREFIX
import com.fenrolix.core.helpers.tti.Timeline
import com.fenrolix.core.helpers.tti.TimelineCategory
import java.util.concurrent.ConcurrentHashMap

/**
 * Has no default value: reading it inside a composition that provides no TTIHelper throws through
 * error.
 */
val LocalTTIHelper : ProvidableCompositionLocal<TTIHelper> = compositionLocalOf {
    error("No TTIHelper provided")
}

/**
 * Measures a page's time to interactive: startTTITracking opens the page's TTI_TIME timeline,
 * endTTITracking closes it, and shotTTILogging logs every closed timeline of the page's own
 * categories (in nanoseconds) with its metadata once, then forgets the page.
 */
class TTIHelperImpl(
    private val prexLogger: PrexLogger,
) : TTIHelper {

    private val timelines: ConcurrentHashMap<TTIPage, ConcurrentHashMap<TimelineCategory, Timeline>> = ConcurrentHashMap()
    private val metaData: ConcurrentHashMap<TTIPage, ConcurrentHashMap<TTIMetaData, Any>> = ConcurrentHashMap()

    override fun startTTITracking(page: TTIPage) {
        // Both maps are replaced rather than merged, so starting a page again drops its earlier
        // timelines and metadata.
        timelines[page] = ConcurrentHashMap()
        metaData[page] = ConcurrentHashMap()
        startTTITimeline(page, TimelineCategory.TTI_TIME)
    }

    override fun startTTITimeline(page: TTIPage, category: TimelineCategory) {
        // Does nothing for an untracked page. Starting a category again replaces its Timeline,
        // which resets the start and any end already set.
        timelines[page]?.put(category, Timeline(startTime = getCurrentTimeStampInNano()))
    }

    override fun endTTITimeline(page: TTIPage, category: TimelineCategory) {
        val pageTimelines = timelines[page] ?: return
        val timeline = pageTimelines[category] ?: return
        // An endTime of 0 marks an open timeline, so only the first end is kept and later calls
        // leave it unchanged.
        if (timeline.endTime == 0L) {
            pageTimelines[category] = timeline.copy(endTime = getCurrentTimeStampInNano())
        }
    }

    override fun addTTIMetaData(page: TTIPage, metaData: TTIMetaData, value: Any?) {
        // A null value (no previous page) adds nothing: the map holds no nulls.
        if (value != null) this.metaData[page]?.put(metaData, value)
    }

    override fun endTTITracking(page: TTIPage) {
        endTTITimeline(page, TimelineCategory.TTI_TIME)
    }

    override fun shotTTILogging(page: TTIPage) {
        // Both maps are removed before the checks below, so the page is forgotten even when
        // logging is skipped, for example when TTI_TIME was never ended.
        val pageTimelines = timelines.remove(page) ?: return
        val pageMetaData = metaData.remove(page).orEmpty()
        val tti = pageTimelines[TimelineCategory.TTI_TIME]
        if (tti == null || tti.endTime == 0L) return

        val extra = mutableMapOf<String, Any?>(
            "${TTI_PREFIX}page" to page.pageName,
            "${TTI_PREFIX}log_version" to TTI_LOG_VERSION,
        )
        // Only the categories listed in page.timelines are logged, and open ones are skipped. For
        // example, a start of 1000 and an end of 4500 logs 3500.
        page.timelines.forEach { category ->
            val timeline = pageTimelines[category]
            if (timeline != null && timeline.endTime != 0L) {
                extra["$TTI_PREFIX${category.categoryName}"] = timeline.endTime - timeline.startTime
            }
        }
        // Metadata keys are written after the timelines, so a lowercased key equal to a category
        // name overwrites that duration.
        pageMetaData.forEach { (key, value) -> extra["$TTI_PREFIX${key.name.lowercase()}"] = value }
        // The event is named "tti_" followed by the page name.
        prexLogger.i("tti_${page.pageName}", extra = extra)
    }
}
