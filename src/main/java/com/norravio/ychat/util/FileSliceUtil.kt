/*
 * Uploads one local file to the server in fixed-size slices, one at a time, then asks the server
 * to join them. sliceFileCount must be read first, since it sets count and length; getSplitFile
 * with offset 0 and index 0 then starts the chain. Each step copies one byte range into a sibling
 * .part file, uploads it, deletes it, records the server's name for it and, on success, cuts the
 * next range from where the last one ended. Once all names are in, merge() posts them and hands
 * the returned visit URL to callBack. Any failure ends the chain with false.
 */
package com.norravio.ychat.util

import android.util.Base64
import android.util.Log
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.norravio.ychat.bean.FileSliceBean
import com.norravio.ychat.listener.UploadListener
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.security.MessageDigest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.internal.and

class FileSliceUtil(private val targetFile: File, private val uploadListener: UploadListener,val callBack: SimpleHttpCallBack<String>) {
    val TAG="fileSliceUtil"
    /**
     * 60 * 1024 * 1024 / 2 is 31457280 bytes, a multiple of the 1024-byte copy buffer, so in
     * getWrite each slice ends on a buffer boundary.
     */
    var cutSize : Int = 60 * 1024 * 1024 / 2 // 30M

    /** 文件总长度 */
    var length: Long = 0

    /**
     * Server-side names of uploaded slices, in upload order; merge() starts when its size reaches
     * count, and merge() sends the list as sections.
     */
    var sliceFileName: ArrayList<String> = ArrayList();

    /** 总共分割几次 */
    var count = 0;

    /**
     * 文件大小 字节形式
     */
    val sliceFileCount: Int get() {
        // Ceiling division: a 73400320-byte file over 31457280 leaves 10485760, so count is 2 + 1
        // = 3; an empty file gives 0, and getSplitFile then matches no branch.
        count = if (targetFile.length() % cutSize == 0L)
            (targetFile.length() / cutSize).toInt()
        else
            (targetFile.length() / cutSize + 1).toInt()

        Log.e(TAG, "总分割几次: $count")
        val randomFile = RandomAccessFile(targetFile, "r")
        try {
            // 文件长度，字节数
            length = randomFile.length()
            Log.e(TAG, "文件总的大小: " + targetFile.length())
        } catch (e: Exception) {
            ToastUtils.showLong("没有找到文件")
            e.printStackTrace()
        } finally {
            try {
                randomFile.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return count
    }

    /**
     * 文件分割
     * offSet 每次分割的开始位置
     * startIndex 分割的第几次
     */
    fun getSplitFile(offSet: Long, startIndex: Int) {

        //跳过已经分割的部分，从分割点后面继续分割
        if (startIndex == count - 1) {
            //最后部分文件
            Log.e(TAG, "最后一次切片开始位置: " + offSet)
            Log.e(TAG, "最后一次切片结束位置: " + length)
            // The last slice always runs to length, so it may be shorter than cutSize; with count
            // 1, index 0 takes this branch.
            getWrite(startIndex, offSet, length)
        } else if (startIndex < count - 1) {
            // Slice i ends at cutSize * (i + 1), e.g. index 1 ends at 62914560; progress is
            // reported with that end before the slice is written. An index at or past count does
            // nothing.
            val end = cutSize.toLong() * (startIndex + 1)
            uploadListener.onRequestProgress(end,length)
            Log.e(TAG, "第" + startIndex + "次切片开始位置: " + offSet)
            Log.e(TAG, "第" + startIndex + "次切片结束位置: " + end)
            getWrite(startIndex, offSet, end)
        }
    }

    /**
     * 分割读写
     */
    private fun getWrite(index: Int, begin: Long, end: Long) {
        val targetPath = targetFile.absolutePath
        // Everything before the extension, e.g. /sdcard/v.mp4 gives /sdcard/v, so slices become
        // /sdcard/v_0.part, /sdcard/v_1.part and so on next to the source.
        val fileName = targetPath.split(suffixName(targetFile))[0]
        try {
            val randomFIle = RandomAccessFile(targetFile, "r")
            // 分割文件的名字 xxx_0.part,xxx_1.part,xxx_2.part ...
            val splitFile = File(fileName+"_"+Integer.toString(index) + ".part")
            val raf = RandomAccessFile(splitFile, "rw")

            val b = ByteArray(1024)
            //移动到 offset 位置读取文件
            randomFIle.seek(begin)
            while (true) {
                val len = randomFIle.read(b)
                // Because begin and end are multiples of 1024, the buffer that lands exactly on
                // end is still written, and the next read passes end and is dropped, so a slice
                // holds bytes begin up to end.
                if (len == -1 || randomFIle.filePointer > end) {
                    //读完或超出分割末尾，退出
                    break
                }
                raf.write(b, 0, len)
            }
            randomFIle.filePointer

            randomFIle.close()
            raf.close()
            Log.e(TAG, "切片的文件路径: " + splitFile.absolutePath)

            // The next slice is cut only from this upload's callback, so only one slice is on disk
            // or in flight at a time.
            uploadFile(splitFile, end, index)

        } catch (e: Exception) {
            e.printStackTrace()
            // A read or write error ends the chain here and reports failure through callBack.
            callBack.onCallBack(false, null, ApiException.handleException(e))
        }

    }
    /**
     * 上传文件
     */
    private fun uploadFile(targetFile: File, endPointer: Long, index: Int) {
        // The whole slice is sent as one multipart part named file, carrying the local .part name.
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), targetFile)
        val body = MultipartBody.Part.createFormData("file", targetFile.getName(), requestFile)
        HttpRequest.instance.uploadSliceFile(body,object :SimpleHttpCallBack<FileSliceBean>{
            override fun onCallBack(
                isSuccess: Boolean,
                t: FileSliceBean?,
                e: ApiException?
            ) {
                super.onCallBack(isSuccess, t, e)
                //切片已发出，删除本地切片文件
                isDeleteFile(targetFile)
                // On failure or an empty body the chain stops: no further slice is cut, merge is
                // never called and the caller is told.
                if (isSuccess&&t!=null){
                    Log.e(TAG, "onNext: "+t.fileName )
                    sliceFileName.add(t.fileName)
                    // Completion is judged against count from sliceFileCount; at that point
                    // progress is reported as length of length and merge() is requested.
                    if (count == sliceFileName.size) {
                        //切割所有文件上传后，进行文件合并
                        uploadListener.onRequestProgress(length,length)
                        merge()

                    } else {
                        //还有文件没切割完成，继续切割下一份文件
                        getSplitFile(endPointer, index + 1)
                    }
                } else {
                    callBack.onCallBack(false, null, e)
                }
            }
        })

    }

