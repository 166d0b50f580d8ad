/*
 * Tests CounterpartyTradingAccountRuleInterface.getInterface. It is expected to send each
 * counterparty account as a 453 party with sub-id 266 under 10270=54, and to read the answer's
 * parties into TradingAccountOutValue by sub-id type. A blank product code sends nothing and gives
 * null, and an answer with another 10270 gives null.
 */
package com.dalrotec.tbs.rdi.cbt;

import static com.dalrotec.tbs.rdi.Counterparty.party;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.subId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.TradingAccountInputValue;
import com.dalrotec.tbs.rdi.entity.TradingAccountOutValue;

import imix.Message;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CounterpartyTradingAccountRuleInterfaceTest {

	private static TradingAccountInputValue input(String productCode) {
		TradingAccountInputValue input = new TradingAccountInputValue();
		input.setProductCode(productCode);
		input.setQuoteType("124");
		// The trader code is null for both accounts; the request check reads only the account
		// sub-id 266.
		input.setTradingAccounts(Arrays.asList(input.new TradingAccount("CP1", null),
				input.new TradingAccount("CP2", null)));
		return input;
	}

	@Test
	public void counterpartyAccounts() throws Exception {
		Message answer = reply("U01", "10270=54");
		// Each answer party has id "-" and role 1. The account comes from sub-id 266 and other
		// fields from their own types, such as 135 for the institution code and 282 for the
		// English short name.
		answer.addGroup(party("-", "1", "266=CP1", "135=200001", "293=Y", "282=Bank B"));
		answer.addGroup(party("-", "1", "266=CP2", "297=N"));
		Counterparty server = new Counterparty(answer);

		List<TradingAccountOutValue> out = CounterpartyTradingAccountRuleInterface.getInterface(server.session(),
				input("4"));

		assertEquals(2, out.size());
		assertEquals("CP1", out.get(0).getTradingAccountCode());
		assertEquals("200001", out.get(0).getInstitutionCode());
		assertEquals("Y", out.get(0).getBindingCDCDVPAccountFlag());
		assertEquals("Bank B", out.get(0).getTradeAccountEnglishShortName());
		assertEquals("CP2", out.get(1).getTradingAccountCode());
		assertEquals("N", out.get(1).getcDCBondConnectPreferredIndicator());
		Message request = server.request();
		assertEquals("54", request.getString(10270));
		assertEquals("4", request.getString(10176));
		// The quote type set in input() is 124, yet the request is expected to carry 113 under
		// 537.
		assertEquals("113", request.getString(537));
		assertEquals("CP2", subId(request.getGroups(453).get(1), "266"));
	}

	@Test
	public void blankProductCodeGivesNullWithoutSending() {
		Counterparty server = new Counterparty(reply("U01", "10270=54"));

		// A product code of one space is blank, so the call returns null before sending.
		assertNull(CounterpartyTradingAccountRuleInterface.getInterface(server.session(), input(" ")));
		assertEquals(0, server.requests.size());
	}

	@Test
	public void answerOfAnotherQueryTypeGivesNull() {
		assertNull(CounterpartyTradingAccountRuleInterface.getInterface(
				new Counterparty(reply("U01", "10270=53")).session(), input("4")));
	}
}
