package com.fenrolix.library.fds.parts.spinner

import androidx.annotation.RawRes

interface SpinnerColors {
    @RawRes val loadingRawRes: Int
}
