/*
 * Spinner color variants supply only a raw resource id used while loading.
 */
package com.fenrolix.library.fds.parts.spinner

import androidx.annotation.RawRes

interface SpinnerColors {
    @get:RawRes val loadingRawRes: Int
}
