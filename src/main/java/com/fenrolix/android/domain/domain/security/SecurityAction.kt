/*
 * Sealed base for security actions; the security reducer returns the incoming state for any other
 * action.
 */
package com.fenrolix.android.domain.domain.security

import com.fenrolix.android.kotlinRedux.Action

sealed class SecurityAction : Action()
