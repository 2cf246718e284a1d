/*
 * Holds view-only changes, where PullRefresh carries the refreshing flag to reducers.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.history

object ViewChange {
    data class PullRefresh(
        val isRefresh : Boolean
    )
}
