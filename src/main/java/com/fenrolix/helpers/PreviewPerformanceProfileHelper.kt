/*
 * PerformanceProfileHelper for previews that always reports the device as not low-end and logs
 * nothing.
 */
package com.fenrolix.helpers

import androidx.compose.runtime.Stable
import com.fenrolix.core.helpers.PerformanceProfileHelper

@Stable
internal data object PreviewPerformanceProfileHelper : PerformanceProfileHelper {
    override fun isLowEndDeviceFeatured(): Boolean = false
    override fun logLowEndDeviceFeatured() {
        // Do nothing in preview
    }
}
