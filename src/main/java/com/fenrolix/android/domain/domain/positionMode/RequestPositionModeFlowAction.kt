/*
 * Asks for the position mode flow of accountId; the reducer leaves the state unchanged.
 */
package com.fenrolix.android.domain.domain.positionMode

data class RequestPositionModeFlowAction(val accountId: String) : PositionModeAction()
