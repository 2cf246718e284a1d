/*
 * Kinds of challenge, with one is* check per kind.
 */
package com.fenrolix.android.entities.challenge

enum class ChallengeType {
    TradingCompetitions,
    LaunchAirdrop,
    Missions,
    SparksAuction,
    Default,
    ;

    companion object {
        /**
         * Taken by declaration order, so it is TradingCompetitions; reordering the constants
         * changes it.
         */
        val first: ChallengeType = entries.first()
    }

    val isMissions get() = this == Missions
    val isLaunchAirdrop get() = this == LaunchAirdrop
    val isTradingCompetitions get() = this == TradingCompetitions
    val isSparksAuction get() = this == SparksAuction
    val isDefault get() = this == Default
}
