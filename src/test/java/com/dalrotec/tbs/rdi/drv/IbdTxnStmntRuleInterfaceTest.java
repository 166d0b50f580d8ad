/*
 * Tests the transaction statement query. Our institution and the counterparty go out as two party
 * groups with roles 1 and 17. The output takes both codes back from the answer's parties, and the
 * match indicator from field 12316 of the U01 answer.
 */
package com.dalrotec.tbs.rdi.drv;

import static com.dalrotec.tbs.rdi.Counterparty.party;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.subId;
import static org.junit.Assert.assertEquals;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.ibd.IbdTxnStmntInputValue;
import com.dalrotec.tbs.rdi.entity.ibd.IbdTxnStmntOutValue;

import imix.Message;

import org.junit.Test;

public class IbdTxnStmntRuleInterfaceTest {

	static IbdTxnStmntInputValue input(String cpInstnCd) {
		IbdTxnStmntInputValue input = new IbdTxnStmntInputValue();
		input.setPrdctCd("53");
		input.setQtTp("1");
		input.setPtyInstnCd("100001");
		input.setCpInstnCd(cpInstnCd);
		return input;
	}

	@Test
	public void transactionStatement() throws Exception {
		// The answer lists the counterparty (role 17) before our party (role 1). Correct output
		// therefore shows that the parties are matched by role, not by position.
		Message answer = reply("U01", "12316=1");
		answer.addGroup(party("-", "17", "135=200002"));
		answer.addGroup(party("-", "1", "135=100001"));
		Counterparty server = new Counterparty(answer);

		IbdTxnStmntOutValue out = IbdTxnStmntRuleInterface.getIbdTxnStmntRule(server.session(), input("200002"));

		assertEquals("100001", out.getPtyInstnCd());
		assertEquals("200002", out.getCpInstnCd());
		assertEquals("1", out.getMtchCndtnIndctr());
		// Query type 58; in the request our party comes first with role 1, then the counterparty
		// with role 17.
		Message request = server.request();
		assertEquals("58", request.getString(10270));
		assertEquals("1", request.getGroups(453).get(0).getString(452));
		assertEquals("100001", subId(request.getGroups(453).get(0), "135"));
		assertEquals("17", request.getGroups(453).get(1).getString(452));
		assertEquals("200002", subId(request.getGroups(453).get(1), "135"));
	}
}
