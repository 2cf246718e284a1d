/*
 * Declares a suspending CoroutineScope extension that takes no arguments and returns Unit.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.weeklyLeaderboardVODeferred() { }
