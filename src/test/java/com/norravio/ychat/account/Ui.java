package com.norravio.ychat.account;

import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the account tests: what the user taps and reads, and a chat frame as the IM server sends it. */
public final class Ui {
    private Ui() {
    }

    /** Grants the permissions the manifest asks for (the login screen closes when one is denied). */
    public static void grant() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** The view showing exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row or button that shows this text. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** The text of the latest toast (ToastUtils shows its own view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    /** A single-chat text message frame from one user to another, as the IM server delivers it. */
    public static String textFrame(String transactionId, String from, String to, long serverTime) {
        JSONObject tcp = new JSONObject();
        tcp.put("ServiceType", "message");
        tcp.put("TransactionID", transactionId);
        tcp.put("MsgSender", from);
        tcp.put("MsgReceiver", to);
        tcp.put("TargetType", "single");
        tcp.put("SendTime", System.currentTimeMillis());
        tcp.put("ServerTime", serverTime);
        JSONObject message = new JSONObject();
        message.put("messageType", "text");
        message.put("transactionID", transactionId);
        message.put("data", "{\"text\":\"" + transactionId + "\"}");
        JSONObject svc = new JSONObject();
        svc.put("message", message);
        svc.put("sender", JSONObject.parseObject("{\"userCode\":\"" + from + "\",\"name\":\"" + from + "\"}"));
        svc.put("receiver", JSONObject.parseObject("{\"userCode\":\"" + to + "\"}"));
        JSONObject frame = new JSONObject();
        frame.put("TcpCont", tcp);
        frame.put("SvcCont", svc);
        return frame.toJSONString();
    }
}
