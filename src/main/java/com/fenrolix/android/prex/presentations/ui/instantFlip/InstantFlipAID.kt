/*
 * String keys for the instant flip info UI, kept as constants; the info sheet passes
 * InstantFlipInfoDescriptionNo2 to Modifier.taid to tag its column.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

object InstantFlipAID {
    const val InstantFlipInfoTitle = "instant_flip_info_title"
    const val InstantFlipInfoValueNo1 = "instant_flip_info_value_no_1"
    const val InstantFlipInfoDescriptionNo1 = "instant_flip_info_description_no_1"
    const val InstantFlipInfoDescriptionNo2 = "instant_flip_info_description_no_2"
    const val InstantFlipInfoDescriptionNo3 = "instant_flip_info_description_no_3"
}
