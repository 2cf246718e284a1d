/*
 * Singleton manage action with no payload; PassKeyManageReducer returns the current state
 * unchanged for it.
 */
package com.fenrolix.android.domain.domain.passkey.manage

object PassKeyAddAction : PassKeyManageAction()
