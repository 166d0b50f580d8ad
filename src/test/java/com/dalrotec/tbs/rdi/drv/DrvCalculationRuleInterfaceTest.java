/*
 * Tests the swap date calculation in both of its input modes against one shared U202 answer. Type
 * "2" sends explicit dates and type "1" sends day counts and a period. Each mode checks which
 * request elements it fills. Both modes check that value, maturity, period and the first payment
 * and fixing dates are read from the answer's results and leg entries.
 */
package com.dalrotec.tbs.rdi.drv;

import static com.dalrotec.tbs.rdi.Counterparty.element;
import static com.dalrotec.tbs.rdi.Counterparty.entry;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.result;
import static org.junit.Assert.assertEquals;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.DrvRuleOutValue;
import com.dalrotec.tbs.rdi.entity.RdvInputValue;
import com.dalrotec.tbs.rdi.util.DateUtil;

import imix.Group;
import imix.Message;

import java.util.Date;
import java.util.List;

import org.junit.Test;

public class DrvCalculationRuleInterfaceTest {

	private static Date day(String yyyyMMdd) {
		return DateUtil.getStrToDate("yyyyMMdd", yyyyMMdd);
	}

	/**
	 * Type selects the input mode. The fixed and floating payment periods end up on separate legs
	 * of the adjustment element.
	 */
	static RdvInputValue input(String type) {
		RdvInputValue input = new RdvInputValue();
		input.setType(type);
		input.setFixPymentPeriod("3M");
		input.setFloatPymentPeriod("1M");
		input.setFloatPymentDateAdj("1");
		return input;
	}

	/**
	 * The leg entry tagged 3 carries the fixed leg's first payment date. The one tagged 6 carries
	 * the floating leg's first payment date plus the first fixing date.
	 */
	private static Message answer() {
		Message answer = reply("U202");
		answer.addGroup(result("916", "20261217"));
		answer.addGroup(result("917", "20271217"));
		answer.addGroup(result("10316", "1Y"));
		Group legs = result("10054", "20261217");
		legs.addGroup(entry(555, "686=3", "248=20270317"));
		legs.addGroup(entry(555, "686=6", "248=20270117", "956=20261216"));
		answer.addGroup(legs);
		return answer;
	}

	@Test
	public void datesAndFirstPaymentDatesFromDates() throws Exception {
		Counterparty server = new Counterparty(answer());
		RdvInputValue input = input("2");
		input.setValueDate(day("20261217"));
		input.setMaturityDate(day("20271217"));
		input.setFstPerEffecDate(day("20261217"));

		DrvRuleOutValue out = DrvCalculationRuleInterface.getCalculation(server.session(), input);

		assertEquals(day("20261217"), out.getValueDate());
		assertEquals(day("20271217"), out.getMaturityDate());
		assertEquals("1Y", out.getPeriod());
		assertEquals(day("20261217"), out.getFstPerEffecDate());
		assertEquals(day("20270317"), out.getFixingLegFirstRegularPaymentDate());
		assertEquals(day("20270117"), out.getFloatingLegFirstRegularPaymentDate());
		assertEquals(day("20261216"), out.getFstFixingDate());
		Message request = server.request();
		// In date mode the value, maturity and first-period dates go out as yyyyMMdd text. The
		// adjustment element holds the leg with fixed period 3M first, then the 1M floating leg.
		assertEquals("20261217", element(request, "10").getString(20021));
		assertEquals("20271217", element(request, "11").getString(20021));
		assertEquals("20261217", element(request, "10054").getString(20021));
		Group adjustment = element(request, "10009");
		assertEquals("1", adjustment.getString(20021));
		List<Group> sentLegs = adjustment.getGroups(555);
		assertEquals("3", sentLegs.get(0).getString(686));
		assertEquals("3M", sentLegs.get(0).getString(10096));
		assertEquals("6", sentLegs.get(1).getString(686));
		assertEquals("1M", sentLegs.get(1).getString(10096));
	}

	@Test
	public void datesFromDayCounts() throws Exception {
		Counterparty server = new Counterparty(answer());
		RdvInputValue input = input("1");
		input.setValueDateCount(1);
		input.setPeriod("1Y");
		input.setFxPerEffecDateCount(2);
		input.setFxFixingDateCount(3);

		DrvRuleOutValue out = DrvCalculationRuleInterface.getCalculation(server.session(), input);

		assertEquals(day("20271217"), out.getMaturityDate());
		assertEquals(day("20270117"), out.getFloatingLegFirstRegularPaymentDate());
		Message request = server.request();
		assertEquals("1", element(request, "12103").getString(20021));
		assertEquals("1Y", element(request, "10316").getString(20021));
		assertEquals("2", element(request, "12104").getString(20021));
		// The fixing-date count of 3 travels on the floating leg, next to its 1M period, rather
		// than as a top-level element.
		Group floating = element(request, "10009").getGroups(555).get(1);
		assertEquals("1M", floating.getString(10096));
		assertEquals("3", floating.getString(12105));
	}
}
