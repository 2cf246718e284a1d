/*
 * For a matching action, returns a cold flow whose body hands its own collector, userRepository
 * and the action to PositionFeedNudgeViewedEffect when collected. No error handling surrounds it.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.flow

// Turns a PositionFeedNudgeViewedAction into its flow.
internal class PositionFeedNudgeViewedAutoCast(
    private val userRepository: UserRepository
) : suspend (Any?) -> Any {

    override suspend fun invoke(input: Any?): Any =
        when (val action = input) {
            is PositionFeedNudgeViewedAction -> {
                flow<Action> {
                    // this is the builder's FlowCollector.
                    PositionFeedNudgeViewedEffect(this, userRepository, action)
                }
            }

            else -> {
                throw IllegalArgumentException("Action type mismatch")
            }
        }
}
