/*
 * Reasons offered when reporting content. Each pairs a readable label with a short eventParam
 * string, which differs from the constant's name, so code needing that string must read the field,
 * not name().
 */
package com.fenrolix.android.entities.feed

enum class ReportType(val description: String, val eventParam: String) {
    SPAM("Spam or unwanted ads", "spam"),
    SCAM_OR_FRAUD("Scam or fraud", "scam"),
    HATE_SPEECH_OR_HARASSMENT("Hate speech or harassment", "harassment"),
    INAPPROPRIATE_CONTENT("Explicit or inappropriate content", "content"),
    PERSONAL_INFORMATION_LEAK("Personal information leak", "personal_info"),
    FALSE_OR_MISLEADING_INFORMATION("False or misleading information", "mislead_info"),
    OFF_TOPIC_OR_IRRELEVANT("Off-topic or irrelevant", "off_topic"),
}
