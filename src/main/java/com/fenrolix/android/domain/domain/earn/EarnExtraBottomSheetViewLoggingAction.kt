/*
 * An earn action carrying a list of APR strings for a view-logging handler.
 */
package com.fenrolix.android.domain.domain.earn

data class EarnExtraBottomSheetViewLoggingAction(
    val aprList: List<String>,
) : EarnAction()
