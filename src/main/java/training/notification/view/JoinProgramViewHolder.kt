/*
 * Shows a join-program notification with an HTML-formatted title and an optional description.
 * Clicks on the details and join buttons are passed to a listener as the holder's current adapter
 * position. The listener maps that position back to an item.
 */
package training.notification.view

import android.view.View
import androidx.core.text.HtmlCompat
import app.databinding.JoinProgramItemBinding
import pl.lanvovio.dietandtraining.domain.notification.model.training.JoinProgramTrainingNotification

class JoinProgramViewHolder(
    private val binding: JoinProgramItemBinding,
    listener: JoinProgramListener
) :
    TrainingNotificationViewHolder<JoinProgramTrainingNotification>(binding.root) {

    init {
        binding.btnDetails.setOnClickListener {
            listener.onDetailsClick(adapterPosition)
        }

        binding.btnJoinProgram.setOnClickListener {
            listener.onJoinProgramClick(adapterPosition)
        }
    }

    override fun bind(item: JoinProgramTrainingNotification) {
        with(binding) {
            tvTitle.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvDescription.text = item.description
            // A null or empty description is set to GONE so it takes no layout space; any other
            // text is shown.
            tvDescription.visibility = when (item.description.isNullOrEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    interface JoinProgramListener {

        fun onDetailsClick(position: Int)

        fun onJoinProgramClick(position: Int)
    }
}
