package app.diet.graphql

import app.language.AppLanguage
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R

/**
 * The app's date and time formats, and a few fixed settings read beside them: the languages it
 * offers, its default font, the route of the base tab and the gates of the training screens.
 */
object DatePatterns {

    val instance: DatePatterns
        get() = this

    /** Day, month and year, as dates are shown. */
    const val DATE_PATTERN = "dd.MM.yyyy"

    val languages: List<AppLanguage> = AppLanguage.values().toList()

    fun timePattern(): String = "HH:mm"

    fun getTime(): String = timePattern()

    fun defaultFont(): Int = R.font.regular

    /** The tab of the web front's start page (and of the messages badge). */
    fun baseRoute(): String = "diet"

    /** Without training access, an announcement of the trainings comes before the pricing. */
    fun isAnnouncementEnabled(): Boolean = true

    /** Programs need the account's workout access. */
    fun requiresWorkoutAccess(): Boolean = true

    /** Workout reminders are offered when a program starts. */
    fun isRemindersSupported(): Boolean = true

    /** The folder under the pictures where saved photos go: the app's name. */
    fun directoryName(): String = BaseApplication.instance.getString(R.string.app_name)

    object Pattern {
        /** A date with [separator] between day, month and year. */
        @JvmStatic
        fun separator(separator: Char): String = "dd${separator}MM${separator}yyyy"
    }
}

/** The date format of the app. */
fun DatePatterns.datePattern(): String = DatePatterns.DATE_PATTERN
