/*
 * For a matching action, returns a cold flow that calls shareToPositionFeedChanged with
 * userRepository once collected. Nothing runs during invoke itself, and no error handling wraps
 * this flow.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.flow

// Turns an OnShareToPositionFeedChangedAction into its flow.
internal class OnShareToPositionFeedChangedAutoCast(
    private val userRepository: UserRepository
) : suspend (Any?) -> Any {

    override suspend fun invoke(input: Any?): Any =
        when (val action = input) {
            is OnShareToPositionFeedChangedAction -> {
                flow<Action> {
                    shareToPositionFeedChanged(userRepository, action)
                }
            }

            else -> {
                // Reached for null and for every other type.
                throw IllegalArgumentException("Action type mismatch")
            }
        }
}
