/*
 * Defines the view event that carries the pull-to-refresh flag.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea

object ViewChange {
    data class PullRefresh(val isRefresh: Boolean)
}
