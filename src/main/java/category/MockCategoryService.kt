/*
 * Parses category DTO lists from JSON, either from the bundled raw resource category_config or
 * from a stream opened on a URL through Firebase Performance's wrapper, and emits each list as one
 * successful Result. Both flows are cold, so every collection rereads the source. Read and parse
 * errors propagate as exceptions, never as Result.failure. The TypeToken subclasses keep the
 * List<CategoryDto> element type available to Gson at runtime.
 */
package category

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talnenor.universal.R
import com.talnenor.universal.data.reactor.dto.CategoryDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.InputStreamReader
import java.net.URL

class MockCategoryService(private val context: Context) : CategoryService {
    private class CategoryListTypeToken : TypeToken<List<CategoryDto>>()
    override fun getCategories(): Flow<Result<List<CategoryDto>>> = flow {
        val stream = context.resources.openRawResource(R.raw.category_config)
        /**
         * Closing the reader through use also closes the underlying stream.
         */
        val value = InputStreamReader(stream).use { reader ->
            Gson().fromJson<List<CategoryDto>>(reader, CategoryListTypeToken().type)
        }
        emit(Result.success(value))
    }

    override fun getCategoryFromFile(url: String): Flow<Result<List<CategoryDto>>> = flow {
        val stream = FirebasePerfUrlConnection.openStream(URL(url))
        val value = InputStreamReader(stream).use { reader ->
            Gson().fromJson<List<CategoryDto>>(reader, CategoryFileListTypeToken().type)
        }
        emit(Result.success(value))
    }

    private class CategoryFileListTypeToken : TypeToken<List<CategoryDto>>()
}
