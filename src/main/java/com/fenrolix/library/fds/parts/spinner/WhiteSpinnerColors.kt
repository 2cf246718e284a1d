/*
 * Supplies the white spinner's raw animation resource to Spinner.
 */
package com.fenrolix.library.fds.parts.spinner

import com.fenrolix.library.fds.R

data object WhiteSpinnerColors : SpinnerColors {
    override val loadingRawRes = R.raw.spinner_white
}
