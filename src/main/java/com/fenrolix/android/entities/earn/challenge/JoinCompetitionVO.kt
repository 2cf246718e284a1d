/*
 * Holds join-competition state; empty means not loading, blank URL and code, no error.
 */
package com.fenrolix.android.entities.earn.challenge

data class JoinCompetitionVO(
    val isCtaLoading: Boolean,
    val competitionUrl: String,
    val invitationCode: String,
    val errorMessage: String?,
) {
    companion object {
        val empty = JoinCompetitionVO(false, "", "", null)
    }
}
