/*
 * Singleton manage state that holds no pass-key list, unlike PassKeyManageListUpdatedState.
 */
package com.fenrolix.android.domain.domain.passkey.manage

object PassKeyManageInitState : PassKeyManageState()
