/*
 * Empty view model for the scan screen; it adds nothing to BaseViewModel.
 */
package com.norravio.ychat.ui.main.message.scan

import com.norravio.ychat.base.BaseViewModel

class ScanViewModel:BaseViewModel() {
}
