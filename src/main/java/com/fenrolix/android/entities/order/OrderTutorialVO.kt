/*
 * Holds whether each order tutorial sheet was shown and derives which TutorialVersion applies.
 */
package com.fenrolix.android.entities.order

data class OrderTutorialVO(
    val isShownV1Sheet: Boolean,
    val isShownV2Sheet: Boolean?,
) {
    companion object {
        val empty = OrderTutorialVO(isShownV1Sheet = true, isShownV2Sheet = true)
    }

    /**
     * V2 only when the V1 sheet was shown and the V2 flag is null; empty, with both flags true,
     * yields V1.
     */
    val version: TutorialVersion = if (isShownV1Sheet && isShownV2Sheet == null) {
        TutorialVersion.V2
    } else {
        TutorialVersion.V1
    }

    override fun toString(): String {
        return "OrderTutorialVO(isShownV1Sheet=$isShownV1Sheet,isShownV2Sheet=$isShownV2Sheet,version=$version)"
    }
}
