/*
 * Holds only the interview flag, dropping any previously stored form data.
 */
package com.fenrolix.android.domain.domain.nps

data class NpsInterviewParticipantsToggledState(
    val interviewParticipants: Boolean,
) : NpsState()
