/*
 * String constants for the all-selections title, the back icon and eight numbered carousels, two
 * through nine.
 */
package com.fenrolix.trade.presentation.allSelection

object AllSelectionAID {

    const val AllSelectionsTitle = "all_selections_title"

    const val BackIcon = "back_icon"

    /**
     * Numbering starts at two, and this object has no CarouselNo1.
     */
    const val CarouselNo2 = "carousel_no2"

    const val CarouselNo3 = "carousel_no3"

    const val CarouselNo4 = "carousel_no4"

    const val CarouselNo5 = "carousel_no5"

    const val CarouselNo6 = "carousel_no6"

    const val CarouselNo7 = "carousel_no7"

    const val CarouselNo8 = "carousel_no8"

    const val CarouselNo9 = "carousel_no9"
}
