/*
 * Like the login-waiting dialog action, but carries a plain callback instead of an Action.
 */
package com.fenrolix.android.domain.domain.message

data class ShowLoginWaitingRunDialogAction(
    val loginWaitingRunnable: () -> Unit,
) : MessageAction()
