/*
 * Holds the image and text for a reward-claim bottom sheet and builds it either blank or from a
 * page resource value. The sheet is shown only when both the resource's showBottomSheet and the
 * caller's isEnabled are true.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.AssetPageResourceVO

data class AssetRewardHubBottomNudgeRO(
    val showBottomSheet: Boolean,
    val centerImage: Int,
    val titleText: String,
    val subTitleText: String,
    val bodyText: String,
    val buttonText: String
) {

    companion object {
        /**
         * Blank state with the sheet hidden, -1 in place of a drawable id, and empty strings.
         */
        fun empty(): AssetRewardHubBottomNudgeRO {
            return AssetRewardHubBottomNudgeRO(
                showBottomSheet = false,
                centerImage = -1,
                titleText = "",
                subTitleText = "",
                bodyText = "",
                buttonText = ""
            )
        }

        /**
         * For example, remainingTaskCount 3 gives a body asking for 3 more tasks, while 0 or less
         * leaves the body empty. A null deposit text becomes an empty subtitle.
         */
        fun fromVO(vo: AssetPageResourceVO, isEnabled: Boolean): AssetRewardHubBottomNudgeRO {
            return AssetRewardHubBottomNudgeRO(
                showBottomSheet = vo.showBottomSheet && isEnabled,
                centerImage = R.drawable.ic_congrats,
                titleText = "Claim your reward",
                subTitleText = vo.depositTaskBottomSheetText ?: "",
                bodyText = if(vo.remainingTaskCount > 0) {
                    "Complete ${vo.remainingTaskCount} more tasks to receive\nyour claimed rewards"
                } else {
                    ""
                },
                buttonText = "Go claim your reward"
            )
        }
    }
}
