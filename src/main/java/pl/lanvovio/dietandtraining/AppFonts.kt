package pl.lanvovio.dietandtraining

/**
 * The app's fonts by role.
 */
object AppFonts {

    /** Titles: the bottom bar's labels among them. */
    val titleFont: Int = R.font.semi_bold
}
