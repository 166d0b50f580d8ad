/*
 * Tests IBOCalculationInterface.getInterface against a Counterparty that answers with a canned
 * U202 report. The output must carry the report's results, and the captured request must carry the
 * input as calculation elements. Each test builds its own Counterparty, so no state passes between
 * tests. A reply that also holds an 11251 error field must give null.
 */
package com.dalrotec.tbs.rdi.ibo;

import static com.dalrotec.tbs.rdi.Counterparty.element;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.ibo.IBOCalculationInputValue;
import com.dalrotec.tbs.rdi.entity.ibo.IBOCalculationOutputValue;
import com.dalrotec.tbs.rdi.util.DateUtil;

import imix.Message;

import org.junit.Test;

public class IBOCalculationInterfaceTest {

	private static IBOCalculationInputValue input() {
		IBOCalculationInputValue input = new IBOCalculationInputValue();
		input.setRequestCode("REQ001");
		input.setNeedCalRate(true);
		input.setSettlementSpeedName("1");
		input.setFixedLendingRateType("1");
		input.setTradingSectionClass("2");
		input.setPeriod("7D");
		input.setOfferedRate("1.75");
		input.setLendingAmount("50000000");
		return input;
	}

	private static Message answer(String... fields) {
		Message answer = reply("U202", fields);
		// One result holds both instruments joined by '#'. lendingFee expects IBO007 as the
		// instrument and IBO001 as the base instrument.
		answer.addGroup(result("48", "IBO007#IBO001"));
		answer.addGroup(result("10014", "7"));
		answer.addGroup(result("64", "20261216"));
		answer.addGroup(result("193", "20261223"));
		// The figures match the input: 50,000,000 × 1.75% × 7 / 365 = 16,780.82 interest, and
		// 50,000,000 + 16,780.82 = 50,016,780.82 at maturity. The assertions only check that they
		// are copied.
		answer.addGroup(result("10002", "16780.82"));
		answer.addGroup(result("10289", "50016780.82"));
		answer.addGroup(result("44", "1.75"));
		return answer;
	}

	@Test
	public void lendingFee() throws Exception {
		Counterparty server = new Counterparty(answer());

		IBOCalculationOutputValue out = IBOCalculationInterface.getInterface(server.session(), input());

		assertEquals("IBO007", out.getInstrument());
		assertEquals("IBO001", out.getBaseInstrument());
		assertEquals("7", out.getOccupancyDays());
		assertEquals("20261216", out.getFirstSettlementDate());
		assertEquals("20261223", out.getMaturityPaymentDate());
		assertEquals("16780.82", out.getAccruedInterest());
		assertEquals("50016780.82", out.getMaturityAmount());
		assertEquals("1.75", out.getOfferRate());
		Message request = server.request();
		assertEquals("DALROTEC-TRADING-INFI-6", request.getHeader().getString(56));
		// The request id is the request code REQ001 with a leading B.
		assertEquals("BREQ001", request.getString(20018));
		assertEquals("CNY", element(request, "120").getString(20021));
		// The trade-date element holds the day the test runs, not an input value, so the expected
		// value comes from the same clock.
		assertEquals(DateUtil.currentDate("yyyyMMdd"), element(request, "75").getString(20021));
		assertEquals("1", element(request, "63").getString(20021));
		assertEquals("1", element(request, "12225").getString(20021));
		assertEquals("2", element(request, "12437").getString(20021));
		assertEquals("7D", element(request, "10316").getString(20021));
		assertEquals("1.75", element(request, "44").getString(20021));
		assertEquals("50000000", element(request, "10312").getString(20021));
	}

	@Test
	public void answerWithErrorCodeGivesNull() {
		// Apart from 11251=E001, this reply is the one that succeeds in lendingFee, so the error
		// code alone must cause the null.
		assertNull(IBOCalculationInterface.getInterface(new Counterparty(answer("11251=E001")).session(), input()));
	}
}
