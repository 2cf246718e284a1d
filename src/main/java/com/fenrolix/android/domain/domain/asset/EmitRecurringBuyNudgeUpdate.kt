/*
 * Marks one recurring-buy nudge as seen for a user by emitting an update that sets the matching
 * device-specific flag to false.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.entities.asset.RecurringBuyNudgeCategory
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Based on the recurring buy nudge category, emit an action to update the user data.
 * Skips updating for any other category.
 */
internal suspend fun FlowCollector<Action>.emitRecurringBuyNudgeUpdate(action: CheckRecurringBuyNudgeAction) {
    // Each of the three listed categories maps to exactly one flag. Any other category emits
    // nothing, so a newly added category has no effect until it gets a branch here.
    when(action.category){
        RecurringBuyNudgeCategory.ASSET_BOTTOM_CENTER_NUDGE -> {
            // Only the bottom-center nudge flag is passed; the user id scopes the update.
            emit(UpdateDeviceSpecificUserDataAction(
                userId = action.userId,
                showAssetCenterRecurringBuyNudge = false
            ))
        }
        RecurringBuyNudgeCategory.SPOT_MORE_ACTION_TOOLTIP -> {
            emit(UpdateDeviceSpecificUserDataAction(
                userId = action.userId,
                showRecurringBuyMoreActionTooltip = false
            ))
        }
        RecurringBuyNudgeCategory.ASSET_BOTTOM_SHEET_TOOLTIP -> {
            emit(UpdateDeviceSpecificUserDataAction(
                userId = action.userId,
                showRecurringBuyAssetSheetTooltip = false
            ))
        }
        else -> {}
    }
}
