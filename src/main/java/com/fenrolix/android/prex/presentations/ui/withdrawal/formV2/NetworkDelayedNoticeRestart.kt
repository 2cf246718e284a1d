/*
 * Holds the action handler, title, estimated minutes, network status and a flags value so a
 * Composer can redraw the network delay notice with identical inputs.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.runtime.Composer
import com.fenrolix.android.entities.withdrawal.form.WithdrawalNetworkStatus

// Recomposes NetworkDelayedNotice with the captured arguments.
class NetworkDelayedNoticeRestart(
    private val action: WithdrawalFormUserAction,
    private val title: String,
    private val estTimeMin: String,
    private val networkStatus: WithdrawalNetworkStatus,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Argument order must match restartNetworkDelayedNotice's parameters exactly.
        return restartNetworkDelayedNotice(action, title, estTimeMin, networkStatus, changed, composer, changedFlags)
    }
}
