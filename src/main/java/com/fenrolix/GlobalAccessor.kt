package com.fenrolix

import android.app.Activity

interface GlobalAccessor {
    val globalEntryPoint: GlobalEntryPoint
    /**
     * Nullable, since there may be no current Activity.
     */
    val currentActivity: Activity?
    val activityLauncher: ActivityLauncher
}
