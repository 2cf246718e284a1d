/*
 * Defines view-side change events, such as pull-to-refresh state, for the recurring list reducers.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.list

object ViewChange {
    data class PullRefresh(val isRefresh: Boolean)
}
