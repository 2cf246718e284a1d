package com.fenrolix.android.prex.ext

import android.net.Uri

/**
 * Appends the specified query parameter to the [Uri] builder if it is not already present.
 */
fun Uri.Builder.appendQueryParameterIfNotExist(
    key: String,
    value: String,
): Uri.Builder {
    // build() creates a separate Uri only to read the existing keys. The builder is left
    // unchanged.
    if (build().getQueryParameter(key) == null) {
        appendQueryParameter(key, value)
    }
    return this
}
