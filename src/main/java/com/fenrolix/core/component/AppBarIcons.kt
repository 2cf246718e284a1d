package com.fenrolix.core.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.fenrolix.library.fds.R

/**
 * The app bar's back and menu icons, read from the design system's vector drawables.
 */
val IcChevronLeftRegular24: ImageVector
    @Composable get() = ImageVector.vectorResource(R.drawable.chevron_left_icon)

val IcListOption2Regular24: ImageVector
    @Composable get() = ImageVector.vectorResource(R.drawable.menu_icon)
