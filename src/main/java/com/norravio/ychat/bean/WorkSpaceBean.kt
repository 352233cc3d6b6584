/*
 * Holds one workspace menu entry as plain mutable fields, and entries link into a tree through
 * childrens.
 */
package com.norravio.ychat.bean

import java.util.ArrayList

class WorkSpaceBean {
    /**
     * id : 系统生成的主键ID
     * description : 描述
     * visible : 是否可见
     * menuOrder : 在同级中的顺序
     */
    var creator: String = ""
    var id: Long = 0
    var description: String = ""
    var visible: String = ""
    var menuOrder: Int = 0
    var iconUrl: String = ""
    var link: String = ""
    var menuCode: String = ""
    var menuType: String = ""
    var name: String = ""
    var parentCode: String = ""
    var seq: Int = 0
    /**
     * Starts as null, not an empty list, so callers must check for null before iterating.
     */
    var childrens: ArrayList<WorkSpaceBean>? = null
}
