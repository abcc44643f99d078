/*
 * Immutable snapshot of the dashboard whose empty and error flags are derived from the date list
 * and the offline flag.
 */
package dashboard2

import android.net.Uri
import calendar.DateItem
import java.time.LocalDate

data class DashboardState(
  val dates: List<DateItem>,
  val selectedDate: LocalDate,
  val currentDate: LocalDate,
  val isOffline: Boolean,
  val user: UserData
) {

  val isEmpty: Boolean
    get() = dates.isEmpty()

  /**
   * The dashboard could not reach the backend.
   */
  val isError: Boolean
    get() = isOffline

  data class UserData(val id: Int, val avatar: Uri?, val name: String)

  companion object {
    /**
     * Built once when the companion object loads, so both dates hold that day rather than the day
     * each caller reads empty.
     */
    private val EMPTY = DashboardState(
        dates = emptyList(),
        selectedDate = LocalDate.now(),
        currentDate = LocalDate.now(),
        isOffline = false,
        user = UserData(0, null, "")
    )

    val empty: DashboardState
      get() {
        return EMPTY
      }
  }
}
