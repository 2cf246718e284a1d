/*
 * Sealed base for position mode actions; PositionModeReducer lists every subtype in its when.
 */
package com.fenrolix.android.domain.domain.positionMode

import com.fenrolix.android.kotlinRedux.Action

sealed class PositionModeAction : Action()
