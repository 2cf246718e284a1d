/*
 * Holds the three values the invitation-code screen renders: the typed code, the button loading
 * flag and an optional error message.
 */
package com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition

import com.fenrolix.android.entities.earn.challenge.JoinCompetitionVO

data class RegisterInfluencerCompetitionRO(
    val invitationCode: String,
    val isCtaLoading: Boolean,
    val errorMessage: String?,
) {
    companion object {
        /**
         * Copies the matching fields one for one from the view object.
         */
        fun from(vo: JoinCompetitionVO) = with(vo) {
            RegisterInfluencerCompetitionRO(
                invitationCode = invitationCode,
                isCtaLoading = isCtaLoading,
                errorMessage = errorMessage,
            )
        }
    }
}
