/*
 * Tests the trading-group query. It sends one group per requested id and turns each group in the
 * U01 answer into an output value. The id and has-accounts flag come from one comma-separated
 * value, the name from another entry, and the institution code is copied from the input. The
 * helpers are shared with the refusal tests, which feed a value without a comma.
 */
package com.dalrotec.tbs.rdi.drv;

import static com.dalrotec.tbs.rdi.Counterparty.entry;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.TcGroupInputValue;
import com.dalrotec.tbs.rdi.entity.TcGroupOutputValue;

import imix.Group;
import imix.Message;

import java.util.List;

import org.junit.Test;

public class IrsTcGroupRuleInterfaceTest {

	/**
	 * One grpAndprice per id is added to the input's own list, and the request keeps that order.
	 */
	static TcGroupInputValue input(long... grpIds) {
		TcGroupInputValue input = new TcGroupInputValue();
		input.setQueryType("59");
		input.setMarketIndicator("2");
		input.setInstnCd("100001");
		for (long grpId : grpIds) {
			TcGroupInputValue.grpAndprice grp = input.new grpAndprice();
			grp.setGrpId(grpId);
			input.getGrpPriceList().add(grp);
		}
		return input;
	}

	/**
	 * Entry 253 holds "id,flag" and entry 256 holds the name. The group's 12344 value "1,1" is
	 * returned verbatim as the first parameter subclass.
	 */
	static Group tradingGroup(String idAndHasAcnts, String name) {
		Group group = entry(11541, "11532=-", "12344=1,1");
		group.addGroup(entry(11542, "11534=253", "11535=" + idAndHasAcnts));
		group.addGroup(entry(11542, "11534=256", "11535=" + name));
		return group;
	}

	@Test
	public void tradingGroups() throws Exception {
		Message answer = reply("U01");
		answer.addGroup(tradingGroup("1001,1", "利率互换一组"));
		answer.addGroup(tradingGroup("1002,0", "利率互换二组"));
		Counterparty server = new Counterparty(answer);

		List<TcGroupOutputValue> out = IrsTcGroupRuleInterface.getParamRule(server.session(), input(1001, 1002));

		assertEquals(2, out.size());
		assertEquals("1001", out.get(0).getGrpId());
		// The flag "1" from "1001,1" gives true, and "0" from "1002,0" gives false below.
		assertTrue(out.get(0).isHasAcnts());
		assertEquals("利率互换一组", out.get(0).getGrpNm());
		assertEquals("1,1", out.get(0).getFrstParamSbcls());
		// The institution code is not in the answer, so it comes from the input.
		assertEquals("100001", out.get(0).getInstnCd());
		assertEquals("1002", out.get(1).getGrpId());
		assertFalse(out.get(1).isHasAcnts());
		Message request = server.request();
		// Query type 59 and market indicator 2; the second requested id, 1002, sits in the second
		// 11541 group.
		assertEquals("59", request.getString(10270));
		assertEquals("2", request.getString(10176));
		assertEquals("1002", request.getGroups(11541).get(1).getGroups(11542).get(0).getString(11535));
		Group institution = request.getGroups(453).get(0);
		assertEquals("100001", institution.getGroups(802).get(0).getString(523));
	}
}
