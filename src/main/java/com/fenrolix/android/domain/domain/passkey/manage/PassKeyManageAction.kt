/*
 * Sealed base for pass-key manage actions, which the reducer checks for before choosing a branch.
 */
package com.fenrolix.android.domain.domain.passkey.manage

import com.fenrolix.android.kotlinRedux.Action

sealed class PassKeyManageAction : Action()
