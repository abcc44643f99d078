/*
 * Defines the sealed set of list entries for the mindfulness screen: a text label, a category
 * header, playable media items and breathing exercises. Each variant is a Parcelize data class, so
 * only its primary-constructor values are written to a Parcel and compared in equals. Values that
 * depend only on the variant, such as category, are getters rather than constructor properties.
 * Breath variants store nothing but isFeatured and read their sequence and display resources from
 * constants.
 */
package app.mindfulness.item

import android.os.Parcelable
import app.category.Category
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import app.mindfulness.DefaultPlayerModel
import app.mindfulness.MindfulnessPlayerModel
import breath2.BreathSequence
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over ContentItem can be exhaustive; adding a variant forces
 * every such when to handle it.
 */
sealed class ContentItem : MindfulnessItem, Parcelable {

    /**
     * Info and FeaturedCategoryHeader always report false; every other variant takes the value
     * from its constructor.
     */
    abstract val isFeatured: Boolean

    /**
     * Null only for Info and FeaturedCategoryHeader, the two entries that are not played; every
     * other variant returns a fixed non-null category.
     */
    abstract val category: MindfulnessPlayerModel.Category?

    @Parcelize
    data class Info(
        override val text: String
    ): ContentItem(), MindfulnessItem.LabelItem {

        // Every Info shares id -1, so id cannot tell two labels apart; equality still compares
        // text.
        override val id: Int
            get() = -1

        override val isFeatured: Boolean
            get() = false
        override val category: MindfulnessPlayerModel.Category?
            get() = null

        companion object
    }

    /**
     * The wrapped Category is a private constructor property, so it is still parceled and used in
     * equals and hashCode.
     */
    @Parcelize
    data class FeaturedCategoryHeader(
        private val mindfulnessCategory: Category
    ) : ContentItem(), MindfulnessItem.FeaturedCategoryHeaderItem {

        /**
         * id and title are read from the wrapped Category on each access rather than copied, so
         * they follow whatever that object returns.
         */
        override val id: Int
            get() = mindfulnessCategory.getId()
        override val title: String
            get() = mindfulnessCategory.getTitle()

        override val isFeatured: Boolean
            get() = false
        override val category: MindfulnessPlayerModel.Category?
            get() = null
    }

    /**
     * Meditation, Nature and Music share the same fields and autoPlay default of true; they differ
     * only in the category they report.
     */
    @Parcelize
    data class Meditation(
        override val id: Int,
        override val title: String,
        override val image: String,
        override val duration: Int,
        override val currentPosition: Int = 0,
        override val audio: String,
        override val video: String?,
        override val autoPlay: Boolean = true,
        override val isFeatured: Boolean
    ) : ContentItem(), MindfulnessItem.DetailedItem, MindfulnessPlayerModel {
        /**
         * Being a getter, category is not parceled, not part of equals or copy, and cannot be
         * changed per instance.
         */
        override val category: MindfulnessPlayerModel.Category
            get() = MindfulnessPlayerModel.Category.MEDITATION
    }

    /**
     * Unlike the other playable variants, Sleep has no duration, defaults autoPlay to false and
     * implements DefaultPlayerModel instead of MindfulnessPlayerModel.
     */
    @Parcelize
    data class Sleep(
        override val id: Int,
        override val title: String,
        override val image: String,
        override val currentPosition: Int = 0,
        override val audio: String,
        override val video: String?,
        override val autoPlay: Boolean = false,
        override val isFeatured: Boolean
    ) : ContentItem(), MindfulnessItem.SimpleItem, DefaultPlayerModel {
        override val category: MindfulnessPlayerModel.Category
            get() = MindfulnessPlayerModel.Category.SLEEP
    }

    @Parcelize
    data class Nature(
        override val id: Int,
        override val title: String,
        override val image: String,
        override val duration: Int,
        override val currentPosition: Int = 0,
        override val audio: String,
        override val video: String?,
        override val autoPlay: Boolean = true,
        override val isFeatured: Boolean
    ) : ContentItem(), MindfulnessItem.DetailedItem, MindfulnessPlayerModel {
        override val category: MindfulnessPlayerModel.Category
            get() = MindfulnessPlayerModel.Category.NATURE
    }

    @Parcelize
    data class Music(
        override val id: Int,
        override val title: String,
        override val image: String,
        override val duration: Int,
        override val currentPosition: Int = 0,
        override val audio: String,
        override val video: String?,
        override val autoPlay: Boolean = true,
        override val isFeatured: Boolean
    ) : ContentItem(), MindfulnessItem.DetailedItem, MindfulnessPlayerModel {
        override val category: MindfulnessPlayerModel.Category
            get() = MindfulnessPlayerModel.Category.MUSIC
    }

