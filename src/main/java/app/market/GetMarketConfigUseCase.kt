/*
 * Declares a use case that gives the market config and takes no parameters.
 */
package app.market

import app.usecase.UseCase
import com.talnenor.universal.domain.model.MarketConfig

interface GetMarketConfigUseCase : UseCase<MarketConfig, UseCase.None>
