/*
 * Tests PpnRuleInterface.getInterface, which is expected to send one 711 entry per bond and
 * trading account pair with 10270=52. Each account sits inside a 1058 party with a 1062 sub-id,
 * and each answer entry becomes a PpnOutValue with the account read back from the same nesting.
 * One blank account stops the whole call, and an answer with another 10270 gives null.
 */
package com.dalrotec.tbs.rdi.cbt;

import static com.dalrotec.tbs.rdi.Counterparty.entry;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.PpnInputValue;
import com.dalrotec.tbs.rdi.entity.PpnOutValue;

import imix.Group;
import imix.Message;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PpnRuleInterfaceTest {

	private static Group ppn(String bond, String account, String investor) {
		// 12202 is set to the bond code plus "X", so the test can tell the returned directional
		// bond code apart from the bond code itself.
		Group ppn = entry(711, "309=" + bond, "12201=" + investor, "12202=" + bond + "X");
		// The party has id "-" and role 1, with one 1062 sub-id of type 266 (in 1064) holding the
		// account in 1063.
		Group party = entry(1058, "1059=-", "1061=1");
		party.addGroup(entry(1062, "1064=266", "1063=" + account));
		ppn.addGroup(party);
		return ppn;
	}

	@Test
	public void ppnByBondAndAccount() throws Exception {
		Message answer = reply("U01", "10270=52");
		answer.addGroup(ppn("240001", "ACC1", "Y"));
		answer.addGroup(ppn("240002", "ACC2", "N"));
		Counterparty server = new Counterparty(answer);

		List<PpnOutValue> out = PpnRuleInterface.getInterface(server.session(),
				Arrays.asList(new PpnInputValue("240001", "ACC1"), new PpnInputValue("240002", "ACC2")));

		assertEquals(2, out.size());
		assertEquals("240002", out.get(1).getBondCode());
		assertEquals("ACC2", out.get(1).getTrdngAcntCd());
		assertEquals("N", out.get(1).getOptionInvestor());
		assertEquals("240002X", out.get(1).getOptionDirectionalBondCode());
		// The first output's account is checked too, so accounts cannot be taken from the wrong
		// entry.
		assertEquals("ACC1", out.get(0).getTrdngAcntCd());
		Message request = server.request();
		assertEquals("52", request.getString(10270));
		Group second = request.getGroups(711).get(1);
		assertEquals("240002", second.getString(309));
		// The account is sent three levels deep: 711, then 1058, then 1062, then the value in
		// 1063.
		assertEquals("ACC2", second.getGroups(1058).get(0).getGroups(1062).get(0).getString(1063));
	}

	@Test
	public void blankTradingAccountGivesNullWithoutSending() {
		Counterparty server = new Counterparty(reply("U01", "10270=52"));

		// Only the second pair has a blank account, yet the whole call returns null and nothing is
		// sent.
		assertNull(PpnRuleInterface.getInterface(server.session(),
				Arrays.asList(new PpnInputValue("240001", "ACC1"), new PpnInputValue("240002", " "))));
		assertEquals(0, server.requests.size());
	}

	@Test
	public void answerOfAnotherQueryTypeGivesNull() {
		assertNull(PpnRuleInterface.getInterface(new Counterparty(reply("U01", "10270=53")).session(),
				Arrays.asList(new PpnInputValue("240001", "ACC1"))));
	}
}
