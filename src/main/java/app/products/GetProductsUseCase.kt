/*
 * Use case contract that fetches product content for a list of product ids.
 */
package app.products

import app.usecase.UseCase
import com.talnenor.universal.domain.model.ProductContent

interface GetProductsUseCase : UseCase<List<ProductContent>, GetProductsUseCase.Params> {
    data class Params(val ids: List<String>)
}
