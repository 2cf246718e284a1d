/*
 * Maps each NPS domain state class to a suspend function that returns an updated copy of
 * UserNpsVO. A caller looks up the function by the class of an incoming state and applies it to
 * the current VO. Each function casts the untyped state to the class it is registered under, so it
 * must only receive states of that class. Fields a function does not name are kept from the
 * previous VO.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import com.fenrolix.android.domain.domain.nps.NpsCategorySelectStatusChangedState
import com.fenrolix.android.domain.domain.nps.NpsFormInfoLoadedState
import com.fenrolix.android.domain.domain.nps.NpsFormSubmitFailureState
import com.fenrolix.android.domain.domain.nps.NpsFormSubmitInProgressState
import com.fenrolix.android.domain.domain.nps.NpsInterviewParticipantsToggledState
import com.fenrolix.android.domain.domain.nps.NpsScoreChangedState
import com.fenrolix.android.entities.nps.UserNpsVO
import kotlin.reflect.KClass

object UserNpsViewChangeReducers {

    /**
     * Replaces the category list and marks the form initiated. The selected categories, score and
     * flags are left as they were.
     */
    private val npsFormLoaded: suspend (Any, UserNpsVO) -> UserNpsVO = { state, userNpsVO ->
        state as NpsFormInfoLoadedState
        userNpsVO.copy(
            categories = state.categories,
            isFormInitiated = true
        )
    }

    /**
     * Only clears the in-progress flag. Score, selection and the interview choice stay as the user
     * left them.
     */
    private val npsFormSubmitFailure: suspend (Any, UserNpsVO) -> UserNpsVO = { _, userNpsVO ->
        userNpsVO.copy(
            isFormSubmitInProgress = false
        )
    }

    /**
     * Sets the flag that UserNpsRO exposes as isFormSubmitInProgress.
     */
    private val npsFormSubmitInProgress: suspend (Any, UserNpsVO) -> UserNpsVO = { _, userNpsVO ->
        userNpsVO.copy(
            isFormSubmitInProgress = true
        )
    }

    /**
     * Replaces the whole selected set with the one carried by the state rather than toggling a
     * single entry.
     */
    private val npsCategorySelectStatusChange: suspend (Any, UserNpsVO) -> UserNpsVO =
        { state, userNpsVO ->
            state as NpsCategorySelectStatusChangedState
            userNpsVO.copy(
                selectedCategories = state.selectedCategories,
            )
        }

    private val npsInterviewParticipantsToggle: suspend (Any, UserNpsVO) -> UserNpsVO =
        { state, userNpsVO ->
            state as NpsInterviewParticipantsToggledState
            userNpsVO.copy(
                interviewParticipants = state.interviewParticipants,
            )
        }

    private val npsScoreChange: suspend (Any, UserNpsVO) -> UserNpsVO =
        { state, userNpsVO ->
            state as NpsScoreChangedState
            userNpsVO.copy(
                score = state.score,
            )
        }

    /**
     * Lookup is by exact KClass. A subclass of a listed state finds no entry, and neither does any
     * unlisted state.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, UserNpsVO) -> UserNpsVO> = mapOf(
        NpsFormInfoLoadedState::class to npsFormLoaded,
        NpsFormSubmitFailureState::class to npsFormSubmitFailure,
        NpsFormSubmitInProgressState::class to npsFormSubmitInProgress,
        NpsCategorySelectStatusChangedState::class to npsCategorySelectStatusChange,
        NpsInterviewParticipantsToggledState::class to npsInterviewParticipantsToggle,
        NpsScoreChangedState::class to npsScoreChange,
    )
}
