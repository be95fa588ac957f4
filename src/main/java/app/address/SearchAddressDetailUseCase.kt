/*
 * Use-case contract mapping a place id string to its address detail.
 */
package app.address

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.SearchAddressDetail

interface SearchAddressDetailUseCase : UseCase<SearchAddressDetail, String>
