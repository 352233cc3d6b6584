/*
 * Emoji value whose equality and hash use all four string fields.
 */
package com.norravio.ychat.bean

class EmojiBean{
    var code = ""
    var name = ""
    var icon = ""
    var category = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals an EmojiBean.
        if (javaClass != other?.javaClass) return false

        other as EmojiBean

        if (code != other.code) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (category != other.category) return false

        return true
    }

    /**
     * Combines the same four fields with multiplier 31, so equal beans always hash equally.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + category.hashCode()
        return result
    }


}
