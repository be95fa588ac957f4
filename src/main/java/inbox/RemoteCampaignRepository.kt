/*
 * Fetches inbox campaigns from the server. It builds a POST to v1/getAndroidInboxMessages from the
 * TimedRequest, runs it with ApiExecutor, and turns the response into an SdkResult. Successful
 * bodies go through CampaignResponseParser, so an empty or broken body still gives success with an
 * empty list. Error responses become SdkFailure with no details.
 */
package inbox

import android.os.Build
import app.utils.RequestUtils
import request.StringMapList
import request.TimedRequest
import core.SdkFailure
import core.SdkInstance
import core.SdkResult
import core.SdkSuccess
import flags.DebugFlags
import network.ApiErrorResponse
import network.ApiExecutor
import network.ApiMethod
import network.ApiResponse2
import network.ApiSuccessResponse
import org.json.JSONObject

internal class RemoteCampaignRepository(
    private val sdkInstance: SdkInstance,
    private val apiContext: ApiContext
) : CampaignRepository {

    private val responseParser = CampaignResponseParser(sdkInstance)

    private val tag = "PelroTro_5.1.0_RemoteRepository"

    override fun fetchCampaigns(request: TimedRequest): SdkResult<StringMapList> {
        sdkInstance.logger.log { "$tag fetchCampaignsFromServer() : Will fetch campaigns from server." }
        // This never throws; any problem comes back as an ApiErrorResponse.
        val response = apiContext.executeApiRequest(request)
        return when (response) {
            is ApiSuccessResponse -> {
                val campaignList = responseParser.processSuccessResponse(response.body)
                SdkSuccess(campaignList)
            }
            is ApiErrorResponse -> {
                // The error code and message are dropped, so callers only learn that the fetch
                // failed.
                SdkFailure()
            }
        }
    }

    /**
     * Because this is an ApiContext extension, instance, configuration and tag refer to the
     * context's fields, not the repository's.
     */
    private fun ApiContext.executeApiRequest(timedRequest: TimedRequest): ApiResponse2 {
        return try {
            val syncUri = RequestUtils.baseUri(instance).appendEncodedPath("v1/getAndroidInboxMessages")
                .build()
            val requestBuilder = RequestUtils.getRequestBuilder(
                syncUri,
                ApiMethod.POST,
                instance,
                configuration,
                timedRequest.networkDataEncryptionKey,
                DebugFlags.DEFAULT_FLAG
            )
            val queryParams = timedRequest.queryParams
            // The force flag, device model and last_updated time are added before the params are
            // wrapped in the body.
            queryParams.setForce(timedRequest.force)
            queryParams.params.put("model", Build.MODEL)
            queryParams.params.put("last_updated", timedRequest.lastUpdatedTime.toString())
            // The server gets all parameters nested under one query_params key.
            val bodyParams = JSONObject().put("query_params", queryParams.params)
            requestBuilder.body = bodyParams
            requestBuilder.shouldCloseConnection = timedRequest.shouldCloseConnectionAfterRequest
            val apiResponse = ApiExecutor(requestBuilder.build(), instance).execute()
            apiResponse
        } catch (throwable: Throwable) {
            // this.tag here is ApiContext's tag, so these failures are logged under that tag.
            instance.logger.log(1, throwable) { "${this.tag} fetchCampaignsFromServer() " }
            // Any throwable while building or running the request turns into an error response, so
            // fetchCampaigns returns SdkFailure.
            ApiErrorResponse(-100, "")
        }
    }

}
