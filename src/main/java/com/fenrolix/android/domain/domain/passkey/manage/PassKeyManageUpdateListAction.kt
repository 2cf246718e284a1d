/*
 * Singleton manage action with no payload; the reducer returns the current state unchanged for it.
 */
package com.fenrolix.android.domain.domain.passkey.manage

object PassKeyManageUpdateListAction : PassKeyManageAction()
