package app.core

/**
 * Device facts sent with every request, read once and kept here.
 */
object DeviceInfoCache {
    var ua: String? = null
    var imei: String? = null
    var imei1: String? = null
    var imei2: String? = null
    var imeiY: String? = null
    var imei1Y: String? = null
    var imei2Y: String? = null
    var androidId: String? = null
    var versionName: String? = null
    var osVersion: String? = null
    var deviceBrand: String? = null
    var uuid: String? = null
    var simCardStatus: String? = null
    var versionCode: String? = null
    var systemModel: String? = null
}
