/*
 * Marks each tip page as either plain content or the reminders step.
 */
package app.fasting.tips

enum class TipKind {
    STATIC, REMINDERS
}
