package app.extensions

import androidx.recyclerview.widget.LinearLayoutManager

fun LinearLayoutManager.getVisibleItemCount(): Int {
    // A negative difference becomes 0: findLastVisibleItemPosition() 3 and findFirstVisibleItemPosition() 5 give 0.
    return (findLastVisibleItemPosition() - findFirstVisibleItemPosition()).coerceAtLeast(0)
}
