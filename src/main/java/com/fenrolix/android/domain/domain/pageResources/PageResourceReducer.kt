/*
 * Reduces actions into a PageResourceState. A success action yields a loaded state, a failure
 * resets to empty, and every other action returns the input state unchanged.
 */
package com.fenrolix.android.domain.domain.pageResources

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class PageResourceReducer : Reducer<PageResourceState> {
    override fun reduce(state: PageResourceState, action: Action): PageResourceState {
        var pageResourceState: PageResourceState = state
        if (action is PageResourceAction) {
            when (action) {
                is RequestPagesResourceSuccessAction -> {
                    // Returns at once, copying both fields of the action into a new loaded state.
                    return PageResourceLoadedState(action.pageResource, action.referralCodeEnabled)
                }

                is RequestPagesResourceFailureAction -> {
                    // Drops any previously loaded resource on failure.
                    pageResourceState = EmptyPageResourceState
                }

                else -> {}
            }
        }
        // Reached on failure and on all other actions, such as RequestPagesResourceAction, which
        // return the incoming state.
        return pageResourceState
    }
}
