/*
 * Shows the profile header: avatar, name or an add-name prompt, a share icon and three streak
 * numbers, and reports taps through one listener. Reading binding in init inflates the header
 * layout and wires the click handlers. Background, avatar and add-name taps all call
 * onNameClicked; the share icon calls onShareClicked. Setters write straight into the bound views,
 * and taps are ignored until setListener is called.
 */
package pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.header

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileHeaderBinding
import app.diet.graphql.LayoutIds
import app.extensions.hide
import app.extensions.setVisibleOrGone
import app.extensions.setVisibleOrInvisible

class HeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: ProfileHeaderBinding by lazy {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        DataBindingUtil.inflate(inflater, LayoutIds.PROFILE_HEADER, this, true)
    }
    /**
     * Assigned only through setListener.
     */
    private var listener: Listener? = null

    /**
     * Touching binding here forces inflation, so the child views exist before any setter is
     * called.
     */
    init {
        with(binding) {
            backgroundImage.setOnClickListener(::onNameViewClicked)
            avatarView.setOnClickListener(::onAvatarClicked)
            tvAddName.setOnClickListener(::onAddNameClicked)
            ivShare.setOnClickListener(::onShareViewClicked)
        }
    }

    private fun onNameViewClicked(v: View) {
        listener?.onNameClicked()
    }

    private fun onAvatarClicked(v: View) {
        listener?.onNameClicked()
    }

    private fun onAddNameClicked(v: View) {
        listener?.onNameClicked()
    }

    private fun onShareViewClicked(v: View) {
        listener?.onShareClicked()
    }

    private fun showStreaks(leftItem: Int?, middleItem: Int?, rightItem: Int?) {
        // All three counts must be present; if any is null the whole streak group is hidden.
        // Example: (3, 5, null) hides it, while (3, 5, 7) shows 3, 5 and 7 in ageText, weightText
        // and dateText.
        if (leftItem == null || middleItem == null || rightItem == null) {
            binding.groupStreaks.hide()
        } else {
            binding.groupStreaks.setVisibleOrGone(true)
            binding.ageText.text = leftItem.toString()
            binding.weightText.text = middleItem.toString()
            binding.dateText.text = rightItem.toString()
        }
    }

    fun setShareVisible(visible: Boolean) {
        // Invisible rather than gone, so the icon keeps its space in the layout when hidden.
        binding.ivShare.setVisibleOrInvisible(visible)
    }

    fun setAvatar(uri: Uri?, placeholderRes: Int, name: String) {
        binding.avatarView.setAvatar(uri, placeholderRes, name)
    }

    fun setStreaks(unit: String?, leftItem: Int?, middleItem: Int?, rightItem: Int?) {
        showStreaks(leftItem, middleItem, rightItem)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Exactly one of bmiText and tvAddName ends up visible: a non-empty name shows in bmiText,
     * while an empty one hides it and shows the add-name prompt.
     */
    fun setName(name: String) {
        binding.bmiText.apply {
            text = name
            setVisibleOrGone(name.length > 0)
        }
        binding.tvAddName.setVisibleOrGone(name.isEmpty())
    }

    /**
     * Implemented by the host screen to react to header taps.
     */
    interface Listener {
        fun onShareClicked()
        fun onNameClicked()
        fun onStreakClicked()
    }
}
