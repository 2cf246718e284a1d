/*
 * Action to advance to another job, with a null default; the reducer leaves the state unchanged.
 */
package com.fenrolix.android.domain.domain.startup

data class StartUpRunNextJobAction(val nextJob: StartUpJob? = null) : StartUpAction()
