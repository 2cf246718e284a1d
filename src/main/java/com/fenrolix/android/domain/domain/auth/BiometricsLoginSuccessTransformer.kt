/*
 * Turns a biometrics login success action into a flow of follow-up actions built by
 * BiometricsLoginSuccessCollector. Failures go first to the processor's HTTP handler, then to the
 * UnknownHostException handler, then to the Throwable logger. Anything still thrown is logged
 * together with the action, and the flow ends without emitting more.
 */
package com.fenrolix.android.domain.domain.auth

import java.net.UnknownHostException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class BiometricsLoginSuccessTransformer(private val processor: AuthActionProcessor) : (Action) -> Flow<Action> {
    override fun invoke(action: Action): Flow<Action> {
        return with(processor) {
            // The cast runs inside the builder, so a wrong action type fails only when the flow is
            // collected, and that failure goes through the error chain below.
            flow<Action> { BiometricsLoginSuccessCollector(processor, action as BiometricsLoginSuccessAction)(this) }
                .catchHttpError { BiometricsLoginSuccessErrorCollector(processor)(this, it) }
                .catchError<UnknownHostException> { BiometricsLoginSuccessNetworkErrorCollector()(this, it) }
                .catchAndHandleError<Throwable> { BiometricsLoginSuccessThrowableLogger()(this, it) }
                .catch {
                    ActionErrorLogger(action).log(it)
                }
        }
    }
}
