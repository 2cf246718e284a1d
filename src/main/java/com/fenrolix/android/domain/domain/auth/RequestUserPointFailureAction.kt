/*
 * Auth action with no payload; being a data object, its toString prints just its name.
 */
package com.fenrolix.android.domain.domain.auth

data object RequestUserPointFailureAction : AuthAction()
