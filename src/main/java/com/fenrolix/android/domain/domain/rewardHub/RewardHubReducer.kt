/*
 * Maps reward hub actions to a new RewardHubState. Hiding the alert gives the hidden state, and
 * showing it opens the bottom sheet with the action's image, text and link. Checking tasks records
 * the tasks and notification values, and clearing resets both to their empty values. Any other
 * action, reward hub or not, returns the incoming state unchanged.
 */
package com.fenrolix.android.domain.domain.rewardHub

import com.fenrolix.android.entities.rewardHub.RewardHubNotificationVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class RewardHubReducer : Reducer<RewardHubState> {
    override fun reduce(state: RewardHubState, action: Action): RewardHubState {
        // Starts from the incoming state, so an action that no branch matches, including the else
        // branch, hands that state back as is.
        var result = state
        if (action is RewardHubAction) {
            when (action) {
                is HideRewardHubAlertAction -> result =
                    RewardHubAlertHiddenState
                is ShowRewardHubAlertAction -> result = RewardHubBottomSheetOpenedState(
                    bottomSheetBackgroundImageUrl = action.bottomSheetBackgroundImageUrl,
                    rewardHubBottomSheetButtonText = action.rewardHubBottomSheetButtonText,
                    rewardHubBottomSheetButtonLink = action.rewardHubBottomSheetButtonLink
                )
                is CheckRewardHubTasksCompletedAction -> result =
                    RewardHubTasksCheckedState(
                        rewardHubTasksVO = action.rewardHubTasksVO,
                        rewardHubNotificationVO = action.rewardHubNotificationVO,
                    )
                // This branch is matched by equality rather than by type. Clearing reuses the
                // checked state with empty tasks and notification values instead of a separate
                // cleared state.
                ClearRewardHubTasksAction -> result =
                    RewardHubTasksCheckedState(
                        rewardHubTasksVO = RewardHubTasksVO.empty,
                        rewardHubNotificationVO = RewardHubNotificationVO.empty,
                    )
                else -> {}
            }
        }
        return result
    }
}
