/*
 * Reports a failed position mode change; the reducer only clears isLoading and does not keep the
 * error.
 */
package com.fenrolix.android.domain.domain.positionMode

data class ErrorChangePositionModeAction(val error: Throwable) : PositionModeAction()
