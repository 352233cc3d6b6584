// Stand-in for AnyLayer 4.1.x's Kotlin extensions (per.goweii.anylayer, JitPack only, not served here):
// only the one the project imports.
package per.goweii.anylayer.ktx

import androidx.annotation.LayoutRes
import per.goweii.anylayer.dialog.DialogLayer

fun <T : DialogLayer> T.setContentView(@LayoutRes id: Int): T = apply { contentView(id) }
