/*
 * Callback for the suspended-account dialog's OK button: when invoked, it dispatches a
 * browser-opening action for the SUBMIT_REQUEST URL through the processor's dispatcher.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.entities.SUBMIT_REQUEST

internal class RequestWalletDepositContactSupport(
    processor: WalletDialogActionProcessor,
) : () -> Unit {
    private val processor = processor

    override fun invoke() {
        processor.dispatcher.dispatch(OpenBrowserAction(url = SUBMIT_REQUEST))
    }
}
