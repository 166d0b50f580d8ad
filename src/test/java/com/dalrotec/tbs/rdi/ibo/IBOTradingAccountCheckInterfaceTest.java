/*
 * Tests IBOTradingAccountCheckInterface.getInterface, which sends one query with a party group for
 * each input entry. It turns the parties of the U01 reply into output values, in reply order. Each
 * test wires its own Counterparty with a canned reply. The tests also check that a blank capital
 * account type stops the call before anything is sent, and that a reply of the wrong message type
 * or query type gives null.
 */
package com.dalrotec.tbs.rdi.ibo;

import static com.dalrotec.tbs.rdi.Counterparty.party;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.subId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.ibo.IBOTradingAccountInputValue;
import com.dalrotec.tbs.rdi.entity.ibo.IBOTradingAccountOutValue;

import imix.Group;
import imix.Message;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class IBOTradingAccountCheckInterfaceTest {

	/**
	 * Every entry gets the capital account number "CAP-" plus its account, trading section 1 and
	 * quote direction 4. The request assertions in twoEntries read these values back.
	 */
	private static IBOTradingAccountInputValue entry(String indicator, String account, String trader, String type) {
		IBOTradingAccountInputValue entry = new IBOTradingAccountInputValue();
		entry.setQuotePartyTypeIndicator(indicator);
		entry.setTrdAcntCd(account);
		entry.setTrdrCd(trader);
		entry.setCptlAcntNo("CAP-" + account);
		entry.setCptlAcntTp(type);
		entry.setTradingSectionClass("1");
		entry.setQtDir("4");
		return entry;
	}

	private static Message answer(String queryType) {
		Message answer = reply("U01", "10270=" + queryType);
		// Own side, indicator 1: sub ids 266, 2 and 15 hold the account, trader and capital
		// account. Sub ids 23, 101 and 264 hold the account name, trader name and section that
		// twoEntries expects in the output.
		Group own = party("100001", "1", "266=ACC1", "2=T1", "15=CAP-ACC1", "23=资金账户甲", "101=王五", "264=拆借部");
		// The period is a plain field of the party group, not a sub id, and it comes back through
		// getPrd.
		own.setString(11538, "1M");
		answer.addGroup(own);
		// The party id and sub id 135 are both 200002, so twoEntries cannot tell which one
		// getInstnCd reads.
		answer.addGroup(party("200002", "17", "266=ACC2", "2=T2", "135=200002", "321=Y"));
		return answer;
	}

	@Test
	public void twoEntries() throws Exception {
		Counterparty server = new Counterparty(answer("62"));

		List<IBOTradingAccountOutValue> out = IBOTradingAccountCheckInterface.getInterface(server.session(),
				Arrays.asList(entry("1", "ACC1", "T1", "0"), entry("17", "ACC2", "T2", "1")));

		assertEquals(2, out.size());
		IBOTradingAccountOutValue own = out.get(0);
		assertEquals("1", own.getQuotePartyTypeIndicator());
		assertEquals("100001", own.getInstnDalrotecCd());
		assertEquals("1M", own.getPrd());
		assertEquals("ACC1", own.getTrdAcntCd());
		assertEquals("T1", own.getTrdrCd());
		assertEquals("CAP-ACC1", own.getCptlAcntNo());
		assertEquals("资金账户甲", own.getCptlacntNm());
		assertEquals("王五", own.getTrdrNm());
		assertEquals("拆借部", own.getTraderSection());
		assertEquals("17", out.get(1).getQuotePartyTypeIndicator());
		assertEquals("200002", out.get(1).getInstnCd());
		assertEquals("Y", out.get(1).getIsCrossBorderTradeFlage());
		Message request = server.request();
		assertEquals("DALROTEC-TRADING-INFI-6", request.getHeader().getString(56));
		assertEquals("62", request.getString(10270));
		// 54 and 12439 are single message fields filled from the entries' quote direction and
		// trading section.
		assertEquals("4", request.getString(54));
		assertEquals("1", request.getString(12439));
		Group second = request.getGroups(453).get(1);
		assertEquals("17", second.getString(452));
		assertEquals("ACC2", subId(second, "266"));
		assertEquals("T2", subId(second, "2"));
		assertEquals("CAP-ACC2", subId(second, "15"));
		// Sub id 167 holds the capital account type, which is 1 for the second entry.
		assertEquals("1", subId(second, "167"));
	}

	@Test
	public void blankCapitalAccountTypeGivesNullWithoutSending() {
		Counterparty server = new Counterparty(answer("62"));

		assertNull(IBOTradingAccountCheckInterface.getInterface(server.session(),
				Arrays.asList(entry("1", "ACC1", "T1", "0"), entry("17", "ACC2", "T2", " "))));
		assertEquals(0, server.requests.size());
	}

	@Test
	public void answerOfAnotherMsgTypeOrQueryTypeGivesNull() {
		List<IBOTradingAccountInputValue> input = Arrays.asList(entry("1", "ACC1", "T1", "0"));
		Message calculated = answer("62");
		// Overwriting header tag 35 turns the otherwise valid 62 reply into a U202 one. The second
		// assertion therefore tests the message type alone.
		calculated.getHeader().setString(35, "U202");

		// A reply whose query type is 61, not the 62 that was sent, also gives null.
		assertNull(IBOTradingAccountCheckInterface.getInterface(new Counterparty(answer("61")).session(), input));
		assertNull(IBOTradingAccountCheckInterface.getInterface(new Counterparty(calculated).session(), input));
	}
}
