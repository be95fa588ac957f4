package app.di4

/**
 * Built from DeepLinkModuleConfig, which holds every deep link registration shown here.
 */
val deepLinkModule: bw.a_2 = com.google.gson.internal.b_2.B0(
DeepLinkModuleConfig
)
