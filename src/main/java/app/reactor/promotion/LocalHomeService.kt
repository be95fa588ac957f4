/*
 * Reads the raw home_config resource as JSON with Gson each time the flow is collected and emits
 * it once as a successful Result; read or parse errors are thrown, not wrapped.
 */
package app.reactor.promotion

import android.content.Context
import com.google.gson.Gson
import com.talnenor.universal.R
import com.talnenor.universal.data.reactor.dto.HomeConfigDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.InputStreamReader

class LocalHomeService(private val context: Context) : HomeService {
    override fun fetchHomeConfig(): Flow<Result<HomeConfigDto>> = flow {
        val reader = InputStreamReader(context.resources.openRawResource(R.raw.home_config))
        val config = reader.use { Gson().fromJson(it, HomeConfigDto::class.java) }
        emit(
            Result.success(
                config
            )
        )
    }
}
