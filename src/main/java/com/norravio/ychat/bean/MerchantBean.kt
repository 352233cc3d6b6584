/*
 * Merchant record with creator, customer and user codes, names and logos, coordinates as strings
 * and a numeric creation time.
 */
package com.norravio.ychat.bean

class MerchantBean {
    var createDt: Long = 0
    var id = 0
    var contact: String = ""
    var createCode: String = ""
    var createName: String = ""
    var customerCode: String = ""
    var customerName: String = ""
    var customerLogo: String = ""
    var userLogo = ""
    var userName = ""
    var userCode = ""
    var latitude = ""
    var longitude = ""
    var phone = ""
}
