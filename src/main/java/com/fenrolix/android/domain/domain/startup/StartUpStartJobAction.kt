/*
 * Action to begin startup jobs, optionally from a given job or forced; the reducer ignores it.
 */
package com.fenrolix.android.domain.domain.startup

data class StartUpStartJobAction(
    val initialStartUpJob: StartUpJob? = null,
    val isForceStart: Boolean = false,
): StartUpAction()
