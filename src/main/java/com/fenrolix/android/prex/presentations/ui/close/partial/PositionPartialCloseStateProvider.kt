/*
 * Requires implementers to supply an AnalyticsHelper and a nullable position id.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import com.fenrolix.core.helpers.AnalyticsHelper

interface PositionPartialCloseStateProvider {
    val analyticsHelper: AnalyticsHelper
    val positionId: String?
}
