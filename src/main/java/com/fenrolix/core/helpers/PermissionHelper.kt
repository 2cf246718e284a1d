/*
 * Checks and requests runtime permissions; requestPermissions delivers a map from each permission
 * to a Boolean.
 */
package com.fenrolix.core.helpers

interface PermissionHelper {
    fun shouldShowRequestPermissionRationale(permission: String): Boolean
    fun isPermissionGranted(permission: String): Boolean
    fun requestPermissions(permissions: Array<String>, onPermissionHandled: (Map<String, Boolean>) -> Unit)
    fun clear()
}
