/*
 * Holds constant string keys for an error popup's title, description and error code.
 */
package com.fenrolix.core.widget.failed

object ErrorAID {
    const val ErrorPopupTitle: String = "error_popup_title"
    const val ErrorPopupDescription: String = "error_popup_description"
    const val ErrorPopupErrorCode: String = "error_popup_error_code"
}
