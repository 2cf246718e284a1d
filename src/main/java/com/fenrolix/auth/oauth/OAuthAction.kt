/*
 * Sealed Action type, so subclasses must share its module and package.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action

sealed class OAuthAction : Action() {

}
