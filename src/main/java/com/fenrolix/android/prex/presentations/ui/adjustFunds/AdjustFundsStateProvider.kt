/*
 * Lists what the adjust-funds flow reads: the category, a position id and optional analytics and
 * time helpers.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import com.fenrolix.android.entities.asset.AdjustFundsCategory
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper

internal interface AdjustFundsStateProvider {
    val adjustFundsCategory: AdjustFundsCategory
    val analyticsHelper: AnalyticsHelper?
    val timeHelper: TimeHelper?
    val positionId: String?
}
