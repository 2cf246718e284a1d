/*
 * Payload-free request for debug settings; the reducer leaves state unchanged for it.
 */
package com.fenrolix.android.domain.domain.developerMode

object GetDebugInfoAction: DeveloperModeAction()
