/*
 * Holds one report's title, subtitle, date text and review status as plain values.
 */
package com.briroza.share.app.screens

data class Report(
    val title: String,
    val subtitle: String,
    val date: String,
    val status: ReportStatus
)
