/*
 * Emits, unchanged, whatever the processor's navDestinationMapper returns for the button's locator
 * and authentication flag.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitMissionActionNavigation(
    processor: ChallengeActionProcessor,
    action: ClickMissionActionButtonAction,
) {
    emit(processor.navDestinationMapper(action.locator, action.isAuthenticated))
}
