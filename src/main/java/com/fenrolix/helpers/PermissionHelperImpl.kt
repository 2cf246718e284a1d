/*
 * Answers Android runtime-permission checks against the activity that globalAccessor currently
 * reports, and starts permission requests through a launcher that must be assigned from outside.
 * requestPermissions stores the callback in the overridable field before it launches, so the
 * result can be read from there later; clear unregisters the launcher and drops it.
 */
package com.fenrolix.helpers

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import com.fenrolix.GlobalAccessor
import com.fenrolix.core.helpers.PermissionHelper

internal class PermissionHelperImpl(
    private val globalAccessor: GlobalAccessor
) : PermissionHelper, PermissionHelperActivityLauncher {
    override var requestPermissionCallback: ((Map<String, Boolean>) -> Unit)? = null
    override var requestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun isPermissionGranted(permission: String): Boolean {
        // With no current activity, this check and the rationale check both report false instead
        // of failing.
        return globalAccessor.currentActivity?.let {
            ActivityCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return globalAccessor.currentActivity?.shouldShowRequestPermissionRationale(permission) ?: false

    }

    override fun requestPermissions(permissions: Array<String>, callback: (Map<String, Boolean>) -> Unit) {
        requestPermissionCallback = callback
        // With no launcher set, nothing launches and the callback just stays stored.
        requestPermissionLauncher?.launch(permissions)
    }

    override fun clear() {
        // After this, requests do nothing until a new launcher is assigned; the stored callback is
        // kept.
        requestPermissionLauncher?.unregister()
        requestPermissionLauncher = null
    }
}
