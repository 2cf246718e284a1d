/*
 * Carries a two-button dialog request as a MessageAction: title may be null, content is required,
 * and every other field, including each callback, has a default.
 */
package com.fenrolix.android.domain.domain.message

data class ShowTwoBtnSimpleDialogAction(
    val title: String?,
    val content: String,
    val okBtnText: String = "Ok",
    val onClickOkBtn: () -> Unit = {},
    val keepDialogAfterClickedOkBtn: Boolean = false,
    val cancelBtnText: String = "Cancel",
    val onClickCancelBtn: () -> Unit = {},
    val keepDialogAfterClickedCancelBtn: Boolean = false,
    val isAvailableHide: Boolean = true,
    val onDismissRequest: () -> Unit = {},
) : MessageAction()
