/*
 * State showing that a startup job is in progress and which one it is.
 */
package com.fenrolix.android.domain.domain.startup

data class StartUpInProcessState(val currentStartUpJob: StartUpJob) : StartUpState()
