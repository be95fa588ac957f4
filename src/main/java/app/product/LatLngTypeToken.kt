package app.product

import com.google.gson.reflect.TypeToken
import com.talnenor.universal.domain.model.localisation.LatLng

// GSON TypeToken for LatLng
class LatLngTypeToken : TypeToken<LatLng>()
