/*
 * Keeps a reference to the app's current MainActivity by listening to activity lifecycle
 * callbacks, and exposes it together with the entry point through GlobalAccessor. currentActivity
 * is set only once these callbacks are delivered for a MainActivity. Every callback logs the
 * activity and the lifecycle event.
 */
package com.fenrolix.android.prex.etc

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.fenrolix.GlobalAccessor
import com.fenrolix.GlobalEntryPoint
import com.fenrolix.android.prex.presentations.ui.MainActivity
import com.fenrolix.util.PrexLog

class GlobalAccessorImpl(
    private val entryPoint: GlobalEntryPoint
): GlobalAccessor, Application.ActivityLifecycleCallbacks {

    override val globalEntryPoint: GlobalEntryPoint
        get() = entryPoint

    /**
     * Only MainActivity instances are ever stored here, so currentActivity is either null or a
     * MainActivity, and the cast in activityLauncher succeeds whenever it is non-null.
     */
    private var _currentActivity: Activity? = null
    override val currentActivity get() = _currentActivity
    override val activityLauncher: MainActivity?
        get() = currentActivity as? MainActivity

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        PrexLog.d("[Lifecycle] $activity: onActivityCreated")
        // The reference is taken at creation, so a newly created MainActivity replaces any earlier
        // one.
        if (activity is MainActivity) {
            _currentActivity = activity
        }
    }
    override fun onActivityStarted(activity: Activity) {
        PrexLog.d("[Lifecycle] $activity: onActivityStarted")
    }
    override fun onActivityResumed(activity: Activity) {
        PrexLog.d("[Lifecycle] $activity: onActivityResumed")
    }
    override fun onActivityPaused(activity: Activity) {
        PrexLog.d("[Lifecycle] $activity: onActivityPaused")
    }
    override fun onActivityStopped(activity: Activity) {
        PrexLog.d("[Lifecycle] $activity: onActivityStopped")
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        PrexLog.d("[Lifecycle] $activity: onActivitySaveInstanceState")
    }
    override fun onActivityDestroyed(activity: Activity) {
        PrexLog.d("[Lifecycle] $activity: onActivityDestroyed")
        // The field is cleared only when the destroyed activity is the stored one; destroying any
        // other activity leaves the reference in place.
        if (_currentActivity == activity) _currentActivity = null
    }
}
