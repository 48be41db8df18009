/*
 * Drives the reminders screen against the stub server and checks what each action stores there.
 * Switches turn a reminder on or off, a dialog picks its days, and a time picker sets its time.
 * The server's reminder list for the user is read back through stored. Other tests cover day ticks
 * kept through row reuse, a failed send, an empty day list, a stale token and a time zone whose
 * offset has changed. The last two tests cover the manifest's two Firebase services: a reminder
 * push becomes a notification, and a refreshed token is written to preferences.
 */
package dalletix.com;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import dalletix.com.Activity.ChooseLogin;
import dalletix.com.Activity.HomePage_Activity;
import dalletix.com.Activity.Reminder_Activity;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22-23: the reminders screen, the reminder push and the push-token refresh. */
public class ReminderJobsTest extends AppTest {

    /**
     * Expected reminder_days for a reminder switched on without touching its days dialog.
     */
    private static final String ALL_DAYS = "Sunday, Monday, Tuesday, Wednesday, Thursday, Friday, Saturday";

    private static Store.Reminder stored(String email, String type) {
        for (Store.Reminder m : server.user(email).reminders) {
            if (m.entry_type.equals(type)) {
                return m;
            }
        }
        return null;
    }

    /** The day list of the days dialog just opened, laid out so its rows exist. */
    private static RecyclerView days(Dialog dialog) {
        RecyclerView list = dialog.findViewById(R.id.list);
        // Measuring and laying the list out makes the RecyclerView create its row views. A
        // 2000-high frame is tall enough that all seven days get a child at once.
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        assertEquals(7, list.getChildCount());
        return list;
    }

    /**
     * Row numbers are child indexes, so they match days only while every row is laid out, as
     * days() ensures.
     */
    private static void untick(RecyclerView list, int... rows) {
        for (int row : rows) {
            list.getChildAt(row).findViewById(R.id.checkbox).performClick();
        }
    }

    @Test
    public void remindersAreSetSwitchedOnAndOff() throws Exception {
        final String email = signedUpUser();
        Reminder_Activity screen = fromHome(R.id.llReminder, Reminder_Activity.class);

        // Each of the three switches creates one reminder, so the test waits for exactly three on
        // the server.
        screen.findViewById(R.id.switchBP).performClick();
        screen.findViewById(R.id.switchECG).performClick();
        screen.findViewById(R.id.switchweight).performClick();
        waitFor(() -> server.user(email).reminders.size() == 3);
        assertEquals(ALL_DAYS, stored(email, "ECG").reminder_days);
        assertEquals("Active", stored(email, "Weight").reminder_status);

        screen.findViewById(R.id.rl_bloodreminder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Rows 0 and 6 are Sunday and Saturday. Unticking them and pressing OK must store the five
        // weekdays and close the dialog.
        untick(days(dialog), 0, 6);
        dialog.findViewById(R.id.ok).performClick();
        waitFor(() -> stored(email, "BP").reminder_days.equals("Monday, Tuesday, Wednesday, Thursday, Friday"));
        assertFalse(dialog.isShowing());

        screen.findViewById(R.id.rl_bloodtimer).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The screen shows the picked local time as "7:05AM", while the server gets it converted
        // to UTC as "hh:mm a" in US format. With a system zone of UTC+2, for example, the stored
        // value is "05:05 AM".
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sent in UTC.
        final String utc = LocalDate.now().atTime(LocalTime.of(7, 5)).atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
        waitFor(() -> stored(email, "BP").reminder_time.equals(utc));
        assertEquals("7:05AM", text(screen, R.id.txttimeblood));

        // Switching BP off must mark only BP as Inactive and leave ECG Active.
        screen.findViewById(R.id.switchBP).performClick();
        waitFor(() -> stored(email, "BP").reminder_status.equals("Inactive"));
        assertEquals("Active", stored(email, "ECG").reminder_status);

        // A freshly opened screen must show the switch states and BP days that were stored before.
        Reminder_Activity again = fromHome(R.id.llReminder, Reminder_Activity.class);
        assertFalse(((Switch) again.findViewById(R.id.switchBP)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.switchECG)).isChecked());
        assertEquals("Monday, Tuesday, Wednesday, Thursday, Friday", text(again, R.id.txtblood));
    }

