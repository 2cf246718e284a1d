/*
 * Payload-free request for test accounts; the reducer returns the state unchanged for it.
 */
package com.fenrolix.android.domain.domain.developerMode

data object GetTestAccountAction: DeveloperModeAction()
