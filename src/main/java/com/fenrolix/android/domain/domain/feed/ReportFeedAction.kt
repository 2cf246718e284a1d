/*
 * A FeedAction naming one feed item by symbol and id, plus a ReportType.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.entities.feed.ReportType

data class ReportFeedAction(
    val symbol: String,
    val feedId: String,
    val reportType: ReportType,
): FeedAction()
