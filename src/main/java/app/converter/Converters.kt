package app.converter

/**
 * Room type converters of the app database. The DAOs inline their conversions (a LatLng is stored
 * as its Gson JSON string) and only hold an instance of this class.
 */
class Converters
