/*
 * MyPageAction carrying a UserVO, for which MyPageReducer keeps the current state.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.entities.auth.UserVO

data class RegisterBiometricAction(val user: UserVO): MyPageAction()
