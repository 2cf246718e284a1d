package com.fenrolix

import android.app.Activity

interface GlobalAccessor {
    val globalEntryPoint: GlobalEntryPoint
    /**
     * Nullable, since there may be no current Activity.
     */
    val currentActivity: Activity?
    /**
     * The current main activity, read at each call; null while there is none.
     */
    val activityLauncher: ActivityLauncher?
}
