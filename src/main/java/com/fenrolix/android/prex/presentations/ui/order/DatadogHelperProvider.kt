/*
 * Contract for a type that exposes a DatadogHelper and a TTIHelper as read-only properties.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.core.helpers.DatadogHelper
import com.fenrolix.core.helpers.tti.TTIHelper

interface DatadogHelperProvider {
    val datadogHelper: DatadogHelper
    val ttiHelper: TTIHelper
}
