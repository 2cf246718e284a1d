/*
 * Developer-mode action holding the new on or off setting for the WebSocket status panel.
 */
package com.fenrolix.android.domain.domain.developerMode

data class ChangeWebSocketStatusPanelEnableAction(
    val enable: Boolean
) : DeveloperModeAction()
