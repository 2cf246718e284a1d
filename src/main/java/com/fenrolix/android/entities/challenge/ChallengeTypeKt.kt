/*
 * Converts route strings to challenge kinds, names kinds for analytics, and builds the kind order
 * from a string list.
 */
@file:JvmName("ChallengeTypeKt")

package com.fenrolix.android.entities.challenge

import com.fenrolix.android.kotlinUtils.extension.orDefault

/**
 * Null or unmatched strings fall back to Default, while the OrNull variant returns null; matching
 * is exact and case-sensitive.
 */
fun String?.toChallengeType(): ChallengeType = this.toChallengeTypeOrNull() ?: ChallengeType.Default
fun String?.toChallengeTypeOrNull(): ChallengeType? = when (this) {
    "competitions" -> ChallengeType.TradingCompetitions
    "launch-airdrop" -> ChallengeType.LaunchAirdrop
    "missions" -> ChallengeType.Missions
    "sparks-auction" -> ChallengeType.SparksAuction
    else -> null
}

fun ChallengeType.analyticsTitle(): String = when (this) {
    ChallengeType.LaunchAirdrop -> "Launch Airdrop"
    ChallengeType.Missions -> "missions"
    ChallengeType.TradingCompetitions -> "Competitions"
    ChallengeType.SparksAuction -> "Sparks Auction"
    else -> "Default"
}

/**
 * Unrecognised entries are dropped, and a null list maps to null; the result goes to orDefault
 * with the fixed order SparksAuction, LaunchAirdrop, Missions, TradingCompetitions.
 */
fun List<String>?.toChallengeTypeOrderList(): List<ChallengeType> = this?.mapNotNull { type -> type.toChallengeTypeOrNull() }
    .orDefault(listOf(ChallengeType.SparksAuction, ChallengeType.LaunchAirdrop, ChallengeType.Missions, ChallengeType.TradingCompetitions))
