/*
 * Writes a chosen date and then its formatted text into the two state holders on each call.
 */
package app.ui2

import java.time.LocalDate

import kotlin.jvm.functions.Function2

class DatePickerCallback(
    val dateState: i1.e1_2<LocalDate?>,
    val formattedState: i1.e1_2<String>
) : Function2<LocalDate, String, Unit> {
    override fun invoke(
        date: LocalDate,
        formatted: String
    ) {
        dateState.value = date
        formattedState.value = formatted
    }
}
