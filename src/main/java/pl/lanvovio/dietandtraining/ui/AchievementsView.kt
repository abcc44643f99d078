/*
 * Custom layout that shows a list of achievements with a loading overlay and one action button.
 * Construction inflates the layout into this view, wires a flex-row list to a lazily built
 * adapter, and shows the loader. A later setData call fills the adapter and hides the loader.
 * Action clicks are forwarded to whichever listener setListener stored, and are ignored while it
 * is null.
 */
package pl.lanvovio.dietandtraining.ui

import achievement.AchievementModel
import app.belritra.SimpleBinderRecyclerViewAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import databinding.AchievementsViewBinding
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.diet.graphql.BindingVariableIds
import app.diet.graphql.LayoutIds

class AchievementsView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: AchievementsViewBinding = AchievementsViewBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
    )

    /**
     * Stable ids come from each model's id, so items must have distinct ids for RecyclerView to
     * match rows across setItems calls.
     */
    private val adapter: SimpleBinderRecyclerViewAdapter<AchievementModel> by lazy {
        object : SimpleBinderRecyclerViewAdapter<AchievementModel>(LayoutIds.item_achievement, BindingVariableIds.item) {
            init {
                setHasStableIds(true)
            }

            override fun getItemId(position: Int): Long = getItem(position).id.toLong()
        }
    }

    companion object {
        interface AchievementsListener {
            fun onActionClick()
        }
    }

    /**
     * This is declared after the init block, so its null initializer runs after init; a listener
     * must be supplied through setListener once the view exists.
     */
    private var listener: AchievementsListener? = null

    init {
        with(binding) {
            binding.achievementsList.layoutManager = FlexboxLayoutManager(
                    context, FlexDirection.ROW, FlexWrap.NOWRAP
            )
            binding.achievementsList.adapter = adapter
            actionButton.setOnClickListener {
                notifyListenerClicked(it)
            }
        }
        // The loader stays visible until the first setData call.
        showLoading()
    }

    private fun hideLoading() {
        binding.vLoading.makeInvisible()
    }

    private fun notifyListenerClicked(v: View) {
        listener?.onActionClick()
    }

    private fun showLoading() {
        binding.vLoading.makeVisible()
    }

    fun setData(achievements: List<AchievementModel>) {
        adapter.setItems(achievements)
        hideLoading()
    }

    fun setListener(listener: AchievementsListener?) {
        this.listener = listener
    }
}
