/*
 * Requests a one-button dialog as a MessageAction; unlike ShowOneBtnSimpleDialogState, every field
 * except title and content has a default here.
 */
package com.fenrolix.android.domain.domain.message

data class ShowOneBtnSimpleDialogAction(
    val title: String?,
    val content: String,
    val okBtnText: String = "Ok",
    val onClickOkBtn: () -> Unit = {},
    val keepDialogAfterClickedOkBtn : Boolean = false,
    val isAvailableHide : Boolean = true,
    val onDismissRequest : () -> Unit = {}
) : MessageAction()
