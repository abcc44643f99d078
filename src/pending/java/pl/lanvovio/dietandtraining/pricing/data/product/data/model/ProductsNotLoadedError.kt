package pl.lanvovio.dietandtraining.pricing.data.product.data.model

import pl.lanvovio.dietandtraining.domain.common.domain.network.AppError

/**
 * The cause may be null. The second AppError argument is always 0 here.
 */
class ProductsNotLoadedError(
    cause: Throwable?,
) : AppError(cause, 0)
