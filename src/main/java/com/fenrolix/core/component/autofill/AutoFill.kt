/*
 * Connects a Compose field to autofill through a handler from autoFillHandler. The handler owns an
 * AutofillNode that is registered in the autofill tree. Modifier.autoFill stores the field's
 * window bounds on the node after each layout and turns focus changes into requests and
 * cancellations. Manual requests go straight to the platform AutofillManager on API 26 and above.
 * A fill sets a flag that lets requestVerifyManual issue one more manual request.
 */
package com.fenrolix.core.component.autofill

import android.content.Context
import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.fenrolix.util.PrexLog
import kotlin.math.roundToInt

/**
 * Bounds tracking and focus handling are both chained onto the receiver, and request() does
 * nothing until a layout pass has given the node a bounding box.
 */
fun Modifier.autoFill(
    handler: AutoFillHandler
) = this.connectNode(handler).defaultFocusChangeAutoFill(handler)

private fun Modifier.connectNode(handler: AutoFillHandler): Modifier {
    // fillBounds is a member extension of the handler, so it can only be called inside the
    // handler's scope, on this modifier.
    return with(handler) {
        this@connectNode.fillBounds()
    }
}

private fun Modifier.defaultFocusChangeAutoFill(handler: AutoFillHandler): Modifier {
    // Gaining focus asks autofill for this node; losing focus cancels any pending request for it.
    return this.then(
        Modifier.onFocusChanged { focusState ->
            if (focusState.isFocused) {
                handler.request()
            } else {
                handler.cancel()
            }
        }
    )
}

/**
 * Builds the node and handler once per call site and passes each filled value to onFill; list
 * gives the autofill types the node declares.
 */
@Composable
fun autoFillHandler(
    list: List<AutofillType> = emptyList(),
    onFill: (String) -> Unit
): AutoFillHandler {
    val view = LocalView.current
    val context = LocalContext.current

    // Set by the node's fill callback and cleared by requestVerifyManual, so each fill permits at
    // most one follow-up manual request.
    var isFillRecently = remember { false }

    val node = remember {
        AutofillNode(
            autofillTypes = list,
            onFill = {
                isFillRecently = true
                onFill(it)
            }
        )
    }
    val autofill = LocalAutofill.current
    // Registers the node in the current autofill tree, which maps node ids to nodes.
    LocalAutofillTree.current += node

    // Remembered, so the captured view, context and Autofill are those from the first composition.
    val handler = remember {
        object : AutoFillHandler {
            override val autoFill: Autofill? = autofill
            override val autoFillNode: AutofillNode = node
            /**
             * Stays null below API 26, which makes requestManual do nothing there.
             */
            val autofillManager = context.getAutofillManager()

            override fun requestManual() {
                autofillManager?.let {
                    it.requestManual(
                        view = view,
                        autoFillNode = autoFillNode
                    )
                }
            }

            override fun requestVerifyManual() {
                // The flag is cleared before the request, so repeated calls after a single fill
                // request only once.
                if (isFillRecently) {
                    isFillRecently = false
                    requestManual()

                }
            }

            override fun request() {
                try {
                    // The request is skipped until fillBounds has recorded bounds; any exception
                    // the request throws is logged instead of propagated.
                    if (autoFillNode.boundingBox != null) {
                        autoFill?.requestAutofillForNode(
                            autoFillNode
                        )
                    }
                } catch (e: Exception) {
                    PrexLog.w("Kyc", "Failed to requestAutofillForNode $e : ${e.message}")
                }
            }

            override fun cancel() {
                autoFill?.cancelAutofillForNode(
                    autoFillNode
                )
            }

            override fun Modifier.fillBounds(): Modifier {
                return then(
                    Modifier.onGloballyPositioned {
                        // Window coordinates are used, and they are refreshed on every layout
                        // pass.
                        autoFillNode.boundingBox = it.boundsInWindow()
                    }
                )
            }
        }
    }

    return handler
}

private fun AutofillManager?.requestManual(
    view: View,
    autoFillNode: AutofillNode
) {
    // Requires a manager, API 26 or above, and known bounds; the node id serves as the virtual
    // view id.
    if (this != null && Build.VERSION.SDK_INT >= 26) {
        autoFillNode.boundingBox?.let { boundingBox ->
            boundingBox.toAndroidRect()?.let {
                this
                    .requestAutofill(
                        view,
                        autoFillNode.id,
                        it
                    )
            }
        }
    }
}

private fun Context.getAutofillManager(): AutofillManager? =
    if (Build.VERSION.SDK_INT >= 26) {
        getSystemService(AutofillManager::class.java)
    } else {
        null
    }

/**
 * Each float edge is rounded to the nearest pixel, so a left edge of 10.6 becomes 11.
 */
private fun Rect.toAndroidRect(): android.graphics.Rect? =
    android.graphics.Rect(left.roundToInt(), top.roundToInt(), right.roundToInt(), bottom.roundToInt())
