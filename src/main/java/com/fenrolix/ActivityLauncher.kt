/*
 * Dispatches activity results to callbacks stored by request code in a shared map; addCallback
 * returns the same launcher so calls can chain, and launch does nothing while launcher is null.
 */
package com.fenrolix

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface ActivityLauncher {
    val callbackMap: MutableMap<Int, (Intent) -> Unit>
    val launcher: ActivityResultLauncher<Intent>?

    fun launchActivity(intent: Intent)

    fun addCallback(
        key: Int,
        callback: (Intent) -> Unit
    ): ActivityLauncher {
        callbackMap[key] = callback
        return this
    }

    fun call(
        requestCode: Int,
        intent: Intent,
        onMissingCode: (Map<Int, (Intent) -> Unit>) -> Unit
    ) {
        // An unregistered code gets the whole callback map instead of the intent.
        callbackMap[requestCode]?.let { it(intent) } ?: onMissingCode(callbackMap)
    }

    fun launch(intent: Intent) {
        launcher?.launch(intent)
    }
}
