/*
 * Use case contract typed on a list of OpeningTime.Advanced, with Params carrying hut id, sector
 * and disposition type.
 */
package app.hut.disposition

import com.talnenor.universal.domain.model.OpeningTime
import app.usecase.UseCase

interface Disposition2 : UseCase<List<OpeningTime.Advanced>, Disposition2.Params> {
    data class Params(val hutId: String, val sector: String, val dispositionType: String)
}
