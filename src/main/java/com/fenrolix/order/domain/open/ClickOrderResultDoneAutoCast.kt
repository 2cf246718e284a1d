/*
 * For a matching action, returns a cold flow that runs ClickOrderResultDoneFlow with
 * userRepository and processor when collected. An HTTP error raised while it runs is passed to
 * ClickOrderResultDoneFailureFlow.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.flow

// Turns a ClickOrderResultDoneAction into its flow, wrapped in HTTP error handling.
internal class ClickOrderResultDoneAutoCast(
    private val processor: OrderActionProcessor,
    private val userRepository: UserRepository
) : suspend (Any?) -> Any {

    override suspend fun invoke(input: Any?): Any =
        when (val action = input) {
            is ClickOrderResultDoneAction -> {
                // processor is the receiver of this block, so its members can be called here
                // without qualification.
                with(processor) {
                    flow<Action> {
                        ClickOrderResultDoneFlow(userRepository, action, processor)(this)
                    }.catchHttpError { e ->
                        ClickOrderResultDoneFailureFlow()(this, e)
                    }
                }
            }

            else -> {
                throw IllegalArgumentException("Action type mismatch")
            }
        }
}
