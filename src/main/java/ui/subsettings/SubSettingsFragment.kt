/*
 * Shows one settings section as a toolbar above a recycler list and hands navigation to its parent
 * fragment. The arguments set in newInstance carry the title and the SectionMenuItem.
 * onViewCreated passes that item to the injected presenter, which calls back showSections,
 * showItem or openUrl. Row clicks go to the presenter, while item, URL and reminder navigation go
 * to the listener, so the parent fragment must implement ReminderSettingsListener by onCreate.
 */
package ui.subsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding2
import app.databinding.ScrollToolbarBinding
import app.diet.graphql.LayoutIds
import app.extensions.makeVisible
import app.mvp.MvpFragment
import app.screen.model.MenuItem2
import app.screen.model.Section
import app.screen.model.SectionMenuItem
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.Url
import ui.sections.ItemViewHolder
import ui.sections.SectionAdapter

abstract class SubSettingsFragment : MvpFragment<ReminderSubSettingsView>(), ReminderSubSettingsView, ItemViewHolder.ItemClickListener {

    companion object {

        interface SubSettingsFragmentListener {
            fun showWebPage(url: Url, title: String)
            fun openItem(title: String, item: SectionMenuItem)
        }

        /**
         * Always builds a ReminderSettingsFragment. The argument keys written here must match the
         * ones read in onViewCreated.
         */
        fun newInstance(title: String, item: SectionMenuItem): ReminderSettingsFragment {
            return ReminderSettingsFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_title", title)
                    putParcelable("arg_item", item)
                }
            }
        }
    }

    /**
     * Filled by the injection in onCreateView, which has to run before attachPresenter and before
     * onViewCreated calls loadItem.
     */
    @Inject
    lateinit var presenter: NativeScreenRedirectPresenter

    /**
     * Assigned in onCreate from the parent fragment, so the forwarding methods can only be used
     * after onCreate.
     */
    protected lateinit var listener: ReminderSettingsFragment.Companion.ReminderSettingsListener
    private lateinit var rootBinding: ScrollToolbarBinding
    private lateinit var contentBinding: RecyclerBinding2
    private lateinit var adapter: SectionAdapter

    private fun attachListener() {
        try {
            // Any cast failure, including a null parent, is rethrown as ClassCastException, which
            // fails onCreate.
            listener = parentFragment as ReminderSettingsFragment.Companion.ReminderSettingsListener
        } catch (e: Exception) {
            throw ClassCastException("$parentFragment must implement SubSettingsFragmentListener")
        }
    }

    private fun setupToolbar() {
        rootBinding.toolbar.apply {
            toolbarIcon.makeVisible()
            toolbarIcon.setOnClickListener { onBackClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        // Pops the back stack that the parent fragment belongs to, not this fragment's own
        // manager.
        parentFragment?.parentFragmentManager?.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootBinding.toolbar.title.text = arguments?.getString("arg_title")
        // Without the item argument nothing is loaded and the list stays empty.
        arguments?.getParcelable<SectionMenuItem>("arg_item")?.let { item ->
            presenter.loadItem(item)
        }
    }

    override fun showItem(titleRes: Int, item: SectionMenuItem) {
        listener.openItem(getString(titleRes), item)
    }

    override fun onItemSelected(item: MenuItem2) {
        presenter.onItemClicked(item)
    }

    override fun openUrl(url: Url, titleRes: Int) {
        listener.showWebPage(url, getString(titleRes))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        attachPresenter(presenter)
        rootBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentSubSettings, container, false)
        // The content layout is attached straight into the root's scroll container (attachToRoot
        // true), so only rootBinding.root is returned.
        contentBinding = DataBindingUtil.inflate(inflater, LayoutIds.subSettingsContent, rootBinding.nsvContent, true)
        setupToolbar()
        return rootBinding.root
    }

    override fun showSections(sections: List<Section>) {
        if (sections.isNotEmpty()) {
            // The adapter is replaced only for a non-empty list, and the presenter only sends
            // non-empty lists.
            adapter = SectionAdapter(sections, this)
        }
        contentBinding.recyclerView.apply {
            // Nested scrolling is turned off so the enclosing scroll view does all of the list's
            // scrolling.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@SubSettingsFragment.adapter
        }
    }

}
