/*
 * Builds one holder kind for each notification type and turns holder clicks into listener calls
 * that carry ids. createViewHolder picks a factory reference for the type, calls it with the
 * parent's inflater and casts the result to the base holder type. Timer holders have their
 * countdown cancelled when they are recycled or detached from the window.
 */
package training.notification.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.JoinProgramItemBinding
import app.databinding.SimpleTextItemBinding
import app.databinding.TimerItemBinding
import pl.lanvovio.dietandtraining.domain.notification.model.training.JoinProgramTrainingNotification
import pl.lanvovio.dietandtraining.domain.notification.model.training.TrainingNotification
import pl.lanvovio.dietandtraining.domain.notification.model.training.TrainingNotificationType

internal class TrainingNotificationListAdapter(
    private val listener: TrainingNotificationListener
) :
    TrainingNotificationAdapter() {

    private fun createJoinProgramTrainingNotificationViewHolder(inflater: LayoutInflater, parent: ViewGroup): JoinProgramViewHolder {
        // Items are looked up when the click happens, so after setItems the reported id belongs to
        // whatever item now sits at that position.
        val onClickListener = object : JoinProgramViewHolder.JoinProgramListener {

            override fun onDetailsClick(position: Int) {
                listener.onNotificationClick(getItems()[position].id)
            }

            override fun onJoinProgramClick(position: Int) {
                (getItems()[position] as? JoinProgramTrainingNotification)?.let {
                    listener.onProgramClick(it.programId)
                }
            }
        }
        return JoinProgramViewHolder(JoinProgramItemBinding.inflate(inflater, parent, false), onClickListener)
    }

    private fun createSimpleTextTrainingNotificationViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        SimpleTextViewHolder(SimpleTextItemBinding.inflate(inflater, parent, false))

    private fun createTimerTrainingNotificationViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        (TimerViewHolder(TimerItemBinding.inflate(inflater, parent, false)))

    /**
     * The cast is unchecked because each holder is typed to its own notification subclass. It
     * holds as long as the view type, taken from the item's type, matches the item's class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(parent: ViewGroup, type: TrainingNotificationType) =
        LayoutInflater.from(parent.context).run {
            when (type) {
                TrainingNotificationType.SIMPLE_TEXT -> ::createSimpleTextTrainingNotificationViewHolder
                TrainingNotificationType.TIMER -> ::createTimerTrainingNotificationViewHolder
                TrainingNotificationType.JOIN_PROGRAM -> ::createJoinProgramTrainingNotificationViewHolder
            }.invoke(this, parent) as TrainingNotificationViewHolder<TrainingNotification>
        }

    override fun onViewRecycled(holder: TrainingNotificationViewHolder<TrainingNotification>) {
        ((holder as? TimerViewHolder))?.cancelTimer()
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: TrainingNotificationViewHolder<TrainingNotification>) {
        (holder as? TimerViewHolder)?.cancelTimer()
        super.onViewDetachedFromWindow(holder)
    }
}
