package app.products.mapping

import app.sale.query.GetProductsQuery
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem

/**
 * The backend's product variants as plans. The backend sends no prices; those come from the
 * store, so price, currency and duration stay empty here. Variants without a purchase id are
 * left out.
 */
object ProductDataMapper {
    fun map(data: GetProductsQuery.Data): List<ProductPlanItem> =
        data.sale?.productVariants.orEmpty().mapNotNull { variant ->
            variant.purchaseId?.let { purchaseId ->
                ProductPlanItem(
                    purchaseId = purchaseId,
                    title = variant.variantName.orEmpty(),
                    subtitle = variant.name.orEmpty(),
                    type = ProductPlanItem.TYPE_SUBSCRIPTION,
                    price = 0.0,
                    currency = "",
                    duration = 0,
                )
            }
        }
}
