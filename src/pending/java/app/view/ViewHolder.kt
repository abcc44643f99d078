package app.view

import android.view.View

/**
 * Holds the given view so it can be passed wherever a ViewContainer is expected.
 */
class ViewHolder(
    private val view: View
) : ViewContainer
