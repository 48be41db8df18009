/*
 * Turns incoming Firebase data messages into a single system notification. onMessageReceived drops
 * messages whose data map is empty and passes the rest to setDataForSimpleNotification. That
 * method parses a nested JSON payload and builds a notification whose tap opens HomePage_Activity.
 * It then calls sendNotification to post it. The manager and builder are kept in fields, so
 * sendNotification relies on being called only after that setup has filled them.
 */
package dalletix.com;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.Activity.HomePage_Activity;
import dalletix.com.Retro_Model.user_infoResponse;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessag) {
        Log.e("notif dle------/", "From: " + remoteMessag.getFrom());
        Log.e(TAG, "Message data payload: " + remoteMessag.getData());
        // Check if message contains a data payload.
        if (remoteMessag.getData().size() > 0) {
            Log.e(TAG, "Message data payload: " + remoteMessag.getData());
            Log.e("remoteMessage:: "+remoteMessag, TAG);
            Log.e("data:: "+remoteMessag.getData(), TAG);
            Map message = remoteMessag.getData();
            Log.e("Map data:: "+message, TAG);
            setDataForSimpleNotification(message);
        }
    }

    public static String cancl;
    private NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;
    Intent intent;

    String destinationLatitude, sourceLatitude, rideRequestId, sourceLongitude, message, tag, title, destlongi;
    private int currentNotificationID = 0;
    String rideRequestIdnew="";
    /**
     * Expects the map to hold a "data" entry whose text is a JSON object with a "user_info" entry,
     * itself JSON text holding user_id, device_token, device_type, message and
     * reminder_entry_type. JSONObject.get throws JSONException for any missing key, which the
     * catch below prints, so no notification appears. The last four constructor arguments are
     * empty strings.
     */
    private void setDataForSimpleNotification(Map<String, String> message)
    {
        JSONObject data = new JSONObject(message);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        try {
            String dataString = data.get("data").toString();
            JSONObject passData = new JSONObject(dataString);
            JSONObject user_info = new JSONObject(passData.get("user_info").toString());
            user_infoResponse userinfo = new user_infoResponse(
                    user_info.get("user_id").toString(),
                    user_info.get("device_token").toString(),
                    user_info.get("device_type").toString(),
                    user_info.get("message").toString(),
                    user_info.get("reminder_entry_type").toString(),"","","","");

                    Log.e("tag", userinfo.getMessage());

                Bitmap icon = BitmapFactory.decodeResource(getResources(),R.drawable.app_icon);

                // reminder_entry_type becomes the title and message the body; the channel ID must
                // match the one sendNotification creates, or Android O and later will not show the
                // notification.
                notificationBuilder = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.app_icon)
                        .setLargeIcon(icon)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentTitle(userinfo.getReminder_entry_type())
                        .setContentText(userinfo.getMessage())
                        .setChannelId("my_channel_01");
                Intent notificationIntent = new Intent(this, HomePage_Activity.class);
                // The request code is the current time in milliseconds cast to int, so calls made
                // in different milliseconds use different codes.
                PendingIntent pi = PendingIntent.getActivity(this, (int)System.currentTimeMillis(), notificationIntent, 0);
                notificationBuilder.setContentIntent(pi);
                sendNotification();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void sendNotification()
    {
        // Channels exist only from Android O; creating a channel whose ID already exists adds no
        // second one, so repeating this on every message still leaves a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "my_channel_01";
            CharSequence channelName = "MziGo";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = notificationBuilder.build();
        // Auto-cancel removes the notification when it is tapped, and the default sound is added
        // on top of whatever defaults the builder set.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        currentNotificationID++;
        // With a fixed ID of 1, each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(1, notification);
    }
}
