package com.fenrolix.android.domain.domain.message

/**
 * 상세 내용(detailContent)을 함께 보여주는 Dialog 와 관련된 Action
 */
data class ShowSeeDetailDialogAction(
    val title: String,
    val content: String,
    val detailContent: String,
    val onClickSeeDetailBtn: () -> Unit = {},

    val rightBtnText: String = "Dismiss",
    val onClickRightBtn: () -> Unit = {},

    val leftBtnText: String = "See detail",
    val keepDialogAfterClickedOkBtn: Boolean = false,
    val keepDialogAfterClickedCancelBtn: Boolean = false,
    val isAvailableHide: Boolean = true,

    val onDismissRequest: () -> Unit = {}
) : MessageAction()
