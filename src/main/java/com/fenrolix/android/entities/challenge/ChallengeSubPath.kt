/*
 * Challenge sub-route kinds; None covers every path that is not recognised.
 */
package com.fenrolix.android.entities.challenge

enum class ChallengeSubPath {
    SpecialClaim,
    None
}
