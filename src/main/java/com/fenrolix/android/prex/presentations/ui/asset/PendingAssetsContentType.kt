package com.fenrolix.android.prex.presentations.ui.asset

import kotlin.jvm.internal.Lambda

// Gives null for every pending item.
object PendingAssetsContentType : Lambda<Nothing?>(1), (Any?) -> Nothing? {
    /**
     * The argument is ignored, so all pending items share one type.
     */
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
