/*
 * Contract for fetching campaigns for a timed request, giving back a success or failure result.
 */
package inbox

import request.StringMapList
import request.TimedRequest
import core.SdkResult

interface CampaignRepository {
    fun fetchCampaigns(request: TimedRequest): SdkResult<StringMapList>
}
