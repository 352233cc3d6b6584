package com.norravio.ychat.bean

class OrganBean {
    /**
     * id : 45
     * logo :
     * name : 人事行政部
     * code : 0321005
     * parentCode : 0321
     * phone :
     * type : 1
     */
    var id: String = ""
    var logo: String = ""
    var name: String = ""
    var code: String = ""
    var parentCode: String = ""
    var phone: String = ""
    var type: String = ""

    /**
     * Child organs nest recursively as a tree. It is null unless set, so check it before walking.
     */
    var childrens:ArrayList<OrganBean>? = null
}
