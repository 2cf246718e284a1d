/*
 * Adapts contentType into an index-to-content-type function for lazy list calls.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

class WeeklyLeaderboardContentTypeLambda : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(index)
    }
}
