/*
 * A singleton SpinnerColors variant that points at the gray raw resource.
 */
package com.fenrolix.library.fds.parts.spinner

import com.fenrolix.library.fds.R

data object GraySpinnerColors : SpinnerColors {
    override val loadingRawRes: Int = R.raw.spinner_gray
}
