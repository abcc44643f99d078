/*
 * Builds the selectable rows of the settings screen from string arrays: one radio row per
 * intensity label and one toggle row per day label, each inflated with data binding and added to
 * the given container. Intensity rows act as a single-choice group by unchecking the other
 * Checkable views next to the clicked one. Day rows toggle on their own and report each change
 * through DayClickListener. The inflater must not be null.
 */
package program.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.databinding.DataBindingUtil
import app.R
import databinding.ItemDayBinding
import databinding.ItemRadioRowBinding

object SelectionRowBuilder {

    interface DayClickListener {
        fun onDayChanged()
    }

    @JvmStatic
    fun addIntensityRows(
        context: Context,
        container: ViewGroup,
        inflater: LayoutInflater?
    ) {
        val items = context.resources.getStringArray(R.array.intensivity)

        items.forEach { item ->
            val binding = DataBindingUtil.inflate<ItemRadioRowBinding>(
                inflater!!,
                R.layout.item_radio_row,
                container,
                false
            )
            binding.label.text = item
            // The first label starts checked; since the test compares text, a later label equal to
            // it would also start checked.
            binding.cflRoot.isChecked = (item == items[0])
            binding.cflRoot.setOnClickListener { onRadioRowClick(binding, it) }
            container.addView(binding.root)
        }
    }

    /**
     * Checks the clicked row first and then clears the others, so exactly one row in the parent
     * stays checked.
     */
    private fun onRadioRowClick(viewRadioRowBinding: ItemRadioRowBinding, view: View) {
        viewRadioRowBinding.cflRoot.isChecked = true
        uncheckSiblings(viewRadioRowBinding.cflRoot)
    }

    fun addDayRows(
        context: Context,
        container: ViewGroup,
        inflater: LayoutInflater?,
        listener: DayClickListener
    ) {
        val labels = context.resources.getStringArray(R.array.days)

        labels.forEach { label ->
            val binding = DataBindingUtil.inflate<ItemDayBinding>(
                inflater!!,
                R.layout.item_day,
                container,
                false
            )
            binding.label.text = label
            binding.cflRoot.setOnClickListener {
                toggleDay(
                    binding,
                    binding,
                    listener,
                    it
                )
            }
            container.addView(binding.root)
        }
    }

    private fun toggleDay(
        viewDayBinding: ItemDayBinding,
        itemDayBinding: ItemDayBinding,
        listener: DayClickListener,
        view: View
    ) {
        // Flips the state, copies it into the binding's dayChecked variable, and only then
        // notifies the listener, so the listener sees the new state.
        viewDayBinding.cflRoot.isChecked = !viewDayBinding.cflRoot.isChecked
        itemDayBinding.dayChecked = viewDayBinding.cflRoot.isChecked
        listener.onDayChanged()
    }

    private fun uncheckSiblings(view: Checkable) {
        // cflRoot is cast to ViewGroup and its parent is walked; only Checkable children other
        // than the clicked one are cleared.
        val parent = (view as ViewGroup).parent as ViewGroup
        for (index in 0 until parent.childCount) {
            val child: View = parent.getChildAt(index)
            if (child is Checkable && child !== view) {
                val checkable: Checkable = child
                checkable.isChecked = false
            }
        }
    }
}
