/*
 * Callbacks the result screen invokes for its done and dismiss actions.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.result

interface WithdrawalResultUserAction {
    fun clickDone()

    fun clickDismiss()
}
