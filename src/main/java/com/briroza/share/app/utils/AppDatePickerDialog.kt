/*
 * Shows a date picker dialog while showDatePicker is true. It starts at selectedDate and hands the
 * chosen date, together with its dd-MM-yyyy text, to the caller.
 */
package com.briroza.share.app.utils

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppDatePickerDialog(
    showDatePicker: Boolean,
    selectedDate: LocalDate?,
    onDismiss: () -> Unit,
    onDateSelected: (LocalDate, String) -> Unit
) {
    // When this is false nothing is composed, so the picker state is dropped. The next time the
    // dialog opens, the state is built again from selectedDate.
    if (showDatePicker) {
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")

        // The initial date is turned into millis at UTC midnight, which matches the UTC-based
        // millis the picker works in. The same calendar day is then shown whatever the device zone
        // is.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = selectedDate?.atStartOfDay(ZoneOffset.UTC)?.toInstant()
                ?.toEpochMilli()
        )

        // OK passes a date only when one is selected and closes the dialog in both cases. Cancel
        // and a dismiss request only close it.
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    datePickerState.selectedDateMillis?.let {
                        // Converting back in UTC returns the same calendar day that was set,
                        // whatever the device zone. The result is passed as the date plus its
                        // dd-MM-yyyy text.
                        val selectedDate =
                            Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()

                        onDateSelected(selectedDate, selectedDate.format(formatter))

                    }
                    onDismiss()
                }) {
                    Text("OK")
                }
            },
            dismissButton = {
                TextButton(onClick = { onDismiss() }) {
                    Text("Cancel")
                }
            }
        ) {
            DatePicker(
                state = datePickerState,
            )
        }
    }
}
