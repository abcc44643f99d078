/*
 * Events the wrapper fragment sends to its view model.
 */
package fasting.wrapper

import android.content.Context

import app.common.R
import app.fasting6.LanneMex

sealed class FastingEvent {

    /**
     * The article title is read from resources at construction, and the Context is not kept in the
     * event.
     */
    class OpenArticle(context: Context, val url: String) : FastingEvent() {
        val articleTitle: String = context.getString(R.string.tv_article_title)
    }

    data class OnOpenFastingConfigScreen(val config: LanneMex) : FastingEvent()

    object Reset : FastingEvent()
    object Close : FastingEvent()
    object Back : FastingEvent()
}
