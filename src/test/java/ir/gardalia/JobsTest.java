/*
 * Robolectric tests drive the main screen as a user would, with clicks, synthetic touches and
 * typed text, and check the text, panels and images shown. A fresh main activity is built before
 * each test. The pick helper clicks a picker button, reads the intent that this click recorded,
 * builds that picker from it and releases one option. The pickers write static fields of
 * CRA_ApplicationActivity, so each cost test picks its option before calculating.
 */
package ir.gardalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Each job of the main screen and its two pickers, used as a person would. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	Activity app;

	@Before
	public void start() {
		// setup takes the activity through create, start and resume, so the layout and its
		// listeners exist.
		app = Robolectric.buildActivity(CRA_ApplicationActivity.class).setup().get();
	}

	TextView view(int id) {
		return (TextView) app.findViewById(id);
	}

	String text(int id) {
		return view(id).getText().toString();
	}

	/**
	 * Each event has the same down and event time and lies at (0,0), and it reaches the view's
	 * OnTouchListener as a finger's would.
	 */
	static void touch(View v, int action) {
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
	}

	/**
	 * A tap is a DOWN followed by an UP; Select and the menu buttons act only on the UP.
	 */
	static void press(View v) {
		touch(v, MotionEvent.ACTION_DOWN);
		touch(v, MotionEvent.ACTION_UP);
	}

	/** Opens a picker with its button and releases one option; returns the picker activity. */
	Activity pick(int pickerId, Class<?> picker, int optionId) {
		app.findViewById(pickerId).performClick();
		// The click only records the intent; checking its class catches a button that opens the
		// wrong screen.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(picker.getName(), started.getComponent().getClassName());
		// The picker is built from the recorded intent, and releasing the option writes the static
		// fields and finishes the picker.
		Activity list = Robolectric.buildActivity(picker.asSubclass(Activity.class), started).setup().get();
		press(list.findViewById(optionId));
		return list;
	}

	void enter(int id, String value) {
		view(id).setText(value);
	}

	/**
	 * Hidden panels must be GONE, not INVISIBLE.
	 */
	void assertPanel(int visible) {
		for (int panel : new int[] {R.id.linearLayout101, R.id.linearLayout102, R.id.linearLayout103})
			assertEquals(panel == visible ? View.VISIBLE : View.GONE, app.findViewById(panel).getVisibility());
	}

	int image(int id) {
		// The resource that each drawable was made from shows which tab graphic is displayed.
		return shadowOf(((ImageView) app.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void tabsShowTheirPanelAndMarkTheTappedTab() {
		// The tapped tab switches to its _2 image, and the other tabs go back to their plain ones.
		app.findViewById(R.id.imageView2).performClick();
		assertPanel(R.id.linearLayout102);
		assertEquals(R.drawable.button1, image(R.id.imageView1));
		assertEquals(R.drawable.button2_2, image(R.id.imageView2));
		assertEquals(R.drawable.button3, image(R.id.imageView3));

		app.findViewById(R.id.imageView3).performClick();
		assertPanel(R.id.linearLayout103);
		assertEquals(R.drawable.button2, image(R.id.imageView2));
		assertEquals(R.drawable.button3_2, image(R.id.imageView3));

		app.findViewById(R.id.imageView1).performClick();
		assertPanel(R.id.linearLayout101);
		assertEquals(R.drawable.button1_2, image(R.id.imageView1));
		assertEquals(R.drawable.button3, image(R.id.imageView3));
	}

	@Test
	public void menuButtonsShowTheirPanelOnRelease() {
		// After DOWN alone, the first panel is still shown; the switch happens on UP.
		touch(app.findViewById(R.id.menu3), MotionEvent.ACTION_DOWN);
		assertPanel(R.id.linearLayout101);
		touch(app.findViewById(R.id.menu3), MotionEvent.ACTION_UP);
		assertPanel(R.id.linearLayout103);
		press(app.findViewById(R.id.menu2));
		assertPanel(R.id.linearLayout102);
		press(app.findViewById(R.id.menu1));
		assertPanel(R.id.linearLayout101);
	}

	@Test
	public void aboutShowsTheCredit() {
		app.findViewById(R.id.about).performClick();
		assertEquals("تهیه شده توسط سارا نمونه", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void speedPickerSetsTheFeeThatTheCostUses() {
		Activity list = pick(R.id.selector, Select.class, R.id.t2);
		assertTrue(list.isFinishing());
		assertEquals(27000, CRA_ApplicationActivity.bitRatePrice);
		assertEquals("256 کیلوبیت", text(R.id.selector));

		enter(R.id.numMonth, "1");
		enter(R.id.numTrafic, "5");
		app.findViewById(R.id.btnCalculate).performClick();
		// With t1, the same inputs give 165000, so the chosen speed's fee changes the ceiling.
		assertEquals("177000", text(R.id.txtmax));
	}

	@Test
	public void adslCostGivesCeilingFloorAndTax() {
		pick(R.id.selector, Select.class, R.id.t1);
		enter(R.id.numMonth, "1");
		enter(R.id.numTrafic, "5");
		app.findViewById(R.id.btnCalculate).performClick();
		assertEquals("165000", text(R.id.txtmax));
		assertEquals("90000", text(R.id.txtmin));
		// Tax is 9%: 165000 × 1.09 = 179850 and 90000 × 1.09 = 98100.
		assertEquals("179850", text(R.id.txtmaxByTax));
		assertEquals("98100", text(R.id.txtminByTax));

		// Empty fields become 1; the base traffic is two units a month, capped at the total.
		enter(R.id.numMonth, "");
		enter(R.id.numTrafic, "");
		app.findViewById(R.id.btnCalculate).performClick();
		assertEquals("1", text(R.id.numMonth));
		assertEquals("1", text(R.id.numTrafic));
		assertEquals("45000", text(R.id.txtmax));
		assertEquals("18000", text(R.id.txtmin));
	}

	@Test
	public void extraTrafficIsPricedByTiersThatJoin() {
		// Each row holds the input, the price and the price with tax. The steps imply 30000 per
		// unit up to 3, 22000 from 4 to 10 (112000 + 6 × 22000 = 244000), 18000 from 11 to 30 and
		// 15000 beyond, and the rows sit at each tier's edges.
		String[][] cases = {
				{"", "30000", "32700"}, {"3", "90000", "98100"}, {"4", "112000", "122080"},
				{"10", "244000", "265960"}, {"11", "262000", "285580"},
				{"30", "604000", "658360"}, {"31", "619000", "674710"}};
		for (String[] c : cases) {
			enter(R.id.numberMoreSpace, c[0]);
			app.findViewById(R.id.btnCalcMoreSpace).performClick();
			// The input serves as the assertion message, so a failure names its row.
			assertEquals(c[0], c[1], text(R.id.txtSpacePrice));
			assertEquals(c[0], c[2], text(R.id.txtSpacePriceByTax));
			if (c[0].isEmpty())
				assertEquals("1", text(R.id.numberMoreSpace));
		}
	}

	@Test
	public void feePickerSetsTheFixedFeeAndClearsTheVariableOne() {
		// The variable fee is filled in first, so that clearing it by the pick can be seen.
		enter(R.id.txtAbunmanVar, "5400");
		Activity list = pick(R.id.selector2, Selector2.class, R.id.c3);
		assertTrue(list.isFinishing());
		assertEquals(2100, CRA_ApplicationActivity.abunmanSabet);
		assertEquals("آبونمان 2100 ریال", text(R.id.selector2));
		assertEquals("2100", text(R.id.txtAbunmanSabet));
		assertEquals("", text(R.id.txtAbunmanVar));
	}

	/**
	 * Fills the three call-duration fields, in seconds, and presses the button that computes the
	 * bill.
	 */
	void bill(String dakhel, String ostan, String hamrah) {
		enter(R.id.numSabetDakhel, dakhel);
		enter(R.id.numSabetOstan, ostan);
		enter(R.id.numSabetHamrah, hamrah);
		app.findViewById(R.id.button1).performClick();
	}

	@Test
	public void phoneBillRoundsCallsAndChargesTheMinimum() {
		pick(R.id.selector2, Selector2.class, R.id.c1);
		// Empty durations become 0 here, not 1. With no calls the price is a minimum of 14850, and
		// the total is 9000 above it, the same gap as in the next bill.
		bill("", "", "");
		assertEquals("0", text(R.id.numSabetDakhel));
		assertEquals("14850.0", text(R.id.txtCallPrice));
		assertEquals("5400", text(R.id.txtAbunmanVar));
		assertEquals("23850.0", text(R.id.txtTotalPrice));

		// 61 s local is 2 minutes (90), 90 s in-province 1.5 (495), 1830 s to mobile 30.5 (19062.5).
		bill("61", "90", "1830");
		// 90 + 495 + 19062.5 = 19647.5.
		assertEquals("19647.5", text(R.id.txtCallPrice));
		assertEquals("28647.5", text(R.id.txtTotalPrice));
		// 91 s in-province rounds up to 2 minutes.
		bill("0", "91", "1830");
		// Local time drops 90, and in-province time rises from 495 to 660: 19647.5 − 90 + 165 =
		// 19722.5.
		assertEquals("19722.5", text(R.id.txtCallPrice));

		pick(R.id.selector2, Selector2.class, R.id.c4);
		bill("0", "0", "600");
		// Under c4 the variable fee is 0, and the total is 1000 above the call price.
		assertEquals("9000.0", text(R.id.txtCallPrice));
		assertEquals("0", text(R.id.txtAbunmanVar));
		assertEquals("10000.0", text(R.id.txtTotalPrice));
	}

	@Test
	public void variableFeeRisesPastOneHundredThousandOnEachPlan() {
		// Each row gives the option, its variable fee when the call price is exactly 100000, and
		// its fee one second later.
		int[][] plans = {{R.id.c1, 5400, 8400}, {R.id.c2, 5000, 7000}, {R.id.c3, 3900, 4900}};
		for (int[] plan : plans) {
			pick(R.id.selector2, Selector2.class, plan[0]);
			// 9600 s to mobile costs exactly 100000 and keeps the lower fee, so only a price above
			// 100000 raises it; at 9601 s the rounded-up minutes push the price past 100000.
			bill("0", "0", "9600");
			assertEquals("100000.0", text(R.id.txtCallPrice));
			assertEquals("" + plan[1], text(R.id.txtAbunmanVar));
			bill("0", "0", "9601");
			assertEquals("" + plan[2], text(R.id.txtAbunmanVar));
		}
	}
}
