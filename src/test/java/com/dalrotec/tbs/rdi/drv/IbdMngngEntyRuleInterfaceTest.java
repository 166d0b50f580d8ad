/*
 * Tests the managing-entity query, which sends one party group per entity and maps each party in
 * the U01 answer to an output value. Several answer values pack more than one field, split on
 * underscores. The helpers here are reused by the refusal tests to build valid and invalid input.
 */
package com.dalrotec.tbs.rdi.drv;

import static com.dalrotec.tbs.rdi.Counterparty.party;
import static com.dalrotec.tbs.rdi.Counterparty.reply;
import static com.dalrotec.tbs.rdi.Counterparty.subId;
import static org.junit.Assert.assertEquals;

import com.dalrotec.tbs.rdi.Counterparty;
import com.dalrotec.tbs.rdi.entity.ibd.IbdMngngEntyInputValue;
import com.dalrotec.tbs.rdi.entity.ibd.IbdMngngEntyOutValue;
import com.dalrotec.tbs.rdi.entity.ibd.MngngEnty;

import imix.Group;
import imix.Message;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class IbdMngngEntyRuleInterfaceTest {

	/**
	 * The quote party type indicator is fixed at "1" and is echoed back unchanged in each output.
	 */
	static MngngEnty entity(String instnCd, String trdrCd) {
		MngngEnty entity = new MngngEnty();
		entity.setInstnCd(instnCd);
		entity.setTrdrCd(trdrCd);
		entity.setQtPtyTpIndctr("1");
		return entity;
	}

	static IbdMngngEntyInputValue input(MngngEnty... entities) {
		IbdMngngEntyInputValue input = new IbdMngngEntyInputValue();
		input.setPrdctCd("53");
		input.setQtTp("1");
		input.setMngngEntyList(Arrays.asList(entities));
		return input;
	}

	@Test
	public void managingEntities() throws Exception {
		Message answer = reply("U01");
		// "T001_2" splits into trader "T001" and user identity "2". "A_B_C" splits into entity
		// number, target counterparty type and status.
		answer.addGroup(party("-", "1", "135=100001", "2=T001_2", "303=A_B_C", "258=管理实体甲", "15=CAP1"));
		// This party lacks the Chinese name and capital account, so those sub-ids must be optional
		// when parsing.
		answer.addGroup(party("-", "1", "135=100002", "2=T002", "303=M2"));
		Counterparty server = new Counterparty(answer);
		MngngEnty named = entity("100002", "T002");
		named.setMngngEntyCnNm("管理实体乙");

		List<IbdMngngEntyOutValue> out = IbdMngngEntyRuleInterface.getIbdMngngEntyRule(server.session(),
				input(entity("100001", null), named));

		assertEquals(2, out.size());
		IbdMngngEntyOutValue first = out.get(0);
		assertEquals("1", first.getQtPtyTpIndctr());
		assertEquals("100001", first.getInstnCd());
		assertEquals("T001", first.getTrdrCd());
		assertEquals("2", first.getUsrIdntyIndctr());
		assertEquals("A", first.getMngngEntyNo());
		assertEquals("B", first.getTgtCpTp());
		assertEquals("C", first.getSt());
		assertEquals("管理实体甲", first.getMngngEntyCnNm());
		assertEquals("CAP1", first.getCptlAcntNo());
		assertEquals("T002", out.get(1).getTrdrCd());
		assertEquals("M2", out.get(1).getMngngEntyNo());
		Message request = server.request();
		// Query type 56 goes in field 10270 and product code 53 in field 10176.
		assertEquals("56", request.getString(10270));
		assertEquals("53", request.getString(10176));
		Group second = request.getGroups(453).get(1);
		// Each party's sub-ids start with the institution code (135), followed by the Chinese name
		// (258) and the trader (2).
		assertEquals("135", second.getGroups(802).get(0).getString(803));
		assertEquals("100002", subId(second, "135"));
		assertEquals("管理实体乙", subId(second, "258"));
		assertEquals("T002", subId(second, "2"));
	}
}
