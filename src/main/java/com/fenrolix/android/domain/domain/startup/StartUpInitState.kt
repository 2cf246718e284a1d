/*
 * Singleton idle startup state, which StartUpFinishJobAction produces.
 */
package com.fenrolix.android.domain.domain.startup

data object StartUpInitState : StartUpState()
