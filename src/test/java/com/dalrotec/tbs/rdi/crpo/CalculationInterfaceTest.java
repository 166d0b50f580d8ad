/*
 * Tests the CalculationInterface.getCalculation overloads. Each is expected to send a U201 request
 * of 20020 elements and read a U202 answer of 20024 results. With speed and currency it returns
 * the first settlement date. Adding a term returns an OutValue with days, both dates and the
 * instrument. Adding a rate with one amount, or with amounts per custodian, adds interest and
 * settlement amounts. A bad speed or a non-upper-case currency gives null without sending, and a
 * wrong answer MsgType gives null.
 */
package com.dalrotec.tbs.rdi.crpo;

import static com.dalrotec.tbs.rdi.Counterparty.element;
import static com.dalrotec.tbs.rdi.Counterparty.entry;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.OutValue;
import com.dalrotec.tbs.rdi.util.DateUtil;

import imix.Group;
import imix.Message;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class CalculationInterfaceTest {

	/**
	 * Parses with the same DateUtil pattern the tests expect the interface to use, so the Date
	 * values compare equal.
	 */
	private static Date day(String yyyyMMdd) {
		return DateUtil.getStrToDate("yyyyMMdd", yyyyMMdd);
	}

	@Test
	public void firstSettlementDate() throws Exception {
		Message answer = reply("U202");
		answer.addGroup(result("48", "R001"));
		answer.addGroup(result("64", "20261217"));
		Counterparty server = new Counterparty(answer);

		// The three-argument overload returns a Date directly, not an OutValue.
		assertEquals(day("20261217"), CalculationInterface.getCalculation(server.session(), 2, "CNY"));

		Message request = server.request();
		assertEquals("U201", request.getHeader().getString(35));
		assertEquals("DALROTEC-TRADING-INFI-2", request.getHeader().getString(56));
		assertEquals("CNY", element(request, "120").getString(20021));
		assertEquals("2", element(request, "63").getString(20021));
		// Element 75 is expected to carry today's date in yyyyMMdd, taken when the test runs.
		assertEquals(DateUtil.currentDate("yyyyMMdd"), element(request, "75").getString(20021));
	}

	@Test
	public void datesDaysAndInstrumentForRepoTerm() throws Exception {
		Message answer = reply("U202");
		answer.addGroup(result("10014", "7"));
		answer.addGroup(result("64", "20261216"));
		answer.addGroup(result("193", "20261223"));
		answer.addGroup(result("48", "R007"));
		Counterparty server = new Counterparty(answer);

		OutValue out = CalculationInterface.getCalculation(server.session(), 1, "CNY", 7);

		// The days come from result 10014 and the instrument from 48; the term 7 is sent as
		// element 10316.
		assertEquals(7, out.getOppcupancyDays());
		assertEquals(day("20261216"), out.getFirstSettlementDate());
		assertEquals(day("20261223"), out.getDueSettlementDate());
		assertEquals("R007", out.getInstrument());
		assertEquals("7", element(server.request(), "10316").getString(20021));
		assertEquals("1", element(server.request(), "63").getString(20021));
	}

	@Test
	public void interestAndSettlementAmountWithRateAndAmount() throws Exception {
		Message answer = reply("U202");
		answer.addGroup(result("64", "20261216"));
		answer.addGroup(result("159", "4794.52"));
		answer.addGroup(result("10289", "10004794.52"));
		Counterparty server = new Counterparty(answer);

		OutValue out = CalculationInterface.getCalculation(server.session(), 1, "CNY", 7, new BigDecimal("2.5"),
				new BigDecimal("10000000"));

		assertEquals(day("20261216"), out.getFirstSettlementDate());
		assertEquals(new BigDecimal("4794.52"), out.getRepurchasesInterest());
		assertEquals(new BigDecimal("10004794.52"), out.getSettlementAmount());
		Message request = server.request();
		// The rate 2.5 is expected to be sent as "0.025", so the percentage is divided by 100
		// before sending.
		assertEquals("0.025", element(request, "44").getString(20021));
		// The amount is read from the element at index 6 of the 20020 groups, in 973 of its first
		// 711 entry, so this assertion depends on the order in which the request's elements are
		// built.
		Group amount = request.getGroups(20020).get(6);
		assertEquals("10000000", amount.getGroups(711).get(0).getString(973));
	}

	@Test
	public void amountsPerCustodian() throws Exception {
		Message answer = reply("U202");
		answer.addGroup(result("64", "20261216"));
		// A 20024 entry with no fields of its own, whose only content is the nested 12048
		// custodian groups holding code, interest and settlement amount.
		Group custodians = entry(20024);
		custodians.addGroup(entry(12048, "12049=CDC", "12051=12.5", "12052=1000012.5"));
		custodians.addGroup(entry(12048, "12049=SHCH", "12051=25", "12052=2000025"));
		answer.addGroup(custodians);
		Counterparty server = new Counterparty(answer);

		// Amounts and custodian codes are paired by index: 1000000 with CDC and 2000000 with SHCH.
		OutValue out = CalculationInterface.getCalculation(server.session(), 1, "CNY", 1, new BigDecimal("4"),
				Arrays.asList(new BigDecimal("1000000"), new BigDecimal("2000000")), Arrays.asList("CDC", "SHCH"));

		assertEquals(day("20261216"), out.getFirstSettlementDate());
		assertEquals(2, out.getInstitutions().size());
		assertEquals("SHCH", out.getInstitutions().get(1).getCustodianInstitutionCode());
		assertEquals(new BigDecimal("25"), out.getInstitutions().get(1).getCrossCustRepurchasesInterest());
		assertEquals(new BigDecimal("2000025"), out.getInstitutions().get(1).getCrossSettlementAmount());
		assertEquals("CDC", out.getInstitutions().get(0).getCustodianInstitutionCode());
		Group underlyings = server.request().getGroups(20020).get(6);
		// Each pair becomes one 711 entry under element index 6, with the custodian in 12068 and
		// the amount in 973, in list order.
		assertEquals("CDC", underlyings.getGroups(711).get(0).getString(12068));
		assertEquals("1000000", underlyings.getGroups(711).get(0).getString(973));
		assertEquals("SHCH", underlyings.getGroups(711).get(1).getString(12068));
		assertEquals("2000000", underlyings.getGroups(711).get(1).getString(973));
	}

	@Test
	public void badSpeedOrLowerCaseCurrencyIsRefusedWithoutSending() {
		Counterparty server = new Counterparty(reply("U202"));

		// Speeds 6 and 0 are refused, while 1 and 2 pass the other tests. A currency of "cny" or
		// "Cny" is refused, so it must be upper case; each overload checks this.
		assertNull(CalculationInterface.getCalculation(server.session(), 6, "CNY"));
		assertNull(CalculationInterface.getCalculation(server.session(), 0, "CNY", 7));
		assertNull(CalculationInterface.getCalculation(server.session(), 1, "cny", 7, BigDecimal.ONE, BigDecimal.TEN));
		assertNull(CalculationInterface.getCalculation(server.session(), 1, "Cny", 7, BigDecimal.ONE,
				Arrays.asList(BigDecimal.TEN), Arrays.asList("CDC")));
		// All four refused calls share one server, so a count of 0 shows that none of them sent a
		// request.
		assertEquals(0, server.requests.size());
	}

	@Test
	public void answerOfAnotherMsgTypeGivesNull() {
		Message answer = reply("U01");
		answer.addGroup(result("64", "20261216"));
		Counterparty server = new Counterparty(answer);

		// Both overloads are expected to reject the U01 answer even though it carries a valid 64
		// result.
		assertNull(CalculationInterface.getCalculation(server.session(), 1, "CNY"));
		assertNull(CalculationInterface.getCalculation(server.session(), 1, "CNY", 7));
	}
}
