/*
 * Maps each navigation action onto the next navigation state, derived only from the action itself.
 * The previous state is kept when the action is not a NavigateAction or has no matching case.
 */
package com.fenrolix.android.domain.domain.navigation

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class NavigateReducer : Reducer<NavigateState> {
    /**
     * The incoming state serves only as the fallback, so reducing the same action twice yields
     * equal states.
     */
    override fun reduce(state: NavigateState, action: Action): NavigateState {
        return if (action is NavigateAction) {
            // Any NavigateAction subtype without a case below falls through to else and keeps the
            // current state.
            when (action) {
                is BackNavigateAction -> NavigateUpState
                is ExternalPageNavigateAction -> {
                    // The url, param and includeFlipster values are copied exactly as the action
                    // gives them.
                    ExternalPageNavigateState(
                        url = action.url,
                        param = action.param,
                        includeFlipster = action.includeFlipster
                    )
                }

                is PageNavigateAction -> {
                    // Copies every option, renaming saveToBackStack to addToBackStack; the nested
                    // branch below copies only page, param, saveToBackStack and singleTop, so
                    // there popUpToPage stays null, inclusive false and cantOpenRegulations empty.
                    NavigateContentPageState(
                        page = action.page,
                        param = action.param,
                        addToBackStack = action.saveToBackStack,
                        popUpToPage = action.popUpToPage,
                        inclusive = action.inclusive,
                        singleTop = action.singleTop,
                        cantOpenRegulations = action.cantOpenRegulations
                    )
                }

                is HandleNavigateAction -> NavigateHandledState

                is BackNavigateToAction -> NavigateUpToState(
                    page = action.page,
                    inclusive = action.inclusive
                )

                is BrowserUrlNavigateAction -> {
                    // Only the url is carried; the browser state has no other fields.
                    BrowserNavigateState(action.url)
                }

                is KycNavigateAction -> NavigateKycPageState(
                    progressKycLevel = action.level,
                    kycToken = action.token.token,
                    onSuccessTerminateAction = action.onSuccessTerminateAction
                )

                is OpenOSSActivityNavigateAction -> OpenOSSActivityNavigateState

                is NestedPageNavigateAction -> NestedPageNavigateState(
                    navigateStates = action.navigateActions.map { nestedAction ->
                        NavigateContentPageState(
                            page = nestedAction.page,
                            param = nestedAction.param,
                            addToBackStack = nestedAction.saveToBackStack,
                            singleTop = nestedAction.singleTop,
                        )
                    }
                )

                else -> state
            }
        } else {
            // Actions that are not navigation actions leave this state untouched, so the reducer
            // can receive any action.
            state
        }
    }
}
