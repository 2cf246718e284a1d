/*
 * Turns user input on the join-competition screen into effects: a join tap dispatches a store
 * action, and typing emits a view change through the data provider.
 */
package com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition

import com.fenrolix.android.domain.domain.challenge.RegisterInfluencerCompetitionAction
import com.fenrolix.android.entities.earn.challenge.JoinCompetitionVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

class RegisterInfluencerCompetitionUserAction(
    private val storeProvider: StoreProvider<AppState>,
    override val dataProvider: ViewModelDataProvider<JoinCompetitionVO, ViewModelDataProvider.EmptySocketFlowHolder>,
    private val analyticsHelper: AnalyticsHelper,
) : StoreProvider<AppState> by storeProvider, VOProvider<JoinCompetitionVO> {
    fun onClickJoinCompetition(invitationCode: String) {
        // While the CTA is loading, taps are ignored, so a second join request cannot be
        // dispatched while one is still in flight.
        if (vo.isCtaLoading) return
        // The typed code is paired with the competition URL from the current view object.
        store.dispatch(RegisterInfluencerCompetitionAction(invitationCode, vo.competitionUrl))
    }

    fun onInvitationCodeChanged(invitationCode: String) {
        // Each keystroke is emitted as a change, so the typed code reaches the view object through
        // the data provider.
        dataProvider.emitChange(ViewChange.OnInvitationCodeChanged(invitationCode))
    }
}
