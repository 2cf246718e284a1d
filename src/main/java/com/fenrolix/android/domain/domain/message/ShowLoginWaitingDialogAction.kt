/*
 * Login-waiting dialog action that carries another Action as its only payload.
 */
package com.fenrolix.android.domain.domain.message

import com.fenrolix.android.kotlinRedux.Action

data class ShowLoginWaitingDialogAction(
    val loginWaitingAction: Action,
) : MessageAction()
