package com.fenrolix.android.prex.presentations.ui

import androidx.core.splashscreen.SplashScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

internal class SplashScreenDoneCollector public constructor(
    private val activity: MainActivity,
    private val splashScreen: SplashScreen,
) : FlowCollector<Boolean> {
    /**
     * Only a true emission acts; false leaves the splash screen and its job untouched.
     */
    public override suspend fun emit(value: Boolean) {
        if (value) {
            // Loading is done: stop the timeout job and let the splash screen go away
            activity.helpers.appStartTTIHelper.finishSplash()
            val splashScreenJob: Job? = activity.splashScreenJob
            // The job may be null, in which case nothing is cancelled.
            splashScreenJob?.cancel()
            splashScreen.setKeepOnScreenCondition { false }
        }
    }
}
