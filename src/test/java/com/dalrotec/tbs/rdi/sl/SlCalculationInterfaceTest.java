/*
 * Tests SlCalculationInterface.getCalculation: the input goes out as calculation elements under
 * product 8, and the U202 results come back as strings. A reply of another message type gives
 * null.
 */
package com.dalrotec.tbs.rdi.sl;

import static com.dalrotec.tbs.rdi.Counterparty.element;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.sl.SlCalInputValue;
import com.dalrotec.tbs.rdi.entity.sl.SlCalOutputValue;

import imix.Message;

import org.junit.Test;

public class SlCalculationInterfaceTest {

	private static SlCalInputValue input() {
		SlCalInputValue input = new SlCalInputValue();
		// Unlike the IBO calculation, the trade-date element 75 comes from this confirm date, not
		// from today's date.
		input.setDtCnfrm("20261215");
		input.setSpeedName("1");
		input.setPeriod("7D");
		input.setLengdingRate("1.8");
		input.setNominalVolume("10000000");
		return input;
	}

	private static Message answer(String msgType) {
		Message answer = reply(msgType);
		answer.addGroup(result("64", "20261216"));
		answer.addGroup(result("193", "20261223"));
		answer.addGroup(result("10014", "7"));
		// 10,000,000 × 1.8% × 7 / 365 = 3,452.05, which matches the input. The test only checks
		// that the fee is copied.
		answer.addGroup(result("11135", "3452.05"));
		answer.addGroup(result("48", "SL007"));
		return answer;
	}

	@Test
	public void lendingFeeAndDates() throws Exception {
		Counterparty server = new Counterparty(answer("U202"));

		SlCalOutputValue out = SlCalculationInterface.getCalculation(server.session(), input());

		assertEquals("20261216", out.getFirstSettlementDate());
		assertEquals("20261223", out.getDueSettlementDate());
		assertEquals("7", out.getOccupancyDays());
		assertEquals("3452.05", out.getLendingFee());
		assertEquals("SL007", out.getInstrument());
		Message request = server.request();
		assertEquals("DALROTEC-TRADING-INFI-5", request.getHeader().getString(56));
		// The product code here is 8, where the ORPO calculation sends 10.
		assertEquals("8", request.getString(10176));
		assertEquals("20261215", element(request, "75").getString(20021));
		assertEquals("1", element(request, "63").getString(20021));
		assertEquals("7D", element(request, "10316").getString(20021));
		assertEquals("1.8", element(request, "44").getString(20021));
		assertEquals("10000000", element(request, "38").getString(20021));
	}

	@Test
	public void answerOfAnotherMsgTypeGivesNull() {
		assertNull(SlCalculationInterface.getCalculation(new Counterparty(answer("U01")).session(), input()));
	}
}
