/*
 * Catches any uncaught exception in the process and builds a text report of the device model and
 * brand, SDK level, app version and stack trace. It writes the report to a timestamped text file
 * under bm/log on external storage, then passes the exception to the handler that was the default
 * before. The shared instance only handles crashes once init has been called with a Context.
 * Before each write, every file in the log folder is deleted if the folder holds more than fifty
 * entries. Exceptions while building or saving the report are caught inside those steps, so the
 * earlier handler is still called.
 */
package com.norravio.ychat.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyCrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "MyCrashHandler";
    /**
     * Created eagerly and returned by getInstance; its fields stay null until init runs.
     */
    private static MyCrashHandler myCrashHandler = new MyCrashHandler();//单例模式
    private Context mContext;
    /**
     * Holds the default handler in place before init, or null if there was none, in which case
     * handling stops after the report is saved.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static MyCrashHandler getInstance() {
        return myCrashHandler;
    }

    public void init(Context context) {
        this.mContext = context;
        // Takes the place of the default handler installed before, for every thread in the process,
        // and hands each crash on to it after saving the report.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {//系统错误回调的方法
        // The report is built, logged and saved before delegating, because the earlier handler may
        // end the process.
        String crashStr = parseCrash(e);
        Log.e(TAG, "uncaughtException: " + crashStr);
        saveSdCard(crashStr);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }

    /**
     * If any exception occurs while reading package info, a fixed message is returned instead of
     * the report, and that message carries no stack trace.
     */
    private String parseCrash(Throwable e) {

        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            int sdkInt = Build.VERSION.SDK_INT;//获取版本号
            String release = Build.VERSION.RELEASE;
            String model = Build.MODEL;//手机型号
            String brand = Build.BRAND;//手机名称

            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // The stack trace is printed into the in-memory writer so that it can be appended to
            // the report as plain text.
            e.printStackTrace(printWriter);
            String errorStr = "\n" +
                    "Mobile" + "型号：" + model + "\n" +
                    "MobileName" + "：" + brand + "\n" +
                    "SDK版本：" + sdkInt + "\n" +
                    "版本名称：" + versionName + "\n" +
                    "版本号：" + versionCode + "\n" +
                    "异常信息：" + stringWriter.toString();

            printWriter.flush();
            printWriter.close();
            return errorStr;
        } catch (Exception e2) {
            return "解析Crash错误：parseCrash()出错。";
        }
    }

    private void saveSdCard(String crashStr) {
        try {
            //内存卡是不是准备好
            String state = Environment.getExternalStorageState();

            // Nothing is written unless storage is mounted and writable, for example when it is
            // removed or shared.
            if (!state.equals(Environment.MEDIA_MOUNTED)) {
                return;
            }
            //获取sd卡路径（这里取得是sd卡的公共目录的这么一个路径）
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            //在这个路径的基础上起一个文件夹，这里是测试的相关信息
            File file = new File(path, "bm" + File.separator + "log");
            //file这个文件夹不存在，就通过mkdirs创建文件夹
            if (!file.exists()) {
                file.mkdirs();
            }
            //文件数量超过上限时清空旧日志
            deleteFile(file);
            //给这个问题起个名字，用日期命名，可以防止重复
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss"); //设置文件名称格式
            //创建这么一个文件：当前文件夹路径，以及文件名加上.txt
            File file2 = new File(file, simpleDateFormat.format(new Date(System.currentTimeMillis())) + ".txt");
            //然后我们把创建好的文件写到这个文件并且保存下来
            if (!file2.exists()) {
                //创建对应的文件
                file2.createNewFile();
            }
            //保存文件的流
            //1.先把我们crash里面的文本信息，保存到输入流里面
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(crashStr.getBytes("UTF-8"));
            //2.输出流，代表输出文本的路径
            FileOutputStream fileOutputStream = new FileOutputStream(file2, true);
            //3.创建byte数组，取出输入流里面的文本信息，保存到输出流里面
            byte[] buffer = new byte[1024];
            int len = -1; //循环是否结束的标记
            //循环读取
            while ((len = byteArrayInputStream.read(buffer)) != -1) {
                //把文本写入到输出流里面
                fileOutputStream.write(buffer, 0, len);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            ///到这里文件就保存完成了
        } catch (Exception e) {
            // Write errors are only printed and not rethrown, so uncaughtException goes on to the
            // earlier handler.
            e.printStackTrace();
        }
    }

    private void deleteFile(File file) {
        // The check is strictly greater than: with 51 entries in the folder all of its files are
        // deleted, and with 50 none are.
        int deleteNum = 50;//文件数量超过该值时删除目录下全部文件
        // listFiles returns null when the path is not a readable directory, and the next line
        // guards against that.
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            if (files.length > deleteNum) {
                for (int i = 0; i < files.length; i++) {
                    // Only regular files are removed, but subfolders still count toward the
                    // threshold.
                    if (files[i].isFile()) {
                        files[i].delete();
                        Log.e(TAG, "deleteFile: " + files[i].getName());
                    }
                }
            }
        }
    }
}
