/*
 * Formats byte counts as readable sizes, dividing by 1024 per unit and rounding half-up to two
 * decimals; getLength gives megabytes as a number.
 */
package com.norravio.ychat.util

import java.math.BigDecimal
import java.math.RoundingMode

class KBUtil {
    /**
     * 获取文件大小
     *
     * @param size 文件字节数double类型 非kb
     */
    fun getSize(size: Double): String {
        val kiloByte = size / 1024
        // Below 1024 the raw double is printed, so 512 bytes gives "512.0Byte".
        if (kiloByte < 1) {
            return size.toString() + "Byte"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            //BigDecimal为java计算精确值的工具类
            var result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB"
        }
        // Sizes of 1024 TB and more are still shown in TB.
        val result4 = BigDecimal(teraBytes.toString())
        return result4.setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB"
    }

    fun getSize(size: Long): String = getSize(size.toDouble())

    fun getLength(size: Long): Double {
        // For example, 1572864 bytes is 1.5 MB and returns 1.5.
        val result4 = BigDecimal((size / 1024.0 / 1024.0).toString())
        return result4.setScale(2, RoundingMode.HALF_UP).toDouble()
    }
}
