/*
 * Tests the parameter query. Each key and value entry of the U01 answer is collected into one map,
 * and the input fields go to fixed request fields. The second test checks that a sender id from
 * the input changes only the header's sender field, while the target stays the same.
 */
package com.dalrotec.tbs.rdi.drv;

import static com.dalrotec.tbs.rdi.Counterparty.entry;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static org.junit.Assert.assertEquals;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.ParamInputValue;
import com.dalrotec.tbs.rdi.entity.ParamOutValue;

import imix.Message;

import org.junit.Test;

public class ParamRuleInterfaceTest {

	/**
	 * Shared with the refusal tests. The query parameter and confirmation date go into plain body
	 * fields, not element groups.
	 */
	static ParamInputValue input() {
		ParamInputValue input = new ParamInputValue();
		input.setPrdctCd("53");
		input.setQtTp("1");
		input.setQueryParameter("IBD");
		input.setDtCnfrm("20261215");
		return input;
	}

	@Test
	public void parameterMap() throws Exception {
		Message answer = reply("U01");
		// Each 11158 entry supplies a map key from 11156 and its value from 11157. Two entries
		// give a map of size 2.
		answer.addGroup(entry(11158, "11156=MAX_PRD", "11157=1Y"));
		answer.addGroup(entry(11158, "11156=MIN_AMNT", "11157=1000000"));
		Counterparty server = new Counterparty(answer);

		ParamOutValue out = ParamRuleInterface.getParamRule(server.session(), input());

		assertEquals(2, out.getAramMap().size());
		assertEquals("1Y", out.getAramMap().get("MAX_PRD"));
		assertEquals("1000000", out.getAramMap().get("MIN_AMNT"));
		Message request = server.request();
		assertEquals("DALROTEC-TRADING-INFI-4", request.getHeader().getString(56));
		assertEquals("57", request.getString(10270));
		assertEquals("53", request.getString(10176));
		assertEquals("IBD", request.getString(12406));
		assertEquals("20261215", request.getString(10039));
	}

	@Test
	public void senderCompIdGoesToSenderNotTarget() throws Exception {
		ParamInputValue input = input();
		// A different product and quote type are set to show the target id does not depend on
		// them.
		input.setPrdctCd("4");
		input.setQtTp("107");
		input.setSenderCompID("SENDER01");
		Counterparty server = new Counterparty(reply("U01"));

		ParamRuleInterface.getParamRule(server.session(), input);

		assertEquals("DALROTEC-TRADING-INFI-4", server.request().getHeader().getString(56));
		// The input's sender id goes to header field 49. Target field 56 stays the same fixed
		// value as above.
		assertEquals("SENDER01", server.request().getHeader().getString(49));
	}
}