    fun merge(){
        // sections carries the server names in slice order; targetFileName is the original name
        // with its extension.
        HttpRequest.instance.merge(HashMap<String,Any>().apply {
            put("sections",sliceFileName)
            put("targetFileName",targetFile.name)
        },object :SimpleHttpCallBack<Any>{
            override fun onCallBack(isSuccess: Boolean, t: Any?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                //返回文件的访问路径
                if (isSuccess) {
                    // The body arrives untyped, so it is serialized back to JSON text and reparsed
                    // to read visitUrl, whose toString() goes to callBack.
                    val visitUrl = JSON.parseObject(JSON.toJSONString(t)).get("visitUrl")
                    Log.e(TAG, "onNext: " + visitUrl)
                    callBack.onCallBack(true,visitUrl.toString(), null)
                } else {
                    callBack.onCallBack(false, null, e)
                }
            }

        })
    }

    /**
     * 合并文件
     * @param fileName 合并的文件绝对路径，不含后缀名
     * @param targetFile 被分割的原文件
     * @param cutSize 分割的大小 bytes
     */
    fun merge(fileName: String, targetFile: File, cutSize: Long) {
        //获得分割文件的个数
        val splitFileCount = if (targetFile.length() % cutSize == 0L)
            (targetFile.length() / cutSize).toInt()
        else
            (targetFile.length() / cutSize + 1).toInt()

        // The same ceiling count and prefix rule as the upload path let this find the .part files
        // getWrite wrote, given the same cutSize.
        val filePath = targetFile.absolutePath
        // 取得分割后的文件名
        val splitFilePrefix = filePath.split(suffixName(targetFile))[0]

        var outputRaf: RandomAccessFile? = null
        try {

            val b = ByteArray(1024)
            // Output is fileName plus the source extension; slices are appended in index order and
            // each is deleted once copied.
            outputRaf = RandomAccessFile(File(fileName + suffixName(targetFile)), "rw")
            for (i in 0 until splitFileCount) {
                val splitFile = File(splitFilePrefix + "_" +Integer.toString(i) + ".part")
                val raf = RandomAccessFile(splitFile, "r")
                //读写
                while (true) {
                    val len = raf.read(b)
                    if (len == -1) {
                        break
                    }
                    outputRaf.write(b, 0, len)
                }
                isDeleteFile(splitFile)
                Log.e("TAG", "merge: "+splitFile.toString() )
            }
        } catch (e: Exception) {
            // A missing slice stops the loop; the error is only printed and the partial output is
            // kept.
            e.printStackTrace()
        } finally {
            try {
                outputRaf?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 文件的MD5码
     * @param file file
     * @return String
     */
    fun getFileMD5(file: File): String? {
        // Null for directories and missing paths; any read error below also gives null.
        if (!file.isFile) {
            return null
        }
        var digest: MessageDigest? = null
        var `in`: FileInputStream? = null
        val buffer = ByteArray(1024)
        var len = -1
        try {
            digest = MessageDigest.getInstance("MD5")
            `in` = FileInputStream(file)
            /**
             * input file into digest
             */
            while (true) {
                len = `in`.read(buffer, 0, 1024)
                if (len == -1)
                    break
                digest.update(buffer, 0, len)
            }
            `in`.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        // The 16-byte MD5 digest becomes 32 lowercase hex characters.
        return bytesToHexString(digest!!.digest())
    }

    /**
     * bytesToHexString
     * @param src byte[] data
     * @return String
     */
    fun bytesToHexString(src: ByteArray?): String? {
        val stringBuilder = StringBuilder("")

        // Null or empty input gives null, not an empty string.
        if (src == null || src.isEmpty()) {
            return null
        }

        for (i in src.indices) {
            // Masks the signed byte to 0..255, e.g. -1 becomes 255 (ff) and 10 becomes a, which
            // the next step pads to 0a, so each byte yields two characters.
            val v = src[i] and 0xFF
            val hv = Integer.toHexString(v)
            if (hv.length < 2) {
                stringBuilder.append(0)
            }

            stringBuilder.append(hv)
        }
        return stringBuilder.toString()
    }


    /**
     * 获取文件的base64编码字符
     *
     * @param file 文件
     * @return 文件的base64编码字符
     */
    fun getBase64(file: File): String? {
        val filePath=file.absolutePath
        try {
            // The whole file is buffered in memory before encoding, so memory use grows with file
            // size.
            val `is` = FileInputStream(filePath)
            val result = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            while (true) {
                val len = `is`.read(buffer)
                if (len == -1) {
                    break
                }
                result.write(buffer, 0, len)
            }

            `is`.close()
            result.close()

            val data = result.toByteArray()
            `is`.close()
            return encodeByte(data)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

    }

    fun encodeByte(buffer: ByteArray): String {
        // DEFAULT mode inserts line breaks into long output; docodeByte decodes with the same
        // mode.
        return Base64.encodeToString(buffer, Base64.DEFAULT)
    }

    /**
     * base64字符转换成byte数据
     * @param base64Token
     * @return ByteArray
     */
    fun docodeByte(base64Token: String) : ByteArray {
        return Base64.decode(base64Token, Base64.DEFAULT)
    }

    /**
     * 获取文件后缀名
     * @param file
     * @return String
     */
    fun suffixName(file: File) : String {
        val name = file.getName()
        // Returns the extension with its dot, e.g. v.mp4 gives .mp4; a name without a dot makes
        // substring throw.
        val spiltIndex = name.lastIndexOf(".")
        return name.substring(spiltIndex)
    }

    fun isDeleteFile(file: File) : Boolean {
        // Returns false when nothing was deleted; the callers here ignore the result.
        return file.delete()
    }

    fun isFileExist(file: File) : Boolean {
        return file.exists()
    }
}
