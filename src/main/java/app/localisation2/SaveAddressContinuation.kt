/*
 * When invoked with an earlier Result, it ignores that result and reloads product content.
 */
package app.localisation2

class SaveAddressContinuation(private val dispositionSetupUseCase: DispositionSetupUseCase) {
    suspend operator fun invoke(result: Result<*>) =
        dispositionSetupUseCase.productContentRepository.loadContent()
}
