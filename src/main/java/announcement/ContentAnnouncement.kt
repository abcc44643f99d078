/*
 * Announcement built from resource ids. Title, caption and primary text must be given; the second
 * line, button, image and prepare() have defaults.
 */
package announcement

import app.diet.graphql.DrawableIds

abstract class ContentAnnouncement : AnnouncementBase() {

    open fun getUsesSecondLine(): Boolean = false

    open fun getButtonRes(): Int? = null

    open fun getImageRes(): Int = DrawableIds.PROGRAM_IMAGE

    open fun prepare(): AnchorLink? = null

    abstract fun getTitleRes(): Int

    abstract fun getCaptionRes(): Int

    abstract fun getPrimaryTextRes(): Int

    class AnchorLink
}
