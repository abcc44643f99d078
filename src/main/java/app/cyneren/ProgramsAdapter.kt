/*
 * Adapter for the programs screen, built on CategoryListAdapter with the listener given in the
 * constructor. It creates its own holders for view types 0–3 and 5–8 and leaves every other type
 * to the base. It binds notification rows itself and passes every other row to the base bind. A
 * single RecycledViewPool goes to every tile holder it creates.
 */
package app.cyneren

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionCardBinding
import app.databinding.NotificationCardBinding
import app.databinding.ProgramCardBinding
import app.training4.NotificationList

class ProgramsAdapter(
    private val listener: CategoryListAdapter.Companion.Listener
) : CategoryListAdapter() {

    /**
     * Returns the constructor's listener, the same object that the holders created here receive.
     */
    override fun createListener(): CategoryListAdapter.Companion.Listener = listener
    
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Both checks must pass. A NotificationList in some other holder, or a
        // NotificationsViewHolder given some other item, goes to the base bind.
        if (item is NotificationList && holder is NotificationsViewHolder) {
            holder.bindNotification(item)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 1 and 3 give horizontal tiles, while 0, 2, 6 and 7 give non-horizontal ones;
            // type 4 is not matched and falls through to the base.
            0, 1, 2, 3, 6, 7 -> {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = ProgramCardBinding.inflate(inflater, parent, false)
                ProgramTileHolder(
                    binding,
                    listener,
                    viewPool,
                    isHorizontal = (viewType == 3 || viewType == 1)
                )
            }
            5 -> {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = ActionCardBinding.inflate(inflater, parent, false)
                ButtonViewHolder(binding, listener)
            }
            8 -> {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = NotificationCardBinding.inflate(inflater, parent, false)
                NotificationsViewHolder(binding, listener)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
