/*
 * Tests SbbParamRuleInterface.getParamRule. It is expected to send the query parameter under 12406
 * with 10270=57, put a fixed target in header 56, and copy the input's sender ids into headers 49
 * and 50. The U01 answer's 11158 entries are expected to come back as a map. Any other MsgType
 * gives null.
 */
package com.dalrotec.tbs.rdi.cbt;

import static com.dalrotec.tbs.rdi.Counterparty.entry;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.ParamInputValue;
import com.dalrotec.tbs.rdi.entity.ParamOutValue;

import imix.Message;

import org.junit.Test;

public class SbbParamRuleInterfaceTest {

	private static ParamInputValue input() {
		ParamInputValue input = new ParamInputValue();
		input.setPrdctCd("4");
		input.setQtTp("107");
		input.setQueryParameter("SBB");
		input.setSenderCompID("SENDER01");
		input.setSenderSubID("SUB01");
		return input;
	}

	@Test
	public void parameterMap() throws Exception {
		Message answer = reply("U01");
		// Each 11158 entry holds a key in 11156 and its value in 11157, and the test expects them
		// as map entries.
		answer.addGroup(entry(11158, "11156=MAX_AMNT", "11157=50000000"));
		answer.addGroup(entry(11158, "11156=MIN_TERM", "11157=1"));
		Counterparty server = new Counterparty(answer);

		ParamOutValue out = SbbParamRuleInterface.getParamRule(server.session(), input());

		// The size check shows that neither entry is lost or duplicated.
		assertEquals(2, out.getAramMap().size());
		assertEquals("50000000", out.getAramMap().get("MAX_AMNT"));
		assertEquals("1", out.getAramMap().get("MIN_TERM"));
		Message request = server.request();
		assertEquals("57", request.getString(10270));
		assertEquals("SBB", request.getString(12406));
		assertEquals("DALROTEC-TRADING-INFI-1", request.getHeader().getString(56));
		assertEquals("SENDER01", request.getHeader().getString(49));
		assertEquals("SUB01", request.getHeader().getString(50));
	}

	@Test
	public void answerOfAnotherMsgTypeGivesNull() {
		// The U02 reply has no body at all, so the MsgType alone must make the call return null.
		assertNull(SbbParamRuleInterface.getParamRule(new Counterparty(reply("U02")).session(), input()));
	}
}
