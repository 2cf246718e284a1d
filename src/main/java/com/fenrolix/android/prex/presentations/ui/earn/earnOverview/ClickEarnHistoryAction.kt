/*
 * Click handler that reports the earn-history click to the stored EarnUserAction each time it
 * runs.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction

private class ClickEarnHistoryAction(
    private val userAction: EarnUserAction
) : Function0<Unit> {
    override fun invoke() {
        userAction.clickEarnHistory()
    }
}
