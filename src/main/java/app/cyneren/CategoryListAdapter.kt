/*
 * Base RecyclerView adapter for a list of guide items: an optional notification block followed by
 * program categories. Callers push data through setCategories and setProgramData, which update
 * private state and send the matching change notifications. The items getter rebuilds the list
 * from that state on each read, so positions follow the latest data. getItemViewType turns each
 * item's size and style into a view type, onCreateViewHolder turns that type into a row holder
 * wired to a listener from the subclass's createListener, and onBindViewHolder passes categories
 * to those holders.
 */
package app.cyneren

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryRowBinding
import app.databinding.GroupListBinding
import app.databinding.LargeCategoryBinding
import app.databinding.ProgramCategoryBinding
import app.databinding.SpecialCategoryBinding
import app.diet.graphql.LayoutIds
import app.training4.AppearanceKind
import app.training4.GuideItem
import app.training4.ItemSize
import app.training4.NotificationList
import app.training4.Program
import app.training4.ProgramCategory
import training.notification.view.TrainingNotificationAdapter

abstract class CategoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Both size mappings return this view type for NOTIFICATIONS-styled items, whatever their
         * size.
         */
        const val notificationViewType = 8
        
        /**
         * Callback set passed to every row holder. Beyond the notification callbacks it inherits,
         * it reports program selection, program list changes and add taps, and it exposes the
         * selected position.
         */
        interface Listener : TrainingNotificationAdapter.TrainingNotificationListener {
            fun onProgramSelected(program: Program)
            fun onProgramsChanged(programs: List<Program>)
            val selectedPosition: Int
            fun onAddClicked()
        }
    }

    private var categories: List<ProgramCategory> = emptyList()
    private var programData: NotificationList? = null
    /**
     * Compared in setCategories, so a change of active program alone also triggers a full refresh.
     */
    private var activeProgramId: Int? = null

    /**
     * Rebuilt on every read. When programData is set it sits at position 0 and every category
     * shifts down by one: three categories give four items, with the first category at position 1.
     * The index-0 notifications in setProgramData depend on this layout.
     */
    protected val items: List<GuideItem> get() {
        val pd = programData ?: return categories
        return listOf(pd) + categories
    }

    /**
     * For large items, NORMAL and SPECIAL map to types 0 and 1, which onCreateViewHolder turns
     * into CategoryRowViewHolder and LargeCategoryViewHolder.
     */
    private fun largeViewType(appearance: GuideItem.Appearance): Int {
        return when (appearance.style) {
            AppearanceKind.NORMAL -> 0
            AppearanceKind.SPECIAL -> 1
            AppearanceKind.GROUPED -> 4
            AppearanceKind.FILTER -> 5
            AppearanceKind.DARK_TILE -> 7
            AppearanceKind.NOTIFICATIONS -> notificationViewType
        }
    }

    /**
     * For normal-size items, SPECIAL maps to 3 (SpecialCategoryViewHolder). GROUPED, FILTER and
     * NOTIFICATIONS get the same numbers as in the large mapping, so size makes no difference for
     * them.
     */
    private fun normalViewType(appearance: GuideItem.Appearance): Int {
        return when (appearance.style) {
            AppearanceKind.NORMAL -> 2
            AppearanceKind.SPECIAL -> 3
            AppearanceKind.GROUPED -> 4
            AppearanceKind.FILTER -> 5
            AppearanceKind.DARK_TILE -> 6
            AppearanceKind.NOTIFICATIONS -> notificationViewType
        }
    }

    fun setCategories(activeProgramId: Int?, categories: List<ProgramCategory>) {
        val idChanged = this.activeProgramId != activeProgramId
        val categoriesChanged = this.categories.hashCode() != categories.hashCode()
        // The refresh is skipped only when both the active id and the list's hash code match the
        // stored ones. For example, the same id with a list whose hash code differs still
        // refreshes.
        if (!idChanged && !categoriesChanged) return
        this.activeProgramId = activeProgramId
        this.categories = categories
        // Full refresh, because any part of the category list may differ. When a notification
        // block is set, it stays at position 0.
        notifyDataSetChanged()
    }

    /**
     * Try to set and notify of programData changes.
     * @param newData The new programData structure to set.
     * @return true if the structures are not the same.
     */
    fun setProgramData(newData: NotificationList?): Boolean {
        val existing = programData
        // Stored before any notify call, so items and getItemCount already reflect the new state
        // when the RecyclerView reacts.
        programData = newData

        if (newData == null && existing == null) {
            return false // Neither have data, so no change
        }

        if (newData != null && existing == null) {
            notifyItemInserted(0) // Inserting new data at the head
        } else if (newData == null && existing != null) {
            notifyItemRemoved(0) // Removing the old data
        } else if (newData != existing) {
            // newData is guaranteed non-null by the checks above
            notifyItemChanged(0)
        } else {
            return false // No change detected
        }
        return true // LHS or RHS were null or they weren't equal
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The size chooses the mapping and the style chooses the number. A LARGE SPECIAL item
        // gives 1, and a NORMAL SPECIAL item gives 3.
        val appearance = items[position].appearance
        return when (appearance.size) {
            ItemSize.NORMAL -> normalViewType(appearance)
            ItemSize.LARGE -> largeViewType(appearance)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only a ProgramCategory shown in a HorizontalListHolder is bound here. Any other pairing
        // of item and holder gets no bind call from this method.
        val item = items[position]
        (item as? ProgramCategory)?.let { category ->
            (holder as? HorizontalListHolder)?.let { viewHolder ->
                viewHolder.bind(category)
            }
        }
    }

    /**
     * Called once for each holder created in onCreateViewHolder, and that holder receives whatever
     * listener this call returns.
     */
    protected abstract fun createListener(): Listener

    /**
     * Each branch inflates its layout against parent without attaching it, since RecyclerView
     * attaches the view itself. A when with only an else branch just names the inflated binding.
     * Types 2, 5, 6, 7 and 8 have no branch of their own, so all of them get a
     * ProgramCategoryViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> when (val binding = DataBindingUtil.inflate<CategoryRowBinding>(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                LayoutIds.categoryRow,
                parent,
                false)) {
                else -> CategoryRowViewHolder(binding, createListener())
            }
            3 -> when (val binding = DataBindingUtil.inflate<SpecialCategoryBinding>(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                LayoutIds.specialCategory,
                parent,
                false)) {
                else -> SpecialCategoryViewHolder(binding, createListener())
            }
            // GROUPED items of either size reach this branch.
            4 -> when (val binding = DataBindingUtil.inflate<GroupListBinding>(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                LayoutIds.groupList,
                parent,
                false)) {
                else -> CategoryViewHolder(binding, createListener())
            }
            1 -> when (val binding = DataBindingUtil.inflate<LargeCategoryBinding>(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                LayoutIds.largeCategory,
                parent,
                false)) {
                else -> LargeCategoryViewHolder(binding, createListener())
            }
            else -> when (val binding = DataBindingUtil.inflate<ProgramCategoryBinding>(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                LayoutIds.programCategory,
                parent,
                false)) {
                else -> ProgramCategoryViewHolder(binding, createListener())
            }
        }
}
