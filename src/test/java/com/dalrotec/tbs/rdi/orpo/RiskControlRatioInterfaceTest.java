/*
 * Tests RiskControlRatioInterface.getInterface, which sends a quote risk check as plain message
 * fields with a party group and an underlying group, not as calculation elements. It reads the
 * quote code, result status and fail reason from a U01 reply. A blank required field must give
 * null with nothing sent, and a U202 reply must give null.
 */
package com.dalrotec.tbs.rdi.orpo;

import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.subId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.orpo.RiskControlRatioInputValue;
import com.dalrotec.tbs.rdi.entity.orpo.RiskControlRatioOutputValue;

import imix.Group;
import imix.Message;

import org.junit.Test;

public class RiskControlRatioInterfaceTest {

	static RiskControlRatioInputValue input() {
		RiskControlRatioInputValue input = new RiskControlRatioInputValue();
		input.setProductCd("10");
		input.setTradeAccountCd("ACC1");
		input.setSettlType("1");
		input.setQuoteCd("Q0001");
		input.setBondCd("240001");
		input.setUnderlyingQty("5000000");
		input.setCustodialInstitutionCd("CDC");
		input.setBondNumberIndicator("0");
		return input;
	}

	@Test
	public void quoteCheckResult() throws Exception {
		// Result status 2 comes with a fail reason, and the test checks that both reach the output
		// unchanged.
		Counterparty server = new Counterparty(reply("U01", "117=Q0001", "10684=2", "11261=超出风控比率"));

		RiskControlRatioOutputValue out = RiskControlRatioInterface.getInterface(server.session(), input());

		assertEquals("Q0001", out.getQtCd());
		assertEquals("2", out.getResultStatus());
		assertEquals("超出风控比率", out.getFailReason());
		Message request = server.request();
		assertEquals("DALROTEC-TRADING-INFI-7", request.getHeader().getString(56));
		// Query type 84 does not come from the input. 10176 holds the input's product code 10 and
		// 63 its settlement type.
		assertEquals("84", request.getString(10270));
		assertEquals("10", request.getString(10176));
		assertEquals("1", request.getString(63));
		assertEquals("Q0001", request.getString(117));
		assertEquals("0", request.getString(12548));
		assertEquals("ACC1", subId(request.getGroups(453).get(0), "266"));
		Group bond = request.getGroups(711).get(0);
		assertEquals("240001", bond.getString(309));
		assertEquals("5000000", bond.getString(879));
		assertEquals("CDC", bond.getString(12068));
	}

	@Test
	public void blankRequiredFieldGivesNullWithoutSending() {
		Counterparty server = new Counterparty(reply("U01", "117=Q0001"));
		RiskControlRatioInputValue input = input();
		// A single space is enough for the custodian code to count as blank.
		input.setCustodialInstitutionCd(" ");

		assertNull(RiskControlRatioInterface.getInterface(server.session(), input));
		assertEquals(0, server.requests.size());
	}

	@Test
	public void answerOfAnotherMsgTypeGivesNull() {
		// The reply holds the right quote code, so its U202 message type alone causes the null.
		assertNull(RiskControlRatioInterface.getInterface(new Counterparty(reply("U202", "117=Q0001")).session(),
				input()));
	}
}
