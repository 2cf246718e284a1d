/*
 * Logs a recurring tooltip failure as a warning under the "Assets" tag.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.core.Logger

internal fun logRecurringTooltipError(e: Throwable) {
    Logger.w("Assets", "showRecurringTooltipOnSheetAction exception ${ e.message }")
}
