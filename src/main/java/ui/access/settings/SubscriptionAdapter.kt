/*
 * Turns access grants and store subscriptions into display rows for a list and binds each row to
 * an item view. submitAccesses and submitSubscriptions map their input into AccessSubscriptionItem
 * values, resolving every label and date through the given Context, and then hand the rows to
 * submitList. Access rows use their position in the input list as id, while subscription rows keep
 * the subscription's own id. The view holder shows the store label only when a row has one, and
 * the manage link only for Stripe subscriptions. Tapping that link reports the row's id to the
 * optional listener.
 */
package ui.access.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import app.access.ActiveServices.Access
import app.access.ActiveServices.StoreType
import app.access.ActiveServices.Subscription
import app.databinding.ItemSubscriptionBinding
import app.diet.graphql.DatePatterns
import app.diet.graphql.StringIds
import app.diet.graphql.datePattern
import app.extensions.hide
import app.extensions.makeVisible
import app.extensions.setVisibleOrGone
import java.time.format.DateTimeFormatter

class SubscriptionAdapter(
    private val clickListener: OnItemClickListener? = null,
) : SubscriptionAdapter2() {
    /**
     * Built on first use from the app's date pattern, then shared by both row builders.
     */
    private val dateFormat: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(DatePatterns.datePattern())
    }

    /**
     * Access rows carry no store type, so bind hides the store label for them; the id is the
     * index, so the third access gets id 2.
     */
    private fun buildAccessItem(
        context: Context,
        access: Access,
        id: Int,
    ): SubscriptionAdapter2.AccessSubscriptionItem {
        val type: Int = access.accessType.titleRes
        val title = context.getString(type)
        // A lifetime access shows no date; otherwise accessToDate is formatted into the text.
        val validTimeDesc =
            if (access.isLifetime) context.getString(StringIds.accessLifetime)
            else context.getString(StringIds.accessValidUntil, dateFormat.format(access.accessToDate))
        return SubscriptionAdapter2.AccessSubscriptionItem(
            id = id,
            title = title,
            isTrial = false,
            validTimeDesc = validTimeDesc,
            showManageSubscription = false,
        )
    }

    private fun buildSubscriptionItem(
        context: Context,
        subscription: Subscription,
    ): SubscriptionAdapter2.AccessSubscriptionItem {
        val id = subscription.id
        val type = storeLabel(context, subscription.type)
        // Both flags give the combined title and diet alone gives the diet title; every other
        // case, including neither flag set, falls to the workout title.
        val title = context.getString(
            when {
                subscription.accessToDiet && subscription.accessToWorkout -> StringIds.accessDietAndWorkout
                subscription.accessToDiet -> StringIds.accessDietOnly
                else -> StringIds.accessWorkoutOnly
            },
        )
        val isTrial = subscription.isTrial
        // Trial is checked before canceled, so a canceled trial still reads as a trial ending. All
        // three texts show renewalDate.
        val validTimeDesc =
            context.getString(
                when {
                    subscription.isTrial -> StringIds.trialEndsOn
                    subscription.isCanceled -> StringIds.canceledEndsOn
                    else -> StringIds.renewsOn
                },
                dateFormat.format(subscription.renewalDate),
            )
        val showManageSubscription = subscription.type == StoreType.STRIPE
        return SubscriptionAdapter2.AccessSubscriptionItem(
            id = id,
            type = type,
            title = title,
            isTrial = isTrial,
            validTimeDesc = validTimeDesc,
            showManageSubscription = showManageSubscription,
        )
    }

    private fun storeLabel(
        context: Context,
        type: StoreType,
    ): String = context.getString(
        when (type) {
            StoreType.GOOGLE_PLAY -> StringIds.storeGooglePlay

            StoreType.APPSTORE -> StringIds.storeAppStore

            StoreType.STRIPE -> StringIds.storeStripe

            StoreType.HUAWEI -> StringIds.storeHuawei

            StoreType.UNKNOWN -> StringIds.storeUnknown
        },
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SubscriptionViewHolder = SubscriptionViewHolder(
        ItemSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        clickListener,
    )

    fun submitAccesses(
        context: Context,
        accesses: List<Access>,
    ) {
        val items = accesses.mapIndexed { index, access -> buildAccessItem(context, access, index) }
        submitList(items)
    }

    fun submitSubscriptions(
        context: Context,
        list: List<Subscription>?,
    ) {
        // Unlike submitAccesses, this accepts a null list and passes null straight to submitList.
        val items = list?.map { subscription -> buildSubscriptionItem(context, subscription) }
        submitList(items)
    }

    class SubscriptionViewHolder(
        private val binding: ItemSubscriptionBinding,
        private val listener: OnItemClickListener?,
    ) : SubscriptionAdapter2.SubscriptionViewHolder(binding.root) {
        private fun handleClick(
            item: SubscriptionAdapter2.AccessSubscriptionItem,
            view: View,
        ) {
            // The value sent is the item's id, which is a list index for access rows and a
            // subscription id for subscription rows.
            listener?.onItemClick(item.id)
        }

        override fun bind(item: SubscriptionAdapter2.AccessSubscriptionItem) {
            when (val type = item.type) {
                null -> binding.tvSubscriptionType.hide()
                else -> {
                    binding.tvSubscriptionType.makeVisible()
                    binding.tvSubscriptionType.text = type
                }
            }
            binding.tvTitle.text = item.title
            binding.tvTrial.setVisibleOrGone(item.isTrial)
            binding.tvValidTime.text = item.validTimeDesc
            binding.tvManageSubscriptionLink.setVisibleOrGone(item.showManageSubscription)
            // The listener is set again on every bind, so a recycled view reports the item it
            // currently shows.
            binding.tvManageSubscriptionLink.setOnClickListener { handleClick(item, it) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
