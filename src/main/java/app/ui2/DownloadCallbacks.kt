/*
 * Download callbacks for progress, a weight-unit result, errors, purchase details and cancel;
 * every argument is nullable.
 */
package app.ui2

import profile2.WeightUnit

interface DownloadCallbacks {
    fun onProgress(progress: Int?)
    fun onResult(preferredWeightUnit: WeightUnit?)
    fun onError(throwableMessage: String?)
    fun onPurchaseDetails(
        productId: String?,
        localizedPrice: String?,
        currency: String?,
        period: String?
    )

    fun onCancel()
}
