/*
 * Carries the interview-participation flag, which NpsReducer copies into state.
 */
package com.fenrolix.android.domain.domain.nps

data class NpsInterviewParticipantsToggledAction(
    val interviewParticipants: Boolean,
) : NpsAction()
