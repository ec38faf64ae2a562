package com.example.wx100_11;

import android.app.Activity;
import android.content.Intent;

import com.example.wx100_11.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in Robolectric as a phone would. It launches WelcomeActivity, follows the
 * activity that it starts and prints what that screen shows. Run by the README's start command
 * only (its name keeps it out of the tests).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = Screens.nextStarted(10000);
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : Screens.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
