/*
 * Contract for fetching one Product by the given id.
 */
package usecase2

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Product

interface GetProductUseCase : UseCase<Product, GetProductUseCase.Params> {
    data class Params(val id: String)
}
