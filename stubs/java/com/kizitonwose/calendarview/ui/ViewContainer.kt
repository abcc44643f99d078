// Stand-in for CalendarView 1.x (see ../CalendarView.kt for why): holds the view of a day or header.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
