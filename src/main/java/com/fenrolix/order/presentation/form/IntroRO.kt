/*
 * Holds intro text for display, with an empty instance whose content is blank and a sample
 * instance holding fixed text.
 */
package com.fenrolix.order.presentation.form

import androidx.compose.runtime.Immutable

@Immutable
data class IntroRO(
    val content: String
) {

    companion object {
        val empty = IntroRO(content = "")
        val preview = IntroRO(
            content = "ACE is the native token of Endurance, a decentralized game/social blockchain that will be housing Fusionist, a web3 AAA game."
        )
    }
}
