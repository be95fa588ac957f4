/*
 * Use case contract yielding a single HomeConfig, parameterized by UseCase.UseCaseCompanion.
 */
package app.content

import app.usecase.UseCase
import com.talnenor.universal.domain.model.HomeConfig

interface GetHomeConfigUseCase : UseCase<HomeConfig, UseCase.UseCaseCompanion>
