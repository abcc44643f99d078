package pl.lanvovio.dietandtraining.pricing.data.product.data.model

import pl.lanvovio.dietandtraining.domain.common.domain.network.AppError

/**
 * The cause may be null; AppError needs one, so a null cause is replaced by a plain one.
 */
class ProductsNotLoadedError(
    cause: Throwable?,
) : AppError(cause ?: RuntimeException("Products not loaded"))
