/*
 * Shows short toasts from a string resource or from text. Each toast is posted through a new
 * coroutine on PrexDispatchers.main, so callers need not be on the main thread.
 */
package com.fenrolix.helpers

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.helpers.MessageHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MessageHelperImpl @Inject constructor(
    private val context: Context,
) : MessageHelper {
    override fun showToast(@StringRes messageResId: Int) {
        CoroutineScope(PrexDispatchers.main).launch {
            Toast.makeText(
                context,
                messageResId,
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    override fun showToast(message: String) {
        CoroutineScope(PrexDispatchers.main).launch {
            Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    override fun showErrorToast(resId: Int, message: String?) {
        // Throws IllegalArgumentException only when resId is 0 and message is null or empty. A
        // non-empty message wins over resId. The resource is resolved on the calling thread before
        // the toast is posted.
        require(!(resId == 0 && message.isNullOrEmpty())) {
            "Message parameters has not avaialble."
        }

        val text = if (message.isNullOrEmpty()) context.getString(resId) else message

        CoroutineScope(PrexDispatchers.main).launch {
            Toast.makeText(
                context,
                text,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
