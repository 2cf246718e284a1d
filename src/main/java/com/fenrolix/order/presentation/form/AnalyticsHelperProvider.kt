/*
 * Lets an implementer expose an AnalyticsHelper through one read-only property.
 */
package com.fenrolix.order.presentation.form

import com.fenrolix.core.helpers.AnalyticsHelper

interface AnalyticsHelperProvider {
    val analyticsHelper: AnalyticsHelper
}
