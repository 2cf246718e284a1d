/*
 * Maps a list index to a content type by applying contentType to items[index].
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

class WeeklyLeaderboardPageItemContentType(
    internal val contentType: (Any?) -> Any?,
    internal val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.contentType.invoke(this.items[index])
    }
}
