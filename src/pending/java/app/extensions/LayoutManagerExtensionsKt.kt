package app.extensions

import androidx.recyclerview.widget.LinearLayoutManager

fun LinearLayoutManager.getVisibleItemCount(): Int {
    // A negative difference becomes 0: i2() 3 and d2() 5 give 0.
    return (i2() - d2()).coerceAtLeast(0)
}
