/*
 * Tests NxtBondRuleInterface.getInterface. It is expected to send the channel under 11911 with
 * 10270=60 and one 711 entry per bond, holding only the code or name that was given. Each 711
 * entry of the answer is mapped to an NxtBondOutValue, and maturity and first coupon dates are
 * parsed into Dates.
 */
package com.dalrotec.tbs.rdi.cbt;

import static com.dalrotec.tbs.rdi.Counterparty.entry;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.NxtBondInputValue;
import com.dalrotec.tbs.rdi.entity.NxtBondOutValue;
import com.dalrotec.tbs.rdi.util.DateUtil;

import imix.Group;
import imix.Message;

import java.util.List;

import org.junit.Test;

public class NxtBondRuleInterfaceTest {

	private static NxtBondInputValue input(String channel) {
		NxtBondInputValue input = new NxtBondInputValue();
		input.setChannel(channel);
		// One bond has only a code and the other only a name, so the request must leave the unset
		// field out rather than send it empty.
		input.addToBonds(input.new Bond("240001", null));
		input.addToBonds(input.new Bond(null, "24国债01"));
		return input;
	}

	@Test
	public void bonds() throws Exception {
		Message answer = reply("U01");
		answer.addGroup(entry(711, "309=240001", "311=24国债01", "318=CNY", "542=20341215", "435=2.5",
				"12068=CDC", "12067=B1"));
		// The second answer bond uses different tags from the first, so the English full name, the
		// first coupon date from 241 and the bond type are each checked alone.
		answer.addGroup(entry(711, "309=240002", "12407=2024 Treasury 02", "241=20250615", "12196=1"));
		Counterparty server = new Counterparty(answer);

		List<NxtBondOutValue> out = NxtBondRuleInterface.getInterface(server.session(), input("TW"));

		assertEquals(2, out.size());
		assertEquals("240001", out.get(0).getBondCd());
		assertEquals("24国债01", out.get(0).getBondNm());
		assertEquals("CNY", out.get(0).getCcyCd());
		assertEquals(DateUtil.getStrToDate("yyyyMMdd", "20341215"), out.get(0).getMrtyDt());
		assertEquals("2.5", out.get(0).getCouponRate());
		assertEquals("CDC", out.get(0).getCstdnInstnCd());
		assertEquals("B1", out.get(0).getBondId());
		assertEquals("2024 Treasury 02", out.get(1).getBondEnFullNm());
		assertEquals(DateUtil.getStrToDate("yyyyMMdd", "20250615"), out.get(1).getFrstCpnDt());
		assertEquals("1", out.get(1).getBondTp());
		Message request = server.request();
		assertEquals("60", request.getString(10270));
		assertEquals("TW", request.getString(11911));
		List<Group> sent = request.getGroups(711);
		assertEquals("240001", sent.get(0).getString(309));
		// isSetField checks that the null name was not written at all, not just that it is blank.
		assertFalse(sent.get(0).isSetField(311));
		assertEquals("24国债01", sent.get(1).getString(311));
		assertFalse(sent.get(1).isSetField(309));
	}

	/**
	 * Unlike the other interfaces here, a blank channel is expected to throw a RuntimeException
	 * rather than return null.
	 */
	@Test(expected = RuntimeException.class)
	public void blankChannelThrows() {
		NxtBondRuleInterface.getInterface(new Counterparty(reply("U01")).session(), input(" "));
	}
}
