/*
 * Configurable announcement whose five resource ids come from the full constructor, or from fixed
 * defaults with the no-argument one. The getters map fields onto slots under different names:
 * actionRes becomes the title on the primary button, titleRes the primary text, subtitleRes the
 * caption, iconRes the image, and toolbarTitleRes the badge used as activity title. Parceling
 * writes the five ids in field order, and the creator reads them back in that same order.
 */
package announcement

import android.os.Parcel
import android.os.Parcelable
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds

open class ResourceAnnouncement : ScreenConfig {

    private val titleRes: Int

    private val subtitleRes: Int

    private val iconRes: Int

    private val actionRes: Int

    private val toolbarTitleRes: Int

    constructor() {

        titleRes = StringIds.DEFAULT_TITLE
        subtitleRes = StringIds.DEFAULT_SUBTITLE
        iconRes = DrawableIds.DEFAULT_ICON
        actionRes = StringIds.DEFAULT_ACTION
        toolbarTitleRes = StringIds.DEFAULT_TOOLBAR_TITLE
    }

    constructor(

            titleRes: Int,

            subtitleRes: Int,

            iconRes: Int,

            actionRes: Int,

            toolbarTitleRes: Int
    ) {

        this.titleRes = titleRes
        this.subtitleRes = subtitleRes
        this.iconRes = iconRes
        this.actionRes = actionRes
        this.toolbarTitleRes = toolbarTitleRes
    }

    override fun getBadgeRes(): Int? = toolbarTitleRes

    override fun getTitleRes(): Int = actionRes

    override fun getCaptionRes(): Int = subtitleRes

    override fun getPrimaryTextRes(): Int = titleRes

    override fun getImageRes(): Int = iconRes

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(titleRes)
        dest.writeInt(subtitleRes)
        dest.writeInt(iconRes)
        dest.writeInt(actionRes)
        dest.writeInt(toolbarTitleRes)
    }

    class ParcelCreator : Parcelable.Creator<ResourceAnnouncement> {

        override fun createFromParcel(source: Parcel): ResourceAnnouncement {

            // Kotlin evaluates arguments left to right, so these reads follow the write order:
            // titleRes, subtitleRes, iconRes, actionRes, toolbarTitleRes.
            return ResourceAnnouncement(source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<ResourceAnnouncement?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField

        val CREATOR: Parcelable.Creator<ResourceAnnouncement> = ParcelCreator()
    }
}