    @Test
    public void fetchedReminderTimeIsThePickedTime() throws Exception {
        // The default zone is saved here and restored in the finally block, so later tests run in
        // the usual zone.
        TimeZone zone = TimeZone.getDefault();
        // Singapore's clocks were UTC+7:30 on the epoch day and are UTC+8 today.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"));
        try {
            final String email = signedUpUser();
            Reminder_Activity screen = fromHome(R.id.llReminder, Reminder_Activity.class);
            screen.findViewById(R.id.switchBP).performClick();
            waitFor(() -> stored(email, "BP") != null);
            screen.findViewById(R.id.rl_bloodtimer).performClick();
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(7, 5);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // 7:05 at UTC+8 is 23:05 UTC on the previous day, so the server holds "11:05 PM".
            waitFor(() -> stored(email, "BP").reminder_time.equals("11:05 PM"));
            // Converting 11:05 PM back with the +7:30 epoch-day offset would give 6:35 AM. The
            // reopened screen must show 7:05 AM, with a space in this format.
            assertEquals("7:05 AM", text(fromHome(R.id.llReminder, Reminder_Activity.class), R.id.txttimeblood));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aDayUntickedStaysSoWhenItsRowScrollsAway() throws Exception {
        signedUpUser();
        Reminder_Activity screen = Robolectric.buildActivity(Reminder_Activity.class).setup().get();
        settle();
        // Each pair is the row that opens a days dialog and the text view that then lists the
        // chosen days.
        int[][] lists = {{R.id.rl_bloodreminder, R.id.txtblood}, {R.id.rl_ecgreminder, R.id.ecgdays}, {R.id.rl_weightreminder, R.id.txtweight}};
        for (int[] days : lists) {
            screen.findViewById(days[0]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog three rows high: Sunday's row is reused for the later days.
            RecyclerView list = dialog.findViewById(R.id.list);
            list.measure(0, 0);
            // A list three rows high creates only three children, so scrolling must reuse the view
            // holders.
            list.layout(0, 0, 600, 3 * list.getChildAt(0).getHeight());
            untick(list, 0);
            // Scrolling to the end recycles Sunday's row for a later day. Sunday must still be
            // left out of the saved text.
            list.scrollBy(0, 2000);
            dialog.findViewById(R.id.ok).performClick();
            assertEquals("Monday, Tuesday, Wednesday, Thursday, Friday, Saturday", text(screen, days[1]));
        }
    }

    @Test
    public void aReminderThatCannotBeSentEndsItsProgress() throws Throwable {
        signedUpUser();
        final Reminder_Activity screen = Robolectric.buildActivity(Reminder_Activity.class).setup().get();
        settle();
        // The latest dialog after start-up is taken as the screen's progress dialog, and the same
        // instance must show again for the switch's request.
        final Dialog progress = ShadowDialog.getLatestDialog();
        // Inside offline the request fails, so the progress must close and an "Error" toast must
        // appear.
        offline(() -> {
            screen.findViewById(R.id.switchBP).performClick();
            assertTrue(progress.isShowing());
            settle();
            assertFalse(progress.isShowing());
            assertEquals("Error", ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void noDaysIsRefusedAndAStaleSessionLogsOut() throws Exception {
        String email = signedUpUser();
        Reminder_Activity screen = Robolectric.buildActivity(Reminder_Activity.class).setup().get();
        settle();

        screen.findViewById(R.id.rl_bloodreminder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With all seven days unticked, OK is refused with a toast and the dialog stays open.
        untick(days(dialog), 0, 1, 2, 3, 4, 5, 6);
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Please select BP Reminder days", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();

        Switch bp = screen.findViewById(R.id.switchBP);
        // The toast record is reset so the next assertion sees a toast raised by the switch click
        // alone.
        ShadowToast.reset();
        // Switching BP on with no days is refused: the switch stays off and, after settle, the
        // server holds no reminder.
        bp.performClick();
        assertEquals("Please select BP Reminder days", ShadowToast.getTextOfLatestToast());
        assertFalse(bp.isChecked());
        settle();
        assertTrue(server.user(email).reminders.isEmpty());

        Context c = context();
        // With a token the server will not accept, the new screen's load ends in an "Error!"
        // alert. Pressing OK must open ChooseLogin and clear the logged-in flag.
        SharedPrefrences.set_user_token(c, "stale");
        Reminder_Activity stale = Robolectric.buildActivity(Reminder_Activity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error!", shadowOf(error).getTitle().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        started(stale, ChooseLogin.class);
        assertFalse(SharedPrefrences.get_loginbool(c));
    }

    /**
     * The reminder JSON travels as a string under the "data" key of the message.
     */
    private static RemoteMessage push(String data) {
        return new RemoteMessage("reminders", Collections.singletonMap("data", data));
    }

    private static List<Notification> notifications() {
        // Reads every notification posted through the Robolectric shadow of the notification
        // manager.
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The service the manifest registers for a Firebase intent action. */
    private static String registered(String action) {
        // The query is limited to this app's package, and the first matching service is taken.
        List<ResolveInfo> services = context().getPackageManager().queryIntentServices(
                new Intent(action).setPackage(context().getPackageName()), 0);
        return services.get(0).serviceInfo.name;
    }

    @Test
    public void reminderPushShowsANotificationAndARefreshedTokenIsStored() throws Exception {
        assertEquals(MyFirebaseMessagingService.class.getName(), registered("com.google.firebase.MESSAGING_EVENT"));
        assertEquals(MyFirebaseInstanceIDService.class.getName(), registered("com.google.firebase.INSTANCE_ID_EVENT"));

        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The notification title comes from reminder_entry_type and its text from message. Tapping
        // it opens HomePage_Activity.
        service.onMessageReceived(push("{\"user_info\": {\"user_id\": \"7\", \"device_token\": \"t\", \"device_type\": \"android\","
                + " \"message\": \"Time to check your blood pressure\", \"reminder_entry_type\": \"BP\"}}"));
        Notification shown = notifications().get(0);
        assertEquals("BP", shadowOf(shown).getContentTitle().toString());
        assertEquals("Time to check your blood pressure", shadowOf(shown).getContentText().toString());
        assertEquals(HomePage_Activity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        Context c = context();
        // The stored token is blanked first, so the assertion below shows that onTokenRefresh
        // wrote the current one.
        SharedPrefrences.set_gcmid(c, "");
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        assertEquals(FirebaseInstanceId.getInstance().getToken(), SharedPrefrences.get_gcmid(c));
    }

    @Test
    public void pushWithoutUserInfoShowsNothing() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(push("{\"message\": \"no user_info\"}"));
        // Neither a payload without user_info nor a message with no data may post a notification.
        service.onMessageReceived(new RemoteMessage("reminders", null));
        assertTrue(notifications().isEmpty());
    }
}
