/*
 * Emits navigation actions for a mission-button click, printing any upstream exception and then
 * completing quietly.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun ChallengeActionProcessor.clickMissionActionButtonTransform(
    action: Action,
): Flow<Action> {
    // Cast happens outside the flow, so a mismatched type escapes the catch.
    val action = action as ClickMissionActionButtonAction
    return (flow<Action> { emitMissionActionNavigation(this@clickMissionActionButtonTransform, action) }).catch {
        logClickMissionActionError(it, action)
    }
}
