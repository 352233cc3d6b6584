/*
 * Shows a hold-to-record voice panel. Pressing starts a MediaRecorder writing AAC audio in an
 * MPEG-4 file under the app's files/voice folder, sliding switches between the send and cancel
 * looks, and lifting stops the recording. On lift the file and its length in seconds go to the
 * registered onRecordSuccess callback only if the last state was send. Each move event also
 * schedules a volume frame one second later and checks the 60-second limit. The recorder,
 * startTime and isStartAudio are shared across these steps, so startRecord must run before
 * stopRecord can deliver anything.
 */
package com.norravio.ychat.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.norravio.ychat.R;
import com.norravio.ychat.databinding.ChatVoiceLayoutBinding;
import com.norravio.ychat.ui.App;

import java.io.File;
import java.io.IOException;

public class ChatVoiceLayout extends FrameLayout{
    private final String TAG = ChatVoiceLayout.class.getSimpleName();
    private Context context;
    private ChatVoiceLayoutBinding binding;
    private MediaRecorder recorder;
    private File voiceFile;
    private boolean isStartAudio = false;
    private long startTime;
    /**
     * Recording limit in seconds, used both for the countdown text and the automatic stop.
     */
    private int allTime = 60;//录音时长为60秒
    private Handler formatHandle = new Handler();
    private Handler decibelHandle = new Handler();



    //动画
    private final int MOVE_UP = 0;// 手指不在平移区
    private final int MOVE_DOWN = 1;// 手指在平移区
    /**
     * -1 is neither MOVE_UP nor MOVE_DOWN: setVoiceStatus shows it as cancel, and stopRecord
     * delivers nothing for it.
     */
    private int moveState = -1;// 开始是录音状态

    //对应的动画资源
    private int[] recordRes = new int[]{R.mipmap.icon_ly_1, R.mipmap.icon_ly_2, R.mipmap.icon_ly_3, R.mipmap.icon_ly_4};
    private int[] cancels = new int[]{R.mipmap.icon_ly_red_1, R.mipmap.icon_ly_red_2, R.mipmap.icon_ly_red_3, R.mipmap.icon_ly_red_4};
    /**
     * Points at one of the two four-frame sets; calcDecibelValue indexes it with 0 to 3.
     */
    private int[] selected = recordRes;

    private float defaultHeight;
    /**
     * Press button height in pixels, used as the slide distance that switches to cancel.
     */
    private int pressHeight;

    private onRecordSuccess mOnRecordSuccess;

