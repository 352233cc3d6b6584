package com.norravio.ychat.bean

/**
 * All fields start empty, so an unfilled slice has result "" rather than success.
 */
class FileSliceBean {
    //上传成功返回success
    var result = ""
    //文件名
    var fileName = ""
    //文件url
    var url = ""
}
