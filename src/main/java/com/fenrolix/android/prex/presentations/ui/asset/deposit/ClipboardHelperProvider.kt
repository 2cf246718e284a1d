/*
 * Declares a contract for any type that exposes a ClipBoardHelper.
 */
package com.fenrolix.android.prex.presentations.ui.asset.deposit

import com.fenrolix.core.helpers.ClipBoardHelper

/**
 * ClipboardHelper 제공 인터페이스
 */
interface ClipboardHelperProvider {
    /**
     * Read-only; each implementer chooses how to supply the helper.
     */
    val clipboardHelper: ClipBoardHelper
}
