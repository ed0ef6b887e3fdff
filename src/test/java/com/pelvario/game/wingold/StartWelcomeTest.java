/*
 * Robolectric tests of the welcome and rules screens. They start from the manifest's launcher
 * intent and follow each button to the next screen. assertStarted is shared with GameTest: it
 * takes the next started intent, checks its target class and checks that the source screen is
 * finishing.
 */
package com.pelvario.game.wingold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 欢迎画面和规则画面 (welcome and rules screens), opened as the phone opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartWelcomeTest {

	/** The start: the launcher's intent from the manifest opens the welcome screen. */
	@Test
	public void launcherOpensWelcomeScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher activity is resolved from the manifest instead of being named, so a wrong
		// launcher entry fails here.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity welcome = Robolectric.buildActivity(type, launch).setup().get();

		TextView topic = welcome.findViewById(R.id.topic);
		assertEquals(welcome.getString(R.string.titleName), topic.getText().toString());
		// The colour is written as ARGB with full alpha.
		assertEquals(0xff196B75, topic.getCurrentTextColor());
		for (int id : new int[] { R.id.ok, R.id.rule, R.id.out }) {
			assertEquals(View.VISIBLE, welcome.findViewById(id).getVisibility());
		}
	}

	@Test
	public void okStartsGame() {
		StartWelcome welcome = Robolectric.setupActivity(StartWelcome.class);
		welcome.findViewById(R.id.ok).performClick();
		assertStarted(welcome, GraspTest.class);
	}

	@Test
	public void ruleShowsRulesAndReturns() {
		StartWelcome welcome = Robolectric.setupActivity(StartWelcome.class);
		welcome.findViewById(R.id.rule).performClick();
		Intent ruleIntent = assertStarted(welcome, Rule.class);

		// The rules screen is built from the intent the welcome screen started.
		Rule rule = Robolectric.buildActivity(Rule.class, ruleIntent).setup().get();
		String shown = texts(rule.findViewById(R.id.ruleView));
		int[] rules = { R.string.rule1, R.string.rule2, R.string.rule3, R.string.rule4,
				R.string.rule5, R.string.rule6 };
		for (int id : rules) {
			assertTrue(shown.contains(rule.getString(id)));
		}
		rule.findViewById(R.id.rule_return).performClick();
		assertStarted(rule, StartWelcome.class);
	}

	@Test
	public void outFinishes() {
		StartWelcome welcome = Robolectric.setupActivity(StartWelcome.class);
		welcome.findViewById(R.id.out).performClick();
		assertTrue(welcome.isFinishing());
		assertNull(shadowOf(welcome).getNextStartedActivity());
	}

	/** 检查下一个画面 (the next screen is started and this one finishes); returns its intent. */
	static Intent assertStarted(Activity from, Class<?> next) {
		// This removes the oldest started intent from Robolectric's queue; if none was started it
		// is null and getComponent throws.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(next.getName(), started.getComponent().getClassName());
		assertTrue(from.isFinishing());
		return started;
	}

	private static String texts(ViewGroup group) {
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < group.getChildCount(); i++) {
			// Every child of the group must be a TextView, or the cast throws.
			all.append(((TextView) group.getChildAt(i)).getText()).append('\n');
		}
		return all.toString();
	}
}
