/*
 * Notified when a profile article is selected or the selection is cleared.
 */
package app.ui2

import profile2.ProfileData

interface SelectionListener {
    fun onSelect(article: ProfileData.Article)
    fun onCleared()
}
