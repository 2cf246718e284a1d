/*
 * Offers two time ranges whose labels fill one string resource with 7 or 30, resolved once when
 * the enum first loads.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.base.ResourceProvider

enum class TimeRangeItem(val displayName: String) {
    SEVEN_DAYS(ResourceProvider.getString(R.string.pnl_anlysis_time_range_item_label, 7)),
    THIRTY_DAYS(ResourceProvider.getString(R.string.pnl_anlysis_time_range_item_label, 30))
}
