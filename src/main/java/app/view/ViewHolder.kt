/*
 * Wraps one view as a calendar ViewContainer and adds nothing of its own.
 */
package app.view

import android.view.View
import com.kizitonwose.calendarview.ui.ViewContainer

class ViewHolder(
    view: View
) : ViewContainer(view)
