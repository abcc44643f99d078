/*
 * Contract for supplying a stream of text for a calendar date.
 */
package app.usecase

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface TextRepository {
    fun loadText(date: LocalDate): Flow<String>
}
