/*
 * Holds a permission-request launcher and the callback that receives each permission's grant
 * result.
 */
package com.fenrolix.helpers

import androidx.activity.result.ActivityResultLauncher

interface PermissionHelperActivityLauncher {
    var requestPermissionLauncher: ActivityResultLauncher<Array<String>>?
    var requestPermissionCallback: ((Map<String, Boolean>) -> Unit)?
}
