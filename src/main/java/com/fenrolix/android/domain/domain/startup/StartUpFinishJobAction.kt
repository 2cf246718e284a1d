/*
 * Singleton action that the reducer answers by resetting to StartUpInitState.
 */
package com.fenrolix.android.domain.domain.startup

data object StartUpFinishJobAction : StartUpAction()
