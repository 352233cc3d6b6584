// Stand-in for AnyLayer 4.1.x (per.goweii.anylayer, JitPack only, not served here): the entry points.
// Layers are shown in an overlay over the current activity's decor view (see Layer).
package per.goweii.anylayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.dialog.DialogLayer;
import per.goweii.anylayer.popup.PopupLayer;

public final class AnyLayer {
    private AnyLayer() {
    }

    /** A dialog over the current foreground activity. */
    public static DialogLayer dialog() {
        return new DialogLayer(Activities.current());
    }

    /** A popup placed next to the target view, in the target's activity. */
    public static PopupLayer popup(View target) {
        Context context = target.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return new PopupLayer(context instanceof Activity ? (Activity) context : Activities.current(), target);
    }

    /**
     * Keeps the activities of the running Application, the one on top last. dialog() takes no context and the
     * project never initialises the library, so the tracker installs itself on first use: it takes the
     * Application from ActivityThread.currentApplication() (reflection: no context is at hand) and registers
     * ActivityLifecycleCallbacks on it. The activities started before that first use are read once from
     * ActivityThread's activity records. A new Application (each Robolectric test has its own) starts over.
     */
    private static final class Activities implements Application.ActivityLifecycleCallbacks {
        private static Application app;
        private static final List<Activity> stack = new ArrayList<>();
        private final Application owner;

        private Activities(Application owner) {
            this.owner = owner;
        }

        static synchronized Activity current() {
            Application now = currentApplication();
            if (now != null && now != app) {
                app = now;
                stack.clear();
                stack.addAll(startedActivities());
                now.registerActivityLifecycleCallbacks(new Activities(now));
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (!stack.get(i).isFinishing()) return stack.get(i);
            }
            return stack.isEmpty() ? null : stack.get(stack.size() - 1);
        }

        private static Application currentApplication() {
            try {
                return (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }

        /** The live activities in ActivityThread's records, resumed ones last. */
        private static List<Activity> startedActivities() {
            List<Activity> paused = new ArrayList<>();
            List<Activity> resumed = new ArrayList<>();
            try {
                Class<?> thread = Class.forName("android.app.ActivityThread");
                Object current = thread.getMethod("currentActivityThread").invoke(null);
                Field records = thread.getDeclaredField("mActivities");
                records.setAccessible(true);
                for (Object record : ((Map<?, ?>) records.get(current)).values()) {
                    Field activity = record.getClass().getDeclaredField("activity");
                    activity.setAccessible(true);
                    Activity a = (Activity) activity.get(record);
                    if (a == null || a.isFinishing()) continue;
                    Field pausedField = record.getClass().getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    (pausedField.getBoolean(record) ? paused : resumed).add(a);
                }
            } catch (Exception ignored) {
                // no records readable: the callbacks alone track activities from here on
            }
            paused.addAll(resumed);
            return paused;
        }

        private void toTop(Activity activity) {
            synchronized (Activities.class) {
                if (owner != app) return; // callbacks of an earlier Application
                stack.remove(activity);
                stack.add(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            toTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            toTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (Activities.class) {
                stack.remove(activity);
            }
        }
    }
}
