/*
 * Gives a trading-competition card its click handlers as default methods of an interface that
 * needs only a store and the card's competition data. Each handler turns one click into one
 * dispatched action built from that data. Registration is the only handler that branches, on
 * whether the competition needs an invitation code.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.card

import com.fenrolix.android.domain.common.ext.dispatchLoginWaitingAction
import com.fenrolix.android.domain.domain.challenge.RegisterTradingCompetitionAction
import com.fenrolix.android.domain.domain.challenge.ShowMyTradingCompetitionRankAction
import com.fenrolix.android.domain.domain.challenge.ShowTradingCompetitionPageAction
import com.fenrolix.android.domain.domain.challenge.ShowTradingCompetitionResultsAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.challenge.TradingCompetitionVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

interface CardUserAction : StoreProvider<AppState> {

    val vo: TradingCompetitionVO

    fun onRegisterClicked() {
        // Invitation-only competitions open the registration page instead of registering directly
        if (vo.needInvitationCode) {
            // The page navigation goes through dispatchLoginWaitingAction rather than a plain
            // dispatch. It carries the competition URL under the CompetitionUrl key.
            store.dispatchLoginWaitingAction(
                PageNavigateAction(
                Page.RegisterInfluencerCompetitionPage,
                mapOf(NavigationParamKey.CompetitionUrl.key to vo.competitionUrl)
            ))
        } else {
            // The direct path reads isLoggedIn and user from the store at click time and passes
            // them along with the competition.
            store.dispatch(
                RegisterTradingCompetitionAction(
                    tradingCompetitionVO = vo,
                    isLoggedIn = store.state.isLoggedIn,
                    user = store.state.user
                ))
        }
    }

    fun onSeeResultsClicked() {
        store.dispatch(ShowTradingCompetitionResultsAction(vo))
    }

    fun onViewRankClicked() {
        store.dispatch(ShowMyTradingCompetitionRankAction(vo))
    }

    fun onLearnMoreClicked() {
        // Only the competition URL is sent, not the whole object.
        store.dispatch(ShowTradingCompetitionPageAction(vo.competitionUrl))
    }
}
