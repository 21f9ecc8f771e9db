/*
 * Holds one report entry; only description is nullable and defaults to null, so it may be omitted.
 */
package com.briroza.share.app.modelClass.responseModel

data class ReportData(
    var description : String?= null,
    var profile_img : String,
    var reason : String,
    var report_id : Int,
    var reported_at : String,
    var reported_user_id : Int,
    var status : Int,
    var userName : String
)
