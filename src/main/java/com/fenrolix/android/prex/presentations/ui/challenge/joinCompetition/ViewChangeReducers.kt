/*
 * Holds the reducers for the join-competition screen, each keyed by the class of the change it
 * handles, so a caller can pick one by the incoming change's class and fold it into the previous
 * JoinCompetitionVO. Each reducer returns a copy of that state with only loading, code or error
 * fields changed.
 */
package com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition

import com.fenrolix.android.domain.domain.challenge.RegisterInfluencerCompetitionFailureState
import com.fenrolix.android.domain.domain.challenge.RegisterInfluencerCompetitionInProgressState
import com.fenrolix.android.domain.domain.challenge.RegisterInfluencerCompetitionSuccessState
import com.fenrolix.android.entities.challenge.ChallengeErrorType
import com.fenrolix.android.entities.earn.challenge.JoinCompetitionVO
import kotlin.reflect.KClass

object ViewChangeReducers {

    /**
     * Casts without checking, so it must only be reached through its OnInvitationCodeChanged key.
     * Any edit to the code clears an earlier error message.
     */
    private val invitationCodeChanged: suspend (Any, JoinCompetitionVO) -> JoinCompetitionVO = { viewChange, previousData ->
        val invitationCode = (viewChange as ViewChange.OnInvitationCodeChanged).code
        previousData.copy(
            invitationCode = invitationCode,
            errorMessage = null
        )
    }

    private val registerInfluencerCompetitionInProgress: suspend (Any, JoinCompetitionVO) -> JoinCompetitionVO = { _, previousData ->
        previousData.copy(
            isCtaLoading = true
        )
    }

    private val registerInfluencerCompetitionSuccess: suspend (Any, JoinCompetitionVO) -> JoinCompetitionVO = { _, previousData ->
        previousData.copy(
            isCtaLoading = false
        )
    }

    /**
     * Any error type other than InvalidInvitationCode sets errorMessage to null, so only an
     * invalid code shows a message and any stale message is cleared.
     */
    private val registerInfluencerCompetitionFailure: suspend (Any, JoinCompetitionVO) -> JoinCompetitionVO = { viewChange, previousData ->
        val error = viewChange as RegisterInfluencerCompetitionFailureState
        previousData.copy(
            isCtaLoading = false,
            errorMessage = if (error.errorType == ChallengeErrorType.InvalidInvitationCode) {
                "Looks like that code isn't valid. Please try again."
            } else null
        )
    }

    /**
     * Lookup is by exact KClass, so a subclass of a listed type finds no reducer.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, JoinCompetitionVO) -> JoinCompetitionVO> = mapOf(
        ViewChange.OnInvitationCodeChanged::class to invitationCodeChanged,
        RegisterInfluencerCompetitionInProgressState::class to registerInfluencerCompetitionInProgress,
        RegisterInfluencerCompetitionSuccessState::class to registerInfluencerCompetitionSuccess,
        RegisterInfluencerCompetitionFailureState::class to registerInfluencerCompetitionFailure
    )
}
