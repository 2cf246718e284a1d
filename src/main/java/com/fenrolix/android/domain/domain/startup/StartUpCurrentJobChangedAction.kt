/*
 * Action whose job the reducer makes current by wrapping it in StartUpInProcessState.
 */
package com.fenrolix.android.domain.domain.startup

data class StartUpCurrentJobChangedAction(val currentJob: StartUpJob) : StartUpAction()
