/*
 * Names the three states a Report can be in, declared in Resolved, Reviewing, Pending order.
 */
package com.briroza.share.app.screens

enum class ReportStatus { Resolved, Reviewing, Pending }
