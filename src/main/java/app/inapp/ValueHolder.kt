/*
 * Pairs a value with an offset: a string, a zero-filled byte array of the given size, or
 * ResultCode.SUCCESS with offset 0.
 */
package app.inapp

class ValueHolder {
   var value: Any? = null
   var offset: Int = 0
   constructor(advertisingId: String, offset: Int) {
      this.value = advertisingId
      this.offset = offset
   }

    constructor(i: Int) {
        value = ByteArray(i)
        offset = 0
    }

    constructor() {
       value = ResultCode.SUCCESS
    }

}
