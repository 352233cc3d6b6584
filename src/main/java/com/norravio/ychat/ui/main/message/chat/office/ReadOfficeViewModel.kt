/*
 * Acts as the model type for the office document reader screen and adds nothing to BaseViewModel.
 */
package com.norravio.ychat.ui.main.message.chat.office

import com.norravio.ychat.base.BaseViewModel

class ReadOfficeViewModel:BaseViewModel() {

}
