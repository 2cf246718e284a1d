/*
 * Turns challenge deep-link subpath segments into navigation params: segment 0 gives the challenge
 * type, segment 1 the competition name and segment 2 the challenge subpath.
 */
package com.fenrolix.android.domain.navigation

import com.fenrolix.android.entities.challenge.toChallengeSubPath
import com.fenrolix.android.entities.challenge.toChallengeType
import com.fenrolix.core.navigation.type.NavigationParamKey

fun getChallengeSubPathMapper(subpathList: List<String>): Map<String, Any> {
    val challengeType = subpathList.getOrNull(0).toChallengeType()
    // A missing second segment becomes an empty string, and that one value fills the Symbol,
    // TradingCompetitionName and CompetitionUrl keys alike.
    val competitionName = subpathList.getOrNull(1) ?: ""
    val subPath = subpathList.getOrNull(2).toChallengeSubPath()
    return mapOf(
        NavigationParamKey.Symbol.key to competitionName,
        NavigationParamKey.ChallengeType.key to challengeType,
        NavigationParamKey.TradingCompetitionName.key to competitionName,
        NavigationParamKey.CompetitionUrl.key to competitionName,
        NavigationParamKey.ChallengeSubPath.key to subPath
    )
}
