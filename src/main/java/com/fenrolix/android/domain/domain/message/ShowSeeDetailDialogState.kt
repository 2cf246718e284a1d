/*
 * Holds what a see-detail dialog shows as a MessageState, but without the action's see-detail
 * click callback.
 */
package com.fenrolix.android.domain.domain.message

/**
 * Both keep flags have no default, so every caller must set them.
 */
data class ShowSeeDetailDialogState(
    val title: String,
    val content: String,
    val detailContent: String,

    val rightBtnText: String = "Dismiss",
    val onClickRightBtn: () -> Unit = {},

    val leftBtnText: String = "See detail",

    val keepDialogAfterClickedOkBtn: Boolean,
    val keepDialogAfterClickedCancelBtn: Boolean,
    val isAvailableHide: Boolean = true,

    val onDismissRequest: () -> Unit = {}
) : MessageState()
