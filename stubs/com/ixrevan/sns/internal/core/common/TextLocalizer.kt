// Stand-in for the identity-verification SDK's text localizer (the SDK is not served): texts are shown as given.
package com.ixrevan.sns.internal.core.common

import android.content.Context
import android.text.SpannableString

object TextLocalizer {
    @JvmStatic
    fun localize(text: String, context: Context): String = text

    @JvmStatic
    fun toSpanned(text: String, context: Context): CharSequence = SpannableString(text)
}
