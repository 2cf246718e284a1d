/*
 * Function object that, when called, dispatches an OpenBrowserAction for SUBMIT_REQUEST through
 * the processor's dispatcher.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.entities.SUBMIT_REQUEST

class ContactSupportCallback(private val processor: AuthActionProcessor): () -> Unit {
    override fun invoke() {
        processor.dispatcher.dispatch(OpenBrowserAction(SUBMIT_REQUEST))
    }
}
