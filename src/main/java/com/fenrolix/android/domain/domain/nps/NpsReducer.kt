/*
 * Maps each handled NPS action to a new state built only from that action's payload, so earlier
 * fields such as categories or score are not carried forward.
 */
package com.fenrolix.android.domain.domain.nps

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class NpsReducer : Reducer<NpsState> {
    override fun reduce(state: NpsState, action: Action): NpsState {
        // Non-NPS actions return the same state instance untouched.
        if (action !is NpsAction) return state

        // Fetch success and failure-with-defaults both yield NpsFormInfoLoadedState;
        // SubmitNpsFormAction and NpsCategoryClickAction reach else and keep the state.
        return when (action) {
            is RequestNpsFormInfoAction -> NpsFormInfoLoadingState
            is RequestNpsFormInfoSuccessAction -> NpsFormInfoLoadedState(categories = action.categories)
            is RequestNpsFormInfoFailureAndSetDefaultValueAction -> NpsFormInfoLoadedState(categories = action.categories)
            is NpsCategorySelectStatusChangedAction -> NpsCategorySelectStatusChangedState(selectedCategories = action.selectedCategories)
            is NpsInterviewParticipantsToggledAction -> NpsInterviewParticipantsToggledState(interviewParticipants = action.interviewParticipants)
            is NpsScoreChangedAction -> NpsScoreChangedState(score = action.score)
            is SubmitNpsFormInProgressAction -> NpsFormSubmitInProgressState
            is SubmitNpsFormSuccessAction -> NpsFormSubmitSuccessState
            is SubmitNpsFormFailureAction -> NpsFormSubmitFailureState
            else -> state
        }
    }
}
