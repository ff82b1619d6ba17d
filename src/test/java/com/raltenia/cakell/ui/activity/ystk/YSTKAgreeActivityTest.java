/*
 * Checks the two paths of YSTKAgreeActivity. On a fresh start it shows a consent dialog whose
 * agree button stores consent and the first-open flag; moving the pager to its last page then
 * reveals the enter button, which starts MainActivity and finishes the screen. For a returning
 * user it starts Main at once and finishes with no dialog showing.
 */
package com.raltenia.cakell.ui.activity.ystk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The alternative intro + consent screen (started from nowhere): agree, page through, enter the app. */
public class YSTKAgreeActivityTest extends ServerTestBase {

    @Test
    public void firstStartAsksConsentThenIntroLeadsToMain() {
        YSTKAgreeActivity screen = Robolectric.buildActivity(YSTKAgreeActivity.class).setup().get();
        // The dialog shown during setup is the latest one, so it is the consent dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        click(consent.findViewById(R.id.tv_sure));
        assertFalse(consent.isShowing());
        assertTrue(UserConfig.getInstantce().getAgreeYSTK());
        assertTrue(UserConfig.getInstantce().getIsFirstOpen());

        ((ViewPager) screen.findViewById(R.id.mViewPager)).setCurrentItem(2, false);
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_in).getVisibility());
        click(screen, R.id.iv_in);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void laterStartsGoStraightToMain() {
        returningUser();
        YSTKAgreeActivity screen = Robolectric.buildActivity(YSTKAgreeActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Passes either when no dialog was ever created or when the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