    public ChatVoiceLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ChatVoiceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatVoiceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chat_voice_layout, this, true);
        initListener();

        // The height is known only after layout, and this listener updates it again on every later
        // layout pass.
        binding.imgPress.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            pressHeight = binding.imgPress.getHeight();
            Log.e(TAG, "底部按钮高度: "+pressHeight );
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Y of the press point in this view's coordinates; moves are measured from it.
            defaultHeight = Math.abs(event.getY());
            Log.e(TAG, "默认高度: " + defaultHeight);
            startRecord();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float moveHeight = Math.abs(event.getY());
            Log.e(TAG, "移动时的高度：" + moveHeight);

            // The send state holds while the finger stays within the button height of where it
            // pressed; otherwise the state is cancel.
            if (Math.abs(event.getY() - defaultHeight) <= pressHeight) {
                moveState = MOVE_UP;
            } else {
                moveState = MOVE_DOWN;
            }

            // Each move refreshes the look, schedules another volume frame and checks the time
            // limit; none of this runs while the finger stays still.
            setVoiceStatus();
            calcDecibelValue();
            computerTime();

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //停止录音
            stopRecord();
        }
        // Later MOVE and UP events reach this view only if super reports the DOWN as handled, as
        // it does when the view is clickable.
        return super.onTouchEvent(event);
    }

    private void setVoiceStatus() {
        if (moveState == MOVE_UP) {
            selected = recordRes;
            binding.tvTips.setText("松开 发送");
            binding.flVolume.setBackground(context.getDrawable(R.drawable.icon_recording_spectrum));
            binding.imgPress.setImageResource(R.mipmap.icon_voice_play);
        } else {
            selected = cancels;
            binding.tvTips.setText("松开 取消");
            binding.flVolume.setBackground(context.getDrawable(R.drawable.icon_recording_spectrum_failed));
            binding.imgPress.setImageResource(R.mipmap.icon_voice_cancel);
        }
    }

    private int getRecordTime() {
        // Whole seconds since startTime, truncated: 2.9 s gives 2.
        long time = (System.currentTimeMillis() - startTime) / 1000;
        return (int) time;
    }

    private void startRecord() {
        try {
            // stopRecord releases the recorder and sets it to null, so each press normally builds
            // a new one here.
            if (recorder == null) {
                recorder = new MediaRecorder();
            }
            /*setAudioSource/设置麦克风*/
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            /*设置输出格式*/
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            /*设置音频编码*/
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            //创建音频文件夹
            String voiceSrc = App.context.getFilesDir() + "/voice";
            File tempF = new File(voiceSrc);
            if (!tempF.exists()) {
                tempF.mkdirs();
            }

            //创建音频文件
            String name = "yChat_" + System.currentTimeMillis() + ".mp4";
            //这里的目录是device中data/data/包名/files目录
            voiceFile = new File(tempF, name);
            Log.e(TAG, "initMediaRecord: " + voiceFile.getAbsolutePath());

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //指定录音文件保存路径 File 类型是 Android 8.0 新增的
                recorder.setOutputFile(voiceFile.getAbsolutePath());
            } else {
                recorder.setOutputFile(voiceFile);
            }

            //如果没有录制，就开始录制
            if (!isStartAudio) {
                isStartAudio = true;
                recorder.prepare();
                recorder.start();
            }

        } catch (IOException e) {
            e.printStackTrace();
            // Nothing is recording, so the release delivers nothing
            isStartAudio = false;
            recorder.release();
            recorder = null;
        }
        // Set even when starting failed, so durations always count from this press.
        startTime = System.currentTimeMillis();
    }

    /**
     * Stops the recorder and returns it to its idle state so it can be configured again, after
     * clearing isStartAudio.
     */
    private void reset() {
        isStartAudio = false;
        if (recorder != null) {
            recorder.stop();
            recorder.reset();
        }
    }

    private void stopRecord() {
        // Not recording (stopped at the time limit, or never started): nothing to stop or deliver.
        if (!isStartAudio) {
            return;
        }
        // Under 3 whole seconds is too short; forcing MOVE_DOWN makes the delivery check below
        // skip the callback.
        if (getRecordTime() < 3) {
            ToastUtils.showLong("录音时间太短！");
            moveState = MOVE_DOWN;
        }

        //释放资源
        if (isStartAudio) {
            isStartAudio = false;
        }
        if (recorder != null) {
            /*Stop 失败时换一个新的 MediaRecorder，保证后面的 release 能正常调用*/
            try {
                // stop throws when no valid data was captured. The failed recorder is released and
                // a fresh one stands in for the release below.
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
                recorder.release();
                recorder = null;
                recorder = new MediaRecorder();
            }

            // Whether stop succeeded or not, the recorder here is released and dropped, so the
            // next press builds a new one.
            recorder.release();
            recorder = null;
        }


        // Delivery depends on moveState as last set by a move event or by the too-short check
        // above.
        if (moveState == MOVE_UP) {
            if (mOnRecordSuccess != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    File file = new File(voiceFile.getAbsolutePath());
                    // The duration is measured again here, from startTime up to the moment of
                    // delivery.
                    mOnRecordSuccess.onRecord(file, getRecordTime());
                } else {
                    mOnRecordSuccess.onRecord(voiceFile, getRecordTime());
                }
            }
        }

        Log.e(TAG, "voicePath : " + voiceFile.getAbsolutePath());

    }

    private void calcDecibelValue() {
        // Each call posts its own frame one second later, and the frame draws only if recording is
        // still running then.
        decibelHandle.postDelayed(() -> {
            double ratio = 1;
            if (isStartAudio) {
                try {
                    // getMaxAmplitude returns the peak since its previous call, from 0 up to
                    // 32767.
                    ratio = (double) recorder.getMaxAmplitude() / 1;
                    Log.e(TAG, "all: " + recorder.getMaxAmplitude());
                    Log.e(TAG, "size: " + ratio);

                } catch (Exception e) {
                    e.printStackTrace();
                    // A random ratio in [0, 1) gives a level under about 3.01, so the frame index
                    // stays 0 to 3.
                    ratio = (float) Math.random();
                }

                double db = 0;// 分贝
                if (ratio > 0) {
                    // A peak of 999 gives 10 * log10(1000) = 30.
                    db = 10 * Math.log10(ratio + 1);
                }
                Log.e(TAG, "calcDecibelLevel: 分贝值 = " + db);
                // db is never negative, so db % 4 lies in [0, 4) and the floor picks frame 0 to 3:
                // 30 gives index 2, and the top peak 32767 gives about 45.15 and index 1.
                int index = (int) Math.floor(Math.abs(db % 4));
                Log.e(TAG, "calcDecibelValue: " + index);

                binding.imgRecordRipple.setImageResource(selected[index]);
            }
        }, 1000);

    }


    // 计算时长状态
    private boolean computerTime() {
        int recordTime = getRecordTime();

        // From 50 to 59 seconds the ripple gives way to a countdown; after 53 seconds the text
        // shows 7 seconds left.
        if (recordTime >= 50 && recordTime < allTime) {
            binding.imgRecordRipple.setVisibility(GONE);
            binding.tvTipsTime.setVisibility(VISIBLE);
            binding.tvTipsTime.setText(allTime - recordTime + "''后将自动停止录音");
            return true;

        } else if (recordTime == allTime) {
            // At exactly 60 whole seconds a move event stops the recording and drops any volume
            // frames still queued.
            stopRecord();
            decibelHandle.removeCallbacksAndMessages(null);
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops queued volume frames so none draws after the view leaves the window.
        if (decibelHandle != null)
            decibelHandle.removeCallbacksAndMessages(null);
    }

    private void initListener() {

    }

    /**
     * The callback receives the recorded file and its length in whole seconds.
     */
    public void setOnRecordSuccess(onRecordSuccess mOnRecordSuccess) {
        this.mOnRecordSuccess = mOnRecordSuccess;
    }

    public interface onRecordSuccess {
        void onRecord(File voiceFile, int time);
    }
}
