/*
 * Shows a plain-text training notification by copying its text into one text view, with no HTML
 * parsing.
 */
package training.notification.view

import app.databinding.SimpleTextItemBinding
import pl.lanvovio.dietandtraining.domain.notification.model.training.SimpleTextTrainingNotification

class SimpleTextViewHolder(
    private val binding: SimpleTextItemBinding
) : TrainingNotificationViewHolder<SimpleTextTrainingNotification>(binding.root) {

    override fun bind(item: SimpleTextTrainingNotification) {
        binding.tvText.text = item.text
    }
}
