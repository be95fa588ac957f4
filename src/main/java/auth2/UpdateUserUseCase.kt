/*
 * UseCase typed on Unit and UpdateUserParams, which wraps one User and prints as Params(user=...).
 */
package auth2

import app.usecase.UseCase
import com.talnenor.universal.domain.model.User

interface UpdateUserUseCase : UseCase<Unit, UpdateUserUseCase.UpdateUserParams> {

  data class UpdateUserParams(
    val user: User
  ) {
    override fun toString(): String = "Params(user=$user)"
  }
}
