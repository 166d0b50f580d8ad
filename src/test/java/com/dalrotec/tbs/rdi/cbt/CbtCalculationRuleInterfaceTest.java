/*
 * Tests CbtCalculationRuleInterface.getCalculation. It is expected to send one bond's code,
 * settlement date, speed, net price and amount as request elements, and to read a U202 answer into
 * BigDecimal and Date fields. Further tests cover a blank bond code, a wrong MsgType, and a slow
 * reply that times out under the default wait but is read when a TimeOutParam is passed.
 */
package com.dalrotec.tbs.rdi.cbt;

import static com.dalrotec.tbs.rdi.Counterparty.element;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.CbtInputValue;
import com.dalrotec.tbs.rdi.entity.CbtRuleOutValue;
import com.dalrotec.tbs.rdi.entity.TimeOutParam;
import com.dalrotec.tbs.rdi.util.DateUtil;

import imix.Message;

import java.math.BigDecimal;

import org.junit.Test;

public class CbtCalculationRuleInterfaceTest {

	private static CbtInputValue input(String bondCode) {
		CbtInputValue input = new CbtInputValue();
		input.setBondCode(bondCode);
		// The int speed 1 is expected in the request as the string "1" under element 63.
		input.setSettlementSpeed(1);
		input.setSettlementCurrency("CNY");
		input.setSettlementDate(DateUtil.getStrToDate("yyyyMMdd", "20261216"));
		// BigDecimal inputs are expected in the request in their plain string form, "99.8" under
		// 44 and "5000000" under 38.
		input.setNetPrice(new BigDecimal("99.8"));
		input.setAmnt(new BigDecimal("5000000"));
		return input;
	}

	private static Message answer() {
		Message answer = reply("U202");
		answer.addGroup(result("48", "240001"));
		answer.addGroup(result("44", "99.8"));
		answer.addGroup(result("235", "2.3512"));
		answer.addGroup(result("159", "0.4521"));
		answer.addGroup(result("64", "20261216"));
		answer.addGroup(result("10002", "22605"));
		answer.addGroup(result("10239", "100"));
		return answer;
	}

	@Test
	public void yieldFromNetPrice() throws Exception {
		Counterparty server = new Counterparty(answer());

		CbtRuleOutValue out = CbtCalculationRuleInterface.getCalculation(server.session(), input("240001"));

		assertEquals("240001", out.getBondCode());
		// BigDecimal.equals also compares scale, so the output must keep the answer's text
		// exactly: "99.8" would not equal "99.80".
		assertEquals(new BigDecimal("99.8"), out.getNetPrice());
		assertEquals(new BigDecimal("2.3512"), out.getYieldToMaturity());
		assertEquals(new BigDecimal("0.4521"), out.getAccruedInterest());
		assertEquals(DateUtil.getStrToDate("yyyyMMdd", "20261216"), out.getSettlementDate());
		assertEquals(new BigDecimal("22605"), out.getAccruedInterestVolume());
		assertEquals(new BigDecimal("100"), out.getPrincipalPerHundredYuan());
		Message request = server.request();
		assertEquals("240001", element(request, "48").getString(20021));
		assertEquals("20261216", element(request, "64").getString(20021));
		assertEquals("1", element(request, "63").getString(20021));
		assertEquals("99.8", element(request, "44").getString(20021));
		assertEquals("5000000", element(request, "38").getString(20021));
	}

	@Test
	public void blankBondCodeGivesNullWithoutSending() {
		Counterparty server = new Counterparty(answer());

		// A bond code of a single space counts as blank, and nothing is sent.
		assertNull(CbtCalculationRuleInterface.getCalculation(server.session(), input(" ")));
		assertEquals(0, server.requests.size());
	}

	@Test
	public void answerOfAnotherMsgTypeGivesNull() {
		Message answer = reply("U01");
		answer.addGroup(result("48", "240001"));

		assertNull(CbtCalculationRuleInterface.getCalculation(new Counterparty(answer).session(), input("240001")));
	}

	@Test
	public void waitIsRaisedByTimeOutParam() {
		// With a 6000 ms delay the first call is expected to stop waiting and return null. The
		// second call, given TimeOutParam("QDM", "4"), is expected to wait long enough to read the
		// answer.
		Counterparty slowServer = new Counterparty(answer(), 6000);

		assertNull(CbtCalculationRuleInterface.getCalculation(slowServer.session(), input("240001")));
		// The slow server records both requests, because apply stores each one before sleeping.
		assertEquals("240001", CbtCalculationRuleInterface.getCalculation(slowServer.session(), input("240001"),
				new TimeOutParam("QDM", "4")).getBondCode());
	}
}
