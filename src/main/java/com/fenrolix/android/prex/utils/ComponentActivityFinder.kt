package com.fenrolix.android.prex.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

/**
 * Walks the ContextWrapper chain to the ComponentActivity that hosts this context; null when
 * there is none (e.g. the application context).
 */
fun Context.findComponentActivity(): ComponentActivity? {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    return null
}
