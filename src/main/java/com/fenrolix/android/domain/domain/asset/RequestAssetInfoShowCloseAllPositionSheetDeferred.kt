/*
 * Reads a per-user flag, keyed by user id, that decides whether to show the close-all-positions
 * confirmation sheet; an empty user always gets false.
 */
package com.fenrolix.android.domain.domain.asset

internal suspend fun showCloseAllPositionSheetDeferred(action: RequestAssetInfoAction, processor: AssetActionProcessor): Boolean {
    with(action.user) {
        return if (!isEmpty) {
            val key = "IS_SHOW_ALL_POSITION_CLOSE_CONFIRM_NUDGE-" + userId
            processor.sharedPreferenceHelper.load(key, false)
        } else false
    }
}
