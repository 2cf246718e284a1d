/*
 * A shared function that ignores its URL argument and always returns null.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

object NullReturningLambda : Function1<String, Nothing?> {

    override fun invoke(url: String): Nothing? {
        return null
    }
}
