/*
 * Reacts to RequestStripBannerWhenFirstDepositSucceedAction by running
 * requestStripBannerWhenDepositSucceed with the injected user repository and auth emitter, then
 * merges the actions it emits back into the output stream.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.domain.auth.AuthActionEmitter
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * Holds only the two dependencies, which are passed unchanged to
 * requestStripBannerWhenDepositSucceed for every matching action.
 */
internal class RequestStripBannerWhenDepositSucceedTransformer(private val userRepository: UserRepository, private val authActionEmitter: AuthActionEmitter) :
    (Flow<Action>) -> Flow<Action> {
        @OptIn(ExperimentalCoroutinesApi::class)
        override fun invoke(flow: Flow<Action>): Flow<Action> {
            return flow
                .filterIsInstance<RequestStripBannerWhenFirstDepositSucceedAction>()
                .flatMapMerge {
                    // The FlowCollector `this` is handed to the helper so it can emit actions
                    // directly. A failure is handled inside this one action's flow and ends only
                    // that flow, while other merged flows keep running.
                    flow<Action> { requestStripBannerWhenDepositSucceed(this, userRepository, authActionEmitter) }
                        .catchAndHandleThrowable { logRequestStripBannerError(it) }
                        .catch { throwable ->
                            println("[Redux] Uncaught exception: $throwable while processing $it")
                        }
                }
        }
}
