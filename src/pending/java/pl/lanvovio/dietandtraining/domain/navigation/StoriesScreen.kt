/*
 * Story destinations. StoryDetails opens one story by id as a modal that slides up and passes the
 * id under story_id. StoryDetails is parcelable, but the sealed base is not.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import routing.TransitionAnimation

sealed class StoriesScreen : ActivityScreen() {

    @Parcelize
    data class StoryDetails(val storyId: Int) : StoriesScreen(), Parcelable {
        override val transition: TransitionAnimation
            get() = TransitionAnimation.SLIDE_UP
        override val extras: Map<String, Any?>
            get() = mapOf("story_id" to storyId)

        override val isModal: Boolean = true
    }
}
