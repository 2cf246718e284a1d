/*
 * Message state holding the no-argument callback for the login-waiting run dialog.
 */
package com.fenrolix.android.domain.domain.message

data class ShowLoginWaitingRunDialogState(
    val loginWaitingRunnable: () -> Unit,
) : MessageState()
