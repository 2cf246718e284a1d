/*
 * Ranks items by a caller-supplied score against the lowercased query and drops items with no
 * matched characters. An empty query returns the receiver as is, unfiltered and unsorted.
 */
package com.fenrolix.android.kotlinUtils.search

fun <T> Iterable<T>.fuzzySearch(
    query: String,
    scoreOf: FuzzySearchScope.(String, T) -> FuzzySearchScope.Score,
    comparatorWhenScoreEqual: (T) -> Comparable<*> = { 0 },
): Iterable<T> {
    return if (query.isEmpty()) {
        this
    } else {
        val sanitizedQuery = query.lowercase()
        this.map { value -> value to FuzzySearchScope.scoreOf(sanitizedQuery, value) }
            .asSequence()
            .filter { (_, score) -> score.match != 0 }
            .sortedWith { (v1, score1), (v2, score2) ->
                val scoreCompare = score2 compareTo score1
                // Comparing score2 with score1 puts higher scores first. Equal scores fall back to
                // the tie-break key, which by default keeps input order.
                if (scoreCompare != 0) scoreCompare
                else compareValues(comparatorWhenScoreEqual(v1), comparatorWhenScoreEqual(v2))
            }
            .map { (value, _) -> value }
            .toList()
    }
}
