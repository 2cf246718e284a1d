/*
 * Holds the same two-button dialog fields as a MessageState; unlike the action, the ok and cancel
 * callbacks, keep flags and cancel text must be given.
 */
package com.fenrolix.android.domain.domain.message

data class ShowTwoBtnSimpleDialogState(
    val title: String?,
    val content: String,
    val okBtnText: String = "Ok",
    val onClickOkBtn: () -> Unit,
    val keepDialogAfterClickedOkBtn: Boolean,
    val cancelBtnText: String,
    val onClickCancelBtn: () -> Unit,
    val keepDialogAfterClickedCancelBtn: Boolean,
    val isAvailableHide: Boolean = true,
    val onDismissRequest: () -> Unit = {},
) : MessageState()
