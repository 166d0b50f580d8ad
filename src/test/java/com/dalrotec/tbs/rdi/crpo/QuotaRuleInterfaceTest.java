/*
 * Tests the quota check that sends a whole list of quotas in one request and answers with a
 * boolean. A U01 answer means accepted and any other type means false. One blank trader code makes
 * the whole list fail before anything is sent. The accepted case also checks where each quota's
 * direction, amount, account and trader end up in the request.
 */
package com.dalrotec.tbs.rdi.crpo;

import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.QuotaInputValue;

import imix.Group;
import imix.Message;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

public class QuotaRuleInterfaceTest {

	/**
	 * Only the four fields the request is checked for are set. The amount is parsed from a string
	 * so the exact decimal text can be compared on the wire.
	 */
	private static QuotaInputValue quota(String direction, String amount, String account, String trader) {
		QuotaInputValue quota = new QuotaInputValue();
		quota.setTradingDirection(direction);
		quota.setAmount(new BigDecimal(amount));
		quota.setTradingAccountCode(account);
		quota.setTraderCode(trader);
		return quota;
	}

	@Test
	public void quotaAcceptedOnU01() throws Exception {
		// U01 is the accepted answer type here, the opposite of the calculation calls, which want
		// U202.
		Counterparty server = new Counterparty(reply("U01"));

		assertTrue(QuotaRuleInterface.getInterface(server.session(),
				Arrays.asList(quota("1", "1000000", "ACC1", "T1"), quota("4", "2000000", "ACC2", "T2"))));

		Message request = server.request();
		assertEquals("55", request.getString(10270));
		// Body field 1180 must equal header field 12087, so the same value is written in both
		// places.
		assertEquals(request.getHeader().getString(12087), request.getString(1180));
		// Quotas map to 711 groups in list order. The second quota's account becomes the first
		// party sub-id and its trader the second.
		Group second = request.getGroups(711).get(1);
		assertEquals("4", second.getString(12252));
		assertEquals("2000000", second.getString(12254));
		Group party = second.getGroups(1058).get(0);
		assertEquals("ACC2", party.getGroups(1062).get(0).getString(1063));
		assertEquals("T2", party.getGroups(1062).get(1).getString(1063));
	}

	@Test
	public void blankTraderCodeIsFalseWithoutSending() {
		Counterparty server = new Counterparty(reply("U01"));

		// The first quota is valid. The second has a single-space trader code, which counts as
		// blank and fails the whole list with nothing sent.
		assertFalse(QuotaRuleInterface.getInterface(server.session(),
				Arrays.asList(quota("1", "1000000", "ACC1", "T1"), quota("1", "1000000", "ACC2", " "))));
		assertEquals(0, server.requests.size());
	}

	@Test
	public void answerOfAnotherMsgTypeIsFalse() {
		assertFalse(QuotaRuleInterface.getInterface(new Counterparty(reply("U202")).session(),
				Arrays.asList(quota("1", "1000000", "ACC1", "T1"))));
	}
}
