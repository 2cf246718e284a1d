package com.fenrolix.android.domain.domain.message

/**
 * Unlike the action, OK text, click callback and keep flag have no defaults.
 */
data class ShowOneBtnSimpleDialogState(
    val title: String?,
    val content: String,
    val okBtnText: String,
    val onClickOkBtn: () -> Unit,
    val keepDialogAfterClickedOkBtn : Boolean, // OK 버튼 클릭 후에도 다이얼로그 유지 여부
    val isAvailableHide: Boolean = true,
    val onDismissRequest : () -> Unit = {}
) : MessageState()
