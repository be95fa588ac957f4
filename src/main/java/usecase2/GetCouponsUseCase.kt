/*
 * Contract for listing coupon products; takes the UseCaseCompanion as params.
 */
package usecase2

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Product

interface GetCouponsUseCase : UseCase<List<Product>, UseCase.UseCaseCompanion>
