/*
 * Position mode state before init; reducer updates pass it through unchanged until
 * PositionModeInitAction.
 */
package com.fenrolix.android.domain.domain.positionMode

object PositionModeInitState : PositionModeState()
