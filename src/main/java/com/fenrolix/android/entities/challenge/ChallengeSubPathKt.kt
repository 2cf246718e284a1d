/*
 * Parses a nullable path segment; only the exact, case-sensitive "special-claim" yields
 * SpecialClaim.
 */
@file:JvmName("ChallengeSubPathKt")

package com.fenrolix.android.entities.challenge

fun String?.toChallengeSubPath(): ChallengeSubPath = when(this) {
    "special-claim" -> ChallengeSubPath.SpecialClaim
    else -> ChallengeSubPath.None
}
