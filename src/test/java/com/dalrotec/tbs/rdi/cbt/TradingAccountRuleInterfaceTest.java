/*
 * Tests TradingAccountRuleInterface.getInterface and getInterfaceRfq. Both are expected to send
 * one 453 party per account, with sub-ids 266 and 2, under 10270=53, along with the platform,
 * product and quote type. Both map the answer's parties to TradingAccountOutValue. getInterfaceRfq
 * is expected to send an account with no trader code using only its account sub-id. A single-space
 * trader code, or an answer with another 10270, gives null from both methods.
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

import imix.Group;
import imix.Message;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TradingAccountRuleInterfaceTest {

	/**
	 * The second account's trader code is varied by each test, while ACC1 always has T1.
	 */
	private static TradingAccountInputValue input(String secondTrader) {
		TradingAccountInputValue input = new TradingAccountInputValue();
		input.setPlatformIndicator("1");
		input.setProductCode("4");
		input.setQuoteType("107");
		input.setTradingAccounts(Arrays.asList(input.new TradingAccount("ACC1", "T1"),
				input.new TradingAccount("ACC2", secondTrader)));
		return input;
	}

	private static Message accounts() {
		Message answer = reply("U01", "10270=53");
		// The answer's account fields come from sub-id types: 135 for the institution code, 125
		// for the Chinese short name and 101 for the trader name.
		answer.addGroup(party("-", "1", "266=ACC1", "2=T1", "135=100001", "125=银行甲", "101=张三"));
		// The second account uses other types, 291 for the master account category and 264 for the
		// trader section, so those mappings are checked separately.
		answer.addGroup(party("-", "1", "266=ACC2", "2=T2", "291=1", "264=固收部"));
		return answer;
	}

	@Test
	public void accountsAndTraders() throws Exception {
		Counterparty server = new Counterparty(accounts());

		List<TradingAccountOutValue> out = TradingAccountRuleInterface.getInterface(server.session(), input("T2"));

		assertEquals(2, out.size());
		assertEquals("ACC1", out.get(0).getTradingAccountCode());
		assertEquals("T1", out.get(0).getTraderCode());
		assertEquals("100001", out.get(0).getInstitutionCode());
		assertEquals("银行甲", out.get(0).getInstitutionChineseShortName());
		assertEquals("张三", out.get(0).getTrdrNm());
		assertEquals("ACC2", out.get(1).getTradingAccountCode());
		assertEquals("1", out.get(1).getMasterTradingAccountCategory());
		assertEquals("固收部", out.get(1).getTraderSection());
		Message request = server.request();
		assertEquals("53", request.getString(10270));
		assertEquals("1", request.getString(11962));
		assertEquals("4", request.getString(10176));
		assertEquals("107", request.getString(537));
		Group second = request.getGroups(453).get(1);
		assertEquals("ACC2", subId(second, "266"));
		assertEquals("T2", subId(second, "2"));
	}

	@Test
	public void rfqSendsAnAccountWithoutTraderCode() throws Exception {
		Counterparty server = new Counterparty(accounts());

		// ACC2 has an empty trader code here, yet its output still carries T2, which can only come
		// from the answer's sub-id 2.
		List<TradingAccountOutValue> out = TradingAccountRuleInterface.getInterfaceRfq(server.session(), input(""), "R");

		assertEquals(2, out.size());
		assertEquals("T2", out.get(1).getTraderCode());
		List<Group> sent = server.request().getGroups(453);
		assertEquals("T1", subId(sent.get(0), "2"));
		// Exactly one 802 entry shows that the empty trader code was left out, not sent as an
		// empty sub-id.
		assertEquals(1, sent.get(1).getGroupCount(802));
		assertEquals("ACC2", subId(sent.get(1), "266"));
	}

	@Test
	public void blankTraderCodeGivesNullWithoutSending() {
		Counterparty server = new Counterparty(accounts());

		// A trader code of a single space is refused by both methods, and the shared server
		// confirms that neither sent anything.
		assertNull(TradingAccountRuleInterface.getInterface(server.session(), input(" ")));
		assertNull(TradingAccountRuleInterface.getInterfaceRfq(server.session(), input(" "), "Q"));
		assertEquals(0, server.requests.size());
	}

	@Test
	public void answerOfAnotherQueryTypeGivesNull() {
		// 10270=54 differs from the 53 both methods send, and each call gets its own server, so
		// both reach the answer check.
		Message answer = reply("U01", "10270=54");
		answer.addGroup(party("-", "1", "266=ACC1"));

		assertNull(TradingAccountRuleInterface.getInterface(new Counterparty(answer).session(), input("T2")));
		assertNull(TradingAccountRuleInterface.getInterfaceRfq(new Counterparty(answer).session(), input("T2"), "R"));
	}
}
