/*
 * Declares AuthAction as a sealed subtype of Action with no members.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

sealed class AuthAction: Action() {

}
