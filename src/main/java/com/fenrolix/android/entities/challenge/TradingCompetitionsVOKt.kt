@file:JvmName("TradingCompetitionsVOKt")

package com.fenrolix.android.entities.challenge

import kotlin.comparisons.compareValues

val TradingCompetitionsVO.ongoingCompetitions: List<TradingCompetitionVO>
    get() = competitions.filter { it.competitionStatus == EventStatus.ONGOING }

/**
 * competitionUrl 과 일치하는 대회의 인덱스를 반환하고, 비어 있으면 firstDisplayPriority 가 가장 앞선 대회의 인덱스를 반환한다.
 * 찾지 못하면 0 을 반환한다.
 */
fun TradingCompetitionsVO.sortedIndexOf(competitionUrl: String): Int {
    // The sort is stable and ascending, so the lowest priority value comes first and ties keep
    // list order.
    val sorted = competitions.sortedWith { first, second ->
        compareValues(
            a = first.eventDisplayStatus.firstDisplayPriority,
            b = second.eventDisplayStatus.firstDisplayPriority,
        )
    }
    val index = if (competitionUrl.isNotEmpty()) {
        competitions.indexOfFirst { competitionUrl == it.competitionUrl }.takeIf { it >= 0 } ?: -1
    } else if (sorted.isNotEmpty()) {
        // Maps back to the unsorted list; equals matching may pick an earlier identical entry.
        competitions.indexOf(sorted.first())
    } else 0
    // A missing URL or an empty list both give 0.
    return index.coerceAtLeast(0)
}
