package app.advertising

import ou.d_2

object AdvertisingIdConstants {

    /**
     * One instance shared by the whole process, created with false.
     */
    val advertisingIdConfig = d_2(false)
}
