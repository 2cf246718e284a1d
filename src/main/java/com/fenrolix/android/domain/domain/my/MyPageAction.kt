/*
 * Sealed root type for my-page actions, built on the Redux Action base.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action

/**
 * Being sealed lets `when` over these actions be checked for exhaustiveness.
 */
sealed class MyPageAction : Action()
