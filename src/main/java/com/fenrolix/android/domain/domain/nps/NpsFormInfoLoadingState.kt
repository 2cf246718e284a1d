/*
 * Singleton state NpsReducer returns when RequestNpsFormInfoAction is dispatched.
 */
package com.fenrolix.android.domain.domain.nps

object NpsFormInfoLoadingState : NpsState()
