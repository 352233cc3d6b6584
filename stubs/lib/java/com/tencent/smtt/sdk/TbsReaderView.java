// Stand-in for the TBS X5 SDK (com.tencent.smtt.sdk, tbssdk): the office file reader. That is a renderer
// shipped with the X5 core, which is not here (the served jar's own TbsReaderView throws in its
// constructor), so this empty view accepts no file type: preOpen is false and the reading screen shows
// its "cannot open" dialog.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /** Whether files of this type can be opened: never, there is no renderer. */
    public boolean preOpen(String fileExt, boolean unused) {
        return false;
    }

    public void openFile(Bundle args) {
    }

    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
