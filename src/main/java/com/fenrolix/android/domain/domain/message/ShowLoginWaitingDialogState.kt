package com.fenrolix.android.domain.domain.message

import com.fenrolix.android.kotlinRedux.Action

// LoginWaitingDialog
data class ShowLoginWaitingDialogState(
    val loginWaitingAction: Action,
) : MessageState()
