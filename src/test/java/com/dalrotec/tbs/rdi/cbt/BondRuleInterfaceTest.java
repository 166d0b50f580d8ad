/*
 * Tests BondRuleInterface.getInterface. It is expected to send the product code, quote type and
 * bond codes with 10270=51, and to map each 711 entry of the answer to one BondOutValue. A blank
 * quote type must stop the call before sending, and an answer whose 10270 differs must give null.
 */
package com.dalrotec.tbs.rdi.cbt;

import static com.dalrotec.tbs.rdi.Counterparty.entry;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.BondInputValue;
import com.dalrotec.tbs.rdi.entity.BondOutValue;
import com.dalrotec.tbs.rdi.util.DateUtil;

import imix.Message;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BondRuleInterfaceTest {

	private static BondInputValue input(String qtTp) {
		BondInputValue input = new BondInputValue();
		input.setPrdctCd("4");
		input.setQtTp(qtTp);
		// Bond is an inner class of BondInputValue, so each one is created through input.new.
		input.setBonds(Arrays.asList(input.new Bond("240001"), input.new Bond("240002")));
		return input;
	}

	@Test
	public void bonds() throws Exception {
		// 10270=51 in the answer matches the value the request is expected to carry; the third
		// test shows that 52 makes the call return null.
		Message answer = reply("U01", "10270=51");
		answer.addGroup(entry(711, "309=240001", "311=24国债01", "12196=1", "12199=20341215", "318=CNY",
				"12231=0.9"));
		// The second bond sets different fields from the first, so each field mapping is checked
		// on its own.
		answer.addGroup(entry(711, "309=240002", "12068=SHCH", "12411=20250615"));
		Counterparty server = new Counterparty(answer);

		List<BondOutValue> out = BondRuleInterface.getInterface(server.session(), input("107"));

		assertEquals(2, out.size());
		assertEquals("240001", out.get(0).getBondCd());
		assertEquals("24国债01", out.get(0).getBondCnShrtNm());
		assertEquals("1", out.get(0).getBondTp());
		// The date from 12199 is expected as a Date parsed with yyyyMMdd, while the date in 12411
		// stays the String "20250615".
		assertEquals(DateUtil.getStrToDate("yyyyMMdd", "20341215"), out.get(0).getDlstngDt());
		assertEquals("CNY", out.get(0).getCcyCd());
		assertEquals("0.9", out.get(0).getPledgeCoefficient());
		assertEquals("SHCH", out.get(1).getCstdnInstnCd());
		assertEquals("20250615", out.get(1).getNextPymntDay());
		Message request = server.request();
		assertEquals("51", request.getString(10270));
		assertEquals("4", request.getString(10176));
		assertEquals("107", request.getString(537));
		assertEquals("240002", request.getGroups(711).get(1).getString(309));
	}

	@Test
	public void blankQuoteTypeGivesNullWithoutSending() {
		Counterparty server = new Counterparty(reply("U01", "10270=51"));

		// An empty quote type gives null, and the request count stays 0.
		assertNull(BondRuleInterface.getInterface(server.session(), input("")));
		assertEquals(0, server.requests.size());
	}

	@Test
	public void answerOfAnotherQueryTypeGivesNull() {
		assertNull(BondRuleInterface.getInterface(new Counterparty(reply("U01", "10270=52")).session(), input("107")));
	}
}
