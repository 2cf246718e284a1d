/*
 * Maps a list index to a key by applying key to items[index].
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

class WeeklyLeaderboardPageItemKey(
    internal val key: (Any?) -> Any?,
    internal val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.key.invoke(this.items[index])
    }
}
