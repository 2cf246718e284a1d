/*
 * Item key function that returns null for every item; INSTANCE is one shared object reused across
 * calls.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

class WeeklyLeaderboardPageDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = WeeklyLeaderboardPageDefaultKey()
    }
}
