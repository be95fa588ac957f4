/*
 * Implements CampaignPostHandler by posting a DealItemPresenter, built from the campaign id, this
 * dispatcher and the constant 2, onto the shared concurrent handler, so postCampaign returns
 * without running the work itself.
 */
package app.campaign

import app.concurrency.ConcurrentHandlerHolder
import app.dispatch.DealItemPresenter
import app.model.CampaignEntity
import app.repository.CampaignRecord
import app.repository.Repository
import app.time.TimestampProvider

internal class CampaignDispatcher(
    val handlerHolder: ConcurrentHandlerHolder,
    val repository: Repository<CampaignEntity, CampaignRecord>,
    val timestampProvider: TimestampProvider,
) : CampaignPostHandler {
    /**
     * Only campaignId reaches the posted task; the dispatcher passes itself as the task's second
     * argument.
     */
    override fun postCampaign(campaignId: String, source: String?, type: String?) {
        handlerHolder.concurrentHandler.handler.post(
            DealItemPresenter(
                campaignId,
                this,
                2,
            ),
        )
    }
}
