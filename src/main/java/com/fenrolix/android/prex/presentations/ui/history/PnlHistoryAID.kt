/*
 * Keeps string identifiers for the parts of a profit-and-loss analysis panel as compile-time
 * constants, so every user of a key shares one spelling; the object has no state or behavior.
 */
package com.fenrolix.android.prex.presentations.ui.history

object PnlHistoryAID {
    const val BackIcon = "back_icon"

    /**
     * Main block: each numbered text key pairs with the value key of the same number, No1 to No3,
     * alongside one title and one description.
     */
    const val PnlAnalysisMainTitle = "pnl_analysis_main_title"
    const val PnlAnalysisTextNo1 = "pnl_analysis_text_no1"
    const val PnlAnalysisValueNo1 = "pnl_analysis_value_no1"
    const val PnlAnalysisTextNo2 = "pnl_analysis_text_no2"
    const val PnlAnalysisValueNo2 = "pnl_analysis_value_no2"
    const val PnlAnalysisTextNo3 = "pnl_analysis_text_no3"
    const val PnlAnalysisValueNo3 = "pnl_analysis_value_no3"
    const val PnlAnalysisDescription = "pnl_analysis_description"

    /**
     * First sub-section: a title, two values, and an info icon whose title and two description
     * lines all share the sub_no1 prefix.
     */
    const val PnlAnalysisSubNo1Title = "pnl_analysis_sub_no1_title"
    const val PnlAnalysisSubNo1ValueNo1 = "pnl_analysis_sub_no1_value_no1"
    const val PnlAnalysisSubNo1ValueNo2 = "pnl_analysis_sub_no1_value_no2"
    const val PnlAnalysisSubNo1InfoIcon = "pnl_analysis_sub_no1_info_icon"
    const val PnlAnalysisSubNo1InfoTitle = "pnl_analysis_sub_no1_info_title"
    const val PnlAnalysisSubNo1InfoDescriptionNo1 = "pnl_analysis_sub_no1_info_description_no1"
    const val PnlAnalysisSubNo1InfoDescriptionNo2 = "pnl_analysis_sub_no1_info_description_no2"

    /**
     * The second sub-section mirrors the first key for key, differing only in the no2 prefix.
     */
    const val PnlAnalysisSubNo2Title = "pnl_analysis_sub_no2_title"
    const val PnlAnalysisSubNo2ValueNo1 = "pnl_analysis_sub_no2_value_no1"
    const val PnlAnalysisSubNo2ValueNo2 = "pnl_analysis_sub_no2_value_no2"
    const val PnlAnalysisSubNo2InfoIcon = "pnl_analysis_sub_no2_info_icon"
    const val PnlAnalysisSubNo2InfoTitle = "pnl_analysis_sub_no2_info_title"
    const val PnlAnalysisSubNo2InfoDescriptionNo1 = "pnl_analysis_sub_no2_info_description_no1"
    const val PnlAnalysisSubNo2InfoDescriptionNo2 = "pnl_analysis_sub_no2_info_description_no2"
}
