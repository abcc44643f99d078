/*
 * Callbacks the sub-settings presenter uses to open a web page, show a nested section item or
 * render a section list. Titles arrive as string resource IDs.
 */
package ui.subsettings

import androidx.annotation.StringRes
import app.mvp.MvpView
import app.screen.model.Section
import app.screen.model.SectionMenuItem
import pl.lanvovio.dietandtraining.core.model.Url

interface SubSettingsView : MvpView {

    fun openUrl(url: Url, @StringRes titleRes: Int)

    fun showItem(@StringRes titleRes: Int, item: SectionMenuItem)

    fun showSections(sections: List<Section>)
}
