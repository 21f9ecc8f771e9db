/*
 * Holds an id, a name and two timestamp strings per entry.
 */
package com.briroza.share.app.modelClass.responseModel

data class ReportingData(
    var created_at : String,
    var id : Int,
    var name : String,
    var updated_at : String
)
