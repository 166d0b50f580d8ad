/*
 * Tests NxtTradingAccountAndTraderRuleInterface.getInterface. It is expected to send the own
 * institution as the first 453 party (role 1, with trader, custodian and capital account as
 * sub-ids), followed by one role-17 party per counterparty code, under 10270=61 and channel 11911.
 * The answer's role-1 party fills getTradingAccount and the role-17 parties fill
 * getCpTradingAccounts in order. A blank trader, an unrecognised channel, or an answer with
 * another 10270 gives null.
 */
package com.dalrotec.tbs.rdi.cbt;

import static com.dalrotec.tbs.rdi.Counterparty.party;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.subId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.NxtTradingAccountAndTraderInputValue;
import com.dalrotec.tbs.rdi.entity.NxtTradingAccountAndTraderOutValue;

import imix.Group;
import imix.Message;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NxtTradingAccountAndTraderRuleInterfaceTest {

	private static NxtTradingAccountAndTraderInputValue input(String channel) {
		NxtTradingAccountAndTraderInputValue input = new NxtTradingAccountAndTraderInputValue();
		input.setChannel(channel);
		// These own-side values come back as party 0 of the request: OWN01 as the id, and TRD01,
		// CDC and CAP01 as sub-ids 2, 123 and 15.
		input.setDalrotecInstnCd("OWN01");
		input.setTrdCd("TRD01");
		input.setCstdnInstnCd("CDC");
		input.setCptlAcntNo("CAP01");
		input.setCpDalrotecInstnCds(Arrays.asList("CPA", "CPB"));
		return input;
	}

	@Test
	public void ownAndCounterpartyAccounts() throws Exception {
		Message answer = reply("U01", "10270=61");
		// The own party matches the input's institution code OWN01 with role 1, and the
		// counterparties come back with role 17.
		answer.addGroup(party("OWN01", "1", "266=ACC1", "2=TRD01", "101=李四", "15=CAP01", "292=1,2"));
		answer.addGroup(party("CPA", "17", "266=ACCA", "125=对手甲"));
		answer.addGroup(party("CPB", "17", "266=ACCB", "123=SHCH"));
		Counterparty server = new Counterparty(answer);

		NxtTradingAccountAndTraderOutValue out = NxtTradingAccountAndTraderRuleInterface.getInterface(
				server.session(), input("BBG"));

		assertEquals("OWN01", out.getTradingAccount().getDalrotecInstnCd());
		assertEquals("ACC1", out.getTradingAccount().getTrdngAcntCd());
		assertEquals("TRD01", out.getTradingAccount().getTrdCd());
		assertEquals("李四", out.getTradingAccount().getTrdNm());
		assertEquals("CAP01", out.getTradingAccount().getCptlAcntNo());
		// Sub-id 292 holds "1,2" and is expected as that one string, not split into a list.
		assertEquals("1,2", out.getTradingAccount().getBsnsQlfctnsTpSet());
		assertEquals(2, out.getCpTradingAccounts().size());
		// Counterparty accounts keep the input order CPA, CPB, so index 1 is CPB's account ACCB.
		assertEquals("CPA", out.getCpTradingAccounts().get(0).getDalrotecInstnCd());
		assertEquals("对手甲", out.getCpTradingAccounts().get(0).getInstnCnShrtNm());
		assertEquals("ACCB", out.getCpTradingAccounts().get(1).getTrdngAcntCd());
		assertEquals("SHCH", out.getCpTradingAccounts().get(1).getCstdnInstnCd());

		Message request = server.request();
		assertEquals("61", request.getString(10270));
		assertEquals("BBG", request.getString(11911));
		List<Group> parties = request.getGroups(453);
		assertEquals("OWN01", parties.get(0).getString(448));
		assertEquals("1", parties.get(0).getString(452));
		assertEquals("TRD01", subId(parties.get(0), "2"));
		assertEquals("CDC", subId(parties.get(0), "123"));
		assertEquals("CAP01", subId(parties.get(0), "15"));
		// Index 2 is the second counterparty, since index 0 is always the own party.
		assertEquals("CPB", parties.get(2).getString(448));
		assertEquals("17", parties.get(2).getString(452));
	}

	@Test
	public void blankTraderOrUnknownChannelGivesNullWithoutSending() {
		Counterparty server = new Counterparty(reply("U01", "10270=61"));
		NxtTradingAccountAndTraderInputValue noTrader = input("TW");
		// A trader code of a single space counts as blank.
		noTrader.setTrdCd(" ");

		assertNull(NxtTradingAccountAndTraderRuleInterface.getInterface(server.session(), noTrader));
		// "tw" differs from "TW" only in case and is refused, while "TW" passes the other test, so
		// the channel check is case-sensitive.
		assertNull(NxtTradingAccountAndTraderRuleInterface.getInterface(server.session(), input("tw")));
		// Both refused calls share one server, so a count of 0 shows that neither of them sent
		// anything.
		assertEquals(0, server.requests.size());
	}

	@Test
	public void answerOfAnotherQueryTypeGivesNull() {
		// COMSTAR is an accepted channel, so this call does reach the server and fails only on the
		// answer's 10270=60.
		assertNull(NxtTradingAccountAndTraderRuleInterface.getInterface(
				new Counterparty(reply("U01", "10270=60")).session(), input("COMSTAR")));
	}
}
