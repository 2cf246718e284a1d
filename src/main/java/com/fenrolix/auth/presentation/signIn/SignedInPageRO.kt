/*
 * A SignInPageRO variant holding a single UserVO, with value-based equality from the data class.
 */
package com.fenrolix.auth.presentation.signIn

import com.fenrolix.android.entities.auth.UserVO

data class SignedInPageRO(val userVO: UserVO): SignInPageRO
