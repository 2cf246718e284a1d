/*
 * Bundles the competitions a user is ranked in with a refresh interval in minutes; isEmpty() looks
 * only at the competition list.
 */
package com.fenrolix.android.entities.auth.leaderboard

data class LeaderBoardVO(
    val participatedCompetitions: List<ParticipatedCompetition>,
    /**
     * this means how often updated, in minutes.
     */
    val updateIntervalInMin: Int,
) {
    fun isEmpty(): Boolean {
        return participatedCompetitions.isEmpty()
    }
    companion object {
        /**
         * Returns no competitions and a 10-minute interval, so isEmpty() is true for this value.
         */
        fun empty(): LeaderBoardVO {
            return LeaderBoardVO(
                participatedCompetitions = emptyList(),
                updateIntervalInMin = 10
            )
        }
    }
}
