/*
 * Auth action with no payload, declared as a plain object, so it has the default toString.
 */
package com.fenrolix.android.domain.domain.auth

object SignUpInitAction : AuthAction()
