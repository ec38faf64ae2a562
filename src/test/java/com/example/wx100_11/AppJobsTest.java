/*
 * Drives the app's screens end to end in Robolectric. Each test builds activities, clicks views,
 * follows the activities they start through Screens.nextStarted, and checks shared preferences,
 * the database and written files. Screens.forgetLastTest runs before every test because each test
 * gets a fresh application, while static singletons would still hold the previous one's database.
 * The update tests run a local UpdateServer from a properties file and stop it in finally blocks,
 * so a failed assertion does not leave it running.
 */
package com.example.wx100_11;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wx100_11.activity.ActivityUserTk;
import com.example.wx100_11.activity.LoginActivity;
import com.example.wx100_11.activity.MainActivity;
import com.example.wx100_11.activity.RegisterActivity;
import com.example.wx100_11.activity.WelcomeActivity;
import com.example.wx100_11.db.GreenDaoManager;
import com.example.wx100_11.greendao.db.DaoSession;
import com.example.wx100_11.tool.RxPhotoTool;
import com.example.wx100_11.update.UpdateActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

import updateserver.UpdateServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * Properties for the local update server; with them it reports version 1.1.0 and the APK URL
     * asserted below.
     */
    private static final String SETTINGS = "stubs/update-server/update.properties";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetLastTest() throws Exception {
        Screens.forgetLastTest();
    }

    /**
     * Mode 0 is MODE_PRIVATE, so these read and write the same preference files the app uses.
     */
    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    /**
     * Waits up to five seconds for the next started activity; if none starts in time, getComponent
     * on null throws and the test fails.
     */
    private static String started() throws InterruptedException {
        return Screens.nextStarted(5000).getComponent().getClassName();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper first lets pending fragment transactions commit, so findFragmentByTag
     * sees the fragment just shown; an unknown tag gives NullPointerException.
     */
    private static View fragmentView(MainActivity main, String tag) {
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Presses the positive button of the newest AlertDialog, then runs the main-thread work that
     * the press queued.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstStartSeedsOnceThenOpensLoginOrMain() throws Exception {
        // With no isRegister flag stored, the welcome screen goes to login.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), started());
        // commit writes synchronously, so the second launch is sure to read the flag.
        prefs("register").edit().putInt("isRegister", 1).commit();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(MainActivity.class.getName(), started());
        // Both launches went through the welcome screen, yet the tables must hold 10 and 8 rows,
        // so a second start must not seed again.
        DaoSession daoSession = GreenDaoManager.getINSTANCE().getDaoSession();
        assertEquals(10, daoSession.getPipeiBeanDao().count());
        assertEquals(8, daoSession.getHuoDongBeanDao().count());
    }

    @Test
    public void loginOpensMainRegistrationAndTermsAndTogglesTheTick() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ImageView gou = login.findViewById(R.id.gou);
        // The tick starts as gou_s; the first click shows gou_n and the second brings back gou_s.
        gou.performClick();
        assertEquals(R.drawable.gou_n, shadowOf(gou.getDrawable()).getCreatedFromResId());
        gou.performClick();
        assertEquals(R.drawable.gou_s, shadowOf(gou.getDrawable()).getCreatedFromResId());
        login.findViewById(R.id.register).performClick();
        assertEquals(RegisterActivity.class.getName(), started());
        login.findViewById(R.id.yhtk).performClick();
        // nextStarted(0) checks once without waiting; building the terms activity from that intent
        // shows its text.
        ActivityUserTk terms = Robolectric.buildActivity(ActivityUserTk.class, Screens.nextStarted(0)).setup().get();
        // Index 1 skips the first visible text, so the terms text must be the second non-empty
        // TextView in layout order.
        assertTrue(Screens.texts(terms.getWindow().getDecorView()).get(1).startsWith("用户条款"));
        // Guest login opens the main screen and finishes the login screen.
        login.findViewById(R.id.login_yk).performClick();
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(login.isFinishing());
    }

    @Test
    public void updateCheckOpensTheUpdateScreenOnlyForANewerVersion() throws Exception {
        HttpServer server = UpdateServer.start(SETTINGS);
        try {
            Robolectric.buildActivity(LoginActivity.class).setup();
            // The update check answers asynchronously, so the update intent is waited for.
            Intent update = Screens.nextStarted(5000);
            assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
            assertEquals("发现新版本 1.1.0", update.getStringExtra("title"));
            assertEquals("https://version.update-check.example/app.apk", update.getStringExtra("urlApk"));
            // The main screen runs the same check and must also open the update screen.
            Robolectric.buildActivity(MainActivity.class).setup();
            assertEquals(UpdateActivity.class.getName(), started());
        } finally {
            server.stop(0);
        }
        // A second server whose file reports 1.0.0 as the current version with placeholder texts;
        // no newer version means nothing may start within two seconds.
        File newest = File.createTempFile("update", ".properties");
        Files.write(newest.toPath(), "version.vivo=1.0.0\ntitle=t\ndescription=d\napk=a.apk\n".getBytes());
        server = UpdateServer.start(newest.getPath());
        try {
            Robolectric.buildActivity(LoginActivity.class).setup();
            assertNull(Screens.nextStarted(2000));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void updateScreenAsksForStorageIgnoresBackAndInstallsTheDownload() throws Exception {
        HttpServer server = UpdateServer.start(SETTINGS);
        try {
            Intent intent = new Intent(app, UpdateActivity.class).putExtra("title", "新版本").putExtra("description", "说明")
                    .putExtra("urlApk", "https://version.update-check.example/app.apk");
            UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
            assertEquals("[新版本, 说明, 立即更新]", Screens.texts(update.findViewById(android.R.id.content)).toString());
            // The update screen asks for storage at once, using request code 11222.
            assertEquals(11222, shadowOf(update).getLastRequestedPermission().requestCode);
            // Drops the intents started so far, so the later wait sees only the installer intent.
            shadowOf(app).clearNextStartedActivities();
            update.onBackPressed();
            // Back is ignored; the update screen stays open.
            assertFalse(update.isFinishing());
            update.findViewById(R.id.click_update).performClick();
            ShadowLooper.idleMainLooper();
            // A progress dialog shows while the download runs.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            // The installer intent is started from the OkHttp callback, hence the wait; its type
            // marks an APK.
            assertEquals("application/vnd.android.package-archive", Screens.nextStarted(5000).getType());
            File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
            // The saved update.apk must match the served file byte for byte.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/update-server/app.apk")), Files.readAllBytes(apk.toPath()));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Opens the birthday dialog, sets 1 January 2000 (DatePicker months count from 0) and confirms
     * it.
     */
    private static void pickBirthday(RegisterActivity register) {
        register.findViewById(R.id.age).performClick();
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class).updateDate(2000, 0, 1);
        confirm();
    }

    /**
     * Opens the photo list and clicks an item (0 camera, 1 album), checks that the matching
     * request code (5001 or 5002) was used, then hands result back as RESULT_OK.
     */
    private static void pickPhoto(RegisterActivity register, int item, int requestCode, Intent result) {
        register.findViewById(R.id.photo).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        ShadowActivity.IntentForResult request = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        shadowOf(register).receiveResult(request.intent, RegisterActivity.RESULT_OK, result);
    }

    /**
     * Fills phone and nickname on step one and presses next, so step two, with the remaining
     * fields, is showing.
     */
    private static RegisterActivity stepTwo() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.phone)).setText("13800000000");
        ((EditText) register.findViewById(R.id.name)).setText("小明");
        register.findViewById(R.id.btn_next).performClick();
        return register;
    }

    @Test
    public void registrationSavesTheUserAndOpensMain() throws Exception {
        RegisterActivity register = stepTwo();
        // Album pick: the data URI of the result must end up as headPhoto.
        pickPhoto(register, 1, 5002, new Intent().setData(Uri.parse("content://media/photo/1")));
        pickBirthday(register);
        // Picking sex-list item 1 must store sex 2, as checked below.
        register.findViewById(R.id.sex).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(null, 1, 1);
        register.findViewById(R.id.city).performClick();
        ListView provinces = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Province index 2, then city index 1 in the second column, which is the province list's
        // next sibling in its parent; with the bundled province.json these give 广东-深圳.
        provinces.performItemClick(null, 2, 2);
        ((ListView) ((ViewGroup) provinces.getParent()).getChildAt(1)).performItemClick(null, 1, 1);
        confirm();
        register.findViewById(R.id.btn_register).performClick();

        SharedPreferences user = prefs("user");
        assertEquals("小明", user.getString("name", null));
        assertEquals(2, user.getInt("sex", 0));
        assertTrue(user.getString("age", "").startsWith("2000-01-01"));
        assertEquals("广东-深圳", user.getString("city", null));
        assertEquals("content://media/photo/1", user.getString("headPhoto", null));
        assertEquals(1, prefs("register").getInt("isRegister", 0));
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void registrationRefusesMissingFieldsAndBackReturnsToStepOne() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With empty phone and name, a toast appears and step two stays hidden.
        register.findViewById(R.id.btn_next).performClick();
        assertEquals("手机号或昵称为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, register.findViewById(R.id.two).getVisibility());

        register = stepTwo();
        // The on-screen back arrow returns from step two to step one.
        register.findViewById(R.id.back).performClick();
        assertEquals(View.VISIBLE, register.findViewById(R.id.one).getVisibility());
        register.findViewById(R.id.btn_next).performClick();
        // Hardware Back on step two also returns to step one instead of closing the activity.
        register.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, register.findViewById(R.id.two).getVisibility());
        assertFalse(register.isFinishing());
        register.findViewById(R.id.btn_next).performClick();

        // Register checks birthday, then city, then photo, and stops at the first one missing; the
        // flag stays 0 until all three are present.
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        pickBirthday(register);
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        register.findViewById(R.id.city).performClick();
        // Confirming without scrolling keeps index 0 in both columns, which is saved as 北京-北京
        // (checked at the end).
        confirm();
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs("register").getInt("isRegister", 0));

        // Camera pick with a null result: headPhoto must be the URI RxPhotoTool made before the
        // camera started.
        pickPhoto(register, 0, 5001, null);
        register.findViewById(R.id.btn_register).performClick();
        assertEquals(RxPhotoTool.imageUriFromCamera.toString(), prefs("user").getString("headPhoto", null));
        assertEquals("北京-北京", prefs("user").getString("city", null));
    }

    @Test
    public void mainScreenListsMatchesAndEventsAndAProfileOpensItsChat() throws Exception {
        // The welcome screen seeds the database that the main lists read.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.main_list);
        assertEquals(10, list.getCount());
        main.findViewById(R.id.tab_event).performClick();
        // The same ListView switches to the 8 events when the event tab is clicked.
        assertEquals(8, list.getCount());
        assertTrue(text(list.getAdapter().getView(0, null, list), R.id.item_text).endsWith("北京 朝阳区 国贸地铁站"));
        main.findViewById(R.id.tab_match).performClick();
        // Row 1 of the match list opens the PersonInfo fragment for that person.
        list.performItemClick(null, 1, 1);

        View info = fragmentView(main, "PersonInfo");
        assertEquals("扎西 男 拉萨", text(info, R.id.name) + " " + text(info, R.id.sex) + " " + text(info, R.id.location));
        info.findViewById(R.id.siliao).performClick();
        View chat = fragmentView(main, "ChatActivity");
        assertEquals("扎西", text(chat, R.id.item_text));
        // A send with empty input adds nothing, which is why the count after the second send is 1.
        chat.findViewById(R.id.chat_send).performClick();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("你好");
        chat.findViewById(R.id.chat_send).performClick();
        assertEquals(1, ((ListView) chat.findViewById(R.id.chat_list)).getCount());

        // Back pops the chat. Reopening it from PersonInfo must still show the sent message, so
        // messages outlive the fragment's view.
        main.onBackPressed();
        fragmentView(main, "PersonInfo").findViewById(R.id.siliao).performClick();
        ListView messages = fragmentView(main, "ChatActivity").findViewById(R.id.chat_list);
        assertEquals(1, messages.getCount());
        assertEquals("你好", messages.getItemAtPosition(0));
    }

    /**
     * Builds a fresh MainActivity on each call, so the me tab reads the preferences as they are at
     * that moment.
     */
    private static View openMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        ShadowLooper.idleMainLooper();
        return main.findViewById(R.id.main_me);
    }

    @Test
    public void meShowsTheRegisteredUserAndSettingsLogsOut() throws Exception {
        prefs("user").edit().putString("name", "小明").putInt("sex", 1).putString("age", "2000-01-01 00:00")
                .putString("city", "广东-深圳").putString("headPhoto", "content://media/photo/1").commit();
        prefs("register").edit().putInt("isRegister", 1).commit();
        View me = openMeTab();
        assertEquals("小明", text(me, R.id.name));
        // The shown age is the current calendar year minus 2000, the birth year in the stored age
        // string.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2000), text(me, R.id.tv_age));
        assertEquals("城市：广东-深圳", text(me, R.id.city_text));

        me.findViewById(R.id.setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        // Cancel only closes the sheet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        me.findViewById(R.id.setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.logout).performClick();
        Intent login = Screens.nextStarted(0);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Default 2 comes back, so logout removed the key rather than setting it.
        assertEquals(2, prefs("register").getInt("isRegister", 2));

        // With isRegister gone, the sex-and-age row is hidden.
        assertEquals(View.GONE, openMeTab().findViewById(R.id.layout_sex_and_age).getVisibility());

        prefs("user").edit().putString("age", "").commit();
        prefs("register").edit().putInt("isRegister", 1).commit();
        // An empty age string shows age 0.
        assertEquals("0", text(openMeTab(), R.id.tv_age));
    }
}
