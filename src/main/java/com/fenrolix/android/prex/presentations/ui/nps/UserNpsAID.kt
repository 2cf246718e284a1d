/*
 * Gathers fixed identifier strings in one singleton, so every caller shares the same spelling.
 */
package com.fenrolix.android.prex.presentations.ui.nps

object UserNpsAID {
  val submitXIcon = "submit_x_icon"
  val submitDescriptionNo1 = "submit_description_no_1"
  val submitDescriptionNo2 = "submit_description_no_2"
  /**
   * Appends idx with no separator or range check, so 2 gives "submit_tag_no2".
   */
  fun submitCategory(idx: Int) = "submit_tag_no$idx"
  val swipeAllStars = "swipe_all_stars"
  val numberOfCharacters = "number_of_characters"

  val submitTextField = "submit_text_field"
  val tabCheckbox = "tab_checkbox"
  val tabSubmit = "tab_submit"

}
