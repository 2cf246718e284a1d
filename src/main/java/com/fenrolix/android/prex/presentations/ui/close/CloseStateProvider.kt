/*
 * Gives close-flow default methods the analytics and time helpers that implementers must provide.
 */
package com.fenrolix.android.prex.presentations.ui.close

import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper

interface CloseStateProvider {
    val analyticsHelper: AnalyticsHelper
    val timeHelper: TimeHelper
}
