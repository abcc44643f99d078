/*
 * Binds the settings screen to the view model: click handlers become events passed to sendEvent,
 * and renderState redraws the body from each State it receives. Two SubscriptionAdapter lists show
 * accesses and subscriptions. Only the subscriptions list reports item clicks, and each click
 * starts a link request for one subscription id.
 */
package ui.access.settings

import android.view.View
import app.diet.graphql.StringIds
import app.extensions.hide
import app.extensions.makeVisible
import app.extensions.setVisibleOrGone

class SettingsFragment : BaseAccessSettingsFragment() {

    override fun setupViews() {
        with(binding) {
            with(toolbar) {
                toolbarIcon.makeVisible()
                toolbarTitle.setText(StringIds.manageSubscription)
                toolbarIcon.setOnClickListener { navigateBack(toolbarIcon) }
            }
            rvActiveAccess.adapter = SubscriptionAdapter()
            rvActiveSubscriptions.adapter = SubscriptionAdapter(
                clickListener = object : SubscriptionAdapter.OnItemClickListener {
                    override fun onItemClick(subscriptionId: Int) {
                        viewModel.sendEvent(SettingsEvent.OnManageSubscriptionClicked(subscriptionId))
                    }
                }
            )
            noAccessLayout.retryButton.setOnClickListener(::onManageSubscriptionClick)
            // Retry sends Initialize again, so the whole active-services fetch runs again.
            errorLayout.retryButton.setOnClickListener(::onRetryClick)
        }
    }

    override fun renderState(state: State) = with(binding) {
        // Branch order matters: isLoading is checked before isError, so a state with both flags
        // set shows only the spinner.
        when {
            state.isLoading -> {
                pbLoading.makeVisible()
                errorLayout.root.hide()
                noAccessLayout.root.hide()
            }

            state.isError -> {
                pbLoading.hide()
                errorLayout.root.makeVisible()
                noAccessLayout.root.hide()
            }

            else -> {
                pbLoading.hide()
                errorLayout.root.hide()
                // The no-access layout appears only after a successful load in which both lists
                // are empty, that is, when hasAccess and hasSubscription are both false.
                noAccessLayout.root.setVisibleOrGone(!(state.hasAccess || state.hasSubscription))
            }
        }

        // Headers and list contents are updated in every branch, including while loading. The
        // adapter casts rely on setupViews having already installed SubscriptionAdapter instances.
        tvActiveAccess.setVisibleOrGone(state.hasAccess)
        (rvActiveAccess.adapter as SubscriptionAdapter).submitAccesses(requireContext(), state.data?.accesses.orEmpty())

        tvActiveSubscriptions.setVisibleOrGone(state.hasSubscription)
        (rvActiveSubscriptions.adapter as SubscriptionAdapter).submitSubscriptions(requireContext(), state.data?.subscriptions)
    }

    private fun navigateBack(view: View) {
        activity?.onBackPressed()
    }

    private fun onManageSubscriptionClick(view: View) {
        viewModel.sendEvent(SettingsEvent.ManageSubscriptionClicked)
    }

    private fun onRetryClick(view: View) {
        viewModel.sendEvent(SettingsEvent.Initialize)
    }
}
