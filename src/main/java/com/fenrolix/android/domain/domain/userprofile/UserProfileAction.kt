/*
 * Sealed Action base for user-profile actions, so when expressions can cover its subclasses
 * exhaustively.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action

sealed class UserProfileAction: Action()
