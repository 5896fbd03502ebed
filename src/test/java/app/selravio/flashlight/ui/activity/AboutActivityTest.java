/*
 * Checks that the about screen's version text shows the app name and the version name, separated
 * by two tab characters.
 */
package app.selravio.flashlight.ui.activity;

import android.content.Intent;

import org.junit.Test;

import app.selravio.flashlight.AppTestBase;

import static org.junit.Assert.assertEquals;

public class AboutActivityTest extends AppTestBase {

    @Test
    public void showsAppNameAndVersionName() {
        AboutActivity about = launch(AboutActivity.class, new Intent());
        assertEquals("Flashlight\t\t1.0", about.tv_version.getText().toString());
    }
}
