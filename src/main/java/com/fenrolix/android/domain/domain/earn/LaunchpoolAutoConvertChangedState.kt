/*
 * Launchpool id and auto-convert flag, taken from TurnOnAutoConvertSuccessAction.
 */
package com.fenrolix.android.domain.domain.earn

internal data class LaunchpoolAutoConvertChangedState(
    val launchpoolId: Long,
    val isTurnOn: Boolean
) : EarnState()
