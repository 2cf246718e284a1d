/*
 * Turns a CPU-usage-check toggle action into a flow of follow-up actions. Any failure inside that
 * flow is printed and ends it quietly.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The cast runs before the flow is built, so an action of another type throws here and is not
 * caught.
 */
internal fun DeveloperModeActionProcessor.changeCpuUsageCheckEnableEffect(action: Action): Flow<Action> =
    flow(changeCpuUsageCheckEnable(action as ChangeCpuUsageCheckEnableAction)).catch { println("[Redux] Uncaught exception: $it while processing $action") }
