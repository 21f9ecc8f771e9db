/*
 * Pairs a list of ReportingData with a status integer but no total.
 */
package com.briroza.share.app.modelClass.responseModel

data class ReportingListModel(
    var data : List<ReportingData>,
    var status : Int
)
