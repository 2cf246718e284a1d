/*
 * Checks that an incoming action is a ClickContentsTabAction and returns a cold flow. When that
 * flow is collected, it handles the tab click using the processor and the user repository.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository

import kotlinx.coroutines.flow.flow

// Accepts only ClickContentsTabAction and builds its flow.
internal class ClickContentsTabAutoCast(
    private val processor: OrderActionProcessor,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(action: Any) = ((action as? ClickContentsTabAction) ?: throw IllegalArgumentException("Action type mismatch")).let {
        flow<Action> { clickContentsTab(action = it, userRepository = userRepository, processor = processor) }
    }
}
