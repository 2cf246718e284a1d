/*
 * Builds the initial sign-up state in one emission, and wraps a flow so that its collection is
 * routed through SignUpInitFlowCollector.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.webEndpoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the sign-up image URL and the web endpoint and emits [SignUpInitializedAction].
 */
public class SignUpInitFlow(
    private val processor: AuthActionProcessor,
) {

    public suspend operator fun invoke(collector: FlowCollector<Action>) {
        // A single action is emitted; when SIGN_UP_IMG_URL has no stored value, the image URL
        // falls back to the default passed here.
        collector.emit(
            SignUpInitializedAction(
                signUpBonusImageUrl = processor.sharedPreference.load(
                    key = "SIGN_UP_IMG_URL",
                    defaultValue = "",
                ),
                webEndPoint = processor.deviceHelper.apiEndpoint.webEndpoint(),
            ),
        )
    }
}

/**
 * Each collect call collects the wrapped flow again and hands its values to a
 * SignUpInitFlowCollector built around the caller's collector.
 */
internal class SignUpInitFilterFlow(
    private val flow: Flow<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(SignUpInitFlowCollector(collector))
    }
}