    /**
     * description and both participant fields are required and non-null here, while Reel makes
     * them nullable and defaults them to null.
     */
    @Parcelize
    data class Podcast(
        override val id: Int,
        override val title: String,
        override val image: String,
        override val duration: Int,
        override val audio: String,
        override val video: String?,
        override val autoPlay: Boolean = true,
        override val isFeatured: Boolean,
        override val description: String,
        override val participantGuest: String,
        override val participantHost: String,
        override val currentPosition: Int = 0,
        override val isCompleted: Boolean = false,
        override val isPlaying: Boolean = false
    ) : ContentItem(), MindfulnessItem.WideDetailedItem, MindfulnessPlayerModel {
        override val category: MindfulnessPlayerModel.Category
            get() = MindfulnessPlayerModel.Category.PODCAST
    }

    /**
     * Same shape as Podcast, so both can be shown as wide detailed items. A Reel can be built from
     * media fields alone.
     */
    @Parcelize
    data class Reel(
        override val id: Int,
        override val title: String,
        override val image: String,
        override val duration: Int,
        override val audio: String,
        override val video: String?,
        override val autoPlay: Boolean = true,
        override val isFeatured: Boolean,
        override val description: String? = null,
        override val participantGuest: String? = null,
        override val participantHost: String? = null,
        override val currentPosition: Int = 0,
        override val isCompleted: Boolean = false,
        override val isPlaying: Boolean = false
    ) : ContentItem(), MindfulnessItem.WideDetailedItem, MindfulnessPlayerModel {
        override val category: MindfulnessPlayerModel.Category
            get() = MindfulnessPlayerModel.Category.REEL
    }

    /**
     * Breath is not parceled itself; each concrete subclass carries its own Parcelize annotation
     * and implementation.
     */
    sealed class Breath: ContentItem() {

        abstract val sequence: BreathSequence

        /**
         * id comes from the chosen BreathSequence constant, so two items with the same sequence
         * share an id whatever their isFeatured.
         */
        override val id: Int
            get() = sequence.id

        override val category: MindfulnessPlayerModel.Category
            get() = MindfulnessPlayerModel.Category.BREATH

        /**
         * Only isFeatured is stored, so the parcel holds one boolean and
         * BreathSequence_5_5_5(true) equals any other BreathSequence_5_5_5(true).
         */
        @Parcelize
        data class BreathSequence_5_5_5(
            override val isFeatured: Boolean
        ) : Breath(), MindfulnessItem.WideItem {
            /**
             * All four display values are Int resource constants rather than strings, matching
             * WideItem; none are parceled, since they are fixed per class.
             */
            override val spanHeight: Int
                get() = DrawableIds.breathSequence555Countables
            override val image: Int
                get() = DrawableIds.breathSequence555Image
            override val title: Int
                get() = StringIds.breathSequence555Title
            override val subtitleRes: Int
                get() = StringIds.breathSequence555Subtitle
            override val sequence: BreathSequence
                get() = BreathSequence.SEQUENCE_5_5_5
        }

        /**
         * Same pattern as BreathSequence_5_5_5, bound to the 3_3_3 resources and sequence
         * constant.
         */
        @Parcelize
        data class BreathSequence_3_3_3(
            override val isFeatured: Boolean
        ) : Breath(), MindfulnessItem.WideItem {
            override val spanHeight: Int
                get() = DrawableIds.breathSequence333Countables
            override val image: Int
                get() = DrawableIds.breathSequence333Image
            override val title: Int
                get() = StringIds.breathSequence333Title
            override val subtitleRes: Int
                get() = StringIds.breathSequence333Subtitle
            override val sequence: BreathSequence
                get() = BreathSequence.SEQUENCE_3_3_3
        }

        /**
         * Same pattern, bound to the 5_5_3_3_1_1 resources and sequence constant.
         */
        @Parcelize
        data class BreathSequence_5_5_3_3_1_1(
            override val isFeatured: Boolean
        ) : Breath(), MindfulnessItem.WideItem {
            override val spanHeight: Int
                get() = DrawableIds.breathSequence553311Countables
            override val image: Int
                get() = DrawableIds.breathSequence553311Image
            override val title: Int
                get() = StringIds.breathSequence553311Title
            override val subtitleRes: Int
                get() = StringIds.breathSequence553311Subtitle
            override val sequence: BreathSequence
                get() = BreathSequence.SEQUENCE_5_5_3_3_1_1
        }

        /**
         * Same pattern, bound to the 4_6 resources and sequence constant.
         */
        @Parcelize
        data class BreathSequence_4_6(
            override val isFeatured: Boolean
        ) : Breath(), MindfulnessItem.WideItem {
            override val spanHeight: Int
                get() = DrawableIds.breathSequence46Countables
            override val image: Int
                get() = DrawableIds.breathSequence46Image
            override val title: Int
                get() = StringIds.breathSequence46Title
            override val subtitleRes: Int
                get() = StringIds.breathSequence46Subtitle
            override val sequence: BreathSequence
                get() = BreathSequence.SEQUENCE_4_6
        }
    }
}
