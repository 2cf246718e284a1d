/*
 * Defines the NPS screen's user actions as default methods on an interface. Each method reads the
 * current VO where it needs to and dispatches one domain action to the store. Implementers only
 * supply the store and the VO. The methods do not change state directly; any change comes back
 * through the store.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import com.fenrolix.android.domain.domain.nps.NpsCategoryClickAction
import com.fenrolix.android.domain.domain.nps.NpsInterviewParticipantsToggledAction
import com.fenrolix.android.domain.domain.nps.NpsScoreChangedAction
import com.fenrolix.android.domain.domain.nps.SubmitNpsFormAction
import com.fenrolix.android.entities.nps.UserNpsRequestVO
import com.fenrolix.android.entities.nps.UserNpsVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState

interface UserNpsUserAction : StoreProvider<AppState>, VOProvider<UserNpsVO> {

    fun onSubmitButtonClick(score: Int, feedback: String) {
        // Categories and the interview flag come from the current VO, while score and comment come
        // from the arguments. A score passed here is therefore not checked against the VO's score.
        val userNpsRequestVO = UserNpsRequestVO(
            categories = vo.selectedCategories.toList(),
            comment = feedback,
            interviewParticipants = vo.interviewParticipants,
            score = score,
        )
        store.dispatch(SubmitNpsFormAction(userNpsRequestVO))
    }

    fun onCategoryClick(category: String) {
        with(vo) {
            // Passes the current selected set along with the clicked category. The new selection
            // is not computed here.
            store.dispatch(NpsCategoryClickAction(category, selectedCategories))
        }
    }

    fun onInterviewParticipantsToggled(toggleState: Boolean) {
        store.dispatch(NpsInterviewParticipantsToggledAction(toggleState))
    }

    fun onScoreChanged(score: Int) {
        store.dispatch(NpsScoreChangedAction(score))
    }
}
