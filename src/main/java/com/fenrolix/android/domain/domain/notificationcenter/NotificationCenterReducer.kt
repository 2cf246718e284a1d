/*
 * Turns notification center actions into a new immutable state. A refresh success builds the
 * loaded state from scratch. Page results, read marks and refresh start only change a state that
 * is already loaded; in any other state they return the input unchanged. Merging, removing
 * duplicate uuids and sorting are done by the loaded state's copy helpers.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

/**
 * [Reducer] for Notification related actions
 */
class NotificationCenterReducer : Reducer<NotificationCenterState> {
    
    override fun reduce(state: NotificationCenterState, action: Action): NotificationCenterState {
        if (action is NotificationCenterAction) {
            return when (action) {
                is NotificationCenterRefreshSuccessAction -> {
                    // if success and reset current state, create() should be called
                    NotificationCenterLoadedState.create(action.notificationList, action.nextPageCursor, action.firstCursor, action.isFirstPullToRefreshDone)
                }
                // load next success
                is NotificationCenterLoadNextSuccessAction -> {
                    // The existing list comes first in the merge and distinctBy keeps the first
                    // occurrence, so an item already held wins over a refetched one with the same
                    // uuid.
                    if (state is NotificationCenterLoadedState) state.copyWithNext(action.notificationList, action.nextPageCursor) else state
                }
                // load prev success
                is NotificationCenterLoadPrevSuccessAction -> {
                    if (state is NotificationCenterLoadedState) state.copyWithPrev(action.notificationList, action.firstCursor) else state
                }
                is NotificationCenterItemChangeToReadAction -> {
                    if (state is NotificationCenterLoadedState) {
                        // An unknown uuid makes find return null, and the state comes back as is;
                        // an item that is already read still yields an equal copy.
                        val updatedVO = state.notificationSortedList.find { it.uuid == action.uuid }?.copy(isRead = true)
                        updatedVO?.let { state.copyWithUpdatedNotification(it) } ?: state
                    } else {
                        state
                    }
                }
                // refresh started
                is NotificationCenterRefreshStartedAction -> {
                    // Only the flag changes and the list and cursors stay; a later refresh success
                    // creates a state with isRefreshing false.
                    if (state is NotificationCenterLoadedState) state.copyWithIsRefreshing(isRefreshing = true)
                    else state
                }
                else -> {
                    state
                }
            }
        } else {
            return state
        }
    }
}
