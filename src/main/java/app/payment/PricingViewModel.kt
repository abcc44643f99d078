/*
 * Loads pricing data for a pricing screen once the payment delegate has initialised, and passes
 * results to the screen through two buffered channels: one for pricing updates and one signalling
 * that the screen should go back. When initialisation succeeds, either the forwarding request is
 * routed or, if there is none, a saved special offer id or plain pricing is loaded. Every load
 * path ends in applyPricingData, which stores or clears specialOfferId. tryRestoreSpecialOffer
 * later reuses that stored id. Load errors and failed initialisation both send on the back
 * channel.
 */
package app.payment

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context
import androidx.lifecycle.viewModelScope
import base.mvvm.BaseViewModel
import app.belritra.PreferencesStore
import app.pricing2.PricingArgsParser
import forwarding.ForwardingRequest
import logging.DebugLog
import app.account.AccountManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.architecture.billing.PaymentDelegate
import pricing2.PricingDataUseCase
import pricing2.PricingFallbackUseCase
import pricing2.PricingType
import pricing3.PricingData

class PricingViewModel @AssistedInject constructor(
    @Assisted forwardingRequest: ForwardingRequest?,
    @Assisted isBackToPrevious: Boolean,
    context: Context,
    private val paymentDelegate: PaymentDelegate,
    private val preferences: PreferencesStore,
    private val accountManager: AccountManager,
    private val pricingExtractor: PricingArgsParser,
    private val getPricingData: PricingDataUseCase,
    private val getFallbackPricingData: PricingFallbackUseCase
) : BaseViewModel() {

    /**
     * Buffered, so sends from the init callback or from catch blocks do not wait for the screen to
     * start collecting.
     */
    private val backChannel = Channel<Unit>(Channel.BUFFERED)
    private val pricingDataChannel = Channel<PricingUpdate>(Channel.BUFFERED)

    /**
     * Related price list id from the most recent PRICING load; other load types clear it, as do
     * errors in loadData.
     */
    private var specialOfferId: String? = null

    init {
        // A true result starts loading, while false only sends a back signal, so the screen gets
        // no pricing data.
        paymentDelegate.initWithResult(context, null).subscribe { it ->
            if (it) resolveForwardingRequest(forwardingRequest, isBackToPrevious)
            else viewModelScope.launch { backChannel.send(Unit) }
        }.addDisposable()
    }

    /**
     * Collection runs in viewModelScope and therefore stops when the view model is cleared.
     */
    private fun loadData(pricingId: String?, pricingType: PricingType, withAnimation: Boolean) {
        val params = PricingDataUseCase.PricingDataParams(pricingId, true, pricingType)
        getPricingData(params)
            .catch {
                DebugLog.d(it)
                // Clearing the id makes tryRestoreSpecialOffer return false after a failed load.
                specialOfferId = null
                backChannel.send(Unit)
            }
            .onEach { applyPricingData(it, pricingType == PricingType.PRICING, withAnimation) }
            .launchIn(viewModelScope)
    }

    /**
     * When stepping back to a previous screen, the stored id is ignored, so plain PRICING loads
     * instead.
     */
    private fun loadSavedSpecialOfferId(isBackToPrevious: Boolean): String? =
        if (isBackToPrevious) null
        else {
            val key = "pref_onboarding_special_offer_id"
            preferences.getString(key, null)
        }

    private suspend fun applyPricingData(
        pricingData: PricingData,
        showRelatedPricingOnStepBack: Boolean,
        withAnimation: Boolean
    ) {
        // Only PRICING loads save the related id, under the same key that loadSavedSpecialOfferId
        // reads. For example, a PRICING result with related id X means the next forward open with
        // no request loads X as SO.
        if (showRelatedPricingOnStepBack) {
            specialOfferId = pricingData.relatedPriceListIdentifier
            val key = "pref_onboarding_special_offer_id"
            preferences.putString(key, pricingData.relatedPriceListIdentifier)
        } else {
            specialOfferId = null
        }

        pricingDataChannel.send(PricingUpdate(pricingData, withAnimation))
    }

    private fun handlePricingExtractRequest(request: ForwardingRequest.PricingExtract) {
        val pricingRequest = pricingExtractor.parse(request.input)
        loadData(pricingRequest.pricingId, pricingRequest.fallbackType, false)
    }

    private fun handlePricingTypeRequest(pricingType: PricingType) {
        loadData(null, pricingType, false)
    }

    private fun handleFallbackPricingRequest(request: ForwardingRequest.FallbackRequest) {
        // Unlike loadData, errors here send back without clearing specialOfferId.
        getFallbackPricingData(request.data)
            .catch {
                DebugLog.d(it)
                backChannel.send(Unit)
            }
            .onEach {
                applyPricingData(it, showRelatedPricingOnStepBack = false, withAnimation = false)
            }
            .launchIn(viewModelScope)
    }

    private fun dispatchForwardingRequest(request: ForwardingRequest) {
        when (request) {
            is ForwardingRequest.PricingExtract -> handlePricingExtractRequest(request)
            is ForwardingRequest.PricingTypeRequest -> handlePricingTypeRequest(request.pricingType)
            is ForwardingRequest.FallbackRequest -> handleFallbackPricingRequest(request)
        }
    }

    private fun resolveForwardingRequest(request: ForwardingRequest?, isBackToPrevious: Boolean) {
        if (request != null) {
            dispatchForwardingRequest(request)
            return
        }

        val specialOfferId = loadSavedSpecialOfferId(isBackToPrevious)
        // A saved id loads as SO; without one, default pricing loads with a null id.
        if (specialOfferId != null) loadData(specialOfferId, PricingType.SO, false)
        else loadData(null, PricingType.PRICING, false)
    }

    /**
     * Returns true only if an id is remembered and the user is not logged in, and in that case
     * starts an animated SO load; otherwise it loads nothing.
     */
    fun tryRestoreSpecialOffer(): Boolean {
        val specialOfferId = this.specialOfferId ?: return false
        if (!accountManager.isLoggedIn()) {
            loadData(specialOfferId, PricingType.SO, true)
            return true
        }
        return false
    }

    override fun onCleared() {
        paymentDelegate.destroy()
        super.onCleared()
    }

    /**
     * Every call wraps the same channel, so several collectors would split the updates between
     * them instead of each receiving all of them.
     */
    fun getPricingDataFlow() = pricingDataChannel.receiveAsFlow()

    fun getBackFlow() = backChannel.receiveAsFlow()

    class PricingUpdate(val data: PricingData, val withAnimation: Boolean)

    @AssistedFactory
    interface PricingViewModelFactory {
        fun create(
            forwardingRequest: ForwardingRequest?,
            isBackToPrevious: Boolean
        ): PricingViewModel
    }

}
