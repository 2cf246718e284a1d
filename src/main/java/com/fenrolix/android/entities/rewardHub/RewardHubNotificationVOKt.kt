@file:JvmName("RewardHubNotificationVOKt")

package com.fenrolix.android.entities.rewardHub

import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty

/**
 * text 가 비어있지 않고 아직 툴팁으로 보여지지 않았다면 그대로, 아니면 empty 를 반환한다.
 */
fun RewardHubNotificationVO.checkShownTooltipText(tooltipShown: MutableMap<String, Boolean>) : RewardHubNotificationVO {
    // A text that was never put in the map counts as not yet shown.
    val isShown = tooltipShown[text] ?: false
    return if (this.text.isNotNullOrEmpty() && !isShown) {
        this
    } else {
        RewardHubNotificationVO.empty
    }
}
