/*
 * Reads a whole asset file into one string and turns a JSON array string into a list of EmojiBean
 * objects, so a caller passes the result of getAssetsJson to parseJson.
 */
package com.norravio.ychat.util

import android.content.Context
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.norravio.ychat.bean.EmojiBean
import java.io.BufferedReader
import java.io.InputStreamReader

class AssetsUtil {
    fun getAssetsJson(context: Context, jsonName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(jsonName)
                )
            )
            // Lines are appended without their line breaks, so any newlines inside the asset are
            // dropped from the result.
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            bf.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    fun parseJson(json: String): ArrayList<EmojiBean> {
        val emojiBeans = ArrayList<EmojiBean>()
        // An empty string gives an empty list without calling the parser.
        if (!StringUtils.isEmpty(json)) {
            emojiBeans.addAll(JSON.parseArray(json, EmojiBean::class.java))
        }
        return emojiBeans
    }
}
