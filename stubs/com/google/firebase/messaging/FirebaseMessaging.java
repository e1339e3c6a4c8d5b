// Stands in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging, not served
// here): the topics this device (this process) subscribed to, and delivery of topic messages to the
// app's own receiver service in the same process.
//
// Hook for the sending side (the backend replacement, or a test as the host):
// FirebaseMessaging.sendToTopic(topic, data) delivers a data message to every subscriber of the topic;
// here that is this device when it subscribed. On the main looper, as Android would, it looks up the
// service the manifest declares for com.google.firebase.MESSAGING_EVENT, creates it on the application
// context, calls onCreate, onMessageReceived(RemoteMessage with from "/topics/<topic>") and onDestroy.
// A "/topics/" prefix on a topic name is dropped, as Firebase does.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final String TOPIC_PREFIX = "/topics/";

    private final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topicName(topic));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (topics) {
            topics.remove(topicName(topic));
        }
        return Tasks.forResult(null);
    }

    /**
     * Sends a data message to a topic. Returns whether this device subscribed to it, in which case the
     * app's receiver service gets the message on the main looper.
     */
    public static boolean sendToTopic(String topic, Map<String, String> data) {
        String name = topicName(topic);
        synchronized (INSTANCE.topics) {
            if (!INSTANCE.topics.contains(name)) {
                return false;
            }
        }
        RemoteMessage message = new RemoteMessage(TOPIC_PREFIX + name, data);
        new Handler(Looper.getMainLooper()).post(() -> deliver(message));
        return true;
    }

    private static void deliver(RemoteMessage message) {
        Application application = ActivityThread.currentApplication();
        Intent intent = new Intent(FirebaseMessagingService.ACTION).setPackage(application.getPackageName());
        List<ResolveInfo> services = application.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            return;
        }
        try {
            Class<?> type = Class.forName(services.get(0).serviceInfo.name, true, application.getClassLoader());
            FirebaseMessagingService service = (FirebaseMessagingService) type.getDeclaredConstructor().newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(service, application);
            service.onCreate();
            try {
                service.onMessageReceived(message);
            } finally {
                service.onDestroy();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the messaging service", e);
        }
    }

    private static String topicName(String topic) {
        return topic.startsWith(TOPIC_PREFIX) ? topic.substring(TOPIC_PREFIX.length()) : topic;
    }
}
