/*
 * Groups ReportData entries with a status code and a total count.
 */
package com.briroza.share.app.modelClass.responseModel

data class ReportListModel(
    var `data` : List<ReportData>,
    var status : Int,
    var total : Int
)
