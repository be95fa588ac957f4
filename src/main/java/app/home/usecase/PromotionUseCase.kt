package app.home.usecase

import app.content.GetPromotionsUseCase
import app.provider.ProviderHolder

class PromotionUseCase(
    private val reactorPromotionRepository: PromotionRepository,
    override val dispatcherProvider: ProviderHolder,
) : GetPromotionsUseCase {

    /**
     * Promotions are requested for params.dayOfWeek; any failed result surfaces as
     * HaveNoHotDealException.
     */
    override fun createFlow(params: GetPromotionsUseCase.PromotionParams) =
        HotDealFlow(
            reactorPromotionRepository
                .getPromotions(params.dayOfWeek)
        )

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
